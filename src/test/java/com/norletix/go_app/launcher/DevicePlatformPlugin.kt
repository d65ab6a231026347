package com.norletix.go_app.launcher

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Retrofit picks its platform once, as retrofit2.Platform initialises, by java.vm.name: on a device ("Dalvik") its
 * callbacks answer on the main looper; on a plain JVM on OkHttp's threads. Robolectric sets up each test's
 * application in the test's sandbox before any test code runs (META-INF/services names this plugin), so there,
 * once a sandbox, Retrofit's platform is made the device's in the sandbox's own class loader. Only that class is
 * initialised while the name is set: OkHttp chooses its platform later, by the JVM's real name, as before.
 */
class DevicePlatformPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (done) return
        synchronized(System.getProperties()) {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            try {
                Class.forName("retrofit2.Platform", true, javaClass.classLoader)
            } finally {
                System.setProperty("java.vm.name", vm)
            }
        }
        done = true
    }

    companion object {
        /** Per class loader, as this class is loaded in each sandbox. */
        @Volatile private var done = false
    }
}
