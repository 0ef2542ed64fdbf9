package alerts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.alarm8.AlarmListItem

/**
 * Header of the alarm list, in white on the home's night background: the time of the next active
 * alarm of [items], or nothing when no active alarm has an upcoming time.
 */
@Composable
fun AlarmAlerts(items: State<List<AlarmListItem>>, modifier: Modifier?) {
    val next = items.value.filterIsInstance<AlarmListItem.AlarmItem>()
        .map { it.alarm }
        .filter { it.isActive && it.upcomingAlarmTimestamp != null }
        .minByOrNull { it.upcomingAlarmTimestamp!! }
    val text = next?.formattedUpcomingAlarmTime ?: return
    Text(text, (modifier ?: Modifier).padding(16.dp), color = Color.White, style = MaterialTheme.typography.titleMedium)
}
