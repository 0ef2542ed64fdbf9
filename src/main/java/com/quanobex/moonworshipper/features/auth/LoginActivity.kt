/*
 * Shows a Compose sign-in screen that takes an email and password, checks both locally on every
 * keystroke, and passes them to AuthRepository to sign in, create an account or send a password
 * reset, or starts Google sign-in. Field text, validity flags and error-dialog state live in
 * remembered state inside LoginMethods, which LoginScreen places under a top bar in a scrolling
 * column, set as content in onCreate. Email sign-in and sign-up run on lifecycleScope: a non-null
 * user closes the activity, and exceptions become the dialog text. Google sign-in comes back
 * through the deprecated onActivityResult under REQ_ONE_TAP, where a true result finishes the
 * activity and an exception is logged and shown in a View-based dialog.
 */
package com.quanobex.moonworshipper.features.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthRepository
import app.auth2.REQ_ONE_TAP
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseUser
import com.quanobex.moonworshipper.R
import app.util.requireApp
import kotlinx.coroutines.launch
import logging.Logger
import app.theme.QualaVia as AppTheme
import app.theme.appFontFamily

class LoginActivity : ComponentActivity() {

    private fun isValidEmail(email: String): Boolean {
        return Regex("[a-zA-Z0-9._+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+").matches(email)
    }

    /**
     * Only the length is checked, so "123456" passes and "12345" fails. Spaces count, because
     * onPasswordChange does not trim.
     */
    private fun isValidPassword(password: String): Boolean {
        return password.length >= 6
    }

