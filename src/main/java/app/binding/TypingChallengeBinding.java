/*
 * Binds the typing_challenge layout: a challenge text, a user input field, next and snooze buttons
 * and a progress bar under a LinearLayout root. inflate creates the layout and hands its root to
 * bind, which checks the five children in a fixed order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;

import h9.a_2;
import h9.b_2;

public final class TypingChallengeBinding implements a_2 {
  private final LinearLayout root;

  public final EditText editTextUserInput;

  public final MaterialButton fabNextQuestion;

  public final MaterialButton fabSnooze;

  public final ProgressBar progressQuestions;

  public final TextView textViewChallenge;

  private TypingChallengeBinding(LinearLayout root, EditText editTextUserInput,
      MaterialButton fabNextQuestion, MaterialButton fabSnooze,
      ProgressBar progressQuestions, TextView textViewChallenge) {
    this.root = root;
    this.editTextUserInput = editTextUserInput;
    this.fabNextQuestion = fabNextQuestion;
    this.fabSnooze = fabSnooze;
    this.progressQuestions = progressQuestions;
    this.textViewChallenge = textViewChallenge;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static TypingChallengeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflated layout, not parent, becomes root; attaching happens by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.typing_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TypingChallengeBinding bind(View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to that lookup, so the exception names
    // the exact missing view; for instance, a layout without progress_questions passes three
    // checks and fails on the fourth.
    missingId: {
      id = R.id.editTextUserInput;
      EditText editTextUserInput = (EditText) b_2.a(rootView, id);
      if (editTextUserInput == null) {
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

      id = R.id.progress_questions;
      ProgressBar progressQuestions = (ProgressBar) b_2.a(rootView, id);
      if (progressQuestions == null) {
        break missingId;
      }

      id = R.id.textViewChallenge;
      TextView textViewChallenge = (TextView) b_2.a(rootView, id);
      if (textViewChallenge == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found.
      return new TypingChallengeBinding((LinearLayout) rootView, editTextUserInput, fabNextQuestion,
          fabSnooze, progressQuestions, textViewChallenge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
