/*
 * Shows a permission prompt card that returns a yes or no result to the activity that started it.
 * onCreate prepares the hidden entrance state, loads the moon base image and the animated face,
 * and wires the background and both buttons. onWindowFocusChanged plays the same fade, slide and
 * moon-grow animation as the other dialogs. The Yes button ends with RESULT_OK through
 * confirmWithResult, and cancelWithResult ends with RESULT_CANCELED.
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

import app.asset.EmptyStateType;
import app.asset.ImageAsset;
import app.binding.NotificationPermissionDialogBinding;
import app.dialogs.AlarmPermissionClickListener;
import app.dialogs.AlarmPermissionOkListener;
import app.dialogs.FadeOutActivity;

public class AlarmPermissionDialogActivity extends FadeOutActivity {
   public static Intent createIntent(Context context) {
      return new Intent(context, AlarmPermissionDialogActivity.class);
   }

   private void onNegativeClick(View view) {
      this.dismissDialog();
   }

   private void onCancelClick(View view) {
      this.cancelWithResult();
   }

   private void onConfirmClick(View view) {
      this.confirmWithResult();
   }

   public static void dispatchCancelClick(AlarmPermissionDialogActivity activity, View view) {
      activity.onCancelClick(view);
   }

   public static void dispatchNegativeClick(AlarmPermissionDialogActivity activity, View view) {
      activity.onNegativeClick(view);
   }

   @Override
   public NotificationPermissionDialogBinding inflateBinding(LayoutInflater inflater) {
      return NotificationPermissionDialogBinding.inflate(inflater);
   }

   /**
    * Finishes without calling setResult, so the caller receives Android's default RESULT_CANCELED,
    * the same code that cancelWithResult sets explicitly.
    */
   public void dismissDialog() {
      this.finish();
   }

   public void cancelWithResult() {
      // 0 equals Activity.RESULT_CANCELED; the result is set before finish so that it reaches the
      // caller.
      this.setResult(0);
      this.finish();
   }

   public void confirmWithResult() {
      // -1 equals Activity.RESULT_OK, the only positive outcome this dialog reports.
      this.setResult(-1);
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Captured by the Yes button's lambda, which calls the private onConfirmClick directly
      // instead of going through a static dispatcher.
      final AlarmPermissionDialogActivity instance = this;
      super.onCreate(savedInstanceState);
      ((NotificationPermissionDialogBinding)this.getBinding()).background.setAlpha(0.0F);
      ((NotificationPermissionDialogBinding)this.getBinding()).card.setAlpha(0.0F);
      ((NotificationPermissionDialogBinding)this.getBinding()).moon.setAlpha(0.0F);
      ((NotificationPermissionDialogBinding)this.getBinding()).moon.setScaleX(0.8F);
      ((NotificationPermissionDialogBinding)this.getBinding()).moon.setScaleY(0.8F);
      // Once measured, push the card half its height down so it can slide in.
      ((NotificationPermissionDialogBinding)this.getBinding()).card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         // Same one-shot measurement pass: a 480 px card starts 240 px lower, and removing the
         // listener keeps later layouts from undoing the slide-in.
         @Override
         public void onGlobalLayout() {
            ((NotificationPermissionDialogBinding)AlarmPermissionDialogActivity.this.getBinding()).card.setTranslationY(((NotificationPermissionDialogBinding)AlarmPermissionDialogActivity.this.getBinding()).card.getHeight() / 2);
            ((NotificationPermissionDialogBinding)AlarmPermissionDialogActivity.this.getBinding()).card.setAlpha(0.0F);
            ((NotificationPermissionDialogBinding)AlarmPermissionDialogActivity.this.getBinding()).card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
      // The moon base is shown as a still image and the face through showGif, both via the app's
      // shared image loader.
      this.getApp().imageLoader.showImage(ImageAsset.MoonBase, ((NotificationPermissionDialogBinding)this.getBinding()).moonBase);
      this.getApp().imageLoader.showGif(EmptyStateType.MoonFaceEmptyState, ((NotificationPermissionDialogBinding)this.getBinding()).face);
      ((NotificationPermissionDialogBinding)this.getBinding()).background.setOnClickListener(new AlarmPermissionClickListener(this));
      ((NotificationPermissionDialogBinding)this.getBinding()).btnNo.setOnClickListener(new AlarmPermissionOkListener(this));
      ((NotificationPermissionDialogBinding)this.getBinding()).btnYes.setOnClickListener(view -> instance.onConfirmClick(view));
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      // Animates on every focus change with the shared timings: 400 ms for background and card,
      // and the moon from 250 ms to 400 ms.
      super.onWindowFocusChanged(hasFocus);
      ((NotificationPermissionDialogBinding)this.getBinding()).background.animate().alpha(1.0F).setDuration(400L).start();
      ((NotificationPermissionDialogBinding)this.getBinding()).card.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
      ((NotificationPermissionDialogBinding)this.getBinding()).moon.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(150L).setInterpolator(new AccelerateInterpolator(1.0F)).start();
   }
}
