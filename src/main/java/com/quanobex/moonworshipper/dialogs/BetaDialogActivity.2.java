/*
 * Shows an animated dialog built from the dialog_beta layout, with a background, a card and a moon
 * view. onCreate hides these views and waits for the card's first layout so it can push the card
 * down by half its height. onWindowFocusChanged then fades everything in, slides the card up and
 * grows the moon from 80% to full size. BetaDialogActivity_ViewBinding fills the fields and routes
 * the background tap to onCancel, the dismiss button to onDismiss and the analytics checkbox to
 * onAnalyticsCheckBoxChanged. Both click handlers simply finish the activity.
 */
package com.quanobex.moonworshipper.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BetaDialogActivity extends BaseDialogActivity {

    @BindView(R.id.background) View mBackground;
    @BindView(R.id.card) View mCardView;
    @BindView(R.id.moon) View mMoon;
    @BindView(R.id.face) GifImageView mGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three views start invisible and the moon starts at 80% scale, so nothing shows
        // before the entry animations run.
        mBackground.setAlpha(0f);
        mCardView.setAlpha(0f);
        mMoon.setAlpha(0f);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // The card's height is still 0 in onCreate, so the starting offset is applied from a
        // layout listener once the real size is known.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Integer division: a 601px card starts 300px below its resting place and later
                // animates back to 0.
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0f);
                // The listener removes itself after the first pass, so later layouts never push
                // the card back down mid-animation or after it has settled.
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ((GifDrawable)mGif.getDrawable()).a(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This runs on every focus change, whether focus is gained or lost. Once the views sit at
        // their targets, running again to the same values causes no visible change.
        mBackground.animate().alpha(1f).setDuration(400).start();

        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        // The moon waits 250ms and then runs for 150ms, so it finishes at 400ms, together with the
        // background and the card.
        mMoon.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_beta;
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @OnClick public void onCancel() {
        finish();
    }

    @OnCheckedChanged public void onAnalyticsCheckBoxChanged(boolean checked) {
    }

    @OnClick public void onDismiss() {
        finish();
    }
}
