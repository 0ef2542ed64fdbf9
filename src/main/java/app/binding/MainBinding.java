/*
 * Wraps the activity_main layout in typed view references. inflate loads the layout and always
 * hands its root to bind. bind looks up each child by id, stops on the first one that is absent,
 * and passes the rest to the private constructor. The root must be a DrawerLayout, and the child
 * with id toolbarAndList is wrapped in its own AlarmListBinding. All fields are final, so a
 * binding reflects the view tree as it was when bind ran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.main.views.EmptyStateStarsContainer;
import com.quanobex.moonworshipper.ui.main.views.EmptyStateView;

public final class MainBinding implements ViewBinding {
  /**
   * Holds the same DrawerLayout instance as drawerLayout, because bind passes the root for both
   * arguments.
   */
  private final DrawerLayout rootView;

  public final ComposeView bottomAdBanner;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  public final EmptyStateView emptyStateView;

  public final ComposeView mainButtons;

  public final NavigationView navView;

  public final EmptyStateStarsContainer starsContainer;

  /**
   * A nested binding over the included view with id toolbarAndList, not a plain View, so that
   * view's children are reached through it.
   */
  public final AlarmListBinding toolbarAndList;

  private MainBinding(DrawerLayout rootView, ComposeView bottomAdBanner,
      CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout,
      EmptyStateView emptyStateView, ComposeView mainButtons, NavigationView navView,
      EmptyStateStarsContainer starsContainer, AlarmListBinding toolbarAndList) {
    this.rootView = rootView;
    this.bottomAdBanner = bottomAdBanner;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.emptyStateView = emptyStateView;
    this.mainButtons = mainButtons;
    this.navView = navView;
    this.starsContainer = starsContainer;
    this.toolbarAndList = toolbarAndList;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens explicitly below, which lets bind receive the inflated root instead of the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomAdBannerCompose;
      ComposeView bottomAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdBanner == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is the drawer itself, so it is cast instead of looked up. A root of any other
      // type fails here with ClassCastException before the remaining ids are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.mainButtonsCompose;
      ComposeView mainButtons = ViewBindings.findChildViewById(rootView, id);
      if (mainButtons == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.stars_container;
      EmptyStateStarsContainer starsContainer = ViewBindings.findChildViewById(rootView, id);
      if (starsContainer == null) {
        break missingId;
      }

      id = R.id.toolbarAndList;
      View toolbarAndList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAndList == null) {
        break missingId;
      }
      // Only the presence of the included view is checked here; the views inside it are left to
      // AlarmListBinding.bind.
      AlarmListBinding binding_toolbarAndList = AlarmListBinding.bind(toolbarAndList);

      return new MainBinding((DrawerLayout) rootView, bottomAdBanner, coordinatorLayout,
          drawerLayout, emptyStateView, mainButtons, navView, starsContainer,
          binding_toolbarAndList);
    }
    // Reached only through a break, with id holding the first missing id in lookup order. For
    // example, if coordinatorLayout is absent, the message ends with that id's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
