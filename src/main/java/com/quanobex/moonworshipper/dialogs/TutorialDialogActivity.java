/*
 * Shows the tutorial prompt as a dialog-style activity whose background, card and moon start
 * hidden and animate in when the window focus changes. onCreate sets the start state, and a
 * one-shot layout listener moves the card down by half its measured height; onWindowFocusChanged
 * then animates all three views back to rest. The generated binding routes a background tap to
 * onCancel and the two buttons to onNo and onYes. onNo posts a TutorialLaterEvent and stores the
 * "tutorial_done" preference; onYes posts a TutorialAcceptedEvent and opens the alarm screen.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.pixplicity.easyprefs.library.Prefs;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.app.events.TutorialAcceptedEvent;
import com.quanobex.moonworshipper.app.events.TutorialLaterEvent;
import com.quanobex.moonworshipper.alarm.AlarmActivity;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class TutorialDialogActivity extends BaseDialogActivity {

    @BindView(R.id.background)
    View mBackground;
    @BindView(R.id.card)
    View mCardView;
    @BindView(R.id.moon)
    View mMoon;

    @BindView(R.id.face)
    GifImageView mGif;

    /**
     * Builds a plain explicit intent with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TutorialDialogActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Start values for the entrance animation: every view is invisible and the moon begins at
        // 80% of its size.
        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // The card's height is known only after layout, so the offset is set in a listener that
        // removes itself after its first call. Example: a 600 px card starts 300 px lower and
        // slides up to 0.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0);
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        GifDrawable gifDrawable = ((GifDrawable) mGif.getDrawable());
        gifDrawable.a(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mBackground.animate()
                .alpha(1)
                .setDuration(400)
                .start();
        mCardView.animate()
                .alpha(1)
                .translationY(0)
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        mMoon.animate()
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(250)
                .setDuration(150)
                .setInterpolator(new AccelerateInterpolator(1.0f))
                .start();
    }

    @OnClick
    public void onCancel() {
        finish();
    }

    @OnClick
    public void onNo() {
        AppEventBus.getInstance().post(new TutorialLaterEvent());
        finish();
        Prefs.b("tutorial_done", true);
    }

    @OnClick
    public void onYes() {
        // The event is posted before the alarm screen starts and before this activity finishes.
        AppEventBus.getInstance().post(new TutorialAcceptedEvent());
        AlarmActivity.AlarmLauncher.launch(this);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tutorial;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }
}
