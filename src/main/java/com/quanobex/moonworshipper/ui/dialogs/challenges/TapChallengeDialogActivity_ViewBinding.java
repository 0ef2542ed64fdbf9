/*
 * Attaches TapChallengeDialogActivity's four view fields and its three click handlers to a view
 * tree, and detaches them in unbind. Background clicks call onDismiss, btn_set calls onSet and
 * btn_remove calls onRemove. The last two views are kept only so unbind can clear their listeners.
 * Every lookup is required, so a layout missing any of these ids fails in the constructor.
 */
package com.quanobex.moonworshipper.ui.dialogs.challenges;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

/**
 * target is null after unbind, which is how a repeated unbind is detected.
 */
public class TapChallengeDialogActivity_ViewBinding implements Unbinder {
  private TapChallengeDialogActivity target;

  private View backgroundView;

  private View setView;

  private View removeView;

  public TapChallengeDialogActivity_ViewBinding(final TapChallengeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.background, "field 'mBackground' and method 'onDismiss'");
    target.mBackground = view;
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDismiss();
      }
    });
    target.mCardView = Utils.findRequiredView(source, R.id.card, "field 'mCardView'");
    // Cast to NumberPicker; any other view class under spinner_questions fails here.
    target.mQuestionsPicker = Utils.findRequiredViewAsType(source, R.id.spinner_questions, "field 'mQuestionsPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onSet'");
    setView = view;
    // Debouncing drops further clicks until it re-enables itself on the main thread, so a fast
    // double tap calls onSet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onRemove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind() {
    TapChallengeDialogActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mBackground = null;
    target.mCardView = null;
    target.mQuestionsPicker = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    setView.setOnClickListener(null);
    setView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
