/*
 * Sets up the application process in two phases. In attachBaseContext it starts FullStory, swaps
 * in a context that carries the app-selected language, and aligns the JVM default Locale with it.
 * In onCreate it gets the remote-config subscription service through App Startup, registers it on
 * the default EventBus, starts network monitoring when permitted, and makes sure a notification
 * channel exists. It also gives WorkManager a Hilt worker factory. The companion keeps the single
 * instance so that static callers can get a language-aware context or post banner-count events.
 */
package com.norletix.go_app

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.norletix.go.common.global.utils.connectivity.NetworkMonitor
import com.norletix.go_app.event_bus_events.UpdateBannerCount
import com.norletix.go_app.extensions.ensureNotificationChannelExists
import com.norletix.go_app.initializer.RemoteConfigServiceInitializer
import com.norletix.go_app.services.RemoteConfigSubscriptionService
import com.fullstory.FS
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

open class AlviVioApplication : Hilt_AlviVioApplication(), Configuration.Provider {

  private lateinit var remoteConfigSubscriptionService: RemoteConfigSubscriptionService

  init {
    // Set during construction, before attachBaseContext and onCreate run, so companion calls made
    // after the object exists find it set; calling them earlier throws
    // UninitializedPropertyAccessException.
    instance = this
  }

  @Inject lateinit var workerFactory: HiltWorkerFactory

  private fun monitorNetwork() {
    // Without ACCESS_WIFI_STATE the monitor is never started; the app only logs this and does not
    // retry later.
    if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_WIFI_STATE) ==
        PackageManager.PERMISSION_GRANTED
    ) {
      val connectivityManager = getSystemService(ConnectivityManager::class.java)
      val wifiManager =
        getSystemService(WifiManager::class.java)
      NetworkMonitor(
        connectivityManager!!,
        wifiManager,
      ).start()
    } else {
      Timber.i("NetworkMonitor: ACCESS_WIFI_STATE permission not granted")
    }
  }

  override fun attachBaseContext(base: Context) {
    FS.init(this,base)
    // The first locale of the updated context's configuration becomes the JVM default, so code
    // that formats with Locale.getDefault() follows the same language as the resources.
    val updatedContext: Context = ContextCompat.getContextForLanguage(base)
    val locale = updatedContext.resources.configuration.locales[0]!!
    if (Locale.getDefault() != locale) {
      Locale.setDefault(locale)
    }
    // The parent receives the language-adjusted context, so application-level resources resolve in
    // that language.
    super.attachBaseContext(updatedContext)
  }

  override fun onCreate() {
    super.onCreate()
    // App Startup runs the initializer once and caches the result, so later lookups return this
    // same service instance.
    remoteConfigSubscriptionService = AppInitializer.getInstance(this)
      .initializeComponent(RemoteConfigServiceInitializer::class.java)

    // The service stays registered for the whole process, because nothing here unregisters it.
    EventBus.getDefault().register(remoteConfigSubscriptionService)
    monitorNetwork()
    ensureNotificationChannelExists()
  }

  /**
   * Hilt injects workerFactory in super.onCreate, so this getter must not be read before onCreate
   * has started.
   */
  override val workManagerConfiguration: Configuration
    get() = Configuration.Builder()
      .setWorkerFactory(workerFactory)
      .build()

  companion object {
    private lateinit var instance: AlviVioApplication

    fun applicationContext(): Context {
      // Each call wraps the context again, so the result follows the language that is current at
      // call time.
      return ContextCompat.getContextForLanguage(instance.applicationContext)
    }

    fun updateAppBannerCount() {
      EventBus.getDefault().post(UpdateBannerCount)
    }

    val isDevelopmentMode: Boolean
      get() = false
  }

}
