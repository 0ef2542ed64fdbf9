/*
 * Binds the weekday text and the background view of view_weekday_toggle; inflate adds the layout
 * into the given parent and binds that parent, so getRoot returns the parent itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

public final class WeekdayToggleBinding implements h9.a_2 {
  @NonNull
  private final View rootView;

  @NonNull
  public final View background;

  @NonNull
  public final WakeyTextView weekday;

  private WeekdayToggleBinding(@NonNull View rootView, @NonNull View background,
      @NonNull WakeyTextView weekday) {
    this.rootView = rootView;
    this.background = background;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdayToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, since the parent receives the layout and
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.view_weekday_toggle, parent);
    return bind(parent);
  }

  @NonNull
  public static WeekdayToggleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The weekday id is tried first, so a layout missing both ids reports textView_weekday.
      id = R.id.textView_weekday;
      WakeyTextView weekday = (WakeyTextView) h9.b_2.a(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // Taken as a plain View with no cast, so any view type under view_background is accepted.
      id = R.id.view_background;
      View background = h9.b_2.a(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new WeekdayToggleBinding((View) rootView, background, weekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
