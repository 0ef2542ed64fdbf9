/*
 * Gives typed access to the seven required views of the dialog_survey layout. Both inflate
 * overloads create the layout and pass the root to bind, which looks up each view by id and
 * constructs the binding only if all are present. The first missing view ends the search with a
 * NullPointerException carrying its resource name, so no instance has a null field. The root must
 * be a RelativeLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class SurveyDialogBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WakeyTextView btnNo;

  @NonNull
  public final WakeyTextView btnYes;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout moon;

  @NonNull
  public final View something;

  @NonNull
  public final View somethingElse;

  private SurveyDialogBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull WakeyTextView btnNo, @NonNull WakeyTextView btnYes, @NonNull CardView card,
      @NonNull FrameLayout moon, @NonNull View something, @NonNull View somethingElse) {
    this.rootView = rootView;
    this.background = background;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.card = card;
    this.moon = moon;
    this.something = something;
    this.somethingElse = somethingElse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only contributes layout parameters; false leaves attaching to the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_survey, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field-name order; if btn_yes is missing, the error names R.id.btn_yes
    // even when later views such as card are also absent.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_no;
      WakeyTextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      // The generic lookup casts to WakeyTextView on assignment, so a view of another type throws
      // ClassCastException.
      WakeyTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.moon;
      FrameLayout moon = ViewBindings.findChildViewById(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.something;
      View something = ViewBindings.findChildViewById(rootView, id);
      if (something == null) {
        break missingId;
      }

      id = R.id.somethingelse;
      View somethingElse = ViewBindings.findChildViewById(rootView, id);
      if (somethingElse == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new SurveyDialogBinding((RelativeLayout) rootView, background, btnNo, btnYes, card,
          moon, something, somethingElse);
    }
    // Resolves the id of the failed lookup to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
