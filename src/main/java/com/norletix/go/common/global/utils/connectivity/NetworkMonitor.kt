/*
 * Tracks the device's default network by registering one callback with ConnectivityManager and
 * copying each change into static fields on the companion object. Capability changes set the
 * internet, metered, cellular, Wi-Fi and signal-level fields, and link changes replace the DNS
 * server list. Most events also time a synchronous HTTPS request and store the result in
 * responseTime. A loss event resets every field. Call start before stop, because both pass the
 * same callback object.
 */
package com.norletix.go.common.global.utils.connectivity

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.annotation.RequiresApi
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.net.InetAddress

@Suppress("MemberVisibilityCanBePrivate", "unused")
class NetworkMonitor(
  private val connectivityManager: ConnectivityManager,
  private val wifiManager: WifiManager
) {

  /**
   * These fields are static, so every NetworkMonitor instance writes to one shared snapshot, and
   * the callback that ran last wins.
   */
  companion object NetworkStats {
    var hasInternet = false
    var isMetered = false
    var isCellular = false
    var isWifi = false
    var wifiLevel = 0
    var responseTime = 0L
    val dnsServers = mutableListOf<InetAddress>()

    override fun toString(): String {
      return "hasInternet=$hasInternet, isMetered=$isMetered, isCellular=$isCellular, isWifi=$isWifi, wifiLevel=$wifiLevel, dnsServers=$dnsServers, responseTime=$responseTime"
    }
  }

  /**
   * Held in a field so that start and stop register and unregister the same instance.
   */
  private val callback = object : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
      updateNetworkResponseTime()
    }

    override fun onCapabilitiesChanged(
      network: Network,
      networkCapabilities: NetworkCapabilities
    ) {
      Timber.d("The default network changed capabilities: $networkCapabilities")
      NetworkStats.apply {
        hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Metered is derived as the absence of NOT_METERED, so a network that does not report that
        // capability counts as metered.
        isMetered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)

        if (isWifi) {
          // Maps RSSI into 5 buckets, 0 to 4. When the network is not Wi-Fi, wifiLevel keeps its
          // previous value.
          wifiLevel = WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
        }

        if (hasInternet) {
          updateNetworkResponseTime()
        }
      }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
      Timber.d("The default network changed link properties: $linkProperties")
      // Cleared before refilling so the list holds only the current link's servers; site-local
      // addresses such as 10.x or 192.168.x are skipped.
      NetworkStats.dnsServers.clear()
      linkProperties.dnsServers.forEach { address ->
        if (!address.isSiteLocalAddress) {
          NetworkStats.dnsServers.add(address)
        }
      }

      updateNetworkResponseTime()
    }

    override fun onLost(network: Network) {
      Timber.d("The application no longer has a default network. The last default network was $network")
      // Restores the same defaults the fields start with.
      NetworkStats.apply {
        hasInternet = false
        isMetered = false
        isCellular = false
        isWifi = false
        wifiLevel = 0
        dnsServers.clear()
        responseTime = 0
      }
    }
  }

  private fun updateNetworkResponseTime() {
    try {
      // A new client is built for each measurement, and execute blocks the calling thread until
      // the response arrives.
      val client: OkHttpClient = OkHttpClient()
      val request: Request = Request.Builder()
        .url("https://dns.google/")
        .build()
      client.newCall(request).execute().use { response -> response.apply {
        // Both are OkHttp timestamps in milliseconds, so a request sent at 1000 and answered at
        // 1042 stores 42.
        NetworkStats.responseTime = receivedResponseAtMillis - sentRequestAtMillis
        Timber.d(
          "Network response (${body?.contentLength() ?: 0L} bytes) time to https://dns.google/: ${NetworkStats.responseTime}ms"
        )
      } }
    } catch (e: Exception) {
      // Any failure, such as no route or a timeout, is only logged, and responseTime keeps its
      // last value.
      Timber.i("NetworkMonitor: Failed to test network response time: $e")
    }
  }

  /**
   * registerDefaultNetworkCallback needs API 24, which is why the annotation is here.
   */
  @RequiresApi(Build.VERSION_CODES.N)
  fun start() {
    connectivityManager.registerDefaultNetworkCallback(callback)
  }

  @RequiresApi(Build.VERSION_CODES.N)
  fun stop() {
    connectivityManager.unregisterNetworkCallback(callback)
  }
}
