/*
 * Captures seven values (activity, ScreenController, request code, permission and rationale
 * strings, a rationale flag and an attempt number) for a two-argument callback. Its invoke appends
 * the callback's own arguments and hands everything to
 * MissingPermissionsActivity.wrapPermissionComposable.
 */
package app.permissions;

import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity;

import app.permission.ScreenController;
import j1.t_2;
import kotlin.jvm.functions.Function2;

public final class PermissionRetryAction implements Function2 {
    public final MissingPermissionsActivity activity;
    public final ScreenController request;
    public final int requestCode;
    public final String permission;
    public final String rationale;
    public final boolean shouldShowRationale;
    /**
     * Like the other fields, this is final, so each new attempt value needs a new instance.
     */
    public final int attempt;

    public PermissionRetryAction(MissingPermissionsActivity activity, ScreenController request, int requestCode, String permission, String rationale, boolean shouldShowRationale, int attempt) {
        this.activity = activity;
        this.request = request;
        this.requestCode = requestCode;
        this.permission = permission;
        this.rationale = rationale;
        this.shouldShowRationale = shouldShowRationale;
        this.attempt = attempt;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The argument order must match wrapPermissionComposable's parameters exactly. Swapping
        // the two Strings or the two ints would still compile but send the wrong values. A non-t_2
        // or non-Integer argument throws ClassCastException.
        return MissingPermissionsActivity.wrapPermissionComposable(activity, request, requestCode, permission, rationale, shouldShowRationale, attempt, (t_2) composer, (Integer) changed);
    }
}
