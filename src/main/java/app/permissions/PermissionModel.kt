/*
 * One permission entry: its controller, granted state, icon, display texts and whether it is
 * required.
 */
package app.permissions

import androidx.annotation.DrawableRes
import app.permission.ScreenController

internal data class PermissionModel(
    val permission: ScreenController,
    val permissionGranted: Boolean,
    @DrawableRes val icon: Int,
    val title: String,
    val description: String,
    val isRequired: Boolean
)
