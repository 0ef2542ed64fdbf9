/*
 * Turns a one-argument Boolean callback into a call to
 * MissingPermissionsActivity.handlePermissionResult. The activity, granted flag and
 * ScreenController are captured at construction and passed first, then the callback's argument.
 */
package app.permissions;

import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity;

import app.permission.ScreenController;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final MissingPermissionsActivity activity;
    public final boolean granted;
    public final ScreenController request;

    public PermissionResultHandler(MissingPermissionsActivity activity, boolean granted, ScreenController request) {
        this.activity = activity;
        this.granted = granted;
        this.request = request;
    }

    @Override
    public final Object invoke(Object isGranted) {
        // Any non-Boolean argument throws ClassCastException here. The captured granted flag and
        // the runtime isGranted argument are separate values, and both are passed on.
        return MissingPermissionsActivity.handlePermissionResult(activity, granted, request, (Boolean) isGranted);
    }
}
