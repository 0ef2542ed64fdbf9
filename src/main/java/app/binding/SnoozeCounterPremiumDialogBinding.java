/*
 * Provides typed fields for the eight views of the dialog_snooze_counter_premium layout. The two
 * inflate methods create the layout and pass the root to bind, which checks each required view by
 * id before calling the private constructor. When any view is absent, bind throws
 * NullPointerException with that view's resource name, so a binding is never built with a null
 * field. The root must be a RelativeLayout because bind casts it.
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

public final class SnoozeCounterPremiumDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the RelativeLayout type so callers can use
   * layout-specific methods without casting.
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

  private SnoozeCounterPremiumDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull WakeyTextView btnLater, @NonNull WakeyTextView btnOk,
      @NonNull CardView card, @NonNull FrameLayout moon, @NonNull View something,
      @NonNull View somethingElse, @NonNull WakeyTextView textViewMessage) {
    this.rootView = rootView;
    this.background = background;
    this.btnLater = btnLater;
    this.btnOk = btnOk;
    this.card = card;
    this.moon = moon;
    this.something = something;
    this.somethingElse = somethingElse;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozeCounterPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozeCounterPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout parameters here; attachment is done by the branch
    // below instead of the inflater.
    View root = inflater.inflate(R.layout.dialog_snooze_counter_premium, parent, false);
    // The caller must pass a parent when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeCounterPremiumDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in field-name order and the first null ends the search; if moon and
    // textView_message are both missing, only R.id.moon is reported.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_later;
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
      // The generic lookup casts to WakeyTextView on assignment, so a view of another type under
      // this id throws ClassCastException.
      WakeyTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the RelativeLayout cast throws
      // ClassCastException for any other root.
      return new SnoozeCounterPremiumDialogBinding((RelativeLayout) rootView, background, btnLater,
          btnOk, card, moon, something, somethingElse, textViewMessage);
    }
    // Looks up the full resource name of the id left by the failed step for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
