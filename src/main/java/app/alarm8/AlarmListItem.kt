/*
 * Models each row of the alarm list as one closed set of variants. There are two clickable rows,
 * each wrapping an alarm model with its position. The others are a title row, a stats row and two
 * rows that carry no data.
 */
package app.alarm8

import app.alarm.ui.AlarmUiModel

sealed interface AlarmListItem {

  /**
   * No subtype overrides this. Every row answers by passing itself to StateChecks.isFailed.
   */
  val isDismissible: Boolean
    get() = StateChecks.isFailed(this)

  /**
   * Each subtype must declare this; only alarm and obbelia rows return true.
   */
  val isClickable: Boolean

  class ObbeliaItem(
    val obbeliaAlarm: ObbeliaAlarmUiModel,
    val index: Int,
  ) : AlarmListItem {
    override val isClickable: Boolean
      get() = true
  }

  class AlarmItem(
    val alarm: AlarmUiModel,
    val index: Int
  ) : AlarmListItem {

    override val isClickable: Boolean
      get() = true
  }

  data class TitleItem(
    val id: Int,
    val iconResId: Int,
    val title: String,
    val usePrimaryColor: Boolean = false,
  ) : AlarmListItem {
    override val isClickable: Boolean
      get() = false
  }

  data class StatsItem(
    val bestDayOfWeek: String
  ) : AlarmListItem {
    override val isClickable: Boolean
      get() = false
  }

  data object MissingPermissionItem : AlarmListItem {
    override val isClickable: Boolean
      get() = false
  }

  data object RedditCommunityItem : AlarmListItem {
    override val isClickable: Boolean
      get() = false
  }
}
