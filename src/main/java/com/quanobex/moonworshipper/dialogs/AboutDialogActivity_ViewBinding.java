/*
 * Connects AboutDialogActivity's fields and click handlers to views in the inflated layout, and
 * undoes all of it in unbind. The superclass binds mToolbar first, and the button views are held
 * so that unbind can detach their listeners.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

public class AboutDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the superclass's private target; null once unbind has run.
   */
  private AboutDialogActivity target2;

  private View backgroundView;
  private View btnDismiss;
  private View btnLicenses;
  private View btnFeedback;
  private View btnRate;

  public AboutDialogActivity_ViewBinding(final AboutDialogActivity target, View source) {
    super(target, source);

    this.target2 = target;

    // The background view is both a field and a click target: tapping it calls onCancel.
    View background = b.a(source, R.id.background, "field 'mBackground' and method 'onCancel'");
    target.mBackground = background;
    backgroundView = background;
    background.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onCancel();
      }
    });
    // Card, moon and version text are bound as fields only and get no listeners.
    target.mCardView = b.a(source, R.id.card, "field 'mCardView'");
    target.mMoon = b.a(source, R.id.moon, "field 'mMoon'");
    target.mVersion = b.b(source, R.id.textView_version, "field 'mVersion'", TextView.class);
    // The local name shadows the field, so the field is set through this.
    View btnDismiss = b.a(source, R.id.btn_dismiss, "method 'onDismiss'");
    this.btnDismiss = btnDismiss;
    btnDismiss.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onDismiss();
      }
    });
    View btnLicenses = b.a(source, R.id.btn_licenses, "method 'onLicenses'");
    this.btnLicenses = btnLicenses;
    btnLicenses.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onLicenses();
      }
    });
    View btnFeedback = b.a(source, R.id.btn_feedback, "method 'onFeedback'");
    this.btnFeedback = btnFeedback;
    btnFeedback.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onFeedback();
      }
    });
    View btnRate = b.a(source, R.id.btn_rate, "method 'onRate'");
    this.btnRate = btnRate;
    btnRate.setOnClickListener(new a_2() {
      public void a(View p0) {
        target.onRate();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before anything is cleared. Listeners are removed before the
    // references are dropped, and super.unbind() runs last to clear mToolbar.
    AboutDialogActivity target = this.target2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;
    target.mVersion = null;

    backgroundView.setOnClickListener(null);
    backgroundView = null;
    btnDismiss.setOnClickListener(null);
    btnDismiss = null;

    btnLicenses.setOnClickListener(null);
    btnLicenses = null;
    btnFeedback.setOnClickListener(null);
    btnFeedback = null;
    btnRate.setOnClickListener(null);
    btnRate = null;

    super.unbind();
  }
}
