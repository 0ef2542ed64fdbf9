/*
 * Function2 bound to a RingtonePickerActivity and a position. Invoke casts its arguments to j1.t_2
 * and Integer and returns recomposeRingtonePickerScreenEntry for all four values.
 */
package app.ringtones;

import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity;

public final class RingtonePickerSelection implements kotlin.jvm.functions.Function2 {
    public final RingtonePickerActivity activity;
    public final int position;

    public RingtonePickerSelection(RingtonePickerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return RingtonePickerActivity.recomposeRingtonePickerScreenEntry(activity, position, (j1.t_2) composer, (Integer) changed);
    }
}
