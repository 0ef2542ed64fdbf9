@file:JvmName("AuthProvider")

package app.auth

import bh.a_2 as ContextProvider
import com.google.firebase.auth.FirebaseAuth

/**
 * The Firebase auth instance.
 */
val ContextProvider.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
