/*
 * Shows an animated analytics opt-in card with the same hidden-then-animate entry as the about
 * dialog, logs that it was shown, and lets the user switch analytics on or off with a checkbox.
 * Dismissing closes the card and passes true with the key analytics_dialog_shown.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.analytics.consent.AnalyticsOptInEvent;
import com.quanobex.moonworshipper.analytics.consent.AnalyticsOptOutEvent;
import com.quanobex.moonworshipper.analytics.events.ShowAnalyticsDialogEvent;

public class AnalyticsDialogActivity extends BaseDialogActivity {
  @BindView View mBackground;
  @BindView View mCardView;
  @BindView View mMoon;

  public static Intent createIntent(Context context) {
    return new Intent(context, AnalyticsDialogActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBackground.setAlpha(0.0f);
    mCardView.setAlpha(0.0f);
    mMoon.setAlpha(0.0f);
    mMoon.setScaleX(0.8f);
    mMoon.setScaleY(0.8f);

    // Runs once, on the first layout pass, when the card height is known: the card is pushed down
    // by half its height (400 px for an 800 px card), and onWindowFocusChanged slides it back to
    // 0.
    mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mCardView.setTranslationY(mCardView.getHeight() / 2);
        mCardView.setAlpha(0.0f);
        mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_analytics_optin;
  }

  @Override
  protected boolean useToolbar() {
    return false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Logged in onStart, so it fires again each time the activity returns to the foreground, not
    // only when it is first created.
    mApp.getAnalytics().logEvent(new ShowAnalyticsDialogEvent());

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    mBackground.animate()
               .alpha(1f)
               .setDuration(400)
               .start();
    mCardView.animate()
             .alpha(1f)
             .translationY(0)
             .setDuration(400)
             .setInterpolator(new DecelerateInterpolator())
             .start();
    mMoon.animate()
         .alpha(1f)
         .scaleX(1f)
         .scaleY(1f)
         .setStartDelay(250)
         .setDuration(150)
         .setInterpolator(new AccelerateInterpolator(1f))
         .start();
  }

  @OnClick public void onDismiss() {
    // finish() only schedules the close, so the call below still runs on this thread.
    finish();
    com.pixplicity.easyprefs.library.a_2.b("analytics_dialog_shown", true);
  }

  @OnCheckedChanged
  public void onAnalyticsCheckBoxChanged(final boolean checked) {
    // The opt-in or opt-out event is logged on the calling thread before the background task is
    // even queued, so it is logged while the tracker is still in its previous enabled state.
    if (checked) {
      mApp.getAnalytics().logEvent(new AnalyticsOptInEvent());
    } else {
      mApp.getAnalytics().logEvent(new AnalyticsOptOutEvent());
    }

    // The stored value and the tracker switch both happen on the background executor, in that
    // order; checked is final so the Runnable can capture it.
    mApp.getExecutors().background().execute(new Runnable() {
      @Override
      public void run() {
        com.pixplicity.easyprefs.library.a_2.b("analytics_opt_in", checked);
        mApp.getAnalytics().getTracker().setEnabled(checked);
      }
    });

  }
}
