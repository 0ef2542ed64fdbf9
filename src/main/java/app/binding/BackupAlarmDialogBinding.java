/*
 * Binds the backup-alarm dialog layout, R.layout.dialog_backup_alarm, to six typed child fields
 * plus its RelativeLayout root. inflate creates the tree and passes it to bind. bind fetches each
 * child by id in a fixed order and constructs the binding only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class BackupAlarmDialogBinding implements ViewBinding {
    /**
     * Same object bind received, cast to RelativeLayout.
     */
    private final RelativeLayout root;

    public final View background;
    public final WakeyTextView btnOk;
    public final CardView card;
    public final FrameLayout moon;
    public final View something;
    public final View somethingElse;

    private BackupAlarmDialogBinding(RelativeLayout root_init,
            View background_init,
            WakeyTextView btnOk_init,
            CardView card_init,
            FrameLayout moon_init,
            View something_init,
            View somethingElse_init) {
        root = root_init;
        background = background_init;
        btnOk = btnOk_init;
        card = card_init;
        moon = moon_init;
        something = something_init;
        somethingElse = somethingElse_init;
    }

    /**
     * Returns the RelativeLayout root without requiring a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attachment.
     */
    public static BackupAlarmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BackupAlarmDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Attachment is deferred to the explicit addView below. A null root with attachToRoot true
        // fails there.
        View root_init = inflater.inflate(R.layout.dialog_backup_alarm, root, false);
        if (attachToRoot) {
            root.addView(root_init);
        }
        return bind(root_init);
    }

    /**
     * Lookups stop at the first null. id still holds that view's id when the block is left, which
     * is what the message reports.
     */
    public static BackupAlarmDialogBinding bind(View rootView) {
        int id;
        missing_viewId: {
            id = R.id.background;
            View background_init = ViewBindings.findChildViewById(rootView, id);
            if (background_init == null) {
                break missing_viewId;
            }

            id = R.id.btn_ok;
            // A view with this id that is not a WakeyTextView raises ClassCastException rather
            // than the missing-view error.
            WakeyTextView btnOk_init = (WakeyTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOk_init == null) {
                break missing_viewId;
            }

            id = R.id.card;
            CardView card_init = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card_init == null) {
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

            // The root cast happens only after all six children are found.
            return new BackupAlarmDialogBinding(
                    (RelativeLayout) rootView,
                    background_init,
                    btnOk_init,
                    card_init,
                    moon_init,
                    something_init,
                    somethingElse_init
            );
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
