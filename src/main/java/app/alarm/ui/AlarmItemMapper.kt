/*
 * Turns stored alarm entities into list-item UI models, using the Context for strings, the chosen
 * TimeFormat for times and the chosen WeekStart for weekday label order. mapAlarm is the main
 * entry point. It gathers the entity's fields, the ringtone, the challenge model and the private
 * helpers' outputs into one AlarmUiModel built from positional arguments. The helpers format the
 * first pause range, the bed-time text and the puzzle summary, and each falls back to a fixed
 * string or null when the entity lacks the data. mapObbelia separately turns a bare timestamp into
 * a time and a capitalized relative-date pair.
 */
package app.alarm.ui

import android.content.Context
import android.text.format.DateUtils
import com.quanobex.moonworshipper.alarm.MathPuzzle
import app.alarm8.ObbeliaAlarmUiModel
import app.alarm8.MainActivityPreferences
import alarmlabel.AlarmLabelFormatter as AlarmLabels
import app.locale.WeekdayNames
import app.pause.PauseDuration
import puzzle.PuzzleType
import app.ringtone5.AlarmRingtone
import app.settings2.TimeFormat
import app.settings2.WeekStart
import app.util.ContextUtils
import app.util.TimeFormats
import com.quanobex.moonworshipper.R
import com.xo.pixels.alarm.data.entity.AlarmEntity
import com.xo.pixels.alarm.data.entity.TypingChallengeEntity
import model.alarm.AlarmTimeInput
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

/**
 * Utility object for mapping AlarmEntity to AlarmUiModel
 */
object AlarmItemMapper {

  // Formats the pause range as "start - end", leaving out the date parts both ends share
  private fun getPauseDurations(pauseDurations: List<PauseDuration>): String? {
    // Only the first pause is shown, and an empty list yields null.
    val pauseDuration: PauseDuration? = pauseDurations.firstOrNull()
    if (pauseDuration != null) {
      val start = LocalDateTime(pauseDuration.startTime)
      val end = LocalDateTime(pauseDuration.endTime)
      val startFormatter: DateTimeFormatter
      val endFormatter: DateTimeFormatter
      // If the two ends fall in different years, both show the year. If they share a year but not
      // a day, both show date and time. On a single day the end shows time only, so a pause from
      // 09:00 to 17:00 keeps the date only on the start.
      if (start.year != end.year) {
        startFormatter = TimeFormats.dateTimeWithYearFormatter
        endFormatter = TimeFormats.dateTimeWithYearFormatter
      } else if (start.dayOfYear != end.dayOfYear) {
        startFormatter = TimeFormats.dateTimeFormatter
        endFormatter = TimeFormats.dateTimeFormatter
      } else {
        startFormatter = TimeFormats.dateTimeFormatter
        endFormatter = TimeFormats.timeFormatter
      }
      return startFormatter.print(start) + " - " + endFormatter.print(end)
    }
    return null
  }

