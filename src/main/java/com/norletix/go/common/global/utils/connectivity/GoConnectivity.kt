package com.norletix.go.common.global.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class GoConnectivity(context: Context) : Connectivity {

  private val connectivityManager: ConnectivityManager =
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  /**
   * Only these transports count as connected. A network that uses none of them makes isConnected
   * return false.
   */
  private val connections = listOf(
    NetworkCapabilities.TRANSPORT_WIFI,
    NetworkCapabilities.TRANSPORT_CELLULAR,
    NetworkCapabilities.TRANSPORT_ETHERNET,
    NetworkCapabilities.TRANSPORT_VPN,
    NetworkCapabilities.TRANSPORT_BLUETOOTH
  )

  /**
   * Returns false when there is no active network, because its capabilities are then null.
   */
  override fun isConnected(): Boolean {
    // Gets the network capabilities of the active network.
    val capabilities =
      connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

    // Tests whether the active network uses any of the listed transports.
    return connections.any { connection ->
      capabilities?.hasTransport(connection) ?: false
    }
  }
}
