package com.quanobex.moonworshipper.ui.views.moon;

import android.view.View;

/** Posted by MoonEntranceListener: runs the delayed entrance of the captured view. */
final class MoonEntranceTask implements Runnable {
    private final View view;

    MoonEntranceTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        MoonEntranceListener.startEntrance(view);
    }
}