    /**
     * Only onSignUpClick calls this, and it never reads user. The toast uses the application
     * context from requireApp, so it stays visible after finish closes the screen.
     */
    private fun onSignInSuccess(user: FirebaseUser) {
        Toast.makeText(
            requireApp(),
            getString(R.string.you_are_now_logged_in),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    @Composable
    private fun LoginMethods() {
        // remember keeps these values across recompositions but not across re-creation of the
        // activity, so a rotation clears the typed fields and any open error dialog.
        var showErrorDialog by remember { mutableStateOf(false) }
        var errorMessage by remember { mutableStateOf("") }
        var email by remember { mutableStateOf("") }
        var password by remember { mutableStateOf("") }
        // The flags change only in the change handlers, so they always match the current email and
        // password. They drive the error hints and every enabled condition except the Google
        // button's.
        var emailFlag by remember { mutableStateOf(false) }
        var passwordFlag by remember { mutableStateOf(false) }

        fun onEmailChange(it: String) {
            email = it.trim()
            emailFlag = isValidEmail(email)
        }

        fun onPasswordChange(it: String) {
            password = it
            passwordFlag = isValidPassword(password)
        }

        fun onResetPassword() {
            // This repeats the button's enabled condition. The toast appears straight after
            // sendPasswordReset is called, without checking any result from that call.
            if (emailFlag) {
                AuthRepository.sendPasswordReset(email)
                Toast.makeText(
                    this@LoginActivity,
                    getString(R.string.password_reset_email_sent_to, email),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        fun onAuthError(e: Exception) {
            // A null message falls back to unknown_error. Setting showErrorDialog makes the
            // AlertDialog at the end of LoginMethods appear on the next recomposition.
            errorMessage = e.message ?: getString(R.string.unknown_error)
            showErrorDialog = true
        }

        fun onSignInClick() {
            lifecycleScope.launch {
                try {
                    // A null user ends the coroutine silently, with no toast, no dialog and no
                    // finish. Any exception is shown; those other than FirebaseAuthException are
                    // also logged.
                    AuthRepository.signInWithEmail(email, password)?.let { user ->
                        Toast.makeText(
                            this@LoginActivity,
                            getString(R.string.logged_in_as, user.displayName),
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                } catch (e: FirebaseAuthException) {
                    // Kotlin uses the first catch that matches, so this one has to stay above the
                    // Exception catch. That is what keeps auth errors out of the log while other
                    // failures are still logged.
                    onAuthError(e)
                } catch (e: Exception) {
                    onAuthError(e)
                    Logger.e(e, "Error in login process")
                }
            }
        }

        fun onSignUpClick() {
            lifecycleScope.launch {
                try {
                    // On success this goes through onSignInSuccess, which uses a different string
                    // and a long toast, unlike sign-in. As with sign-in, a null user leaves the
                    // screen as it is, with no feedback.
                    AuthRepository.createAccount(email, password)?.let { user ->
                        onSignInSuccess(user)
                    }
                } catch (e: FirebaseAuthException) {
                    onAuthError(e)
                } catch (e: Exception) {
                    onAuthError(e)
                    Logger.e(e, "Error in login process")
                }
            }
        }

        fun startGoogleSignIn() {
            // onAuthError is passed as the failure callback, so errors raised while starting
            // Google sign-in reach the same Compose dialog. A successful flow returns later
            // through onActivityResult.
            AuthRepository.startGoogleSignIn(this@LoginActivity, ::onAuthError)
        }

        Text(
            stringResource(id = R.string.sign_in_with_email),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )

        // The hint and the error outline share one condition, so an empty field is never flagged.
        // Only non-blank text that fails the regex turns red.
        OutlinedTextField(
            value = email,
            onValueChange = ::onEmailChange,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = { Text(stringResource(id = R.string.email)) },
            supportingText = {
                if (email.isNotBlank() && !emailFlag) {
                    Text(stringResource(id = R.string.please_enter_a_valid_email))
                }
            },
            isError = email.isNotBlank() && !emailFlag,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )

        OutlinedTextField(
            value = password,
            onValueChange = ::onPasswordChange,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            label = { Text(stringResource(id = R.string.password)) },
            supportingText = {
                if (password.isNotBlank() && !passwordFlag) {
                    Text(stringResource(id = R.string.password_regex_msg))
                }
            },
            isError = password.isNotBlank() && !passwordFlag,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password
            ),
        )

        // This is enabled only while the email passes the regex, so a reset is never requested for
        // blank or malformed text.
        TextButton(
            ::onResetPassword,
            modifier = Modifier.padding(horizontal = 12.dp),
            enabled = emailFlag,
        ) { Text(stringResource(id = R.string.reset_password)) }

        // Sign-in and sign-up both need both flags. Neither can run while the email fails the
        // regex or the password is shorter than six characters.
        Button(
            ::onSignInClick,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            enabled = emailFlag && passwordFlag,
        ) { Text(stringResource(id = R.string.sign_in)) }

        Text(
            stringResource(id = R.string.don_t_have_an_account),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )

        OutlinedButton(
            ::onSignUpClick,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            enabled = emailFlag && passwordFlag,
        ) { Text(text = stringResource(R.string.sign_up)) }

        Text(
            stringResource(id = R.string.sign_in_using),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 48.dp, bottom = 32.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
        )

        // This button has no enabled condition, so Google sign-in works even when the fields are
        // empty or invalid.
        Button(
            ::startGoogleSignIn,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .heightIn(min = 56.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.onSecondary,
            ),
        ) { Text(stringResource(id = R.string.sign_in_with_google)) }

        Spacer(modifier = Modifier.height(24.dp))

        // Dismissing the dialog and pressing OK both clear only the flag. errorMessage keeps its
        // old text until the next onAuthError overwrites it.
        if (showErrorDialog) {
            AlertDialog(
                onDismissRequest = { showErrorDialog = false },
                confirmButton = {
                    Button(onClick = { showErrorDialog = false }) {
                        Text(stringResource(id = android.R.string.ok))
                    }
                },
                title = { Text(stringResource(id = R.string.sign_in_error)) },
                text = { Text(errorMessage) },
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun LoginScreen() {
        Column {
            // The back icon calls finish directly, and contentDescription is null, so
            // accessibility services give it no label.
            TopAppBar(
                title = { Text(stringResource(id = R.string.sign_in)) },
                navigationIcon = {
                    Icon(
                        painterResource(id = R.drawable.baseline_arrow_back_24),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable { finish() }
                            .padding(12.dp),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
            )
            // LoginMethods emits its children straight into this Column, so they stack vertically
            // and can scroll when the keyboard or a small screen hides the lower buttons.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                LoginMethods()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // MaterialTheme.colorScheme and the typography used below resolve to this theme only
            // because LoginScreen is composed inside it.
            AppTheme {
                LoginScreen()
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only REQ_ONE_TAP is handled; other codes get nothing beyond the super call.
            REQ_ONE_TAP -> {
                lifecycleScope.launch {
                    try {
                        // When handleSignInResult returns false, the screen stays open and shows
                        // no message.
                        if (AuthRepository.handleSignInResult(data)) {
                            finish()
                        }
                    } catch (e: Exception) {
                        Logger.e(e, "Error in login process")
                        // This path runs outside the composition and cannot reach showErrorDialog,
                        // which is local to LoginMethods. So it builds an appcompat dialog whose
                        // button label is hard-coded rather than taken from a resource.
                        androidx.appcompat.app.AlertDialog.Builder(this@LoginActivity)
                            .setTitle(getString(R.string.sign_in_error))
                            .setMessage(e.message)
                            .setPositiveButton("OK") { dialog, _ ->
                                dialog.dismiss()
                            }.show()
                    }
                }
            }
        }

    }

    companion object {
        /**
         * Builds an explicit intent with no extras. Callers start it themselves, and results come
         * back only through finish.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }
}
