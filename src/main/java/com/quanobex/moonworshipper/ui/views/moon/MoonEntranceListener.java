/*
 * Hides a view at 30% scale and zero alpha on its first global layout, then posts MoonEntranceTask
 * after the given delay to run the entrance; startEntrance applies
 * MoonAnimations.introScaleAnimation using the shared animator.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import android.view.View;
import android.view.ViewTreeObserver;

final class MoonEntranceListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final long delay;

    MoonEntranceListener(View view, long delay) {
        this.view = view;
        this.delay = delay;
    }

    static void startEntrance(View view) {
        MoonAnimations.introScaleAnimation(MoonAnimations.animator, view);
    }

    @Override
    public void onGlobalLayout() {
        if (view != null) {
            // Start shrunk and hidden until the delayed entrance runs
            view.setScaleX(0.3F);
            view.setScaleY(0.3F);
            view.setAlpha(0.0F);
            // Removing the listener first makes this setup run only once, although global layout
            // can fire many times.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view.postDelayed(new MoonEntranceTask(view), delay);
        }
    }
}
