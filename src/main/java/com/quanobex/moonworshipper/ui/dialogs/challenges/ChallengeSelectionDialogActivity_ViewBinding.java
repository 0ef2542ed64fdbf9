/*
 * Connects ChallengeSelectionDialogActivity's view fields and click handlers to a view tree, and
 * undoes that link in unbind. The constructor looks up each view by id and keeps the background
 * and cancel button so their listeners can be cleared later. unbind nulls every field and may run
 * only once.
 */
package com.quanobex.moonworshipper.ui.dialogs.challenges;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;

public class ChallengeSelectionDialogActivity_ViewBinding implements Unbinder {
  private ChallengeSelectionDialogActivity target;

  private View backgroundView;

  private View cancelView;

  public ChallengeSelectionDialogActivity_ViewBinding(final ChallengeSelectionDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong class, and the
    // message names the field.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onDismiss'");
    target.mBackground = view;
    backgroundView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls onDismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    // The cancel button is not a field of the activity; it is kept here only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onRemove'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    ChallengeSelectionDialogActivity target = this.target;
    // A second unbind call throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mBackground = null;
    target.mCardView = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
