/*
 * Forwards GIF animation completion callbacks to GifAlarmMoonView.handleLoopCompleted with the
 * captured view and the loop number the library reports.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import pl.droidsonroids.gif.AnimationListener;

final class MoonLoopListener implements AnimationListener {

    private final GifAlarmMoonView view;

    MoonLoopListener(GifAlarmMoonView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCompleted(int loopNumber) {
        GifAlarmMoonView.handleLoopCompleted(view, loopNumber);
    }
}
