/*
 * Builds the user's profile screen in Compose. It has a top bar with a back action, a card showing
 * the display name with sign-in or edit and sign-out buttons, an optional card of the latest
 * achievements, and a dialog for editing the name. A ProfileViewModel, built in onCreate from the
 * App's repositories, local data source and achievements API, supplies three flows: the profile
 * name state, the latest achievements and the dialog visibility flag. The composables collect
 * these flows. Button taps call back into the view model instead of changing screen state
 * directly, so what is shown always follows what those flows emit next.
 */
package com.quanobex.moonworshipper.features.profile

import app.profile.ui.AchievementUi as Achievement
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.achievements.ui.AchievementsActivity
import com.quanobex.moonworshipper.features.auth.LoginActivity
import app.theme.QualaVia as MoonWorshipperTheme
import app.theme.appFontFamily

class ProfileActivity : ComponentActivity() {

    companion object {
        /**
         * Builds a plain explicit intent for this screen with no extras, so callers pass no
         * arguments and the screen loads everything from the view model.
         */
        fun createIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
    }

    /**
     * Assigned in onCreate before setContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var profileViewModel: ProfileViewModel

    /**
     * Casts on every read, so it throws ClassCastException if the process's application object is
     * not an App.
     */
    private val app: App get() = application as App

