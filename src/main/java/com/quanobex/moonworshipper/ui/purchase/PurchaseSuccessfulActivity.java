/*
 * Shows a purchase confirmation screen. onCreate fills in the message with the app name and makes
 * the dark_sky view transparent. It also hides and shrinks the note view, and makes the OK button
 * finish the activity. On each window focus change, the note grows back to full size and a
 * PurchaseSuccessfulRunnable is posted. runAnimation is the static way to start the repeating
 * scale pulse on the note.
 */
package com.quanobex.moonworshipper.ui.purchase;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.binding.PurchaseSuccessfulBinding;
import app.purchase.callbacks.PurchaseSuccessfulRunnable;
import com.quanobex.moonworshipper.R;
import app.dialogs.FadeOutActivity;
import app.util.DimensionUtils;

public class PurchaseSuccessfulActivity extends FadeOutActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PurchaseSuccessfulActivity.class);
    }

    @Override
    public PurchaseSuccessfulBinding inflateBinding(LayoutInflater inflater) {
        return PurchaseSuccessfulBinding.inflate(inflater);
    }

    private void onDismissClicked(View view) {
        closeScreen();
    }

    public void closeScreen() { finish(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PurchaseSuccessfulBinding) getBinding()).message.setText(getString(R.string.dialog_wakeyPurchaseSuccess_message, getString(R.string.app_name)));
        // The note starts at zero alpha and 80% scale, so the animation in onWindowFocusChanged
        // has a hidden, smaller state to grow from.
        findViewById(R.id.dark_sky).setAlpha(0f);
        ((PurchaseSuccessfulBinding) getBinding()).note.setAlpha(0f);
        ((PurchaseSuccessfulBinding) getBinding()).note.setScaleX(0.8f);
        ((PurchaseSuccessfulBinding) getBinding()).note.setScaleY(0.8f);

        ((PurchaseSuccessfulBinding) getBinding()).okButton.setOnClickListener(this::onDismissClicked);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the message text depends on gaining focus. The note animation and the delayed
        // runnable below run on every focus change, including losing focus.
        if (hasFocus) {
            ((PurchaseSuccessfulBinding) getBinding()).message.setText(getString(R.string.dialog_wakeyPurchaseSuccess_message, getString(R.string.app_name)));
        }
        ((PurchaseSuccessfulBinding) getBinding()).note.animate().alpha(1).scaleX(1f).scaleY(1f).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1f)).start();

        // The 500 ms delay comes after the note animation ends, which is the 250 ms start delay
        // plus 150 ms duration, 400 ms in all.
        getHandler().postDelayed(new PurchaseSuccessfulRunnable(this), 500);
    }

    private void startPulse() {
        animatePulse();
    }

    /**
     * Static so that a caller holding only the activity reference can start the private pulse.
     */
    public static void runAnimation(PurchaseSuccessfulActivity activity) {
        activity.startPulse();
    }

    private void animatePulse() {
        // No animator is started once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        DimensionUtils.dpToPx(16, this);
        // The keyframes 1, 0.9, 1, 0.9, 1 give two shrink-and-return pulses per run. With the
        // linear interpolator over 18,000 ms, each of the four segments lasts 4,500 ms.
        final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.9f, 1f, 0.9f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000 * 6);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // If the binding no longer returns a note view, the animator cancels itself
                // instead of scaling anything.
                if (((PurchaseSuccessfulBinding) getBinding()).note != null) {
                    ((PurchaseSuccessfulBinding) getBinding()).note.setScaleX((Float) animation.getAnimatedValue());
                    ((PurchaseSuccessfulBinding) getBinding()).note.setScaleY((Float) animation.getAnimatedValue());
                }
                else {
                    animation.cancel();
                }
            }
        });
        // A repeat count of 100 means 101 runs in total, about 101 × 18 s = 1,818 s, or roughly 30
        // minutes of pulsing.
        animator.setRepeatCount(100);
        animator.start();
    }
}
