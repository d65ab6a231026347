/*
 * Models one meter reading as a mutable record that Room stores with id as its primary key and
 * MeterEntryConverter for its column types. Gson deserializes it with the JSON key "void" mapped
 * to isVoid, and it is passed between Android components as a Parcelable. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and every nullable number or boolean
 * is preceded by a 0/1 presence flag. From meterType the helpers decide whether the entry belongs
 * to a vehicle's primary or secondary meter, then take the matching date, unit or value from a
 * Vehicle. meterableTitle builds a label for the source of the reading.
 */
package com.norletix.go_app.models.meter_entry

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.norletix.go_app.models.vehicle.Vehicle
import com.google.gson.annotations.SerializedName

@Entity
@TypeConverters(MeterEntryConverter::class)
data class MeterEntry(
    var autoVoidedAt: String? = null,
    var date: String? = null,
    var gpsProvider: String? = null,
    @PrimaryKey var id: Int? = null,
    var meterType: String? = null,
    var meterableId: Long? = null,
    var meterableType: String? = null,
    var type: String? = null,
    var value: Double? = null,
    var vehicleId: Int? = null,
    @SerializedName("void") var isVoid: Boolean? = null,
) : Parcelable {

    /**
     * For each nullable non-string field, a presence int is read first; a 0 means null, and no
     * value is read for that field.
     */
    protected constructor(parcel: Parcel) : this(
        autoVoidedAt = parcel.readString(),
        date = parcel.readString(),
        gpsProvider = parcel.readString(),
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        meterType = parcel.readString(),
        meterableId = if (parcel.readInt() == 0) null else parcel.readLong(),
        meterableType = parcel.readString(),
        type = parcel.readString(),
        value = if (parcel.readInt() == 0) null else parcel.readDouble(),
        vehicleId = if (parcel.readInt() == 0) null else parcel.readInt(),
        isVoid = if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(autoVoidedAt)
        parcel.writeString(date)
        parcel.writeString(gpsProvider)

        // Copying into a local lets the smart cast to non-null work, because id is a mutable var.
        val safeId = id
        if (safeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(safeId)
        }

        parcel.writeString(meterType)

        val safeMeterableId = meterableId
        if (safeMeterableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(safeMeterableId)
        }

        parcel.writeString(meterableType)
        parcel.writeString(type)

        val safeValue = value
        if (safeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(safeValue)
        }

        val safeVehicleId = vehicleId
        if (safeVehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(safeVehicleId)
        }

        val safeIsVoid = isVoid
        if (safeIsVoid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A boolean takes two ints: true is written as 1, 1, false as 1, 0 and null as a
            // single 0.
            parcel.writeInt(if (safeIsVoid) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any meterType other than "secondary", null included, counts as primary.
     */
    fun isPrimary(): Boolean {
        return !isSecondary()
    }

    fun isSecondary(): Boolean {
        return meterType == "secondary"
    }

    fun lastUpdated(vehicle: Vehicle?): String? {
        if (isPrimary()) {
            return vehicle?.currentMeterDate
        }
        return vehicle?.secondaryMeterDate
    }

    fun meterUnit(vehicle: Vehicle?): String {
        if (isPrimary()) {
            // Returns an empty string rather than null when the vehicle or its unit is missing.
            return vehicle?.meterUnit ?: ""
        }
        return vehicle?.secondaryMeterUnit ?: ""
    }


    /**
     * Null when the vehicle is null or has no value for the chosen meter.
     */
    fun meterValue(vehicle: Vehicle?): Double? {
        if (isPrimary()) {
            return vehicle?.currentMeterValue
        }
        return vehicle?.secondaryMeterValue
    }

    /**
     * The checks run in order: a GPS type wins first and uses its provider when present, then a
     * fixed inspection label, then the split meterableType, and "Manual" only when meterableType
     * is null.
     */
    fun meterableTitle(): String {
        if (type == "GpsMeterEntry") {
            val provider = gpsProvider
            return provider ?: "GPS Meter Entry"
        }

        if (meterableType != null && meterableType == "SubmittedInspectionItem") {
            return "Inspection Submission"
        }

        // The lookahead splits before each capital, so a value like "FuelEntry" gives "Fuel" and
        // "Entry" joined by a space; trim removes the leading space left by a split at position 0.
        if (meterableType != null) {
            // Splits a camel-case type name into space-separated words
            return meterableType!!.split("(?=[A-Z])".toRegex()).joinToString(" ").trim()
        }

        return "Manual"
    }

    enum class MeterEntryValidityType {
        HISTORICAL,
        TOO_HIGH_MAX,
        TOO_HIGH_SUGGESTED,
        TOO_LOW,
        VALID
    }

    companion object CREATOR : Parcelable.Creator<MeterEntry> {
        override fun createFromParcel(parcel: Parcel): MeterEntry {
            return MeterEntry(parcel)
        }

        override fun newArray(size: Int): Array<MeterEntry?> {
            return arrayOfNulls(size)
        }
    }
}
