/*
 * Binds the activity_purchase_successful layout, whose root must be a RelativeLayout, to five
 * typed child views. inflate loads the layout and passes its root to bind. bind checks the ids in
 * a fixed order and throws on the first absent one, so all five fields are non-null once a binding
 * exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class PurchaseSuccessfulBinding implements ViewBinding {
  /**
   * The root is not among the looked-up ids; it is reachable only through getRoot.
   */
  private final RelativeLayout rootView;

  /**
   * Bound from the id button_ok, so the field name and the id differ.
   */
  public final MaterialButton okButton;

  public final ConstraintLayout emptyStateWakey;

  public final WakeyTextView message;

  public final FrameLayout note;

  public final LinearLayout stuff;

  /**
   * Private, so bind is the only way to build an instance, and it supplies only non-null views.
   */
  private PurchaseSuccessfulBinding(RelativeLayout rootView, MaterialButton okButton,
      ConstraintLayout emptyStateWakey, WakeyTextView message, FrameLayout note,
      LinearLayout stuff) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.emptyStateWakey = emptyStateWakey;
    this.message = message;
    this.note = note;
    this.stuff = stuff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_purchase_successful, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSuccessfulBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if message and note are both
      // missing, only message is named.
      id = R.id.button_ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.empty_state_wakey;
      ConstraintLayout emptyStateWakey = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWakey == null) {
        break missingId;
      }

      id = R.id.message;
      WakeyTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.note;
      FrameLayout note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.stuff;
      LinearLayout stuff = ViewBindings.findChildViewById(rootView, id);
      if (stuff == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of the wrong type fails here
      // with ClassCastException.
      return new PurchaseSuccessfulBinding((RelativeLayout) rootView, okButton, emptyStateWakey,
          message, note, stuff);
    }
    // id holds the failed lookup's id, converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
