/*
 * Binds the activity_nightstand layout, whose root must be a FrameLayout, to twenty typed fields.
 * Both inflate overloads end in bind, so every path runs the same checks. bind resolves ids in a
 * fixed order, fails on the first required view that is absent, and only then constructs the
 * binding. Only shockwaveAnimation may be null afterwards; the other nineteen fields are non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.bradero.stars.AnimatedStarsView;

public final class NightstandBinding implements ViewBinding {
  /**
   * The root is not one of the looked-up ids, so it is reachable only through getRoot.
   */
  private final FrameLayout rootView;

  public final ComposeView composeView;

  /**
   * Declared as a plain View, so any subclass API needs a cast by the caller.
   */
  public final View darkSky;

  public final FloatingActionButton fabPlay;

  public final AppCompatImageView iconStuff;

  public final LinearLayout nextAlarm;

  public final FrameLayout overlay;

  public final AppCompatSeekBar seekbar;

  /**
   * May be null after bind when the layout has no view with this id, so check it before use.
   */
  public final LottieAnimationView shockwaveAnimation;

  public final MaterialButton soundPickerButton;

  public final AnimatedStarsView stars;

  public final AnimatedStarsView starsWhite;

  public final WakeyTextView textBrightness;

  public final WakeyTextView textNextAlarm;

  public final WakeyTextView textNextAlarmMissing;

  public final WakeyTextView textNextAlarmTitle;

  public final WakeyTextView textTapToUnlock;

  public final WakeyTextView textTime;

  public final WakeyTextView textTitle;

  public final LinearLayout viewBrightness;

  public final LinearLayout wakeyWakey;

  /**
   * Private, so instances come only from bind. Several parameters share a type (seven
   * WakeyTextViews, three LinearLayouts, two AnimatedStarsViews), so swapped arguments would still
   * compile. Keep the order in bind matching this list.
   */
  private NightstandBinding(FrameLayout rootView, ComposeView composeView, View darkSky,
      FloatingActionButton fabPlay, AppCompatImageView iconStuff, LinearLayout nextAlarm,
      FrameLayout overlay, AppCompatSeekBar seekbar, LottieAnimationView shockwaveAnimation,
      MaterialButton soundPickerButton, AnimatedStarsView stars, AnimatedStarsView starsWhite,
      WakeyTextView textBrightness, WakeyTextView textNextAlarm, WakeyTextView textNextAlarmMissing,
      WakeyTextView textNextAlarmTitle, WakeyTextView textTapToUnlock, WakeyTextView textTime,
      WakeyTextView textTitle, LinearLayout viewBrightness, LinearLayout wakeyWakey) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.darkSky = darkSky;
    this.fabPlay = fabPlay;
    this.iconStuff = iconStuff;
    this.nextAlarm = nextAlarm;
    this.overlay = overlay;
    this.seekbar = seekbar;
    this.shockwaveAnimation = shockwaveAnimation;
    this.soundPickerButton = soundPickerButton;
    this.stars = stars;
    this.starsWhite = starsWhite;
    this.textBrightness = textBrightness;
    this.textNextAlarm = textNextAlarm;
    this.textNextAlarmMissing = textNextAlarmMissing;
    this.textNextAlarmTitle = textNextAlarmTitle;
    this.textTapToUnlock = textTapToUnlock;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.viewBrightness = viewBrightness;
    this.wakeyWakey = wakeyWakey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightstandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightstandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root; passing parent only lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.activity_nightstand, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightstandBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing. For
      // example, with both fabPlay and seekbar absent, only fabPlay is named, because its check
      // breaks out first.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dark_sky;
      View darkSky = ViewBindings.findChildViewById(rootView, id);
      if (darkSky == null) {
        break missingId;
      }

      id = R.id.fabPlay;
      FloatingActionButton fabPlay = ViewBindings.findChildViewById(rootView, id);
      if (fabPlay == null) {
        break missingId;
      }

      id = R.id.icon_stuff;
      AppCompatImageView iconStuff = ViewBindings.findChildViewById(rootView, id);
      if (iconStuff == null) {
        break missingId;
      }

      id = R.id.nextAlarm;
      LinearLayout nextAlarm = ViewBindings.findChildViewById(rootView, id);
      if (nextAlarm == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      LottieAnimationView shockwaveAnimation = ViewBindings.findChildViewById(rootView,
          R.id.shockwaveAnimation);

      // The optional shockwaveAnimation lookup above never assigns id and has no null check. Its
      // absence never reaches the error path, and id is reassigned here before the next required
      // check.
      id = R.id.soundPickerButton;
      MaterialButton soundPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (soundPickerButton == null) {
        break missingId;
      }

      id = R.id.stars;
      AnimatedStarsView stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.stars_white;
      AnimatedStarsView starsWhite = ViewBindings.findChildViewById(rootView, id);
      if (starsWhite == null) {
        break missingId;
      }

      id = R.id.textView_brightness;
      WakeyTextView textBrightness = ViewBindings.findChildViewById(rootView, id);
      if (textBrightness == null) {
        break missingId;
      }

      id = R.id.textView_nextAlarm;
      WakeyTextView textNextAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textNextAlarm == null) {
        break missingId;
      }

      id = R.id.textView_nextAlarmMissing;
      WakeyTextView textNextAlarmMissing = ViewBindings.findChildViewById(rootView, id);
      if (textNextAlarmMissing == null) {
        break missingId;
      }

      id = R.id.textView_nextAlarmTitle;
      WakeyTextView textNextAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNextAlarmTitle == null) {
        break missingId;
      }

      id = R.id.textView_tapToUnlock;
      WakeyTextView textTapToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (textTapToUnlock == null) {
        break missingId;
      }

      id = R.id.textView_time;
      WakeyTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textView_title;
      WakeyTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_brightness;
      LinearLayout viewBrightness = ViewBindings.findChildViewById(rootView, id);
      if (viewBrightness == null) {
        break missingId;
      }

      id = R.id.wakey_wakey;
      LinearLayout wakeyWakey = ViewBindings.findChildViewById(rootView, id);
      if (wakeyWakey == null) {
        break missingId;
      }

      // Every required local is non-null here; shockwaveAnimation is the only argument that may be
      // null. The FrameLayout cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only once every id has been found.
      return new NightstandBinding((FrameLayout) rootView, composeView, darkSky, fabPlay, iconStuff,
          nextAlarm, overlay, seekbar, shockwaveAnimation, soundPickerButton, stars, starsWhite,
          textBrightness, textNextAlarm, textNextAlarmMissing, textNextAlarmTitle, textTapToUnlock,
          textTime, textTitle, viewBrightness, wakeyWakey);
    }
    // Runs only on the failure path. id then holds the last required id assigned, which is the one
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
