/*
 * Wraps the dialog_share_v2 layout in an object whose public fields point at its nine required
 * views. inflate builds the layout and hands the root to bind; bind may also be called directly on
 * a root created elsewhere. bind looks up each id in turn and either builds the binding with all
 * views present or throws naming the first absent one. Since the constructor is private, bind is
 * the only way to obtain an instance.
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

public final class ShareDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, matching the cast bind applies before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WakeyTextView btnDismiss;

  @NonNull
  public final WakeyTextView btnInvite;

  @NonNull
  public final WakeyTextView btnLater;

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

  private ShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull WakeyTextView btnDismiss, @NonNull WakeyTextView btnInvite,
      @NonNull WakeyTextView btnLater, @NonNull CardView card, @NonNull FrameLayout moon,
      @NonNull View something, @NonNull View somethingElse, @NonNull WakeyTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.btnDismiss = btnDismiss;
    this.btnInvite = btnInvite;
    this.btnLater = btnLater;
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
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout's own root, which bind needs, even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.dialog_share_v2, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step records its id before looking it up, so a break leaves id at the first missing
    // view; if btn_invite is absent, btn_later and later ids are never checked.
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

      id = R.id.btn_invite;
      // The generic result is cast to WakeyTextView on assignment; a view of another type here
      // throws ClassCastException.
      WakeyTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_later;
      WakeyTextView btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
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

      // Runs only after all nine views were found; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ShareDialogBinding((RelativeLayout) rootView, background, btnDismiss, btnInvite,
          btnLater, card, moon, something, somethingElse, title);
    }
    // Converts the failed id to its resource name so the thrown message reads as a view name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
