/*
 * Wires AnalyticsDialogActivity's three views, the analytics checkbox and the dismiss button to
 * its fields and handlers after the superclass binds mToolbar, and detaches all of them in unbind.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.a.a_2;
import butterknife.a.b;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

public class AnalyticsDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Separate from the superclass's private target; null after unbind.
   */
  private AnalyticsDialogActivity target3;

  private View checkboxAnalytics;
  private View btnDismiss;

  public AnalyticsDialogActivity_ViewBinding(final AnalyticsDialogActivity target, View source) {
    super(target, source);

    this.target3 = target;

    target.mBackground = b.a(source, R.id.background, "field 'mBackground'");
    target.mCardView = b.a(source, R.id.card, "field 'mCardView'");
    target.mMoon = b.a(source, R.id.moon, "field 'mMoon'");
    View checkboxAnalytics = b.a(source, R.id.checkbox_analytics, "method 'onAnalyticsCheckBoxChanged'");
    this.checkboxAnalytics = checkboxAnalytics;
    ((CompoundButton) checkboxAnalytics).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAnalyticsCheckBoxChanged(p1);
      }
    });
    // Shadows the field of the same name, so the field is assigned through this.
    View btnDismiss = b.a(source, R.id.btn_dismiss, "method 'onDismiss'");
    this.btnDismiss = btnDismiss;
    btnDismiss.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onDismiss();
      }
    });
  }

  @Override
  public void unbind() {
    AnalyticsDialogActivity target = this.target3;
    // Calling unbind twice throws here; fields and listeners are cleared before super.unbind()
    // clears mToolbar and the superclass target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;

    ((CompoundButton) checkboxAnalytics).setOnCheckedChangeListener(null);
    checkboxAnalytics = null;
    btnDismiss.setOnClickListener(null);
    btnDismiss = null;

    super.unbind();
  }
}
