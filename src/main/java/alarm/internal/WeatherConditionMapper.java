/*
 * Turns a weather code string into a WeatherIcon by testing its leading two characters against
 * fixed prefixes. The first prefix that matches wins.
 */
package alarm.internal;

import weather.WeatherIcon;

public abstract class WeatherConditionMapper {
    /**
     * A null code throws NullPointerException at the first startsWith call in mapCode.
     */
    public static final WeatherIcon fromCode(String code) {
        return mapCode(code);
    }

    // Maps a weather icon code to an icon, falling back to partly cloudy.
    private static final WeatherIcon mapCode(String code) {
        // The checks run in order; for example, a code starting "10" fails the "11" and "09"
        // tests, then matches "10" and yields Rainy.
        if (code.startsWith("11")) return WeatherIcon.Thunderstorm;
        if (code.startsWith("09")) return WeatherIcon.Rainy;
        if (code.startsWith("10")) return WeatherIcon.Rainy;
        if (code.startsWith("13")) return WeatherIcon.Snow;

        if (code.startsWith("09")) {
            return WeatherIcon.Rainy;
        }

        if (code.startsWith("13")) {
            return WeatherIcon.Snow;
        }

        if (code.startsWith("50")) {
            return WeatherIcon.Misty;
        }

        if (code.startsWith("01")) {
            return WeatherIcon.Clear;
        }

        // Both "02" and "03" map to PartlyCloudy, the same icon returned when nothing matches.
        if (code.startsWith("02")) {
            return WeatherIcon.PartlyCloudy;
        }

        if (code.startsWith("03")) {
            return WeatherIcon.PartlyCloudy;
        }

        // Only codes starting "04" get Cloudy; "03" has already returned above.
        if (code.startsWith("04")) {
            return WeatherIcon.Cloudy;
        }

        return WeatherIcon.PartlyCloudy;
    }
}
