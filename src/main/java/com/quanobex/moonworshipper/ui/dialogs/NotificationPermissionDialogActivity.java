/*
 * Shows a modal card that asks the user to allow notifications and hands the answer back to the
 * caller through the activity result. onCreate hides the backdrop, card and moon and moves the
 * card down once its height is known. onWindowFocusChanged then fades and slides them into place.
 * Yes sets RESULT_OK and No sets RESULT_CANCELED. A tap on the backdrop only finishes, so the
 * caller gets the default cancelled result.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.binding.NotificationPermissionDialogBinding;
import app.dialogs.FadeOutActivity;

import app.asset.EmptyStateType;
import app.asset.ImageAsset;

public class NotificationPermissionDialogActivity extends FadeOutActivity<NotificationPermissionDialogBinding> {
    public NotificationPermissionDialogActivity() {}

    public void dismiss() {
        this.finish();
    }

    public void cancel() {
        // 0 is Activity.RESULT_CANCELED; a backdrop dismiss returns the same code, so the caller
        // cannot tell the two apart.
        this.setResult(0);
        this.finish();
    }

    public void confirm() {
        // -1 is Activity.RESULT_OK, and this is the only path in the class that returns it.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public NotificationPermissionDialogBinding inflateBinding(LayoutInflater inflater) {
        return NotificationPermissionDialogBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Backdrop, card and moon start fully transparent, with the moon at 80% scale, so the
        // focus animations have a start state to grow from.
        this.getBinding().background.setAlpha(0);

        this.getBinding().card.setAlpha(0);

        this.getBinding().moon.setAlpha(0);
        this.getBinding().moon.setScaleX(0.8f);
        this.getBinding().moon.setScaleY(0.8f);

        // The card's height is zero until the first layout pass, so the offset waits for it. A 600
        // px card starts 300 px low, and integer division turns an odd 301 px into 150.
        this.getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Start the card half its height lower so it can slide up once focused
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0);

                // Removing the listener makes the offset one-shot; otherwise every later layout
                // would push the card back down after it has slid up.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        getApp().imageLoader.showImage(ImageAsset.MoonBase, getBinding().moonBase);
        getApp().imageLoader.showGif(EmptyStateType.MoonFaceEmptyState, getBinding().face);

        this.getBinding().background.setOnClickListener((view) -> this.onCloseClick(view));
        this.getBinding().btnNo.setOnClickListener((view) -> this.onCancelClick(view));
        this.getBinding().btnYes.setOnClickListener((view) -> this.onConfirmClick(view));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // This also runs when focus is lost, but the targets are absolute, so a repeat run leaves
        // every view at full opacity, zero offset and full scale.
        this.getBinding().background.animate().alpha(1).setDuration(400).start();

        this.getBinding().card.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();

        // The moon starts 250 ms in and runs 150 ms, so it ends at the same 400 ms mark as the
        // card.
        this.getBinding().moon.animate().alpha(1).scaleX(1).scaleY(1).setStartDelay(250).setDuration(150).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void onCancelClick(View v) {
        this.cancel();
    }

    private void onConfirmClick(View v) {
        this.confirm();
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    /**
     * The Yes/No outcome only reaches a caller that starts this intent for a result.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, NotificationPermissionDialogActivity.class);
    }

}
