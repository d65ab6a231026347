/*
 * Reads the advertising ID through the Play services AdvertisingIdClient and returns it, or
 * returns null when the lookup throws. An all-zero ID is passed through unchanged; it only adds an
 * informational log entry.
 */
package io.heap.core.identifier.google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.heap.core.identifier.AdvertiserIdRetriever
import logging.Logger

class GoogleAdvertiserIdRetriever: AdvertiserIdRetriever {
    override fun getAdvertiserId(context: Context): String? {
        // getAdvertisingIdInfo blocks the calling thread. Every Exception it raises is logged and
        // turned into a null ID.
        val advertiserId = try {
            AdvertisingIdClient
                .getAdvertisingIdInfo(context)
                .id
        } catch (e: Exception) {
            Logger.warn("Failed to retrieve advertiser ID. Returning null.", throwable = e)
            null
        }

        // If the limitAdTrackingEnabled flag is set to true, Google will return an advertiser
        // identifier that is exactly all zeroes.
        if (advertiserId == ZERO_ADVERTISER_ID) {
            Logger.info(
                "Ad ID is 00000000-0000-0000-0000-000000000000. " +
                    "This happens on API level 33 when the " +
                    "com.google.android.gms.permission.AD_ID " +
                    "permission is not declared. It is also possible the user has set " +
                    "limitAdTrackingEnabled to true."
            )
        }
        return advertiserId
    }

    companion object {
        private const val ZERO_ADVERTISER_ID = "00000000-0000-0000-0000-000000000000"
    }
}
