/*
 * Wires a PurchaseSuccessfulActivity to its inflated views: the constructor looks up the required
 * moon view and continue button, stores the moon on the activity, and routes debounced clicks to
 * onContinue. unbind is to run once afterward; it clears those references and the listener, and a
 * second call throws.
 */
package com.quanobex.moonworshipper.ui.purchase;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;

public class PurchaseSuccessfulActivity_ViewBinding implements Unbinder {
  private PurchaseSuccessfulActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View continueButton;

  public PurchaseSuccessfulActivity_ViewBinding(final PurchaseSuccessfulActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMoon = Utils.findRequiredView(source, R.id.moon, "field 'mMoon'");
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onContinue'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinue();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoon = null;

    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
