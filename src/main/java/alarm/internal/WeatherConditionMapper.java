package alarm.internal;

import weather.WeatherIcon;

public abstract class WeatherConditionMapper {
    public static final WeatherIcon fromCode(String code) {
        return mapCode(code);
    }

    // Maps a weather icon code to an icon, falling back to partly cloudy.
    private static final WeatherIcon mapCode(String code) {
        // Checks run top to bottom and the first match returns, so an earlier entry wins when a
        // code matches several.
        if (yp.n_2.O(code, "11", false, 2, null)) return WeatherIcon.Thunderstorm;
        if (yp.n_2.O(code, "09", false, 2, null)) return WeatherIcon.Rainy;
        if (yp.n_2.O(code, "10", false, 2, null)) return WeatherIcon.Rainy;
        if (yp.n_2.O(code, "13", false, 2, null)) return WeatherIcon.Snow;

        if (yp.n_2.O(code, "09", false, 2, null)) {
            return WeatherIcon.Rainy;
        }

        if (yp.n_2.O(code, "13", false, 2, null)) {
            return WeatherIcon.Snow;
        }

        if (yp.n_2.O(code, "50", false, 2, null)) {
            return WeatherIcon.Misty;
        }

        if (yp.n_2.O(code, "01", false, 2, null)) {
            return WeatherIcon.Clear;
        }

        if (yp.n_2.O(code, "02", false, 2, null)) {
            return WeatherIcon.PartlyCloudy;
        }

        if (yp.n_2.O(code, "03", false, 2, null)) {
            return WeatherIcon.PartlyCloudy;
        }

        if (yp.n_2.O(code, "04", false, 2, null)) {
            return WeatherIcon.Cloudy;
        }

        // Codes that match no check land here and share the icon used for 02 and 03.
        return WeatherIcon.PartlyCloudy;
    }
}
