/*
 * Checks typed meter readings against a vehicle. Accepted values go to the subclass through
 * updateMeterValue, and rejected ones go out as a one-shot MeterAlert on alerts. Only readings
 * dated today or later are checked against the vehicle; older dates skip the check. Subclasses
 * implement updateMeterValue and call the protected validateMeterValue.
 */
package com.norletix.go_app.view_models

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.meter_entry.MeterEntry.MeterEntryValidityType
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import java.util.Date

abstract class MeterableFormViewModel(
    customFieldRepository: CustomFieldRepository
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * Holds the form key and parsed reading of a rejected entry; alertType is set after
     * construction from the vehicle's verdict.
     */
    data class MeterAlert(
        val key: String,
        val meterValue: Double,
        var alertType: MeterEntryValidityType? = null
    )

    inner class Validator {
        /**
         * A null reportDate counts as today, so the vehicle decides; a date of yesterday returns
         * HISTORICAL without asking the vehicle.
         */
        fun getMeterEntryValidityType(meterValue: Double, vehicle: Vehicle, isPrimary: Boolean, reportDate: String?) : MeterEntryValidityType {
            val date = reportDate?.parseTimeStamp()

            val today = DateUtils.isToday(date?.time ?: Date().time)
            val future = date?.after(Date()) ?: false

            return if (!today && !future) {
                MeterEntryValidityType.HISTORICAL
            } else {
                vehicle.validateMeter(meterValue, isPrimary, reportDate)
            }
        }

        fun validateMeterValue(key: String, meterValue: String?, vehicle: Vehicle?, isPrimary: Boolean, reportDate: String?): Boolean {
            // Null or unparseable input clears the field with a null value, skips the date check
            // and still returns true.
            meterValue?.parseNumber()?.let {
                val alert = MeterAlert(key, it.toDouble())
                val date = reportDate?.parseTimeStamp()

                val today = DateUtils.isToday(date?.time ?: Date().time)
                val future = date?.after(Date()) ?: false

                if (today || future) {
                    // With no vehicle the result is null, which is not VALID, so the entry is
                    // rejected with a null alertType.
                    val validityType = vehicle?.validateMeter(it.toDouble(), isPrimary, reportDate)
                    if (validityType == MeterEntryValidityType.VALID) {
                        // Accepted current readings use the default reloadSection of true, while
                        // historical and cleared values below pass false.
                        updateMeterValue(key, it.toDouble(), false)
                    } else {
                        alert.alertType = validityType
                        // Assigning value must happen on the main thread; SingularEvent wraps the
                        // alert so it is delivered once.
                        _alerts.value = SingularEvent(alert)
                        return false
                    }
                } else {
                    updateMeterValue(key, it.toDouble(), false, false)
                }
            } ?: updateMeterValue(key, null, false, false)

            return true
        }
    }

    protected val validator = Validator()

    private val _alerts = MutableLiveData<SingularEvent<MeterAlert>>()
    val alerts: LiveData<SingularEvent<MeterAlert>>
        get() = _alerts

    abstract fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean = true)

    protected fun validateMeterValue(key: String, meterValue: String?, vehicle: Vehicle?, isPrimary: Boolean, reportDate: String?) : Boolean {
        return validator.validateMeterValue(key, meterValue, vehicle, isPrimary, reportDate)
    }
}
