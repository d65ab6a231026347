package io.heap.core.identifier

import android.content.Context

/**
 * Looks up the device's advertiser ID for the device info the SDK sends. Implementations are found
 * through ServiceLoader; null when none can be had.
 */
interface AdvertiserIdRetriever {
    fun getAdvertiserId(context: Context): String?
}
