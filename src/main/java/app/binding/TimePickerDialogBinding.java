/*
 * Binds the dialog_timepicker layout: a CoordinatorLayout root holding a card with set, cancel and
 * permission buttons, a time picker, sunrise and sunset texts, sun and moon frames with base
 * images, a GIF image view, a view switcher and three plain views. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order and throws naming the first one it cannot
 * find. A returned binding therefore has every looked-up child set. The root appears both as
 * coordinatorRoot behind getRoot and as the public coordinator field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.timepicker.TimePicker;

import h9.a_2;
import h9.b_2;
import pl.droidsonroids.gif.GifImageView;

public final class TimePickerDialogBinding implements a_2 {
  /**
   * Returned by getRoot; the same object as the public coordinator field.
   */
  private final CoordinatorLayout coordinatorRoot;

  public final View background;

  public final WakeyTextView btnCancel;

  public final MaterialButton btnPermission;

  public final WakeyTextView btnSet;

  public final CardView card;

  public final CoordinatorLayout coordinator;

  public final GifImageView face;

  public final FrameLayout moon;

  public final ImageView moonBase;

  /**
   * Held only as View, with no cast, so a widget of any type with this id is accepted; the same
   * holds for background and somethingElse.
   */
  public final View something;

  public final View somethingElse;

  public final FrameLayout sun;

  public final ImageView sunBase;

  public final LinearLayout sunriseContainer;

  public final ViewSwitcher switcher;

  public final WakeyTextView textViewSunrise;

  public final WakeyTextView textViewSunset;

  public final TimePicker timePicker;

  private TimePickerDialogBinding(CoordinatorLayout coordinatorRoot,
      View background, WakeyTextView btnCancel,
      MaterialButton btnPermission, WakeyTextView btnSet, CardView card,
      CoordinatorLayout coordinator, GifImageView face,
      FrameLayout moon, ImageView moonBase, View something,
      View somethingElse, FrameLayout sun, ImageView sunBase,
      LinearLayout sunriseContainer, ViewSwitcher switcher,
      WakeyTextView textViewSunrise, WakeyTextView textViewSunset,
      TimePicker timePicker) {
    this.coordinatorRoot = coordinatorRoot;
    this.background = background;
    this.btnCancel = btnCancel;
    this.btnPermission = btnPermission;
    this.btnSet = btnSet;
    this.card = card;
    this.coordinator = coordinator;
    this.face = face;
    this.moon = moon;
    this.moonBase = moonBase;
    this.something = something;
    this.somethingElse = somethingElse;
    this.sun = sun;
    this.sunBase = sunBase;
    this.sunriseContainer = sunriseContainer;
    this.switcher = switcher;
    this.textViewSunrise = textViewSunrise;
    this.textViewSunset = textViewSunset;
    this.timePicker = timePicker;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return coordinatorRoot;
  }

  /**
   * For a dialog with no parent yet: it passes a null parent and false, so addView is never
   * reached with the null parent.
   */
  public static TimePickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TimePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the dialog's own
    // CoordinatorLayout, which bind casts to; with true the inflater would hand back parent
    // instead. Passing true for attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TimePickerDialogBinding bind(View rootView) {
    int id;
    // Each step first stores the id, then looks it up; a null result breaks to the throw below
    // with id still naming the failed view. For example, if sun_base is missing, the eleven
    // lookups before it succeed, the message names sun_base, and later ids are not checked.
    missingId: {
      id = R.id.background;
      View background = b_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      WakeyTextView btnCancel = (WakeyTextView) b_2.a(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      MaterialButton btnPermission = (MaterialButton) b_2.a(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btn_set;
      WakeyTextView btnSet = (WakeyTextView) b_2.a(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) b_2.a(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so a root of another type fails with a
      // ClassCastException before the remaining checks run.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.face;
      GifImageView face = (GifImageView) b_2.a(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.moon;
      FrameLayout moon = (FrameLayout) b_2.a(rootView, id);
      if (moon == null) {
        break missingId;
      }

      id = R.id.moon_base;
      ImageView moonBase = (ImageView) b_2.a(rootView, id);
      if (moonBase == null) {
        break missingId;
      }

      id = R.id.something;
      View something = b_2.a(rootView, id);
      if (something == null) {
        break missingId;
      }

      id = R.id.somethingelse;
      View somethingElse = b_2.a(rootView, id);
      if (somethingElse == null) {
        break missingId;
      }

      id = R.id.sun;
      FrameLayout sun = (FrameLayout) b_2.a(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.sun_base;
      ImageView sunBase = (ImageView) b_2.a(rootView, id);
      if (sunBase == null) {
        break missingId;
      }

      id = R.id.sunrise_container;
      LinearLayout sunriseContainer = (LinearLayout) b_2.a(rootView, id);
      if (sunriseContainer == null) {
        break missingId;
      }

      id = R.id.switcher;
      ViewSwitcher switcher = (ViewSwitcher) b_2.a(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.textView_sunrise;
      WakeyTextView textViewSunrise = (WakeyTextView) b_2.a(rootView, id);
      if (textViewSunrise == null) {
        break missingId;
      }

      id = R.id.textView_sunset;
      WakeyTextView textViewSunset = (WakeyTextView) b_2.a(rootView, id);
      if (textViewSunset == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = (TimePicker) b_2.a(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new TimePickerDialogBinding((CoordinatorLayout) rootView, background, btnCancel,
          btnPermission, btnSet, card, coordinator, face, moon, moonBase, something, somethingElse,
          sun, sunBase, sunriseContainer, switcher, textViewSunrise, textViewSunset, timePicker);
    }
    // Only the first missing id is reported, since the block stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
