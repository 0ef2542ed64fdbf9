/*
 * Captures two Function0 callbacks, three boolean flags and an int at construction. On each
 * two-argument invoke, it hands all six, plus its arguments cast to j1.t_2 and Integer, to
 * TimePickerToolbarKt.timePickerToolbar and returns that result. Arguments of any other type throw
 * ClassCastException.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoundInvokeLambda implements Function2 {
    public final Function0 $leading;
    public final int $optionsRes;
    public final boolean $showCancelButton;
    public final boolean $showCloseGlyph;
    public final boolean $showConfirmButton;
    public final Function0 $trailing;
    
    public BoundInvokeLambda(final Function0 $leading, final Function0 $trailing, final boolean $showCancelButton, final boolean $showConfirmButton, final boolean $showCloseGlyph, final int $optionsRes) {
        this.$leading = $leading;
        this.$trailing = $trailing;
        this.$showCancelButton = $showCancelButton;
        this.$showConfirmButton = $showConfirmButton;
        this.$showCloseGlyph = $showCloseGlyph;
        this.$optionsRes = $optionsRes;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Values go out in constructor order, not field-declaration order; the three booleans
        // share a type, so swapping two would still compile but send the wrong flag.
        return TimePickerToolbarKt.timePickerToolbar(this.$leading, this.$trailing, this.$showCancelButton, this.$showConfirmButton, this.$showCloseGlyph, this.$optionsRes, (j1.t_2) o, (Integer) o1);
    }
}
