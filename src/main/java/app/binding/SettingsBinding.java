/*
 * Binds the activity_settings layout, whose LinearLayout root doubles as the content field, to a
 * toolbar and its container. inflate loads the layout and hands the root to bind. bind fails with
 * a NullPointerException naming the first required id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.quanobex.moonworshipper.R;

public final class SettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as the root, because bind casts rootView for both.
   */
  public final LinearLayout content;

  public final MaterialToolbar toolbar;

  public final FrameLayout toolbarContainer;

  private SettingsBinding(LinearLayout rootView, LinearLayout content, MaterialToolbar toolbar,
      FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      // The root itself is the content view, so it is cast, not searched for. A root of another
      // type throws ClassCastException here, before the toolbar is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // Both toolbar lookups have succeeded, so every field passed here is non-null.
      return new SettingsBinding((LinearLayout) rootView, content, toolbar, toolbarContainer);
    }
    // Reached only through a break; for example, a missing toolbar_container reports that id,
    // since toolbar was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
