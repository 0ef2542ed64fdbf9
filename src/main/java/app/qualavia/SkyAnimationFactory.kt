/*
 * Maps each WeatherIcon to its AlarmSkin, pulling the views that skin animates from the alarm
 * activity. Because the when has no else branch, adding an enum value forces a new case here.
 */
package app.qualavia

import app.binding.AlarmWakeyBinding
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity
import weather.WeatherIcon

object SkyAnimationFactory {
    @JvmStatic
    fun createAnimation(activity: WakeyAlarmActivity, animation: WeatherIcon): AlarmSkin {
        return when (animation) {
            WeatherIcon.Clear -> SunAlarmSkin()
            // Each !! throws if the activity's cloud layers are still null, so the cloudy, partly
            // cloudy and thunderstorm skins need them set first.
            WeatherIcon.PartlyCloudy -> PartlyCloudySkyState(activity.cloudLayers!!)
            WeatherIcon.Cloudy -> CloudySkyState(activity.cloudLayers!!)
            WeatherIcon.Misty -> MistySkyState(
                activity.findViewById(R.id.stars),
                activity.findViewById(R.id.stars_white),
                (activity.binding as AlarmWakeyBinding).fog
            )

            WeatherIcon.Rainy -> RainySkyState((activity.binding as AlarmWakeyBinding).rainView)
            WeatherIcon.Thunderstorm -> ThunderstormSkyState(
                (activity.binding as AlarmWakeyBinding).thunderView,
                activity.cloudLayers!!
            )

            WeatherIcon.Snow -> SnowySkyState((activity.binding as AlarmWakeyBinding).snowView)
        }
    }
}
