/*
 * Binds the activity_obbelia layout into typed fields for its controls, sky and star views, picker
 * and text views. inflate produces the root and always defers to bind. bind mixes two kinds of
 * lookup. Required views are tracked through id and break out to a NullPointerException naming the
 * first one missing. Optional views are fetched inline with no check. The constructor receives all
 * results at once, so no field is assigned until every required view has been found.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.alarm.views.WeatherNightSky;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker;
import com.bradero.stars.AnimatedStarsView;
import com.xo.pixels.alarm.ui.TinyNativeAdView;

/**
 * Holds typed references to the activity_obbelia views. The root must be a CoordinatorLayout.
 * adContainerBottom, controlsContainer, verticalCenterGuideline, stuff and tinyNativeAdView may be
 * null after bind; every other field is non-null.
 */
public final class ObbeliaBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout adContainerBottom;

  public final ComposeView btnSet;

  public final ConstraintLayout controlsContainer;

  public final ConstraintLayout emptyStateWakey;

  /**
   * Looked up under the id guideline_vertical_center, so searching the layout by this field's name
   * will not find it.
   */
  public final Guideline verticalCenterGuideline;

  public final FrameLayout imageContainer;

  /**
   * Bound from the id imageView_obbelia; required, so non-null after bind.
   */
  public final AppCompatImageView obbeliaImage;

  public final WeatherNightSky nightSky;

  public final ConstraintLayout numberPickerContainer;

  /**
   * Bound from the id numberPicker_minutes, which sits alongside numberPicker_container; both are
   * required.
   */
  public final NumberPicker minutesPicker;

  public final AnimatedStarsView stars;

  public final AnimatedStarsView starsWhite;

  public final LinearLayout stuff;

  public final WakeyTextView subtitle;

  public final WakeyTextView title;

  /**
   * Optional, so it may be null after bind; check it before use.
   */
  public final TinyNativeAdView tinyNativeAdView;

  /**
   * Private, so only bind creates instances. Three ConstraintLayouts, two FrameLayouts, two
   * AnimatedStarsViews and two WakeyTextViews share types, so swapped arguments would still
   * compile. Keep the order in bind matching this list.
   */
  private ObbeliaBinding(CoordinatorLayout rootView, FrameLayout adContainerBottom,
      ComposeView btnSet, ConstraintLayout controlsContainer, ConstraintLayout emptyStateWakey,
      Guideline verticalCenterGuideline, FrameLayout imageContainer, AppCompatImageView obbeliaImage,
      WeatherNightSky nightSky, ConstraintLayout numberPickerContainer, NumberPicker minutesPicker,
      AnimatedStarsView stars, AnimatedStarsView starsWhite, LinearLayout stuff,
      WakeyTextView subtitle, WakeyTextView title, TinyNativeAdView tinyNativeAdView) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.btnSet = btnSet;
    this.controlsContainer = controlsContainer;
    this.emptyStateWakey = emptyStateWakey;
    this.verticalCenterGuideline = verticalCenterGuideline;
    this.imageContainer = imageContainer;
    this.obbeliaImage = obbeliaImage;
    this.nightSky = nightSky;
    this.numberPickerContainer = numberPickerContainer;
    this.minutesPicker = minutesPicker;
    this.stars = stars;
    this.starsWhite = starsWhite;
    this.stuff = stuff;
    this.subtitle = subtitle;
    this.title = title;
    this.tinyNativeAdView = tinyNativeAdView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObbeliaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObbeliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the inflated layout root that bind expects;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_obbelia, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObbeliaBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out and is reported by its id;
    // optional views are looked up without a check.
    int id;
    missingId: {
      // Optional lookups pass the id inline and leave id untouched. A missing optional view never
      // triggers the exception and never changes which id is reported.
      FrameLayout adContainerBottom = ViewBindings.findChildViewById(rootView,
          R.id.adContainerBottom);

      // Bound from the id btn_set. This is the first required check, so if it is missing, btn_set
      // is named even when later required views are absent too.
      id = R.id.btn_set;
      ComposeView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      // Optional, unlike emptyStateWakey just after it, which is required.
      ConstraintLayout controlsContainer = ViewBindings.findChildViewById(rootView,
          R.id.controls_container);

      id = R.id.empty_state_wakey;
      ConstraintLayout emptyStateWakey = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateWakey == null) {
        break missingId;
      }

      Guideline verticalCenterGuideline = ViewBindings.findChildViewById(rootView,
          R.id.guideline_vertical_center);

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView_obbelia;
      AppCompatImageView obbeliaImage = ViewBindings.findChildViewById(rootView, id);
      if (obbeliaImage == null) {
        break missingId;
      }

      id = R.id.night_sky;
      WeatherNightSky nightSky = ViewBindings.findChildViewById(rootView, id);
      if (nightSky == null) {
        break missingId;
      }

      id = R.id.numberPicker_container;
      ConstraintLayout numberPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerContainer == null) {
        break missingId;
      }

      id = R.id.numberPicker_minutes;
      NumberPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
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

      // Optional in this layout, whereas PurchaseSuccessfulBinding treats its view with the same
      // id as required.
      LinearLayout stuff = ViewBindings.findChildViewById(rootView, R.id.stuff);

      id = R.id.textView_subtitle;
      WakeyTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.textView_title;
      WakeyTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      TinyNativeAdView tinyNativeAdView = ViewBindings.findChildViewById(rootView,
          R.id.tinyNativeAdView);

      // The CoordinatorLayout cast runs only after every required lookup succeeds. A root of
      // another type therefore throws ClassCastException here, not the missing-view exception.
      return new ObbeliaBinding((CoordinatorLayout) rootView, adContainerBottom, btnSet,
          controlsContainer, emptyStateWakey, verticalCenterGuideline, imageContainer,
          obbeliaImage, nightSky, numberPickerContainer, minutesPicker, stars, starsWhite, stuff,
          subtitle, title, tinyNativeAdView);
    }
    // For example, if btnSet is found but emptyStateWakey is missing, id holds
    // R.id.empty_state_wakey and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
