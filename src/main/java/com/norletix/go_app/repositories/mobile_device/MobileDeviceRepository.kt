/*
 * Sends a mobile device record to the api in a blocking call and returns the saved record, or null
 * when the server rejects it.
 */
package com.norletix.go_app.repositories.mobile_device

import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.api.MobileDeviceApi
import javax.inject.Inject

class MobileDeviceRepository @Inject constructor(private val api: MobileDeviceApi) {

    fun saveMobileDevice(mobileDevice: MobileDevice): MobileDevice? {
        val response = api.create(mobileDevice).execute()
        // If a successful response has no body, the device that was sent is returned instead.
        val createdMobileDevice = response.body() ?: mobileDevice

        return when (response.isSuccessful) {
            true -> createdMobileDevice
            false -> null
        }
    }
}
