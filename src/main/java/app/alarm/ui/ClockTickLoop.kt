/*
 * Keeps a Compose string state filled with an abbreviated relative time span until the alarm's
 * upcomingAlarmTimestamp; a caller launches it in a coroutine and ends it by cancelling that
 * scope.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

// Refreshes the relative time until the alarm once per second while the scope is active.
internal suspend fun CoroutineScope.invokeOnScope(
    clock: MutableState<String>,
    context: Context,
    alarm: AlarmUiModel,
) {
    while (isActive) {
        // The text is formatted and written to the state on the IO dispatcher, then the loop
        // resumes in the caller's context.
        withContext(Dispatchers.IO) {
            clock.value = DateUtils.getRelativeTimeSpanString(
                context,
                DateTime(alarm.upcomingAlarmTimestamp),
                DateUtils.FORMAT_ABBREV_RELATIVE,
            ).toString()
        }
        // delay can be cancelled, so cancelling the scope during the one-second wait ends the loop
        // here too.
        delay(1_000L)
    }
}
