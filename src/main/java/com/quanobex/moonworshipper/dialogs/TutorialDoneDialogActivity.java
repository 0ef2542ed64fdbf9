/*
 * Shows the tutorial-finished prompt as a dialog-style activity. By default it has the moon look;
 * day mode swaps in a sun image and a blue card. The mode comes from the "dayMode" extra on first
 * creation and is otherwise taken from the @State field. The entrance works as in the tutorial
 * prompt: the views start hidden, a one-shot layout listener lowers the card by half its height,
 * and the focus callback animates everything to rest. A yes tap sets RESULT_OK before finishing; a
 * no tap or a background tap finishes without setting a result.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import icepick.State;

public class TutorialDoneDialogActivity extends BaseDialogActivity {

    @BindView(R.id.background)
    View mBackground;

    @BindView(R.id.card)
    CardView mCardView;

    @BindView(R.id.moon)
    ImageView mMoon;

    /**
     * Marked for Icepick state saving, so a recreated activity can keep the mode it started with.
     */
    @State
    protected boolean dayMode;

    /**
     * The extra key must match the one read in onCreate; passing false gives the moon look.
     */
    public static Intent createIntent(Context context, boolean dayMode) {
        Intent intent = new Intent(context, TutorialDoneDialogActivity.class);
        intent.putExtra("dayMode", dayMode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read only on first creation; after recreation the value comes from saved
        // state.
        if (savedInstanceState == null) {
            dayMode = getIntent().getBooleanExtra("dayMode", false);
        }
        // The image and colour are set before the views are hidden, so day mode is in place before
        // the entrance animation.
        if (dayMode) {
            mMoon.setImageResource(R.drawable.sun_smiling);
            mCardView.setCardBackgroundColor(Color.parseColor("#00AFFF"));
        }
        mBackground.setAlpha(0);
        mCardView.setAlpha(0);
        mMoon.setAlpha(0);
        mMoon.setScaleX(0.8f);
        mMoon.setScaleY(0.8f);

        // Applies the same one-shot offset as the tutorial prompt: a 600 px card starts 300 px
        // lower.
        mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCardView != null) {
                    mCardView.setTranslationY(mCardView.getHeight() / 2);
                    mCardView.setAlpha(0);
                }
                mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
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
        finish();
    }

    @OnClick
    public void onYes() {
        // A caller that started this screen for a result can tell yes from the other exits, which
        // leave the default cancelled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tutorial_done;
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

}
