/*
 * Wraps a Remote Config initialization failure and keeps the original throwable as its cause.
 */
package app.remoteconfig

class RemoteConfigException(cause: Throwable) : Exception("Could not init Firebase Remote Config", cause)
