/*
 * Runnable bound to a RingtonePickerActivity at construction; each run passes that same activity
 * to postToMainThreadStatic.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerCleanupRunnable implements Runnable {
    public final RingtonePickerActivity activity;

    public PickerCleanupRunnable(RingtonePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RingtonePickerActivity.postToMainThreadStatic(activity);
    }
}
