package com.quanobex.moonworshipper

import androidx.work.impl.WorkManagerImpl
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric started as Android starts an app: the manifest's content providers (androidx.startup's
 * InitializationProvider among them) are installed before Application.onCreate. Robolectric has
 * the switch for it but leaves it off. Each test is a new process: WorkManager's check that it is
 * initialised once a process starts over (its instance stays, as Robolectric keeps library statics).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        val workManager = sandbox.bootstrappedClass<Any>(WorkManagerImpl::class.java)
        workManager.getMethod("setDelegate", workManager).invoke(null, null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}
