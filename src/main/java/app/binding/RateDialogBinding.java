/*
 * Binds the ten child views of the dialog_rate_v2 layout to public final fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root straight to
 * bind; both paths end in bind. bind requires every view and throws NullPointerException naming
 * the first missing id, so a constructed binding never holds a null field. The root is stored as a
 * RelativeLayout and returned typed that way by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class RateDialogBinding implements ViewBinding {
  /**
   * The inflated or supplied root; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WakeyTextView btnDismiss;

  @NonNull
  public final WakeyTextView btnLater;

  /**
   * Typed as LinearLayout, not a text view; its label is a separate WakeyTextView held in
   * btnRateText, so text changes go there.
   */
  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final WakeyTextView btnRateText;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout moon;

  @NonNull
  public final View something;

  @NonNull
  public final View somethingElse;

  @NonNull
  public final WakeyTextView title;

  private RateDialogBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull WakeyTextView btnDismiss, @NonNull WakeyTextView btnLater,
      @NonNull LinearLayout btnRate, @NonNull WakeyTextView btnRateText, @NonNull CardView card,
      @NonNull FrameLayout moon, @NonNull View something, @NonNull View somethingElse,
      @NonNull WakeyTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.btnDismiss = btnDismiss;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.btnRateText = btnRateText;
    this.card = card;
    this.moon = moon;
    this.something = something;
    this.somethingElse = somethingElse;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root free to be added by whoever
    // holds the binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not the parent, and uses
    // a non-null parent only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_rate_v2, parent, false);
    // Attaching manually here means a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order follows the field names; if btn_rate is found but btn_rate_text is not, the error
    // names R.id.btn_rate_text, and a missing title is reported only after all nine earlier views
    // were found.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      WakeyTextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_later;
      WakeyTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      // The generic lookup casts to LinearLayout here, so a view with this id of another type
      // throws ClassCastException, not the missing-view error.
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_rate_text;
      WakeyTextView btnRateText = ViewBindings.findChildViewById(rootView, id);
      if (btnRateText == null) {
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

      id = R.id.title;
      WakeyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new RateDialogBinding((RelativeLayout) rootView, background, btnDismiss, btnLater,
          btnRate, btnRateText, card, moon, something, somethingElse, title);
    }
    // The id still holds the value set just before the failing lookup, so the resolved name always
    // matches the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
