/*
 * Models a measurement system keyed by its string value, "imperial" or "metric", for selection
 * lists and for passing between Android components as a Parcelable. The value maps to a unit
 * suffix and a localized description, and any other value gives null for both.
 */
package com.norletix.go_app.models.system_of_measurement

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R

/**
 * The value is the only state, so parceling writes and reads just this string, and a null value
 * survives the round trip.
 */
class SystemOfMeasurement(
    var value: String? = null
) : Selectable, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemOfMeasurement> = Creator()

        val Imperial = SystemOfMeasurement("imperial")

        val Metric = SystemOfMeasurement("metric")
        val SYSTEM_OF_MEASUREMENT_TYPES = arrayListOf(Imperial, Metric)
    }

    class Creator : Parcelable.Creator<SystemOfMeasurement> {
        override fun createFromParcel(parcel: Parcel): SystemOfMeasurement {
            return SystemOfMeasurement(parcel.readString())
        }

        override fun newArray(size: Int): Array<SystemOfMeasurement?> {
            return arrayOfNulls(size)
        }
    }

    override fun id(): Int {
        // The id comes from the string's hashCode, so instances with equal values share an id, and
        // a null value gives 0.
        return value?.hashCode() ?: 0
    }

    override fun displayText(): String? {
        return toDisplayText()
    }

    fun suffixText(): String? {
        return when (value) {
            "imperial" -> "in"
            "metric" -> "mm"
            else -> null
        }
    }

    /**
     * Defaulting to the application context lets displayText produce localized text without a
     * caller-supplied Context.
     */
    fun toDisplayText(context: Context = AlviVioApplication.applicationContext()): String? {
        return when(value) {
            "imperial" -> {
                context.getString(R.string.imperial_desc)
            }
            "metric" -> {
                context.getString(R.string.metric_desc)
            }
            else -> null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
