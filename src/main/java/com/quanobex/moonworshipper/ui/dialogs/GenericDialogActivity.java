/*
 * Shows a general message card, using the error_message intent extra as its text when present, and
 * closes when either the OK button or the background is tapped. onCreate sets the message,
 * prepares the hidden entrance state, rewinds the face GIF and wires both taps.
 * onWindowFocusChanged then animates the card in.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.binding.GenericDialogBinding;
import app.dialogs.FadeOutActivity;
import logging.Logger;
import pl.droidsonroids.gif.GifDrawable;

public class GenericDialogActivity extends FadeOutActivity {
   @Override
   public GenericDialogBinding inflateBinding(LayoutInflater inflater) {
      return GenericDialogBinding.inflate(inflater);
   }

   public void dismissFromButton() {
      this.finish();
   }

   public void dismissFromCancel() {
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // A missing extra gives null, which leaves the layout's own message in place.
      final String errorMessage = this.getIntent().getStringExtra("error_message");
      final GenericDialogBinding binding = (GenericDialogBinding)this.getBinding();
      if(errorMessage != null) {
         binding.dialogMessage.setText(errorMessage);
      }

      binding.background.setAlpha(0.0F);
      binding.card.setAlpha(0.0F);
      binding.moon.setAlpha(0.0F);
      binding.moon.setScaleX(0.8F);
      binding.moon.setScaleY(0.8F);
      // Once measured, push the card half its height down so it can slide in.
      binding.card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            // Integer division: a 501 px card is shifted 250 px. The listener removes itself, so
            // only the first layout applies this shift.
            binding.card.setTranslationY(binding.card.getHeight() / 2);
            binding.card.setAlpha(0.0F);
            binding.card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });

      // Rewinds the face animation to its first frame. If the drawable is not a GifDrawable, the
      // ClassCastException is logged and the dialog still opens.
      try {
         ((GifDrawable)binding.face.getDrawable()).seekTo(0);
      } catch (ClassCastException e) {
         Logger.logError(e, "Error in generic dialog activity");
      }

      ((GenericDialogBinding)this.getBinding()).btnOk.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Both taps end in finish; dismissFromCancel and dismissFromButton differ only in
            // name.
            GenericDialogActivity.this.dismissFromCancel();
         }
      });
      ((GenericDialogBinding)this.getBinding()).background.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            GenericDialogActivity.this.dismissFromButton();
         }
      });
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      // Animates on every focus change with the shared 400 ms fade and slide, plus the moon's 150
      // ms grow after a 250 ms delay.
      super.onWindowFocusChanged(hasFocus);
      ((GenericDialogBinding)this.getBinding()).background.animate().alpha(1.0F).setDuration(400L).start();
      ((GenericDialogBinding)this.getBinding()).card.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
      ((GenericDialogBinding)this.getBinding()).moon.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(150L).setInterpolator(new AccelerateInterpolator(1.0F)).start();
   }
}
