/*
 * Holds typed references to the exit-confirmation dialog layout,
 * R.layout.dialog_exit_confirmation. This includes the cancel and exit buttons, a title, and the
 * FrameLayout plus placeholder views reserved for a native ad. inflate builds the tree and passes
 * it to bind, which resolves eight children by id in order and builds the binding only if all of
 * them exist. A missing child makes bind throw a NullPointerException whose message names that
 * child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.ui.views.WakeyTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExitConfirmationDialogBinding implements ViewBinding {
    /**
     * Exposed through getRoot as the RelativeLayout passed to bind.
     */
    private final RelativeLayout root;

    public final View adBackground;
    public final WakeyTextView adPlaceholderText;
    public final View background;
    public final WakeyTextView btnCancel;
    public final WakeyTextView btnExit;
    public final CardView card;
    /**
     * Required like every other field here, so the container always exists even when no ad is
     * loaded into it.
     */
    public final FrameLayout nativeAdContainer;
    public final WakeyTextView textViewTitle;

    private ExitConfirmationDialogBinding(RelativeLayout root_init,
            View adBackground_init,
            WakeyTextView adPlaceholderText_init,
            View background_init,
            WakeyTextView btnCancel_init,
            WakeyTextView btnExit_init,
            CardView card_init,
            FrameLayout nativeAdContainer_init,
            WakeyTextView textViewTitle_init) {
        root = root_init;
        adBackground = adBackground_init;
        adPlaceholderText = adPlaceholderText_init;
        background = background_init;
        btnCancel = btnCancel_init;
        btnExit = btnExit_init;
        card = card_init;
        nativeAdContainer = nativeAdContainer_init;
        textViewTitle = textViewTitle_init;
    }

    /**
     * Returns the root typed as RelativeLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false.
     */
    public static ExitConfirmationDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExitConfirmationDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passing false keeps the inflater from attaching. The view is attached below only on
        // request, and that step needs a non-null root.
        View root_init = inflater.inflate(R.layout.dialog_exit_confirmation, root, false);
        if (attachToRoot) {
            root.addView(root_init);
        }
        return bind(root_init);
    }

    /**
     * The ad views are checked first. If adBackground is absent, the exception names it even when
     * later views such as btn_exit are also missing, because the block exits at the first null.
     */
    public static ExitConfirmationDialogBinding bind(View rootView) {
        int id;
        missing_viewId: {
            id = R.id.adBackground;
            View adBackground_init = ViewBindings.findChildViewById(rootView, id);
            if (adBackground_init == null) {
                break missing_viewId;
            }

            id = R.id.adPlaceholderText;
            WakeyTextView adPlaceholderText_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholderText_init == null) {
                break missing_viewId;
            }

            id = R.id.background;
            View background_init = ViewBindings.findChildViewById(rootView, id);
            if (background_init == null) {
                break missing_viewId;
            }

            // btn_cancel and btn_exit are checked separately, so the message tells which of the
            // two buttons is absent.
            id = R.id.btn_cancel;
            WakeyTextView btnCancel_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel_init == null) {
                break missing_viewId;
            }

            id = R.id.btn_exit;
            WakeyTextView btnExit_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnExit_init == null) {
                break missing_viewId;
            }

            id = R.id.card;
            CardView card_init = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card_init == null) {
                break missing_viewId;
            }

            id = R.id.nativeAdContainer;
            FrameLayout nativeAdContainer_init = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer_init == null) {
                break missing_viewId;
            }

            id = R.id.textView_title;
            WakeyTextView textViewTitle_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle_init == null) {
                break missing_viewId;
            }

            // Arguments follow the parameter order. adBackground and background are both plain
            // View, and four fields are WakeyTextView, so a swap here would compile but misassign
            // them.
            return new ExitConfirmationDialogBinding(
                    (RelativeLayout) rootView,
                    adBackground_init,
                    adPlaceholderText_init,
                    background_init,
                    btnCancel_init,
                    btnExit_init,
                    card_init,
                    nativeAdContainer_init,
                    textViewTitle_init
            );
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
