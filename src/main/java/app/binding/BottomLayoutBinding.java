/*
 * Finds the layout's three child views by ID and keeps them, with the root, in final fields. bind
 * is the only way to build the binding, because the constructor is private.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanobex.moonworshipper.R;

/**
 * View binding for {@code bottom_layout.xml}, the time picker's set button and sun times row.
 */
public final class BottomLayoutBinding implements ViewBinding {
    private final LinearLayout root;
    public final ComposeView btnSetCompose;
    public final TextView textViewSunrise;
    public final TextView textViewSunset;

    private BottomLayoutBinding(LinearLayout root, ComposeView btnSetCompose, TextView textViewSunrise,
            TextView textViewSunset) {
        this.root = root;
        this.btnSetCompose = btnSetCompose;
        this.textViewSunrise = textViewSunrise;
        this.textViewSunset = textViewSunset;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks the views in order. The first one not found breaks out of the labelled block while id
     * still holds its ID, so the exception names that view. The root is cast to LinearLayout, so a
     * root of any other type throws ClassCastException instead.
     */
    public static BottomLayoutBinding bind(View rootView) {
        int id;
        missing_viewId: {
            id = R.id.btn_set_compose;
            ComposeView btnSetCompose = ViewBindings.findChildViewById(rootView, id);
            if (btnSetCompose == null) {
                break missing_viewId;
            }
            id = R.id.textViewSunrise;
            TextView textViewSunrise = ViewBindings.findChildViewById(rootView, id);
            if (textViewSunrise == null) {
                break missing_viewId;
            }
            id = R.id.textViewSunset;
            TextView textViewSunset = ViewBindings.findChildViewById(rootView, id);
            if (textViewSunset == null) {
                break missing_viewId;
            }
            return new BottomLayoutBinding((LinearLayout) rootView, btnSetCompose, textViewSunrise, textViewSunset);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
