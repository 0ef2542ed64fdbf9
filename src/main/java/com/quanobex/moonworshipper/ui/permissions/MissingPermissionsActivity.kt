/*
 * Lists the permissions that the view model exposes and lets the user grant each one, finishing
 * with RESULT_OK once they are granted. onResume asks the view model to reload the list, so coming
 * back from a grant flow refreshes the rows. A Compose screen collects the same flow that a
 * lifecycle coroutine watches. Tapping a row or its checkbox hands the activity to that
 * permission's ScreenController. The Continue button and the auto-finish both read
 * permissionGranted from the list, while each row's checkbox reads isReady() from its controller.
 */
package com.quanobex.moonworshipper.ui.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.components.ImageOrIcon
import app.permission.ScreenController
import app.permissions.MissingPermissionsViewModel
import app.theme.QualaVia
import app.theme.appFontFamily

import com.quanobex.moonworshipper.R

import kotlinx.coroutines.launch

/**
 * Callers start this activity for a result: it is RESULT_OK from Continue or the auto-finish, and
 * the Activity default of RESULT_CANCELED when the back arrow closes it.
 */
class MissingPermissionsActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before setContent and the collector use it, and onResume also relies on
     * it being set by then.
     */
    private lateinit var missingPermissionsViewModel: MissingPermissionsViewModel

    companion object {
        /**
         * Builds an explicit intent for this activity, with no extras.
         */
        fun intent(context: Context) = Intent(context, MissingPermissionsActivity::class.java)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The back icon calls finish() without setResult, so the caller sees RESULT_CANCELED.
        TopAppBar(
            title = { Text("Permissions") },
            navigationIcon = {
                Icon(
                    painterResource(R.drawable.baseline_arrow_back_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { finish() }
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }

    /**
     * Draws one permission row; wakeyPermission is both the source of the granted state and the
     * object used to request the permission.
     */
    @Composable
    fun PermissionComposable(
        wakeyPermission: ScreenController,
        icon: Int,
        title: String,
        description: String,
        isRequired: Boolean
    ) {
        // Read once per composition from the controller, not from the view model's
        // permissionGranted, so it changes only when the row recomposes.
        val isPermissionGranted = wakeyPermission.isReady()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isPermissionGranted) {
                    requestIfNotGranted(isPermissionGranted, wakeyPermission)
                }
                .padding(horizontal = 24.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both an image at 32dp and a tinted icon at 24dp are supplied for the same drawable;
            // ImageOrIcon decides which one is drawn.
            ImageOrIcon.Content(
                image = {
                    Image(
                        painterResource(icon),
                        title,
                        modifier = Modifier.size(32.dp)
                    )
                }
            ) {
                Icon(
                    painterResource(icon),
                    contentDescription = title,
                    modifier = Modifier.size(24.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) lets the text column take the width left between the icon and the
            // checkbox.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                )
                // Both branches add the same 4dp gap and differ only in the label string and its
                // colour.
                if (isRequired) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.required_permission),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 12.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold
                    )
                } else {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.not_required),
                        color = MaterialTheme.colorScheme.outline,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp
                )
            }
            // Ticking the box requests the permission instead of storing a checked value, so the
            // box stays unticked until a reload reports the permission as granted.
            Checkbox(
                checked = isPermissionGranted,
                onCheckedChange = {
                    requestIfNotGranted(isPermissionGranted, wakeyPermission)
                },
                enabled = !isPermissionGranted
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly through the application factory's create, so each onCreate gets its own
        // instance rather than one kept in this activity's ViewModelStore.
        missingPermissionsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(MissingPermissionsViewModel::class.java)

        setContent {
            QualaVia {
                val permissions = missingPermissionsViewModel.permissions.collectAsState()
                // Only the navigation bar's bottom inset, read in pixels through the current
                // density, is applied, which keeps the Continue button above the system bar.
                Column(
                    Modifier
                        .padding(
                            WindowInsets(
                                bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
                            ).asPaddingValues()
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppBar()
                    permissions.value.forEach { permissionModel ->
                        PermissionComposable(
                            wakeyPermission = permissionModel.permission,
                            icon = permissionModel.icon,
                            title = permissionModel.title,
                            description = permissionModel.description,
                            isRequired = permissionModel.isRequired
                        )
                    }

                    // The weighted spacer pushes the button and its 24dp margin to the bottom of
                    // the column.
                    Spacer(Modifier.weight(1f))

                    Button(
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .heightIn(min = 56.dp)
                            .fillMaxWidth(),
                        enabled = permissions.value.filter { it.isRequired }.let { requiredPermissions ->
                            // All required permissions must be granted
                            requiredPermissions.all { permission -> permission.permissionGranted }
                        },
                        onClick = {
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                    ) {
                        Text(
                            "Continue", modifier = Modifier
                                .padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

        // Listen for permission changes and auto-finish once every listed permission is granted
        lifecycleScope.launch {
            // The collector is tied to lifecycleScope, so it keeps running until the activity is
            // destroyed and can call finish() after the button already has.
            missingPermissionsViewModel.permissions.collect { permissions ->
                val allRequiredGranted = permissions.isNotEmpty() && permissions.all { it.permissionGranted }
                if (allRequiredGranted) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up grants made in another screen, so the flow, and
        // through it the rows, the button and the auto-finish, are refreshed.
        missingPermissionsViewModel.loadPermissions(this)
    }

    private fun requestIfNotGranted(
        isPermissionGranted: Boolean,
        wakeyPermission: ScreenController
    ) {
        // Repeats the enabled check from the row and the checkbox, so a stale callback on a
        // granted row does nothing; otherwise it passes this activity to the controller's attach.
        if (!isPermissionGranted) {
            wakeyPermission.attach(this)
        }
    }

}
