/*
 * Binds the single thunderImageView of view_thunder, but inflate adds the layout straight into the
 * given parent and binds the parent, so getRoot returns that parent rather than a view of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quanobex.moonworshipper.R;

public final class ThunderViewBinding implements h9.a_2 {
  @NonNull
  public final ImageView thunderImageView;

  private ThunderViewBinding(@NonNull View rootView, @NonNull ImageView thunderImageView) {
    this.rootView = rootView;
    this.thunderImageView = thunderImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  private final View rootView;

  @NonNull
  public static ThunderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming the argument, since parent both receives the
    // layout and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout's views to parent, which is why bind is given
    // parent rather than the inflated result.
    inflater.inflate(R.layout.view_thunder, parent);
    return bind(parent);
  }

  @NonNull
  public static ThunderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.thunderImageView;
      ImageView thunderImageView = (ImageView) h9.b_2.a(rootView, id);
      if (thunderImageView == null) {
        break missingId;
      }

      return new ThunderViewBinding((View) rootView, thunderImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
