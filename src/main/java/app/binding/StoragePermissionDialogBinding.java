/*
 * Binds the nine views of the dialog_storage_permission layout, including a GifImageView, an
 * ImageView and several WakeyTextView instances, to public final fields. Callers obtain an
 * instance through inflate, which creates the layout and delegates to bind, or through bind on an
 * existing root. bind confirms each id in a fixed order and constructs the binding only after all
 * are found; otherwise it throws naming the first missing one. The root is cast to RelativeLayout
 * before construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import pl.droidsonroids.gif.GifImageView;

public final class StoragePermissionDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, the type bind requires of the root.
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

  /**
   * A WakeyTextView like the buttons, found under R.id.content.
   */
  @NonNull
  public final WakeyTextView content;

  @NonNull
  public final GifImageView face;

  @NonNull
  public final FrameLayout moon;

  @NonNull
  public final ImageView moonBase;

  @NonNull
  public final View something;

  private StoragePermissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View background, @NonNull WakeyTextView btnNo, @NonNull WakeyTextView btnYes,
      @NonNull CardView card, @NonNull WakeyTextView content, @NonNull GifImageView face,
      @NonNull FrameLayout moon, @NonNull ImageView moonBase, @NonNull View something) {
    this.rootView = rootView;
    this.background = background;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.card = card;
    this.content = content;
    this.face = face;
    this.moon = moon;
    this.moonBase = moonBase;
    this.something = something;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the root comes back without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater uses the parent only for layout parameters and returns the layout's
    // root, which bind then searches.
    View root = inflater.inflate(R.layout.dialog_storage_permission, parent, false);
    // Needs a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoragePermissionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first null ends the search; if content is missing, face, moon, moon_base and something
    // go unchecked and the message names R.id.content.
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
      WakeyTextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.content;
      WakeyTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.face;
      // Assigning the generic result casts to GifImageView; a different view type here throws
      // ClassCastException rather than breaking out.
      GifImageView face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.moon;
      FrameLayout moon = ViewBindings.findChildViewById(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.moon_base;
      ImageView moonBase = ViewBindings.findChildViewById(rootView, id);
      if (moonBase == null) {
        break missingId;
      }

      id = R.id.something;
      View something = ViewBindings.findChildViewById(rootView, id);
      if (something == null) {
        break missingId;
      }

      // Built only once all nine lookups have passed; a non-RelativeLayout root throws
      // ClassCastException at the cast.
      return new StoragePermissionDialogBinding((RelativeLayout) rootView, background, btnNo, btnYes,
          card, content, face, moon, moonBase, something);
    }
    // Maps the failed step's id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
