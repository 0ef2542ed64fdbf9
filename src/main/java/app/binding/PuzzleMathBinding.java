/*
 * Binds the views of the puzzle_math layout: a puzzle text, an answer display, next and snooze
 * buttons, a keypad of ten digit keys plus a delete key, and a progress bar. inflate builds the
 * layout and passes its root to bind, which looks up each child by id in a fixed order. Any null
 * result aborts with an exception naming that id, so a returned binding has every looked-up child
 * set. The root LinearLayout is kept twice, as the private root returned by getRoot and as the
 * public puzzleRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import h9.a_2;
import h9.b_2;

public final class PuzzleMathBinding implements a_2 {
  private final LinearLayout root;

  public final WakeyTextView editPuzzle;

  public final MaterialButton fabNextQuestion;

  public final MaterialButton fabSnooze;

  public final WakeyTextView key0;

  public final WakeyTextView key1;

  public final WakeyTextView key2;

  public final WakeyTextView key3;

  public final WakeyTextView key4;

  public final WakeyTextView key5;

  public final WakeyTextView key6;

  public final WakeyTextView key7;

  public final WakeyTextView key8;

  public final WakeyTextView key9;

  public final AppCompatImageView keyDel;

  public final ProgressBar progressQuestions;

  /**
   * Same object as root; bind takes it from rootView itself rather than looking it up, so it never
   * triggers the missing-view exception.
   */
  public final LinearLayout puzzleRoot;

  public final WakeyTextView textViewPuzzle;

  private PuzzleMathBinding(LinearLayout root, WakeyTextView editPuzzle,
      MaterialButton fabNextQuestion, MaterialButton fabSnooze,
      WakeyTextView key0, WakeyTextView key1, WakeyTextView key2,
      WakeyTextView key3, WakeyTextView key4, WakeyTextView key5,
      WakeyTextView key6, WakeyTextView key7, WakeyTextView key8,
      WakeyTextView key9, AppCompatImageView keyDel,
      ProgressBar progressQuestions, LinearLayout puzzleRoot,
      WakeyTextView textViewPuzzle) {
    this.root = root;
    this.editPuzzle = editPuzzle;
    this.fabNextQuestion = fabNextQuestion;
    this.fabSnooze = fabSnooze;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDel = keyDel;
    this.progressQuestions = progressQuestions;
    this.puzzleRoot = puzzleRoot;
    this.textViewPuzzle = textViewPuzzle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static PuzzleMathBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the inflated layout
    // itself rather than parent; attaching is done by hand below. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.puzzle_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PuzzleMathBinding bind(View rootView) {
    int id;
    // Lookups run in the order of the fields; the first null leaves id set to that view's id and
    // jumps past the return. For example, if key_3 is absent, the checks from editText_puzzle
    // through key_2 pass, the message names key_3, and later ids are not checked.
    missingId: {
      id = R.id.editText_puzzle;
      WakeyTextView editPuzzle = (WakeyTextView) b_2.a(rootView, id);
      if (editPuzzle == null) {
        break missingId;
      }

      id = R.id.fab_nextQuestion;
      MaterialButton fabNextQuestion = (MaterialButton) b_2.a(rootView, id);
      if (fabNextQuestion == null) {
        break missingId;
      }

      id = R.id.fab_snooze;
      MaterialButton fabSnooze = (MaterialButton) b_2.a(rootView, id);
      if (fabSnooze == null) {
        break missingId;
      }

      id = R.id.key_0;
      WakeyTextView key0 = (WakeyTextView) b_2.a(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      WakeyTextView key1 = (WakeyTextView) b_2.a(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      WakeyTextView key2 = (WakeyTextView) b_2.a(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      WakeyTextView key3 = (WakeyTextView) b_2.a(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      WakeyTextView key4 = (WakeyTextView) b_2.a(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      WakeyTextView key5 = (WakeyTextView) b_2.a(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      WakeyTextView key6 = (WakeyTextView) b_2.a(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      WakeyTextView key7 = (WakeyTextView) b_2.a(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      WakeyTextView key8 = (WakeyTextView) b_2.a(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      WakeyTextView key9 = (WakeyTextView) b_2.a(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_del;
      AppCompatImageView keyDel = (AppCompatImageView) b_2.a(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.progress_questions;
      ProgressBar progressQuestions = (ProgressBar) b_2.a(rootView, id);
      if (progressQuestions == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view exception.
      LinearLayout puzzleRoot = (LinearLayout) rootView;

      id = R.id.textView_puzzle;
      WakeyTextView textViewPuzzle = (WakeyTextView) b_2.a(rootView, id);
      if (textViewPuzzle == null) {
        break missingId;
      }

      return new PuzzleMathBinding((LinearLayout) rootView, editPuzzle, fabNextQuestion, fabSnooze,
          key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDel, progressQuestions,
          puzzleRoot, textViewPuzzle);
    }
    // getResourceName turns the failing id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
