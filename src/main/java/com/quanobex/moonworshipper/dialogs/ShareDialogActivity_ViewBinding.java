/*
 * Binds ShareDialogActivity with ButterKnife. The constructor finds the background, card and moon,
 * stores them in the activity, and attaches debounced click listeners from the background,
 * btn_later, btn_dismiss and btn_invite to onCancel, onMaybeLater, onDismiss and onInviteClicked.
 * The four clicked views are kept so unbind can detach their listeners. unbind throws on a second
 * call.
 */
package com.quanobex.moonworshipper.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.base.BaseActivity_ViewBinding;

public class ShareDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * It is nulled by unbind, and the null is how a later unbind call is rejected.
   */
  private ShareDialogActivity target;

  /**
   * These view fields exist only so unbind can remove the listeners it attached.
   */
  private View viewBackground;

  private View viewBtnLater;

  private View viewBtnDismiss;

  private View viewBtnInvite;

  public ShareDialogActivity_ViewBinding(final ShareDialogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws when the background id is missing, naming the field and handler in the error text.
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onCancel'");
    target.mBackground = view;
    viewBackground = view;
    // Debouncing stops a rapid double tap from calling onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The card and moon are plain field bindings with no listeners.
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    target.mMoon = Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
    view = Utils.findRequiredView(source, R.id.btn_later, "method 'onMaybeLater'");
    viewBtnLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaybeLater();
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
    // The invite button is required; if it is absent, construction fails.
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onInviteClicked'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogActivity target = this.target;
    // This throws if bindings were already cleared, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
    target.mCardView = null;
    target.mMoon = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBackground.setOnClickListener(null);
    viewBackground = null;
    viewBtnLater.setOnClickListener(null);
    viewBtnLater = null;
    viewBtnDismiss.setOnClickListener(null);
    viewBtnDismiss = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;

    // The superclass cleanup runs after this class's own bindings are released.
    super.unbind();
  }
}
