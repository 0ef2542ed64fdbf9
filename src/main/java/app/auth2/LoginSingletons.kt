/*
 * Holds the fixed composable content for the login screen's title, field labels, button labels and
 * error messages. Each block is created once as a singleton lambda, so callers can pass the same
 * instance on every recomposition instead of allocating a new one. Each block runs the same steps
 * in the same order: it skips its body when the change flags report nothing new and the composer
 * allows skipping. Otherwise it opens a trace section if tracing is running, emits its content,
 * and closes the trace section. Function2 blocks take only the composer and flags, while Function3
 * blocks also receive a RowScope and fit row-shaped slots such as button content.
 */
package app.auth2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

/**
 * Because this is an object, every lambda is built once, on first access, and shared by all
 * callers. None of them holds state, so sharing them across screens or recompositions cannot leak
 * values between uses.
 */
object LoginSingletons {
    /**
     * Heading text for the login screen, 20 sp in the Dosis font family. Each lambda's integer key
     * identifies its group to the composer, so keys must stay distinct across the lambdas here.
     */
    val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(574527922, false) { composer: Composer, changed: Int ->
        if (((changed and 3) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // The start and end trace calls are both guarded by isTraceInProgress, so a section opened
        // here is closed after the content. The same key used for the group is passed along so
        // trace events line up with it.
        if (isTraceInProgress()) {
            traceEventStart(574527922, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-1.<anonymous> (LoginActivity.kt:121)"
            )
        }
        Text(stringResource(R.string.login_to_wakey, composer, 6), null, MaterialTheme.a(composer, MaterialTheme.b).I(), null, 20.sp, null, FontWeight.b.g(), QualaVia.dosisFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180352, 0, 261930)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Label for the email input, using default Text styling and no extra parameters.
     */
    val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(670485421, false) { composer: Composer, changed: Int ->
        if (((changed and 3) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(670485421, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-2.<anonymous> (LoginActivity.kt:195)"
            )
        }
        Text(stringResource(R.string.email, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Label for the password input, built the same way as the email label except for its key and
     * string resource.
     */
    val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-626085418, false) { composer: Composer, changed: Int ->
        if (((changed and 3) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-626085418, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-3.<anonymous> (LoginActivity.kt:216)"
            )
        }
        Text(stringResource(R.string.password, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Forgot-password text as a RowScope block, so it can fill a row-shaped slot. It is set at 14
     * sp in the same font family as the heading.
     */
    val lambda_4: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(325022442, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(325022442, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-4.<anonymous> (LoginActivity.kt:247)"
            )
        }
        Text(stringResource(R.string.forgot_password, composer, 6), null, MaterialTheme.a(composer, MaterialTheme.b).J(), null, 14.sp, null, FontWeight.b.g(), QualaVia.dosisFontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 14180352, 0, 261930)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Sign-in button label, plain Text with default styling.
     */
    val lambda_5: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-2061328489, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-2061328489, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-5.<anonymous> (LoginActivity.kt:285)"
            )
        }
        Text(stringResource(R.string.sign_in, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Sign-up button label, plain Text with default styling.
     */
    val lambda_6: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(1165997397, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(1165997397, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-6.<anonymous> (LoginActivity.kt:330)"
            )
        }
        Text(stringResource(R.string.sign_up, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    /**
     * Content for the Google sign-in button: an 18 dp icon, a 12 dp gap, then the label, placed
     * left to right by the row in call order.
     */
    val lambda_7: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-1674235072, false) { scope: RowScope, composer: Composer, changed: Int ->
    if (((changed and 0x11) == 16) && composer.skipping) {
        composer.skipToGroupEnd()
        return@composableLambdaInstance
    }
    if (isTraceInProgress()) {
        traceEventStart(-1674235072, changed, -1,
            "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-7.<anonymous> (LoginActivity.kt:371)"
        )
    }
    // The icon passes a null content description, so it carries no accessible text and the label
    // that follows names the button.
    Image(painterResource(R.drawable.googleg_standard_color_18, composer, 6), null, Modifier.size(18.dp), null, null, 0.0f, null, composer, j2.b_2.g or 0x1b0, 120)
        // The spacer keeps the icon and label apart. Removing it would butt the text directly
        // against the icon.
        Spacer(Modifier.width(12.dp), composer, 6)
    Text(stringResource(R.string.sign_in_with_google, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
        traceEventEnd()
    }
    }

    /**
     * Confirm label given as the literal string "OK" rather than a string resource, so unlike the
     * other labels it is not translated with the app's locale.
     */
    val lambda_8: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-688839228, false) { scope: RowScope, composer: Composer, changed: Int ->
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(-688839228, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-8.<anonymous> (LoginActivity.kt:393)"
            )
        }
        Text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Sign-in error message as a scope-less block, so it fits a plain content slot rather than a
     * row.
     */
    val lambda_9: Function2<Composer, Int, Any?> = composableLambdaInstance(1010241752, false) { composer: Composer, changed: Int ->
        if (((changed and 3) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (isTraceInProgress()) {
            traceEventStart(1010241752, changed, -1,
                "com.quanobex.moonworshipper.features.auth.ComposableSingletons\$LoginActivityKt.lambda-9.<anonymous> (LoginActivity.kt:389)"
            )
        }
        Text(stringResource(R.string.sign_in_error, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
