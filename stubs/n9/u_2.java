// Stands for androidx.work.Logger.
package n9;

import androidx.work.Logger;

public final class u_2 {
    private u_2() {
    }

    public static String i(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
