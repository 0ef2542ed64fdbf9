package com.quanobex.moonworshipper.ui.ringtones;

import pp.l_2;
import u.f_2;

final class PickerFragmentFunction implements l_2 {

    PickerFragmentFunction() {}

    @Override
    public final Object invoke(Object itemObj) {
        // Throws ClassCastException unless the argument is an f_2.
        f_2 item = (f_2) itemObj;
        return RingtonePickerActivity.PickerPages.createFragment(item);
    }
}
