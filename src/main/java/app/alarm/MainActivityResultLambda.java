package app.alarm;

import androidx.activity.OnBackPressedCallback;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityResultLambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    public MainActivityResultLambda(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to OnBackPressedCallback, so any other type throws ClassCastException here.
        MainActivity.onBackPressedLambda(activity, (OnBackPressedCallback) obj);
        return kotlin.Unit.INSTANCE;
    }
}
