/*
 * Attaches MathChallengeDialogActivity's five view fields and its three click handlers to a view
 * tree, and detaches them in unbind. The background view is both a field and the dismiss target;
 * btn_set and btn_remove are held only so their listeners can be cleared. Each lookup throws when
 * its id is missing or has the wrong class, so the layout must contain all of them.
 */
package com.quanobex.moonworshipper.ui.dialogs.challenges;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;

/**
 * Holds the activity until unbind; null afterwards marks the bindings as cleared.
 */
public class MathChallengeDialogActivity_ViewBinding implements Unbinder {
  private MathChallengeDialogActivity target;

  private View backgroundView;

  private View setView;

  private View removeView;

  public MathChallengeDialogActivity_ViewBinding(final MathChallengeDialogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    // One view serves two roles: it is stored in mBackground and also forwards clicks to
    // onDismiss.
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
    // Typed lookups cast to NumberPicker and AppCompatSeekBar, so a different view class under
    // these ids fails here rather than later in onCreate.
    target.mQuestionsPicker = Utils.findRequiredViewAsType(source, R.id.spinner_questions, "field 'mQuestionsPicker'", NumberPicker.class);
    target.mDifficultySeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_difficulty, "field 'mDifficultySeekBar'", AppCompatSeekBar.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onSet'");
    setView = view;
    // Debouncing drops further clicks until the listener re-enables itself on the main thread, so
    // a quick double tap sets a single result.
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
    MathChallengeDialogActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mBackground = null;
    target.mCardView = null;
    target.mQuestionsPicker = null;
    target.mDifficultySeekBar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    setView.setOnClickListener(null);
    setView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
