package app.alarm.ui

import com.quanobex.moonworshipper.R

/** The icon an alarm shows in the list; the entity stores its name. */
enum class AlarmIcon(val iconRes: Int) {
    Bell(R.drawable.ic_alarm_black_24dp);

    companion object {
        fun all(): List<AlarmIcon> = entries
    }
}
