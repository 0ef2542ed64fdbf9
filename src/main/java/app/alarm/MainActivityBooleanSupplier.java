package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityBooleanSupplier implements p4.c_2.d_2 {
    public final MainActivity activity;

    public MainActivityBooleanSupplier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean a() {
        // isDarkMode is queried on each call, not fixed when this object is built.
        return MainActivity.isDarkMode(activity);
    }
}
