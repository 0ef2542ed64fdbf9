/*
 * Keeps one FirebaseAuth instance and publishes its signed-in user through a StateFlow, exposed as
 * a flow and as LiveData. An auth-state listener registered at initialization republishes
 * currentUser on each change, and reloadUser republishes after a reload. Email, password and
 * profile calls await their Firebase tasks inside suspend functions. Google sign-in takes two
 * steps: startGoogleSignIn creates signInClient, begins the sign-in and launches the returned
 * intent sender for a result. The activity then passes the result intent to handleSignInResult,
 * which exchanges the ID token for a Firebase credential.
 */
package app.auth2

import timber.log.Timber
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.lifecycle.asLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.flow.StateFlow
import fd.c_2
import fd.k_2

// Request code for the Google sign-in intent.
internal const val REQ_ONE_TAP = 192

object AuthRepository {

    /**
     * Object properties initialize in declaration order, and userState's initializer calls
     * getFirebaseAuth, so this must stay declared above userState.
     */
    private val authLazy = lazy { getAuth() }

    /**
     * Assigned only in startGoogleSignIn. Calling handleSignInResult before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signInClient: k_2

    /**
     * Seeded with the current user, so collectors get a value before the listener first fires.
     */
    private val userState = MutableStateFlow(getFirebaseAuth().currentUser)
    val userFlow: StateFlow<FirebaseUser?> = userState
    /**
     * Built once, so every getUserLiveData call returns the same LiveData instance.
     */
    private val userLiveData = userFlow.asLiveData()

    init {
        // Runs after the property initializers above, so userState already exists when the
        // listener is first called.
        getFirebaseAuth().addAuthStateListener(::onAuthUpdated)
    }

    private fun publishUser(authenticationManager: FirebaseAuth) {
        userState.value = authenticationManager.currentUser
    }

    private fun getFirebaseAuth() = authLazy.value

    private fun getCurrentUser() = userFlow.value

    private fun getAuth() = uf.a_2.a(bh.a_2.a)

    suspend fun createAccount(
        email: String,
        password: String
    ) = getFirebaseAuth().createUserWithEmailAndPassword(email, password).await().user

    /**
     * The reload updates the existing user object, which the listener may not report, so the user
     * is published directly.
     */
    suspend fun reloadUser() {
        getFirebaseAuth().currentUser?.reload()?.await()
        userState.value = getFirebaseAuth().currentUser
    }

    private fun onAuthUpdated(it: FirebaseAuth) {
        publishUser(it)
    }

    fun getUserLiveData() = userLiveData

    /**
     * Yields 0 when nobody is signed in.
     */
    fun getLastSignInTime(): Long = getCurrentUser()?.metadata?.lastSignInTimestamp ?: 0

    fun isSignedOut() = getCurrentUser() == null

    suspend fun signInWithEmail(
        email: String,
        password: String
    ) = getFirebaseAuth().signInWithEmailAndPassword(email, password).await().user

    fun startGoogleSignIn(
        activity: Activity,
        onFailureListener: OnFailureListener
    ) {
        // The client is stored so that handleSignInResult can read the credential from the
        // returned intent.
        signInClient = fd.g_2.b(activity)
        val signInRequest = fd.b_2.i()
            .c(
                fd.b_2.b_3.i()
                    .d(true)
                    .c("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .b(false)
                    .a()
            )
            .b(true)
            .a()
        // Launches the sign-in UI from the same activity that will receive the result.
        val handler = ActivityResultHandler(activity)
        signInClient
            .beginSignIn(signInRequest)
            .addOnSuccessListener(activity, SuccessForwarder { result ->
                try {
                    handler(result)
                } catch (e: IntentSender.SendIntentException) {
                    onFailureListener.onFailure(e)
                }
            })
            .addOnFailureListener(activity, FailureForwarder(onFailureListener))
    }

    /**
     * Returns true when Firebase accepts the credential and false when that exchange fails.
     */
    suspend fun handleSignInResult(intent: Intent?): Boolean {
        val credential = signInClient.getSignInCredentialFromIntent(intent)
        val idToken = credential.googleIdToken
        val firebaseCredential = when {
            idToken != null -> {
                // Got an ID token from Google
                GoogleAuthProvider.getCredential(idToken, null)
            }

            else -> {
                throw Exception("Google Sign In failed, no ID token.")
            }
        }

        // Only failures of the credential exchange become false; cancellation is thrown on. A missing ID token, or anything
        // thrown before this point, propagates to the caller.
        return runCatching {
            // The Firebase task is awaited on the IO dispatcher.
            withContext(Dispatchers.IO) {
                getFirebaseAuth().signInWithCredential(firebaseCredential).await()
            }
        }.onFailure { if (it is CancellationException) throw it }.isSuccess
    }

    fun sendPasswordReset(email: String) {
        getFirebaseAuth().sendPasswordResetEmail(email)
    }

    fun signOut() {
        getFirebaseAuth().signOut()
    }

    suspend fun updateDisplayName(displayName: String) {
        // Does nothing when no user is signed in.
        val user = getCurrentUser() ?: return
        val userProfileChangeRequest = UserProfileChangeRequest.Builder()
            .setDisplayName(displayName)
            .build()
        user.updateProfile(userProfileChangeRequest).await()
    }
}

/**
 * Uses REQ_ONE_TAP as the request code, so the activity can tell this result apart and pass it to
 * handleSignInResult.
 */
private fun Activity.startIntentSender(
    pendingIntent: c_2,
) {
    try {
        startIntentSenderForResult(
            pendingIntent.i().intentSender,
            REQ_ONE_TAP, null, 0, 0, 0
        )
    } catch (ignore: IntentSender.SendIntentException) {
        // A send failure is logged and rethrown so the caller's failure listener is told.
        Timber.e(ignore, "Error in auth operation")
        throw ignore
    }
}

/**
 * Adapts a lambda to the Play services success listener interface.
 */
private class SuccessForwarder(
    private val handler: (result: c_2) -> Unit
) : OnSuccessListener<c_2> {
    override fun onSuccess(result: c_2) {
        handler(result)
    }
}

/**
 * Passes task failures straight to the caller's listener.
 */
private class FailureForwarder(
    private val onFailureListener: OnFailureListener
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        onFailureListener.onFailure(exception)
    }
}

// Starts the sign-in intent from the activity that began the sign in.
private class ActivityResultHandler(private val activity: Activity) : (c_2) -> Unit {
    /**
     * A SendIntentException thrown here reaches the catch in startGoogleSignIn's success lambda.
     */
    override fun invoke(result: c_2) {
        activity.startIntentSender(result)
    }
}