  /**
   * Both bed-time fields must differ from the -1 sentinel, or the inactive label is returned. The
   * text is formatted from the bed time, not from the alarm's own hour and minute.
   */
  private fun getFormattedNextRingTime(context: Context, alarm: AlarmEntity, timeFormat: TimeFormat): String {
    val inputAlarm = alarm.takeIf { it.bedTimeHour != -1 && it.bedTimeMinute != -1 }
    if (inputAlarm != null) {
      val inputTime = AlarmTimeInput(inputAlarm.bedTimeHour, inputAlarm.bedTimeMinute)
      val hour = alarm.hour
      val minute = alarm.minute
      // Both times are pinned to today with zeroed seconds, so only the clock times decide the
      // order. With an alarm at 07:00 and a bed time of 06:30, 06:30 is before 07:00, so one day
      // is added before formatting.
      val alarmDateTime = LocalDateTime.now().withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0)
      val inputDateTime = alarmDateTime.withHourOfDay(inputTime.hour()).withMinuteOfHour(inputTime.minute()).withSecondOfMinute(0).withMillisOfSecond(0)
      // the input time lies on the next day when it is earlier than the alarm time
      return TimeFormats.formatTime(
        (if (inputDateTime.isBefore(alarmDateTime)) inputDateTime.plusHours(24) else inputDateTime).toDateTime().millis,
        timeFormat.code
      )
    }
    return context.getString(R.string.alarmListView_inactive)
  }

  /**
   * The relative span is measured against the current time with abbreviated units, and its first
   * character is uppercased.
   */
  fun mapObbelia(context: Context, timeMillis: Long, use24Hour: Boolean): ObbeliaAlarmUiModel {
    val time = TimeFormats.formatTime(timeMillis, use24Hour)
    val date = net.danlew.android.joda.DateUtils.getRelativeTimeSpanString(context, DateTime(timeMillis), DateUtils.FORMAT_ABBREV_RELATIVE).toString()
      .replaceFirstChar { it.uppercase() }
    return ObbeliaAlarmUiModel(time, date, timeMillis)
  }

  /**
   * Math and Tap report nothing when puzzleCount is zero or less, and a Math difficulty index
   * outside the enum range falls back to EASIEST. Barcode depends only on whether a specific code
   * is stored. Typing depends on the decoded challenge subtype, and any other result shows an
   * error string.
   */
  private fun getPuzzleDescription(context: Context, puzzleType: PuzzleType, alarm: AlarmEntity, barcode: String?): String {
    return when (puzzleType) {
      PuzzleType.Math -> {
        if (alarm.puzzleCount > 0) {
          val difficulty = MathPuzzle.Difficulty.entries.getOrElse(alarm.puzzleDifficulty) { MathPuzzle.Difficulty.EASIEST }
          context.getString(difficulty.title)
        } else
          context.getString(R.string.nothing)
      }
      PuzzleType.Tap -> if (alarm.puzzleCount > 0) context.getString(R.string.challenge_tap_count) else context.getString(R.string.nothing)
      PuzzleType.Barcode -> when (barcode) {
        null -> context.getString(R.string.barcode_puzzle_type_any)
        else -> context.getString(R.string.barcode_puzzle_type_specific)
      }
      PuzzleType.Typing -> {
        when (alarm.getChallenge(ContextUtils.requireApp(context).gson)) {
          is TypingChallengeEntity.PhraseChallengeEntity -> context.getString(R.string.challenge_typing_specific_phrase_short)
          is TypingChallengeEntity.CaptchaChallengeEntity -> context.getString(R.string.challenge_typing_random_captcha_short)
          else -> context.getString(R.string.unknown_error)
        }
      }
      else -> context.getString(R.string.nothing)
    }
  }

  /**
   * The arguments to AlarmUiModel are positional, so their order must keep matching its
   * constructor; only the last one is named.
   */
  fun mapAlarm(
    context: Context,
    roomAlarm: AlarmEntity,
    mainActivityPreferences: MainActivityPreferences,
    timeFormat: TimeFormat,
    weekStart: WeekStart,
    shouldShowExplicitExpandLabel: Boolean,
  ) : AlarmUiModel {
    // Read once so that the future check and the 24-hour window use the same instant.
    val now = System.currentTimeMillis()
    val alarmTime = roomAlarm.timestamp
    val alarmRingtone = AlarmRingtone(context, roomAlarm, mainActivityPreferences.defaultRingtoneUri, mainActivityPreferences.defaultRingtoneType)
    val alarmEnabled = alarmTime > now
    // A past timestamp gives a negative difference and passes this test, which is why the
    // highlight flag also requires alarmEnabled.
    val alarmWithin24h = alarmTime - now <= TimeUnit.HOURS.toMillis(24)

    // -1 in either field means no bed time, the same rule getFormattedNextRingTime applies.
    val inputTime: AlarmTimeInput? =
      if (roomAlarm.bedTimeHour != -1 && roomAlarm.bedTimeMinute != -1) AlarmTimeInput(roomAlarm.bedTimeHour, roomAlarm.bedTimeMinute)
      else null

    // first throws if no entry has a matching serialNumber, so the stored value must be a known
    // serial number.
    val puzzleType: PuzzleType =
      PuzzleType.entries.first { it.serialNumber == roomAlarm.puzzleType }

    // The barcode saved for this alarm id is passed to getPuzzleDescription as its barcode
    // argument, where null selects the any-code text.
    val puzzleDescription: String? = ContextUtils.requireApp(context)
      .wakeySimplePrefs
      .getBarcodePuzzleForAlarm(roomAlarm.id)

    // The displayed time puts the alarm's hour and minute on today's date, so only the clock part
    // matters.
    return AlarmUiModel(
      TimeFormats.formatTime(LocalDateTime.now().withTime(roomAlarm.hour, roomAlarm.minute, 0, 0).toDateTime().millis, timeFormat.code),
      roomAlarm.isActive,
      roomAlarm.id,
      AlarmIcon.entries.find { it.name == roomAlarm.icon } ?: AlarmIcon.Bell,
      roomAlarm.label?.takeIf { !it.isBlank() }?.let { ItemLabel.CustomLabel(it) } ?: ItemLabel.NoLabel(context.getString(R.string.alarmListView_noLabel)),
      AlarmLabels.formatLongLabel(
        roomAlarm,
        context,
        when (weekStart) {
          // Translates the app setting into the label formatter's own week-start enum.
          WeekStart.Sunday -> AlarmLabels.FirstDayOfWeekPreference.Sunday
          WeekStart.Monday -> AlarmLabels.FirstDayOfWeekPreference.Monday
        },
        false,
        WeekdayNames(context),
      ),
      alarmRingtone.title,
      roomAlarm.isForecastEnabled,
      ChallengeModelMapper.createChallengeModel(
        roomAlarm.id,
        roomAlarm.getChallenge(ContextUtils.requireApp(context).gson)
      ),
      getPuzzleDescription(context, puzzleType, roomAlarm, puzzleDescription),
      puzzleType,
      when (puzzleType) {
        // This when has no else branch, so a new PuzzleType entry needs a drawable choice here.
        PuzzleType.None -> null
        PuzzleType.Math -> R.drawable.ic_puzzle_math
        PuzzleType.Tap -> R.drawable.ic_puzzle_tap
        PuzzleType.Barcode -> R.drawable.ic_puzzle_barcode
        PuzzleType.Typing -> R.drawable.ic_challenge_typing
      },
      roomAlarm.puzzleCount,
      MathPuzzle.Difficulty.entries.getOrElse(roomAlarm.puzzleDifficulty) { MathPuzzle.Difficulty.EASIEST },
      roomAlarm.isVibrate,
      alarmRingtone,
      roomAlarm.isActive && alarmEnabled && alarmWithin24h, //if alarm is enabled and active in the next 24h
      alarmTime,
      net.danlew.android.joda.DateUtils.getRelativeTimeSpanString(context, DateTime(alarmTime), DateUtils.FORMAT_ABBREV_RELATIVE).toString(),
      buildList {  //[S M T W T F S]
        // Days are numbered 1 for Sunday through 7 for Saturday, the same keys the short-name map
        // below uses for either week start.
        if (roomAlarm.isSunday) add(1)
        if (roomAlarm.isMonday) add(2)
        if (roomAlarm.isTueday) add(3)
        if (roomAlarm.isWednesday) add(4)
        if (roomAlarm.isThursday) add(5)
        if (roomAlarm.isFriday) add(6)
        if (roomAlarm.isSaturday) add(7)
      },
      roomAlarm.hour,
      roomAlarm.minute,
      inputTime,
      getFormattedNextRingTime(context, roomAlarm, timeFormat),
      getPauseDurations(roomAlarm.pauseDurations),
      when (weekStart) {
        WeekStart.Sunday -> {
          mapOf(
            1 to context.getString(R.string.sunday_short),
            2 to context.getString(R.string.monday_short),
            3 to context.getString(R.string.tuesday_short),
            4 to context.getString(R.string.wednesday_short),
            5 to context.getString(R.string.thursday_short),
            6 to context.getString(R.string.friday_short),
            7 to context.getString(R.string.saturday_short),
          )
        }
        // mapOf keeps insertion order, so this branch lists Monday first and Sunday last while
        // keeping the same numeric keys as the Sunday branch.
        WeekStart.Monday -> {
          mapOf(
            2 to context.getString(R.string.monday_short),
            3 to context.getString(R.string.tuesday_short),
            4 to context.getString(R.string.wednesday_short),
            5 to context.getString(R.string.thursday_short),
            6 to context.getString(R.string.friday_short),
            7 to context.getString(R.string.saturday_short),
            1 to context.getString(R.string.sunday_short),
          )
        }
      },
      if (roomAlarm.wakeupCheckInterval == -1) AlarmWakeupCheckUiModel(-1, context.getString(R.string.alarmListView_inactive))
                  else AlarmWakeupCheckUiModel(roomAlarm.wakeupCheckInterval, "${roomAlarm.wakeupCheckInterval} minutes"),
      roomAlarm.isFullscreenBedtimeReminder,
      shouldShowExplicitExpandLabel = shouldShowExplicitExpandLabel,
    )
  }
}
