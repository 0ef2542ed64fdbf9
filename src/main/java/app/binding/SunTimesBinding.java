/*
 * Binds the sun times block from an already inflated view; with no inflate method here, the caller
 * supplies a root that must be a LinearLayout. bind checks the set button and both time text views
 * in order and throws naming the first missing id, while container is just the root itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import h9.a_2;
import h9.b_2;

/**
 * Sun times block: Compose set button + sunrise/sunset row.
 */
public final class SunTimesBinding implements a_2 {
  private final LinearLayout root;

  public final ComposeView btnSetCompose;

  public final LinearLayout container;

  public final WakeyTextView textViewSunrise;

  public final WakeyTextView textViewSunset;

  private SunTimesBinding(LinearLayout root, ComposeView btnSetCompose,
      LinearLayout container, WakeyTextView textViewSunrise,
      WakeyTextView textViewSunset) {
    this.root = root;
    this.btnSetCompose = btnSetCompose;
    this.container = container;
    this.textViewSunrise = textViewSunrise;
    this.textViewSunset = textViewSunset;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SunTimesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSetCompose;
      ComposeView btnSetCompose = (ComposeView) b_2.a(rootView, id);
      if (btnSetCompose == null) {
        break missingId;
      }

      // container reuses rootView, so it is the same object getRoot returns and needs no null
      // check.
      LinearLayout container = (LinearLayout) rootView;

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

      return new SunTimesBinding((LinearLayout) rootView, btnSetCompose, container,
          textViewSunrise, textViewSunset);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
