/*
 * Binds an activity and a request code so that a two-argument callback can forward them to
 * MissingPermissionsActivity.wrapAppBar, together with its own arguments cast to t_2 and Integer.
 */
package app.permissions;

import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity;

import j1.t_2;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestAction implements Function2 {
    public final MissingPermissionsActivity activity;
    public final int requestCode;

    public PermissionRequestAction(MissingPermissionsActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // If the caller passes other types, these casts fail with ClassCastException before
        // wrapAppBar runs.
        return MissingPermissionsActivity.wrapAppBar(activity, requestCode, (t_2) composer, (Integer) changed);
    }
}
