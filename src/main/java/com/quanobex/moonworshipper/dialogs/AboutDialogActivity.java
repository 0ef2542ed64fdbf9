/*
 * Shows an animated about card. Its views start hidden in onCreate and fade and slide in when
 * window focus changes. Cancel and dismiss close the screen, rate opens the store listing and then
 * closes, and licenses and feedback open further screens over it. The version line comes from a
 * string resource whose [X] placeholder is replaced.
 */
package com.quanobex.moonworshipper.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.instabug.bug.BugReporting;
import com.marcoscg.licenser.d;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.analytics.events.OpenAboutEvent;
import com.quanobex.moonworshipper.utils.RateHelper;

public class AboutDialogActivity extends BaseDialogActivity {
  @BindView View mBackground;
  @BindView View mCardView;
  @BindView View mMoon;
  @BindView TextView mVersion;

  public static Intent createIntent(Context context) {
    return new Intent(context, AboutDialogActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Start state for the entry animation: background, card and moon are invisible and the moon is
    // at 80% scale, which onWindowFocusChanged animates back to 1.
    mBackground.setAlpha(0.0f);
    mCardView.setAlpha(0.0f);
    mMoon.setAlpha(0.0f);
    mMoon.setScaleX(0.8f);
    mMoon.setScaleY(0.8f);

    // The card's height is unknown until layout, so the offset is set in the first layout pass,
    // and the listener removes itself so it runs once. Example: a 600 px card starts 300 px below
    // its final spot.
    mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mCardView.setTranslationY(mCardView.getHeight() / 2);
        mCardView.setAlpha(0.0f);
        mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    //parse the version tv
    mVersion.setText(getString(R.string.about_version_x).replace("[X]", "0.9.60"));
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_about;
  }

  @Override
  protected boolean useToolbar() {
    return false;
  }

  @Override
  protected void onStart() {
    super.onStart();
    mApp.getAnalytics().logEvent(new OpenAboutEvent());

  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // Runs on both focus gain and focus loss; the targets are absolute, so a repeat ends in the
    // same state. The moon waits 250 ms and runs for 150 ms, finishing at 400 ms together with the
    // card and background.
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

  @OnClick public void onCancel() {
    finish();
  }

  @OnClick public void onDismiss() {
    finish();
  }

  @OnClick public void onLicenses() {
    d licenser = new d(this);
    licenser.a(R.string.about_licenses)
            .b("Notices for files:")
            .b(new com.marcoscg.licenser.a_2("The Android Open Source Project", "https://source.android.com/setup/start/licenses", com.marcoscg.licenser.b.a))
            .a(android.R.string.ok, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
              }
            })
            .b();
  }

  @OnClick public void onFeedback() {
    BugReporting.invoke();
  }

  /**
   * Logs the action, opens the store listing built from getPackageName(), and closes this dialog.
   */
  @OnClick public void onRate() {
    RateHelper.logAction(this, "rate", 1);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
    startActivity(intent);
    finish();
  }
}
