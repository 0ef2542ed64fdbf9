/*
 * Connects the activity's annotated fields to views in the inflated layout and routes the set
 * button's clicks to onSet. The constructor looks up each view by id and, where a type is given,
 * by type; a missing or wrongly typed view fails with the quoted field description. unbind nulls
 * every field and detaches the click listener, and a second call throws.
 */
package com.quanobex.moonworshipper.ui.dialogs;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;
import com.bradero.stars.AnimatedStarsView;

import pl.droidsonroids.gif.GifImageView;

public class TimePickerActivityV2_ViewBinding implements Unbinder {
  private TimePickerActivityV2 target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View setButtonView;

  public TimePickerActivityV2_ViewBinding(final TimePickerActivityV2 target, View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mStars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'mStars'", AnimatedStarsView.class);
    target.mStarsWhite = Utils.findRequiredViewAsType(source, R.id.stars_white, "field 'mStarsWhite'", AnimatedStarsView.class);
    target.mBackgroundDay = Utils.findRequiredView(source, R.id.background_day, "field 'mBackgroundDay'");
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", ViewSwitcher.class);
    target.mPermissionText = Utils.findRequiredViewAsType(source, R.id.btn_permission, "field 'mPermissionText'", TextView.class);
    target.mSunriseContainer = Utils.findRequiredViewAsType(source, R.id.sunrise_container, "field 'mSunriseContainer'", LinearLayout.class);
    target.mSunriseTextView = Utils.findRequiredViewAsType(source, R.id.textView_sunrise, "field 'mSunriseTextView'", TextView.class);
    target.mSunsetTextView = Utils.findRequiredViewAsType(source, R.id.textView_sunset, "field 'mSunsetTextView'", TextView.class);
    target.mGif = Utils.findRequiredViewAsType(source, R.id.face, "field 'mGif'", GifImageView.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'mTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onSet'");
    setButtonView = view;
    // A debouncing listener, so a quick double tap does not call onSet twice and finish with a
    // duplicate result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSet();
      }
    });
  }

  @Override
  public void unbind() {
    TimePickerActivityV2 target = this.target;
    // The null target marks bindings that were already cleared, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mStars = null;
    target.mStarsWhite = null;
    target.mBackgroundDay = null;
    target.mSwitcher = null;
    target.mPermissionText = null;
    target.mSunriseContainer = null;
    target.mSunriseTextView = null;
    target.mSunsetTextView = null;
    target.mGif = null;
    target.mTimePicker = null;

    // Detaching the listener drops the button's reference to the activity, which onSet needs to
    // reach.
    setButtonView.setOnClickListener(null);
    setButtonView = null;
  }
}
