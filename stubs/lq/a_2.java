// lq.a_2 stands for net.danlew.android.joda.DateUtils; c is getRelativeTimeSpanString.
package lq;

import android.content.Context;
import net.danlew.android.joda.DateUtils;
import org.joda.time.ReadableInstant;

public final class a_2 {
    private a_2() {}

    public static CharSequence c(Context context, ReadableInstant time, int flags) {
        return DateUtils.getRelativeTimeSpanString(context, time, flags);
    }
}
