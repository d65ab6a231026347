/*
 * Answers the connectivity check from Android's ConnectivityManager. Each call reads the
 * capabilities of the currently active network and reports connected when that network uses at
 * least one of the listed transports, with no caching between calls.
 */
package com.norletix.go_app.util.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class GoConnectivity(val context: Context) : Connectivity {

    private val connections = listOf(
        NetworkCapabilities.TRANSPORT_WIFI,
        NetworkCapabilities.TRANSPORT_CELLULAR,
        NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN,
        NetworkCapabilities.TRANSPORT_BLUETOOTH
    )

    /**
     * Lazy, so the system service is looked up on the first check rather than at construction.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isConnected(): Boolean {
        val nc: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null, each check compares null with true,
        // and the result is false.
        return connections.any { nc?.hasTransport(it) == true }
    }
}
