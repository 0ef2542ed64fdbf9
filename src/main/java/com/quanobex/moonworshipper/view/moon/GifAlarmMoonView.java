/*
 * Renders the moon's states with three stacked GIF views, default, angry-in and angry-out, and
 * switches between them by cross-fading their alpha. showSnooze fades in and plays the touch-down
 * GIF, and showDismiss does the same with the touch-up GIF. When the touch-up GIF completes, its
 * listener moves on to the snooze or default look according to the base class's current state. The
 * drag threshold is the default view's height.
 */
package com.quanobex.moonworshipper.view.moon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;

import com.quanobex.moonworshipper.R;

import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public final class GifAlarmMoonView extends AlarmMoonView {
    private GifImageView defaultView;
    private boolean defaultShown;

    private GifImageView angryInView;
    private GifImageView angryOutView;

    private GifDrawable defaultGif;
    private GifDrawable touchDownGif;
    private GifDrawable touchUpGif;

    public GifAlarmMoonView(Context context) throws IOException {
        this(context, null);
    }

    public GifAlarmMoonView(Context context, AttributeSet attrs) throws IOException {
        this(context, attrs, 0);
    }

    /**
     * All three GIFs are decoded from resources here, so construction fails with IOException if
     * one can't be read.
     */
    public GifAlarmMoonView(Context context, AttributeSet attrs, int defStyleAttr) throws IOException {
        super(context, attrs, defStyleAttr);

        defaultView = (GifImageView) findViewById(R.id.moon_default);
        angryInView = (GifImageView) findViewById(R.id.moon_angry_in);
        angryOutView = (GifImageView) findViewById(R.id.moon_angry_out);

        defaultGif = new GifDrawable(this.getResources(), R.drawable.moon_anim_default);
        touchDownGif = new GifDrawable(this.getResources(), R.drawable.moon_anim_touch_down);
        touchUpGif = new GifDrawable(this.getResources(), R.drawable.moon_anim_touch_up);
        // After the touch-up animation ends, a drag still held in snooze returns to the angry-in
        // look; any other state, including null, shows the default moon.
        touchUpGif.addAnimationListener(new AnimationListener() {

            @Override
            public final void onAnimationCompleted(int it) {
                MoonState currentState2 = GifAlarmMoonView.this.getCurrentState();
                if (currentState2 != null) {
                    switch (currentState2) {
                        case Snooze:
                            GifAlarmMoonView.this.showSnooze();
                            return;
                        default:
                    }
                }
                GifAlarmMoonView.this.showDefault();
            }
        });
        defaultGif.a(0);
        this.defaultView.setImageDrawable((Drawable) defaultGif);
        this.angryInView.setImageDrawable((Drawable) touchDownGif);
        this.angryOutView.setImageDrawable((Drawable) touchUpGif);
        // Only the default view starts visible; the other two stay hidden until a state change.
        angryInView.setAlpha(0f);
        angryOutView.setAlpha(0f);
    }

    @Override
    public int getMoonThresholdY() {
        // A 200 px moon snoozes after moving 200 px down and is clamped at 400. Before layout this
        // is 0, and then any position at or below the start counts as snooze.
        return defaultView.getHeight();
    }

    @Override
    public void stopAnimations() {
        defaultGif.a();
        touchDownGif.a();
        touchUpGif.a();

        super.stopAnimations();
    }

    public void showDefault() {
        // Returns early only when default is already flagged and fully opaque, so a call during a
        // fade restarts the default GIF from its first frame.
        if (defaultShown && defaultView.getAlpha() == 1f) {
            return;
        }
        defaultShown = true;

        defaultGif.seekTo(0);
        defaultGif.start();

        ViewCompat.animate(defaultView)
                .alpha(1f)
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        ViewCompat.animate(angryInView)
                .alpha(0f)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        ViewCompat.animate(angryOutView)
                .alpha(0f)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

    }

    @Override
    public void showSnooze() {
        // Returning while angry-in is fully opaque keeps a repeat call from rewinding a GIF
        // already on screen.
        if (angryInView.getAlpha() == 1f) {
            return;
        }
        defaultShown = false;

        // Rewinds first so the GIF plays from its first frame when the posted runnable starts it.
        touchDownGif.seekTo(0);

        ViewCompat.animate(angryInView)
                .alpha(1f)
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        ViewCompat.animate(angryOutView)
                .alpha(0f)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        ViewCompat.animate(defaultView)
                .alpha(0f)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        // Posted through the message queue, so even with a 0 ms delay the GIF starts after this
        // call returns, once the fades have begun.
        postDelayed(new Runnable() {
            public final void run() {
                touchDownGif.start();
            }
        }, AlarmMoonView.companion.getAnimationDelay());
    }

    @Override
    public void showDismiss() {
        if (angryOutView.getAlpha() == 1f) {
            return;
        }
        defaultShown = false;

        // Rewinding the touch-up GIF restarts the sequence whose completion listener picks the
        // next state.
        touchUpGif.seekTo(0);

        ViewCompat.animate(angryOutView)
                .alpha(1f)
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        // Angry-in and default fade out together so only angry-out stays visible.
        ViewCompat.animate(angryInView)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .alpha(0f)
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        ViewCompat.animate(defaultView)
                .setStartDelay(AlarmMoonView.companion.getAnimationDelay())
                .alpha(0f)
                .setDuration(AlarmMoonView.companion.getAnimationDuration())
                .start();

        postDelayed(new Runnable() {
            public final void run() {
                touchUpGif.start();
            }
        }, AlarmMoonView.companion.getAnimationDelay());
    }
}
