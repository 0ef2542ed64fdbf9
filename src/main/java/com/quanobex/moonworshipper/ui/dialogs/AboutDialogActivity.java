/*
 * Shows an about card as a FadeOutActivity, with a version line and tappable links. onCreate hides
 * the background, the card and a shrunken moon, then wires the click listeners. A one-shot layout
 * listener drops the card once it has a height, and onWindowFocusChanged fades and slides
 * everything in. Public static dispatch methods forward to private handlers, which call the public
 * open*Link and finish methods. onStart reports the screen to the app tracker.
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

import app.analytics2.Tracker;
import app.binding.AboutDialogBinding;
import app.dialogs.AboutBackClickListener;
import app.dialogs.AboutCloseClickListener;
import app.dialogs.AboutEmailClickListener;
import app.dialogs.AboutLicenseClickListener;
import app.dialogs.AboutRateClickListener;
import app.dialogs.AboutShareClickListener;
import app.dialogs.FadeOutActivity;
import app.repo.AlarmRepository;
import app.screen.AboutScreenKey;
import app.util.UrlLauncher;

public class AboutDialogActivity extends FadeOutActivity {
   /**
    * Each static dispatcher takes the activity explicitly and calls its private handler, which
    * lets code outside this class trigger that handler.
    */
   public static void dispatchSunriseClick(AboutDialogActivity activity, View view) {
      activity.handleSunriseClick(view);
   }

   public static void dispatchCloseButtonClick(AboutDialogActivity activity, View view) {
      activity.onCloseButtonClicked(view);
   }

   public static void dispatchIcons8Click(AboutDialogActivity activity, View view) {
      activity.handleIcons8Click(view);
   }

   public static Intent createIntent(Context context) {
      return new Intent(context, AboutDialogActivity.class);
   }

   private void onBackClicked(View view) {
      this.dismissDialog();
   }

   private void onCloseButtonClicked(View view) {
      this.closeDialog();
   }

   private void onWebsiteClicked(View view) {
      this.openWebsiteLink();
   }

   private void onSoundcloudClicked(View view) {
      this.openSoundcloudLink();
   }

   private void handleIcons8Click(View view) {
      this.openIcons8Link();
   }

   private void handleSunriseClick(View view) {
      this.openSunriseLink();
   }

   public static void dispatchWebsiteClick(AboutDialogActivity activity, View view) {
      activity.onWebsiteClicked(view);
   }

   public static void dispatchSoundcloudClick(AboutDialogActivity activity, View view) {
      activity.onSoundcloudClicked(view);
   }

   public static void dispatchBackClick(AboutDialogActivity activity, View view) {
      activity.onBackClicked(view);
   }

   @Override
   public AboutDialogBinding inflateBinding(LayoutInflater inflater) {
      return AboutDialogBinding.inflate(inflater);
   }

   /**
    * dismissDialog and closeDialog both just finish the activity; the back and close handlers
    * differ only in which one they call.
    */
   public void dismissDialog() {
      this.finish();
   }

   public void closeDialog() {
      this.finish();
   }

   /**
    * Each link method passes a fixed service URL, plus that service's localized name from string
    * resources, to UrlLauncher.openServiceUrl with this activity as the context.
    */
   public void openIcons8Link() {
      UrlLauncher.openServiceUrl(this, "https://icons8.com/", this.getString(R.string.service_icons8));
   }

   public void openWebsiteLink() {
      UrlLauncher.openServiceUrl(this, "https://studio.example", this.getString(R.string.service_website));
   }

   public void openSoundcloudLink() {
      UrlLauncher.openServiceUrl(this, "https://soundcloud.com/example-artist/", this.getString(R.string.service_soundcloud));
   }

   public void openSunriseLink() {
      UrlLauncher.openServiceUrl(this, "https://sunrise-sunset.org/", this.getString(R.string.service_sunrise_api));
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // After the base onCreate, set the start state for the entrance: background, card and moon
      // fully transparent and the moon at 80% scale, so onWindowFocusChanged can animate each to
      // full opacity and size.
      super.onCreate(savedInstanceState);
      ((AboutDialogBinding)this.getBinding()).background.setAlpha(0.0F);
      ((AboutDialogBinding)this.getBinding()).card.setAlpha(0.0F);
      ((AboutDialogBinding)this.getBinding()).moon.setAlpha(0.0F);
      ((AboutDialogBinding)this.getBinding()).moon.setScaleX(0.8F);
      ((AboutDialogBinding)this.getBinding()).moon.setScaleY(0.8F);
      // Once measured, push the card half its height down so it can slide in.
      ((AboutDialogBinding)this.getBinding()).card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         // Integer division: a card 601 px tall is shifted 300 px. Alpha is reset to keep the card
         // hidden until the animation runs. Removing the listener limits this to the first layout
         // pass, since later layouts would otherwise push the card back down after it had slid in.
         @Override
         public void onGlobalLayout() {
            ((AboutDialogBinding)AboutDialogActivity.this.getBinding()).card.setTranslationY(((AboutDialogBinding)AboutDialogActivity.this.getBinding()).card.getHeight() / 2);
            ((AboutDialogBinding)AboutDialogActivity.this.getBinding()).card.setAlpha(0.0F);
            ((AboutDialogBinding)AboutDialogActivity.this.getBinding()).card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
      // The version string resource carries an [X] placeholder, which is replaced with a fixed
      // build label; each of the six click listeners below receives this activity.
      String versionText = this.getString(R.string.aboutScreen_versionX).replace("[X]", "V3.7 - Aether - Build 30742");
      ((AboutDialogBinding)this.getBinding()).textViewVersion.setText(versionText);
      ((AboutDialogBinding)this.getBinding()).background.setOnClickListener(new AboutBackClickListener(this));
      ((AboutDialogBinding)this.getBinding()).btnDismiss.setOnClickListener(new AboutShareClickListener(this));
      ((AboutDialogBinding)this.getBinding()).logo.setOnClickListener(new AboutEmailClickListener(this));
      ((AboutDialogBinding)this.getBinding()).music.setOnClickListener(new AboutRateClickListener(this));
      ((AboutDialogBinding)this.getBinding()).icons8.setOnClickListener(new AboutLicenseClickListener(this));
      ((AboutDialogBinding)this.getBinding()).sunriseApi.setOnClickListener(new AboutCloseClickListener(this));
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Runs on each start, including returns from the background, so the about screen key is
      // reported, in a one-element array, every time the dialog becomes visible.
      Tracker tracker = this.getApp().getAnalytics();
      AboutScreenKey screenKey = new AboutScreenKey();
      tracker.trackEvents(new AlarmRepository[]{screenKey});
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      // Runs on every focus change, gained or lost. Background and card take 400 ms, with the card
      // decelerating back to its laid-out position. The moon waits 250 ms, then grows from 0.8 to
      // full scale over 150 ms, so it finishes at 400 ms with the others.
      super.onWindowFocusChanged(hasFocus);
      ((AboutDialogBinding)this.getBinding()).background.animate().alpha(1.0F).setDuration(400L).start();
      ((AboutDialogBinding)this.getBinding()).card.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
      ((AboutDialogBinding)this.getBinding()).moon.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(150L).setInterpolator(new AccelerateInterpolator(1.0F)).start();
   }
}
