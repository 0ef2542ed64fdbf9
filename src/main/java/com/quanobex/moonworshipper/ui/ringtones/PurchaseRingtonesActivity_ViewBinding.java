/*
 * Looks up the stars view of a PurchaseRingtonesActivity layout, requiring it to exist and be an
 * AnimatedStarsView, under ButterKnife's Unbinder contract.
 */
package com.quanobex.moonworshipper.ui.ringtones;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.quanobex.moonworshipper.R;
import com.bradero.stars.AnimatedStarsView;

public class PurchaseRingtonesActivity_ViewBinding implements Unbinder {
  public PurchaseRingtonesActivity_ViewBinding(PurchaseRingtonesActivity target, View source) {
    // The description string names the field in the error ButterKnife raises when the view is
    // missing.
    AnimatedStarsView stars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'mStars'", AnimatedStarsView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
