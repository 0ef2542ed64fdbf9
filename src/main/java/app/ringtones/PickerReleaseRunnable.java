/*
 * Stateless Runnable whose run calls RingtonePickerActivity.runNoOp.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class PickerReleaseRunnable implements Runnable {
    @Override
    public final void run() {
        RingtonePickerActivity.runNoOp();
    }
}
