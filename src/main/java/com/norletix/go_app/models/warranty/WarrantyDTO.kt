/*
 * Holds one warranty record as Gson deserializes it and converts it to the Warranty view model
 * through the Mappable contract. Three fields carry explicit snake_case JSON names.
 */
package com.norletix.go_app.models.warranty

import com.google.gson.annotations.SerializedName
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.warranties.view.list.Warranty

class WarrantyDTO(
    var endDate: String?,
    var endPrimaryMeter: Double?,
    @SerializedName("primary_meter_unlimited")
    var primaryMeterUnlimited: Boolean,
    @SerializedName("end_secondary_meter")
    var endSecondaryMeter: Double?,
    @SerializedName("secondary_meter_unlimited")
    var secondaryMeterUnlimited: Boolean,
    var name: String?,
    var startDate: String?,
    var status: WarrantyStatus) : Mappable<Warranty> {

    /**
     * Passes the two unlimited flags last, after status, so the argument order differs from the
     * order in which they are declared here.
     */
    override fun mapTo(): Warranty {
        return Warranty(endDate, endPrimaryMeter, endSecondaryMeter, name, startDate, status, primaryMeterUnlimited, secondaryMeterUnlimited)
    }
}
