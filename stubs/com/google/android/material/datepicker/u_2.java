// com.google.android.material.datepicker.u_2 stands for MaterialPickerOnPositiveButtonClickListener;
// a(selection) is its onPositiveButtonClick.
package com.google.android.material.datepicker;

public interface u_2 extends MaterialPickerOnPositiveButtonClickListener<Object> {
    void a(Object selection);

    @Override
    default void onPositiveButtonClick(Object selection) {
        a(selection);
    }
}