    /**
     * Accepts lengths 3 through 16 inclusive, counted in UTF-16 chars: "Al" (2) fails, "Alice" (5)
     * passes, and a 17-char name fails the strict upper bound.
     */
    private fun isDisplayNameLengthValid(displayName: String): Boolean {
        val length = displayName.length
        return 3 <= length && length < 17
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the application and its shared dependencies into the factory, which the provider
        // uses only when no ProfileViewModel exists yet for this activity.
        val factory = ProfileViewModel.ProfileViewModelFactory(
            app,
            app.userRepository,
            app.lazyUserAchievementRepository,
            app.localDataSource,
            app.achievementsApi,
        )
        // Scoped to this activity, so the same view model instance, and its flows, survive
        // configuration changes such as rotation.
        profileViewModel = ViewModelProvider(this, factory)[ProfileViewModel::class.java]

        // Runs after the view model is assigned, because ProfileScreen reads profileViewModel on
        // first composition.
        setContent {
            MoonWorshipperTheme {
                ProfileScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Composable
    fun ProfileScreen() {
        // Adds bottom padding equal to the navigation bar inset. The inset is read in pixels
        // through the current density and converted back to padding values.
        Column(
            // Keeps the content above the navigation bar
            modifier = Modifier.padding(
                WindowInsets(bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)).asPaddingValues()
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppBar()
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Shows LoadingState until the flow first emits. Any other state is treated as a
                // BaseName, so every non-loading state must be a BaseName subtype, or the cast
                // below throws.
                val state by profileViewModel.profileState.collectAsState(initial = ProfileNameState.LoadingState)
                if (state is ProfileNameState.LoadingState) {
                    Text(stringResource(R.string.loading_profile))
                } else {
                    // The explicit cast is needed because state is a delegated local, which Kotlin
                    // cannot smart-cast.
                    ProfileCard(state as ProfileNameState.BaseName)
                }

                // An empty list, which is also the initial value, hides both the card and its
                // leading spacer.
                val achievements by profileViewModel.latestAchievements.collectAsState(initial = emptyList())
                if (achievements.isNotEmpty()) {
                    Spacer(Modifier.height(24.dp))
                    AchievementsCard(achievements)
                }

                // The dialog needs both conditions, so a visible flag while the state is not
                // editable (signed out) renders nothing.
                val isEditProfileDialogVisible by profileViewModel.isEditProfileDialogVisible.collectAsState(initial = false)
                if (state is ProfileNameState.EditableName && isEditProfileDialogVisible) {
                    EditProfileDialog(state as ProfileNameState.EditableName)
                }

                Spacer(Modifier.height(24.dp))
            }
        }
    }

    @Composable
    private fun AchievementsCard(achievements: List<Achievement>) {
        // Lists the achievements the view model chose as latest, with a header and a link to the
        // full achievements screen.
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.elevatedCardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth(),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.your_latest_achievements),
                        fontSize = 24.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                    // The weighted spacer takes all free width, pushing the icon to the row's end.
                    Spacer(Modifier.weight(1f))
                    Icon(
                        painter = painterResource(R.drawable.ic_achievement),
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSecondaryContainer,
                    )
                }
                Spacer(Modifier.height(16.dp))
                Column {
                    // Composes every item eagerly in a plain Column inside the parent's vertical
                    // scroll, so the list length is whatever the flow emits.
                    achievements.forEach { achievement ->
                        AchievementRow(achievement)
                    }
                }
                // CenterEnd places the "view all" button at the right edge of the card.
                Box(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    TextButton(
                        onClick = {
                            startActivity(AchievementsActivity.newIntent(this@ProfileActivity))
                        },
                    ) {
                        Text(stringResource(R.string.viewAllAchievements))
                    }
                }
            }
        }
    }

    @Composable
    private fun AchievementRow(achievement: Achievement) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // iconRes and titleRes are resource ids resolved here, while description is shown as
            // given.
            Image(
                painter = painterResource(achievement.iconRes),
                contentDescription = null,
                modifier = Modifier.size(56.dp),
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text(
                    text = stringResource(achievement.titleRes),
                    fontSize = 18.sp,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.SemiBold,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = achievement.description,
                    fontSize = 14.sp,
                    fontFamily = appFontFamily,
                    fontWeight = FontWeight.Normal,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    @Composable
    private fun ProfileCard(state: ProfileNameState.BaseName) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                contentColor = MaterialTheme.colorScheme.onTertiaryContainer,
            ),
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth(),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Weight lets a long name take the remaining width and wrap, so the account
                    // icon is not pushed off the row.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = state.displayName,
                        fontSize = 24.sp,
                        fontFamily = appFontFamily,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onTertiaryContainer,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_account),
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.onTertiaryContainer,
                    )
                }
                Spacer(Modifier.height(16.dp))
                // An EditableName state is what offers edit and sign-out; any other BaseName gets
                // the login button.
                if (state is ProfileNameState.EditableName) {
                    SignedInButtons()
                } else {
                    SignedOutButtons()
                }
            }
        }
    }

    @Composable
    private fun SignedOutButtons() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Opens the login screen on top of this one; the profile updates only through what
            // profileState emits afterwards.
            Button(
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(),
                elevation = ButtonDefaults.buttonElevation(),
                shape = ButtonDefaults.shape,
                onClick = {
                    startActivity(LoginActivity.createIntent(this@ProfileActivity))
                },
            ) {
                Text(stringResource(R.string.LOGIN_BUTTON_TITLE))
            }
        }
    }

    @Composable
    private fun SignedInButtons() {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Both buttons have equal weight, so they split the row evenly around the 24dp gap.
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = { profileViewModel.onEditProfileClicked() },
            ) {
                Text(stringResource(R.string.editYourProfile))
            }
            Spacer(Modifier.width(24.dp))
            TextButton(
                modifier = Modifier.weight(1f),
                onClick = { profileViewModel.signOut() },
            ) {
                Text(stringResource(R.string.LOG_OUT_BUTTON_TITLE))
            }
        }
    }

    @Composable
    private fun EditProfileDialog(state: ProfileNameState.EditableName) {
        // Seeded once each time the dialog enters composition. Because the dialog leaves
        // composition when hidden, reopening it starts again from state.displayNameForEdit. A
        // change to that value while the dialog is open does not replace typed text.
        var displayName by remember { mutableStateOf(state.displayNameForEdit) }

        // Back press, an outside tap and Cancel all only clear the visibility flag, so the typed
        // name is dropped. Done sends the name to updateDisplayName first and then closes.
        AlertDialog(
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
            onDismissRequest = { profileViewModel.dismissEditProfileDialog() },
            confirmButton = {
                TextButton(
                    onClick = {
                        profileViewModel.updateDisplayName(displayName)
                        profileViewModel.dismissEditProfileDialog()
                    },
                ) {
                    Text(stringResource(R.string.done))
                }
            },
            dismissButton = {
                TextButton(onClick = { profileViewModel.dismissEditProfileDialog() }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            icon = { Icon(painterResource(R.drawable.ic_account), contentDescription = null) },
            title = { Text(stringResource(R.string.editYourProfile)) },
            text = {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The error flag and the supporting message are recomputed on every keystroke
                    // from the local text. For example, typing a third character clears both.
                    OutlinedTextField(
                        value = displayName,
                        isError = !isDisplayNameLengthValid(displayName),
                        onValueChange = { displayName = it },
                        label = { Text(stringResource(R.string.displayName)) },
                        supportingText = {
                            if (!isDisplayNameLengthValid(displayName)) {
                                androidx.compose.material3.Text(stringResource(R.string.display_name_regex_message))
                            }
                        },
                    )
                }
            },
        )
    }

    /**
     * Opt-in is required because this Material 3 TopAppBar API is marked experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AppBar() {
        // The bar has a transparent container so the screen background shows through. Tapping the
        // back icon finishes this activity. Because clickable comes before padding in the modifier
        // chain, the 12dp padding is part of the touch area.
        TopAppBar(
            title = { Text(stringResource(R.string.userTitle)) },
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.baseline_arrow_back_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { finish() }
                        .padding(12.dp),
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
        )
    }
}
