/*
 * Base class that gives subclasses the injected AppConfig through a protected property.
 */
package app.ui2

import app.remoteconfig.AppConfig

abstract class BaseRemoteConfigViewModel(private val remoteConfigHolder: AppConfig) {
    protected val appConfig get() = remoteConfigHolder
}
