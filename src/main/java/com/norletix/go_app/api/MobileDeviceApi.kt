/*
 * Registers a mobile device through a Call that yields the server's MobileDevice when executed.
 */
package com.norletix.go_app.api

import com.norletix.go.common.model.MobileDevice
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface MobileDeviceApi {
    @POST("/api/v1/mobile_devices")
    fun create(@Body mobileDevice: MobileDevice): Call<MobileDevice>
}
