/*
 * Shows an animated beta warning card with a face animation and a checkbox that switches analytics
 * on or off. Its views are bound by resource id, and it uses the same hidden-then-animate entry as
 * the other dialogs.
 */
package com.quanobex.moonworshipper.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.quanobex.moonworshipper.R;

import pl.droidsonroids.gif.GifImageView;

public class BetaDialogActivity extends BaseDialogActivity {
  @BindView(R.id.background) View mBackground;
  @BindView(R.id.card) View mCardView;
  @BindView(R.id.face) GifImageView mGif;
  @BindView(R.id.moon) View mMoon;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBackground.setAlpha(0.0f);
    mCardView.setAlpha(0.0f);
    mMoon.setAlpha(0.0f);
    mMoon.setScaleX(0.8f);
    mMoon.setScaleY(0.8f);

    // Half the card height is applied once layout gives the card a size (250 px for a 500 px
    // card); removing the listener keeps later layouts from resetting the slide.
    mCardView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        mCardView.setTranslationY(mCardView.getHeight() / 2);
        mCardView.setAlpha(0.0f);
        mCardView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });

    ((pl.droidsonroids.gif.b) mGif.getDrawable()).a(0);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.dialog_beta_warning_v2;
  }

  @Override
  protected boolean useToolbar() {
    return false;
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

  /**
   * Both handlers only finish the activity; no key is passed on dismiss here.
   */
  @OnClick public void onCancel() {
    finish();
  }

  @OnClick public void onDismiss() {
    finish();
  }

  @OnCheckedChanged
  public void onAnalyticsCheckBoxChanged(final boolean checked) {
    // Passes key_analytics_opt_in and switches the tracker off the calling thread; unlike
    // AnalyticsDialogActivity, no opt-in or opt-out event is logged.
    mApp.getExecutors().background().execute(new Runnable() {
      @Override
      public void run() {
        com.pixplicity.easyprefs.library.a_2.b("key_analytics_opt_in", checked);
        mApp.getAnalytics().getTracker().setEnabled(checked);
      }
    });

  }
}
