package com.zalvalio.hydraulicpressure

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Surefire listener: the main screens start Bugly, which installs a process-wide crash handler; it is put back after
 * each test so a later test's uncaught exception fails that test instead of ending the JVM.
 */
class KeepCrashHandler : RunListener() {
    private var handler: Thread.UncaughtExceptionHandler? = null

    override fun testStarted(description: Description) {
        handler = Thread.getDefaultUncaughtExceptionHandler()
    }

    override fun testFinished(description: Description) = Thread.setDefaultUncaughtExceptionHandler(handler)
}
