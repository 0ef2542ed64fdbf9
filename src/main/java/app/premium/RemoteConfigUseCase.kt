/*
 * Holds an AppConfig reference and declares no members that use it.
 */
package app.premium

import app.remoteconfig.AppConfig

internal class RemoteConfigUseCase(private val remoteConfigHolder: AppConfig)
