/*
 * Holds the six WakeyTextView children of view_weather_ui under its LinearLayout root. inflate
 * creates the layout, optionally adds it to a parent and hands its root to bind, which resolves
 * each textview_ id in turn and builds the binding only when all are present, otherwise throwing a
 * NullPointerException naming the first missing id. Only the three-argument inflate exists, so
 * callers without a parent pass null and false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class WeatherUiBinding implements h9.a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WakeyTextView condition;

  @NonNull
  public final WakeyTextView feelsLike;

  @NonNull
  public final WakeyTextView location;

  @NonNull
  public final WakeyTextView maxTemp;

  @NonNull
  public final WakeyTextView minTemp;

  @NonNull
  public final WakeyTextView temperature;

  private WeatherUiBinding(@NonNull LinearLayout rootView, @NonNull WakeyTextView condition,
      @NonNull WakeyTextView feelsLike, @NonNull WakeyTextView location,
      @NonNull WakeyTextView maxTemp, @NonNull WakeyTextView minTemp,
      @NonNull WakeyTextView temperature) {
    this.rootView = rootView;
    this.condition = condition;
    this.feelsLike = feelsLike;
    this.location = location;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own LinearLayout root, which the cast
    // in bind requires.
    View root = inflater.inflate(R.layout.view_weather_ui, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherUiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.textview_condition;
      WakeyTextView condition = (WakeyTextView) h9.b_2.a(rootView, id);
      if (condition == null) {
        break missingId;
      }

      id = R.id.textview_feelsLike;
      WakeyTextView feelsLike = (WakeyTextView) h9.b_2.a(rootView, id);
      if (feelsLike == null) {
        break missingId;
      }

      id = R.id.textview_location;
      WakeyTextView location = (WakeyTextView) h9.b_2.a(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.textview_maxTemp;
      WakeyTextView maxTemp = (WakeyTextView) h9.b_2.a(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.textview_minTemp;
      WakeyTextView minTemp = (WakeyTextView) h9.b_2.a(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      id = R.id.textview_temperature;
      WakeyTextView temperature = (WakeyTextView) h9.b_2.a(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the constructor takes the views in the same order
      // as the lookups.
      return new WeatherUiBinding((LinearLayout) rootView, condition, feelsLike, location, maxTemp,
          minTemp, temperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
