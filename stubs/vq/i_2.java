// vq.i_2 stands for org.ocpsoft.prettytime.PrettyTime (a no-argument relative-date formatter);
// e(date) is format(date).
package vq;

import java.util.Date;
import org.ocpsoft.prettytime.PrettyTime;

public final class i_2 {
    private final PrettyTime prettyTime = new PrettyTime();

    public String e(Date date) {
        return prettyTime.format(date);
    }
}
