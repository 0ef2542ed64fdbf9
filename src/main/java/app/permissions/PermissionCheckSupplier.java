/*
 * Holds an activity, a granted flag and a ScreenController. Each no-argument invoke passes all
 * three unchanged to MissingPermissionsActivity.wrapRequestIfNotGranted and returns its result.
 */
package app.permissions;

import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity;

import app.permission.ScreenController;
import kotlin.jvm.functions.Function0;

public final class PermissionCheckSupplier implements Function0 {
    public final MissingPermissionsActivity activity;
    /**
     * This flag is final and fixed at construction, so every invoke sees the same value; a changed
     * grant state needs a new instance.
     */
    public final boolean granted;
    public final ScreenController request;

    public PermissionCheckSupplier(MissingPermissionsActivity activity, boolean granted, ScreenController request) {
        this.activity = activity;
        this.granted = granted;
        this.request = request;
    }

    @Override
    public final Object invoke() {
        return MissingPermissionsActivity.wrapRequestIfNotGranted(activity, granted, request);
    }
}
