/*
 * Gives typed access to the analytics opt-in dialog layout, R.layout.dialog_analytics_optin,
 * including its AppCompatCheckBox and confirm button. The inflate overloads create the view tree
 * and delegate to bind. bind resolves every listed child by id, in declaration order, before the
 * private constructor runs. All of these lookups are required: the first one that returns null
 * ends the block, and the method throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnalyticsOptinDialogBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    private final RelativeLayout root;

    public final View background;
    public final WakeyTextView btnAnalyticsOk;
    public final CardView card;
    /**
     * Always a real view, never null. bind checks it like every other field before construction.
     */
    public final AppCompatCheckBox checkboxAnalytics;
    public final WakeyTextView content;
    public final FrameLayout moon;
    public final View something;
    public final View somethingElse;

    private AnalyticsOptinDialogBinding(RelativeLayout root_init,
            View background_init,
            WakeyTextView btnAnalyticsOk_init,
            CardView card_init,
            AppCompatCheckBox checkboxAnalytics_init,
            WakeyTextView content_init,
            FrameLayout moon_init,
            View something_init,
            View somethingElse_init) {
        root = root_init;
        background = background_init;
        btnAnalyticsOk = btnAnalyticsOk_init;
        card = card_init;
        checkboxAnalytics = checkboxAnalytics_init;
        content = content_init;
        moon = moon_init;
        something = something_init;
        somethingElse = somethingElse_init;
    }

    /**
     * Covariant override returning the concrete RelativeLayout root.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static AnalyticsOptinDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnalyticsOptinDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The inflater never attaches the view itself. Attachment happens in the next step, which
        // dereferences root, so attachToRoot true requires a non-null parent.
        View root_init = inflater.inflate(R.layout.dialog_analytics_optin, root, false);
        if (attachToRoot) {
            root.addView(root_init);
        }
        return bind(root_init);
    }

    /**
     * Each step sets id before the lookup, so after a break id names exactly the view that was
     * missing. Views earlier in the order are found before a later absence is reported.
     */
    public static AnalyticsOptinDialogBinding bind(View rootView) {
        int id;
        missing_viewId: {
            id = R.id.background;
            View background_init = ViewBindings.findChildViewById(rootView, id);
            if (background_init == null) {
                break missing_viewId;
            }

            id = R.id.btn_analytics_ok;
            WakeyTextView btnAnalyticsOk_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAnalyticsOk_init == null) {
                break missing_viewId;
            }

            id = R.id.card;
            CardView card_init = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card_init == null) {
                break missing_viewId;
            }

            id = R.id.checkbox_analytics;
            // The cast runs before the null check. A view with this id but another type throws
            // ClassCastException, not the missing-view exception.
            AppCompatCheckBox checkboxAnalytics_init = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkboxAnalytics_init == null) {
                break missing_viewId;
            }

            id = R.id.content;
            WakeyTextView content_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (content_init == null) {
                break missing_viewId;
            }

            id = R.id.moon;
            FrameLayout moon_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (moon_init == null) {
                break missing_viewId;
            }

            id = R.id.something;
            View something_init = ViewBindings.findChildViewById(rootView, id);
            if (something_init == null) {
                break missing_viewId;
            }

            id = R.id.somethingelse;
            View somethingElse_init = ViewBindings.findChildViewById(rootView, id);
            if (somethingElse_init == null) {
                break missing_viewId;
            }

            // The constructor arguments must follow the parameter order. Several share a type
            // (View, WakeyTextView), so a swap would still compile but put views in the wrong
            // fields.
            return new AnalyticsOptinDialogBinding(
                    (RelativeLayout) rootView,
                    background_init,
                    btnAnalyticsOk_init,
                    card_init,
                    checkboxAnalytics_init,
                    content_init,
                    moon_init,
                    something_init,
                    somethingElse_init
            );
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
