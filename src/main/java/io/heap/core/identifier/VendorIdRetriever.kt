package io.heap.core.identifier

import android.content.Context

/**
 * Looks up the device's vendor ID (an ID shared by one vendor's apps) for the device info the SDK
 * sends. Implementations are found through ServiceLoader; null when none can be had.
 */
interface VendorIdRetriever {
    fun getVendorId(context: Context): String?
}
