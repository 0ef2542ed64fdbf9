/*
 * Wires BetaDialogActivity to its layout with ButterKnife. The constructor looks up each required
 * view under source, stores it in the activity's field and attaches listeners that call the
 * activity's handlers. It keeps its own references to every view that carries a listener, so
 * unbind can detach those listeners later. unbind clears the activity's fields and listeners and
 * may run only once; a second call throws.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class BetaDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private BetaDialogActivity target;

  /**
   * Each of these view fields is held only so unbind can remove the listener attached to that
   * view.
   */
  private View viewBackground;

  private View viewCheckboxAnalytics;

  private View viewBtnDismiss;

  public BetaDialogActivity_ViewBinding(final BetaDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted description names the
    // field and handler in that error message.
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onCancel'");
    target.mBackground = view;
    viewBackground = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap calls onCancel once
    // instead of finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
    // The typed lookup also fails when the view at face is not a GifImageView.
    target.mGif = Utils.findRequiredViewAsType(source, R.id.face, "field 'mGif'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_analytics, "method 'onAnalyticsCheckBoxChanged'");
    viewCheckboxAnalytics = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is forwarded; the button argument is dropped.
        target.onAnalyticsCheckBoxChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onDismiss'");
    viewBtnDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    BetaDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a repeated or re-entrant unbind hits the
    // check above.
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;
    target.mGif = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding on to
    // the activity.
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    ((CompoundButton) viewCheckboxAnalytics).setOnCheckedChangeListener(null);
    viewCheckboxAnalytics = null;
    viewBtnDismiss.setOnClickListener(null);
    viewBtnDismiss = null;

    // The superclass unbind runs last, after this class has released everything it set up.
    super.unbind();
  }
}
