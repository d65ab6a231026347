package com.norletix.go_app.launcher

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.util.Properties

/**
 * One start of the app, hosted by Robolectric (StartLauncher runs it; it is not a test): SDK 35, the manifest,
 * resources and application that the build hands Robolectric (test_config.properties), a phone-sized screen, the
 * native graphics that draw the PNGs. Settings come as system
 * properties from StartLauncher: launcher.apiUrl, launcher.user / launcher.password (sign in), launcher.out (PNG
 * folder), launcher.data (the app's data folder kept between starts), launcher.name (this start's name).
 * The application is created lazily so that the app's data from the previous start is in place first, as on a
 * device whose app process is started again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
open class StartRun {
    @Test
    fun start() {
        val name = System.getProperty("launcher.name", "start")
        val out = File(System.getProperty("launcher.out", "target/launcher"))
        val saved = System.getProperty("launcher.data")?.let(::File)
        val dataDir = RuntimeEnvironment.getTempDirectory().createIfNotExists("${manifestPackage()}-dataDir").toFile()
        if (saved != null && saved.isDirectory) saved.copyRecursively(dataDir, overwrite = true)

        // The device's key store is in place before the app process starts; it keeps its keys beside the app's data.
        DeviceKeyStore.install(saved?.let { File(out, "device-keystore") })
        val app = RuntimeEnvironment.getApplication()
        println("[host] application ${app.javaClass.name} (${app.packageName}), data ${app.dataDir}")
        if (app.dataDir.canonicalPath != dataDir.canonicalPath) println("[host] note: the app's data folder is not $dataDir")
        System.getProperty("launcher.apiUrl")?.let { url ->
            try {
                AppHost.pointAppAt(app, url)
                println("[host] the app's API URL setting: $url")
            } catch (e: ClassNotFoundException) {
                println("[host] ${e.message} is not in the build: the app is not pointed at $url")
            }
        }

        val host = AppHost(app)
        host.start()
        // The launcher activity may hand on to another (signed in: the tab screen), which then lays out its first screen.
        host.settle(3_000)
        host.report(name, out)

        val user = System.getProperty("launcher.user")
        if (!user.isNullOrEmpty()) {
            val password = System.getProperty("launcher.password", "")
            try {
                StartScreens.signIn(host, user, password)
            } catch (e: IllegalStateException) {
                host.report("$name-not-signed-in", out)
                throw e
            }
            val signedIn = host.waitUntil(60_000) { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY }
            host.settle(3_000)
            host.report("$name-signed-in", out)
            if (!signedIn) println("[host] sign-in did not reach ${StartScreens.TAB_ACTIVITY}: ${host.texts().take(10)}")
        }

        if (saved != null) {
            host.settle(500)
            saved.deleteRecursively()
            File(app.dataDir.path).copyRecursively(saved, overwrite = true)
            File(saved, "cache").deleteRecursively()
        }
    }

    /** The application id in the manifest the build hands Robolectric (test_config.properties). */
    private fun manifestPackage(): String {
        val props = Properties()
        javaClass.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties")!!.use(props::load)
        val manifest = File(props.getProperty("android_merged_manifest")).readText()
        return Regex("""package="([^"]+)"""").find(manifest)!!.groupValues[1]
    }
}
