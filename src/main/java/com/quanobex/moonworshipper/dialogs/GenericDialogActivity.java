/*
 * Shows the same animated dialog as the other dialog activities, built from the dialog_generic
 * layout. onCreate hides the background, card and moon, then offsets the card by half its height
 * once it has been laid out. onWindowFocusChanged fades and slides everything into place. The
 * background tap and the btn_later and btn_tutorial buttons reach onCancel, onNo and onYes through
 * GenericDialogActivity_ViewBinding. All three handlers finish without setting a result.
 */
package com.quanobex.moonworshipper.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GenericDialogActivity extends BaseDialogActivity {

    @BindView(R.id.background) View mBackground;
    @BindView(R.id.card) View mCardView;
    @BindView(R.id.moon) View mMoon;
    @BindView(R.id.face) GifImageView mGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views start hidden and the moon starts shrunk, so the first frame doesn't show them
        // before they animate in.
        mBackground.setAlpha(0f);
        mCardView.setAlpha(0f);
        mMoon.setAlpha(0f);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // The height is only known after layout, so the slide-up offset is applied from this
        // listener rather than directly in onCreate.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The card starts half its height below rest, for example 400px down for an 800px
                // card.
                mCardView.setTranslationY(mCardView.getHeight() / 2);
                mCardView.setAlpha(0f);
                // Removing the listener means only the first layout sets the offset.
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ((GifDrawable)mGif.getDrawable()).a(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This also fires when focus is lost; by then the targets are already reached, so nothing
        // visibly moves.
        mBackground.animate().alpha(1f).setDuration(400).start();

        mCardView.animate().alpha(1f).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();
        // The moon's 250ms delay plus 150ms duration ends at 400ms, in step with the card.
        mMoon.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1f)).start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_generic;
    }

    @OnClick public void onCancel() {
        finish();
    }

    @OnClick public void onNo() {
        finish();
    }

    @OnClick public void onYes() {
        finish();
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }
}
