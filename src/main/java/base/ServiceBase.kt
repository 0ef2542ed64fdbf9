package base

import androidx.lifecycle.LifecycleService

/**
 * The base of the app's services: a lifecycle-aware service, so subclasses may call super.onBind.
 */
abstract class ServiceBase : LifecycleService()
