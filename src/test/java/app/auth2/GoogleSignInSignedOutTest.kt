/*
 * Starts Google sign-in from a bare Robolectric activity with a callback that records each
 * failure, and runs the main looper so the result is delivered. It then requires exactly one
 * failure, of type ApiException, with the user signed out and a last sign-in time of 0.
 */
package app.auth2

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Google sign-in on a device without a Google account: the caller hears the refusal and nobody is signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInSignedOutTest {

    @Test
    fun refusedGoogleSignInReachesCallerAndLeavesUserSignedOut() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failures = mutableListOf<Exception>()

        AuthRepository.startGoogleSignIn(activity) { failures += it }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one, so a repeated delivery of the same failure would also fail the test.
        assertEquals(1, failures.size)
        assertTrue(failures[0] is ApiException)
        assertTrue(AuthRepository.isSignedOut())
        assertEquals(0L, AuthRepository.getLastSignInTime())
    }
}
