/*
 * Wraps the underlying cause when Firebase Remote Config setup fails.
 */
package com.quanobex.moonworshipper.common.config

class FirebaseRemoteConfigInitException(cause: Exception) : Exception("Could not init Firebase Remote Config", cause)
