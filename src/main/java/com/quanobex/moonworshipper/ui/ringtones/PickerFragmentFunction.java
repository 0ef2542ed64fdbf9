/*
 * Stateless Kotlin Function1 that casts its argument to f_2 and returns whatever
 * RingtonePickerActivity.PickerPages.createFragment produces for it.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import kotlin.jvm.functions.Function1;
import u.f_2;

final class PickerFragmentFunction implements Function1 {

    PickerFragmentFunction() {}

    @Override
    public final Object invoke(Object itemObj) {
        f_2 item = (f_2) itemObj;
        return RingtonePickerActivity.PickerPages.createFragment(item);
    }
}
