/*
 * Wraps a fuel economy unit code string and implements Selectable with an id and a label, and it
 * can be passed between Android components in a Parcel. The companion lists the four known codes,
 * and displayText turns each one into its label. Any other code, or null, yields a null label. The
 * parcel carries only the code string, written and read back in one step.
 */
package com.norletix.go_app.models.fuel_economy_unit

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

data class FuelEconomyUnit(
    var value: String? = null,
) : Selectable, Parcelable {

    /**
     * The id comes from the code string, so two units with equal codes share an id.
     */
    override fun id(): Int? {
        // A null value hashes to 0
        return value.hashCode()
    }
    override fun displayText(): String? {
        return when (value) {
            "mpg_us" -> {
                "MPG (US)"
            }
            "mpg_uk" -> {
                "MPG (UK)"
            }
            "lp100k" -> {
                "L/100km"
            }
            "kpl" -> {
                "km/L"
            }
            else -> {
                null
            }
        }
    }

    constructor(parcel: Parcel) : this(parcel.readString()) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FuelEconomyUnit> {
        override fun createFromParcel(parcel: Parcel): FuelEconomyUnit {
            return FuelEconomyUnit(parcel)
        }

        override fun newArray(size: Int): Array<FuelEconomyUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        val FUEL_ECONOMY_UNIT_TYPES = arrayListOf(
            FuelEconomyUnit("mpg_us"),
            FuelEconomyUnit("mpg_uk"),
            FuelEconomyUnit("lp100k"),
            FuelEconomyUnit("kpl")
        )

        @JvmField
        val CREATOR: Parcelable.Creator<FuelEconomyUnit> = Creator()
    }
}
