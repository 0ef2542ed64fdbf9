/*
 * Holds typed references to the views of the dialog_max_alarms_premium layout, so callers reach
 * them without looking each one up. Both inflate overloads create the layout and pass its root to
 * bind. bind finds every required child by id and only then calls the private constructor, so an
 * instance exists only when all nine views were found. A missing child makes bind throw rather
 * than return a partly filled binding, which is why every public field can be marked non-null.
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

public final class MaxAlarmsPremiumDialogBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a RelativeLayout rather than the
   * plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WakeyTextView btnLater;

  @NonNull
  public final WakeyTextView btnOk;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout moon;

  @NonNull
  public final View something;

  @NonNull
  public final View somethingElse;

  @NonNull
  public final WakeyTextView textViewMessage;

  @NonNull
  public final WakeyTextView textViewTitle;

  private MaxAlarmsPremiumDialogBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull WakeyTextView btnLater, @NonNull WakeyTextView btnOk, @NonNull CardView card,
      @NonNull FrameLayout moon, @NonNull View something, @NonNull View somethingElse,
      @NonNull WakeyTextView textViewMessage, @NonNull WakeyTextView textViewTitle) {
    this.rootView = rootView;
    this.background = background;
    this.btnLater = btnLater;
    this.btnOk = btnOk;
    this.card = card;
    this.moon = moon;
    this.something = something;
    this.somethingElse = somethingElse;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxAlarmsPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a parent's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxAlarmsPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters for the root here, because false stops the
    // inflater from attaching it; attaching is left to the branch below so it happens at most
    // once.
    View root = inflater.inflate(R.layout.dialog_max_alarms_premium, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxAlarmsPremiumDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field-name order and stop at the first null; if both card and moon are
    // absent, only R.id.card reaches the error message.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_later;
      // findChildViewById is generic, so this assignment casts to WakeyTextView; a view with this
      // id but another type throws ClassCastException instead of breaking out.
      WakeyTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      WakeyTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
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

      id = R.id.textView_message;
      WakeyTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_title;
      WakeyTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new MaxAlarmsPremiumDialogBinding((RelativeLayout) rootView, background, btnLater,
          btnOk, card, moon, something, somethingElse, textViewMessage, textViewTitle);
    }
    // Turns the numeric id of the failed step into its full resource name, so the exception names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
