/*
 * Animation listener for the GIF moon view that hands each completion's int argument, named
 * frameIndex here, to GifAlarmMoonView.sendNotification with the view.
 */
package com.quanobex.moonworshipper.ui.views.moon;

import pl.droidsonroids.gif.AnimationListener;

final class MoonFrameListener implements AnimationListener {

    private final GifAlarmMoonView view;

    MoonFrameListener(GifAlarmMoonView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCompleted(int frameIndex) {
        GifAlarmMoonView.sendNotification(view, frameIndex);
    }
}
