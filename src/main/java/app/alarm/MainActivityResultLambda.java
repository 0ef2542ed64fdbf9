package app.alarm;

import androidx.activity.q_2;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityResultLambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    public MainActivityResultLambda(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to q_2, so any other type throws ClassCastException here.
        return MainActivity.onBackPressedLambda(activity, (q_2) obj);
    }
}
