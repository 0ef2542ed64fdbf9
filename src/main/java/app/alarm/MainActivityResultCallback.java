package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

public final class MainActivityResultCallback implements g.b_2 {
    public final MainActivity activity;

    public MainActivityResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object object) {
        // The result must be an ActivityResult. The cast throws otherwise, before onBuddySelectionResult
        // runs.
        MainActivity.onBuddySelectionResult$lambda$5(activity, (androidx.activity.result.ActivityResult) object);
    }
}
