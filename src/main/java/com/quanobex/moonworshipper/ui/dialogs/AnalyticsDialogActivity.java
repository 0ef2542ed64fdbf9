/*
 * Asks the user to opt in to or out of analytics, and applies the choice when the activity is
 * destroyed. analyticsEnabled is loaded from the stored opt-in in onCreate, changed through
 * setAnalyticsEnabled, and read once in onDestroy. onDestroy reports an opt-in or opt-out event,
 * switches the app tracker and Firebase collection, sets Firebase consent and saves the opt-in.
 * acceptAndClose records that the consent dialog was shown, then finishes. The card uses the same
 * fade-and-slide entrance as the other dialogs.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.quanobex.moonworshipper.R;

import app.analytics2.Tracker;
import app.binding.AnalyticsOptinDialogBinding;
import app.dialogs.AnalyticsCheckedListener;
import app.dialogs.AnalyticsClickListener;
import app.dialogs.FadeOutActivity;
import app.analytics.events.AnalyticsOptInEvent;
import app.analytics.events.AnalyticsOptOutEvent;
import app.repo.AlarmRepository;
import app.screen.AnalyticsDialogActivityKey;

import java.util.EnumMap;
import java.util.Map;

public class AnalyticsDialogActivity extends FadeOutActivity {
   /**
    * Defaults to true, but onCreate replaces it with the stored opt-in before any toggle can
    * change it.
    */
   private boolean analyticsEnabled = true;

   private void onAcceptClick(View view) {
      this.acceptAndClose();
   }

   private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
      this.setAnalyticsEnabled(isChecked);
   }

   public static void dispatchAcceptClick(AnalyticsDialogActivity activity, View view) {
      activity.onAcceptClick(view);
   }

   public static void dispatchToggleChanged(AnalyticsDialogActivity activity, CompoundButton buttonView, boolean isChecked) {
      activity.onToggleChanged(buttonView, isChecked);
   }

   @Override
   public AnalyticsOptinDialogBinding inflateBinding(LayoutInflater inflater) {
      return AnalyticsOptinDialogBinding.inflate(inflater);
   }

   public void setAnalyticsEnabled(boolean enabled) {
      this.analyticsEnabled = enabled;
   }

   /**
    * Only this path marks the consent dialog as shown; the analytics choice itself is saved later,
    * in onDestroy.
    */
   public void acceptAndClose() {
      this.getApp().userPrefsRepository.setConsentDialogShown(true);
      this.finish();
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ((AnalyticsOptinDialogBinding)this.getBinding()).background.setAlpha(0.0F);
      ((AnalyticsOptinDialogBinding)this.getBinding()).card.setAlpha(0.0F);
      ((AnalyticsOptinDialogBinding)this.getBinding()).moon.setAlpha(0.0F);
      ((AnalyticsOptinDialogBinding)this.getBinding()).moon.setScaleX(0.8F);
      ((AnalyticsOptinDialogBinding)this.getBinding()).moon.setScaleY(0.8F);
      // Once measured, push the card half its height down so it can slide in.
      ((AnalyticsOptinDialogBinding)this.getBinding()).card.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            ((AnalyticsOptinDialogBinding)AnalyticsDialogActivity.this.getBinding()).card.setTranslationY(((AnalyticsOptinDialogBinding)AnalyticsDialogActivity.this.getBinding()).card.getHeight() / 2);
            ((AnalyticsOptinDialogBinding)AnalyticsDialogActivity.this.getBinding()).card.setAlpha(0.0F);
            ((AnalyticsOptinDialogBinding)AnalyticsDialogActivity.this.getBinding()).card.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         }
      });
      // Loaded before the checkbox listener is attached, so a later toggle overwrites the stored
      // value rather than being overwritten by it.
      this.analyticsEnabled = this.getApp().userPrefsRepository.isAnalyticsOptIn();
      ((AnalyticsOptinDialogBinding)this.getBinding()).btnAnalyticsOk.setOnClickListener(new AnalyticsClickListener(this));
      ((AnalyticsOptinDialogBinding)this.getBinding()).checkboxAnalytics.setOnCheckedChangeListener(new AnalyticsCheckedListener(this));
   }

   @Override
   protected void onDestroy() {
      // onDestroy runs however the activity closes, so the current choice is applied whether the
      // user pressed OK or left another way. It also runs when the activity is recreated, for
      // example on rotation.
      super.onDestroy();
      boolean enabled = this.analyticsEnabled;
      // The opt-in or opt-out event is passed to the tracker before the tracker's enabled flag is
      // changed below.
      if(enabled) {
         this.getApp().getAnalytics().trackEvents(new AnalyticsOptInEvent());
      } else {
         this.getApp().getAnalytics().trackEvents(new AnalyticsOptOutEvent());
      }

      this.getApp().getAnalytics().getSettings().setEnabled(enabled);
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      firebaseAnalytics.setAnalyticsCollectionEnabled(enabled);
      // All four consent types share one status. For example, enabled false maps analytics
      // storage, ad storage, ad user data and ad personalization all to DENIED. The EnumMap keys
      // each entry by ConsentType.
      Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
      if(enabled) {
         FirebaseAnalytics.ConsentType consentType = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
         FirebaseAnalytics.ConsentStatus consentStatus = FirebaseAnalytics.ConsentStatus.GRANTED;
         consent.put(consentType, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consentStatus);
      } else {
         FirebaseAnalytics.ConsentType consentType = FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE;
         FirebaseAnalytics.ConsentStatus consentStatus = FirebaseAnalytics.ConsentStatus.DENIED;
         consent.put(consentType, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentStatus);
         consent.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consentStatus);
      }

      FirebaseAnalytics.getInstance(this).setConsent(consent);
      // Saved last, so the next onCreate reads back exactly the value just applied.
      this.getApp().userPrefsRepository.setAnalyticsOptIn(enabled);
   }

   @Override
   protected void onStart() {
      // Reports the analytics dialog screen key on every start, including after a return from the
      // background.
      super.onStart();
      Tracker tracker = this.getApp().getAnalytics();
      AnalyticsDialogActivityKey screenKey = new AnalyticsDialogActivityKey();
      tracker.trackEvents(new AlarmRepository[]{screenKey});
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // The content text is formatted with the app name only when focus is gained. The entrance
      // animation then runs on every focus change, with the same timings as the other dialogs.
      if(hasFocus) {
         int contentRes = R.string.dialog_analytics_content;
         Object[] formatArgs = new Object[]{this.getString(R.string.app_name)};
         String content = this.getString(contentRes, formatArgs);
         ((AnalyticsOptinDialogBinding)this.getBinding()).content.setText(content);
      }

      ((AnalyticsOptinDialogBinding)this.getBinding()).background.animate().alpha(1.0F).setDuration(400L).start();
      ((AnalyticsOptinDialogBinding)this.getBinding()).card.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
      ((AnalyticsOptinDialogBinding)this.getBinding()).moon.animate().alpha(1.0F).scaleX(1.0F).scaleY(1.0F).setStartDelay(250L).setDuration(150L).setInterpolator(new AccelerateInterpolator(1.0F)).start();
   }
}
