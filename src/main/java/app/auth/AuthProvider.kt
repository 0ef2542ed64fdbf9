@file:JvmName("AuthProvider")

package app.auth

import app.core.ContextProvider
import com.google.firebase.auth.FirebaseAuth

/**
 * The Firebase auth instance.
 */
val ContextProvider.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
