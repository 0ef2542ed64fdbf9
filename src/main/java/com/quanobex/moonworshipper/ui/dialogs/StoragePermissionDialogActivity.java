/*
 * Shows a card that asks the user to allow storage access and returns the answer as the activity
 * result. onCreate hides the views, moves the card down once it has a height, loads the moon base
 * image and the face GIF, and wires the buttons. onWindowFocusChanged fills the body text and runs
 * the reveal animations. Yes gives RESULT_OK and No gives RESULT_CANCELED. A backdrop tap finishes
 * with the default cancelled result.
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

import com.quanobex.moonworshipper.R;

import app.binding.StoragePermissionDialogBinding;
import app.dialogs.FadeOutActivity;

import app.asset.EmptyStateType;
import app.asset.ImageAsset;

public class StoragePermissionDialogActivity extends FadeOutActivity<StoragePermissionDialogBinding> {
    public StoragePermissionDialogActivity() {}

    public void dismiss() {
        this.finish();
    }

    public void cancel() {
        // 0 is Activity.RESULT_CANCELED, which is the same code a backdrop dismiss leaves by
        // default.
        this.setResult(0);
        this.finish();
    }

    public void confirm() {
        // -1 is Activity.RESULT_OK, which is only returned from here.
        this.setResult(-1);
        this.finish();
    }

    @Override
    public StoragePermissionDialogBinding inflateBinding(LayoutInflater inflater) {
        return StoragePermissionDialogBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views start invisible, with the moon shrunk to 80%, so the animations have a start
        // point.
        this.getBinding().background.setAlpha(0);

        this.getBinding().card.setAlpha(0);

        this.getBinding().moon.setAlpha(0);
        this.getBinding().moon.setScaleX(0.8f);
        this.getBinding().moon.setScaleY(0.8f);

        // This waits for the first layout, when the height is known; a 700 px card starts 350 px
        // lower.
        this.getBinding().card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Start the card half its height lower so it can slide up once focused
                getBinding().card.setTranslationY(getBinding().card.getHeight() / 2);
                getBinding().card.setAlpha(0);

                // Detaching after one pass keeps later layouts from resetting the offset once the
                // card has risen.
                getBinding().card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });


        // The image and the GIF are handed to the app's shared loader.
        getApp().imageLoader.showImage(ImageAsset.MoonBase, getBinding().moonBase);
        getApp().imageLoader.showGif(EmptyStateType.MoonFaceEmptyState, getBinding().face);

        getBinding().background.setOnClickListener((view) -> this.onCloseClick(view));


        this.getBinding().btnNo.setOnClickListener((view) -> this.onCancelClick(view));
        this.getBinding().btnYes.setOnClickListener((view) -> this.onConfirmClick(view));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The body text puts the app name into a format string and is set again each time
            // focus returns.
            this.getBinding().content.setText(this.getString(R.string.dialog_storagePermission_content, new Object[]{this.getString(R.string.app_name)}));
        }

        // Focus loss triggers this too; because the targets are absolute, a repeat leaves the
        // views fully shown.
        this.getBinding().background.animate().alpha(1).setDuration(400).start();

        this.getBinding().card.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator()).start();

        // The moon begins at 250 ms and lasts 150 ms, finishing alongside the card.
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
     * A caller must start this for a result to read whether Yes was chosen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, StoragePermissionDialogActivity.class);
    }

}
