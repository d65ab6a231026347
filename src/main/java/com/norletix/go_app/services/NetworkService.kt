/*
 * Reports whether the active network uses any of five listed transports, read through the
 * connectivity system service of the injected context.
 */
package com.norletix.go_app.services

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

class NetworkService @Inject constructor(@ApplicationContext val context: Context?) {
    /**
     * Checked in this order, and the first match returns true.
     */
    private val connections = listOf(
        NetworkCapabilities.TRANSPORT_WIFI, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_ETHERNET,
        NetworkCapabilities.TRANSPORT_VPN, NetworkCapabilities.TRANSPORT_BLUETOOTH
    )

    fun hasConnection(): Boolean {

        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, and the null-safe check below gives
        // false for every transport.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        for (connection in connections) {
            if (networkCapabilities?.hasTransport(connection) == true) return true
        }
        return false
    }
}
