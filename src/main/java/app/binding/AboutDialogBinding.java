/*
 * Wraps the about-dialog layout R.layout.dialog_about in typed view references. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id in a fixed order and
 * passes them all to the private constructor. Because bind is the only way to get an instance,
 * every public field holds a non-null view once construction succeeds. When a child cannot be
 * found, the lookup stops and a NullPointerException names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutDialogBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as the view given to bind,
     * cast to RelativeLayout.
     */
    private final RelativeLayout root;

    /**
     * Each view field is assigned exactly once, from bind, and is never null, because bind refuses
     * to build the object if any lookup returns null.
     */
    public final View background;
    public final WakeyTextView btnDismiss;
    public final CardView card;
    public final WakeyTextView icons8;
    public final ImageView logo;
    public final FrameLayout moon;
    public final WakeyTextView music;
    public final View something;
    public final View somethingElse;
    public final WakeyTextView sunriseApi;
    public final WakeyTextView textViewVersion;

    private AboutDialogBinding(RelativeLayout root_init,
            View background_init,
            WakeyTextView btnDismiss_init,
            CardView card_init,
            WakeyTextView icons8_init,
            ImageView logo_init,
            FrameLayout moon_init,
            WakeyTextView music_init,
            View something_init,
            View somethingElse_init,
            WakeyTextView sunriseApi_init,
            WakeyTextView textViewVersion_init) {
        root = root_init;
        background = background_init;
        btnDismiss = btnDismiss_init;
        card = card_init;
        icons8 = icons8_init;
        logo = logo_init;
        moon = moon_init;
        music = music_init;
        something = something_init;
        somethingElse = somethingElse_init;
        sunriseApi = sunriseApi_init;
        textViewVersion = textViewVersion_init;
    }

    /**
     * Narrows the ViewBinding return type so callers get the RelativeLayout without casting.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Builds a detached tree: the parent is null and nothing is attached, so the root gets no
     * layout params from a parent.
     */
    public static AboutDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // false is passed even when attachToRoot is true, and the view is added afterwards. The
        // parent still supplies layout params during inflation. When attachToRoot is true, root
        // must be non-null, because addView is called on it.
        View root_init = inflater.inflate(R.layout.dialog_about, root, false);
        if (attachToRoot) {
            root.addView(root_init);
        }
        return bind(root_init);
    }

    /**
     * id always holds the last id tried, so a break leaves it pointing at the missing view. For
     * example, if both card and logo are absent, the checks stop at card and the message names
     * card. A child of the wrong type fails its cast with a ClassCastException rather than this
     * message.
     */
    public static AboutDialogBinding bind(View rootView) {
        int id;
        missing_viewId: {
            id = R.id.background;
            // findChildViewById searches only beneath rootView's children, so rootView itself can
            // never match one of these ids.
            View background_init = ViewBindings.findChildViewById(rootView, id);
            if (background_init == null) {
                break missing_viewId;
            }

            id = R.id.btn_dismiss;
            WakeyTextView btnDismiss_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss_init == null) {
                break missing_viewId;
            }

            id = R.id.card;
            CardView card_init = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card_init == null) {
                break missing_viewId;
            }

            id = R.id.icons8;
            WakeyTextView icons8_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (icons8_init == null) {
                break missing_viewId;
            }

            id = R.id.logo;
            ImageView logo_init = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo_init == null) {
                break missing_viewId;
            }

            id = R.id.moon;
            FrameLayout moon_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (moon_init == null) {
                break missing_viewId;
            }

            id = R.id.music;
            WakeyTextView music_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (music_init == null) {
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

            id = R.id.sunrise_api;
            WakeyTextView sunriseApi_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (sunriseApi_init == null) {
                break missing_viewId;
            }

            id = R.id.textView_version;
            WakeyTextView textViewVersion_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewVersion_init == null) {
                break missing_viewId;
            }

            // The root is cast only after every child has been found. A root that is not a
            // RelativeLayout throws ClassCastException here.
            return new AboutDialogBinding(
                    (RelativeLayout) rootView,
                    background_init,
                    btnDismiss_init,
                    card_init,
                    icons8_init,
                    logo_init,
                    moon_init,
                    music_init,
                    something_init,
                    somethingElse_init,
                    sunriseApi_init,
                    textViewVersion_init
            );
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
