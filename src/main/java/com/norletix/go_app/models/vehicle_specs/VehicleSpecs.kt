/*
 * Holds a vehicle's specification values as one Room row, with the id generated on insert, and
 * passes them between Android components through a hand-written Parcelable. writeToParcel writes
 * every property in declaration order, and CREATOR reads them back positionally into the primary
 * constructor, so the write list, the read list and the constructor's parameter order form one
 * contract. Nullable numbers go through writeValue/readValue, which carry a type tag and can carry
 * null, while text goes through writeString/readString.
 */
package com.norletix.go_app.models.vehicle_specs

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A vehicle's specifications (dimensions, engine, transmission, wheels, fuel), as the API sends them
 * in a vehicle's specs and as the VehicleSpecs table (AppDatabase) stores them. Written from
 * VehicleSpecsDao_Impl and AppDatabase_Impl: the constructor takes the columns in the order the DAO
 * passes them. Parcelled by hand, because Vehicle reads it through VehicleSpecs.CREATOR.
 */
@Entity
data class VehicleSpecs(
    var baseTowingCapacity: Double? = null,
    var bedLength: Double? = null,
    var bodySubtype: String? = null,
    var bodyType: String? = null,
    var brakeSystem: String? = null,
    var cargoVolume: Double? = null,
    var curbWeight: Double? = null,
    var driveType: String? = null,
    var engineAspiration: String? = null,
    var engineBlockType: String? = null,
    var engineBore: String? = null,
    var engineBoreWithUnits: String? = null,
    var engineBrand: String? = null,
    var engineCamType: String? = null,
    var engineCompression: String? = null,
    var engineCylinders: String? = null,
    var engineDescription: String? = null,
    var engineDisplacement: String? = null,
    var engineStroke: Double? = null,
    var engineValves: Int? = null,
    var epaCity: Double? = null,
    var epaCombined: Double? = null,
    var epaHighway: Double? = null,
    var frontTirePsi: Double? = null,
    var frontTireType: String? = null,
    var frontTrackWidth: Double? = null,
    var frontWheelDiameter: String? = null,
    var fuelInduction: String? = null,
    var fuelQuality: String? = null,
    var fuelTankCapacity: Double? = null,
    var fuelTank2Capacity: Double? = null,
    var grossVehicleWeightRating: Double? = null,
    var groundClearance: Double? = null,
    var height: Double? = null,
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var interiorVolume: Double? = null,
    var length: Double? = null,
    var maxHp: Int? = null,
    var maxPayload: Double? = null,
    var maxTorque: Int? = null,
    var msrp: Double? = null,
    var oilCapacity: Double? = null,
    var passengerVolume: String? = null,
    var rearAxleType: String? = null,
    var rearTirePsi: Double? = null,
    var rearTireType: String? = null,
    var rearTrackWidth: Double? = null,
    var rearWheelDiameter: String? = null,
    var redlineRpm: String? = null,
    var transmissionBrand: String? = null,
    var transmissionDescription: String? = null,
    var transmissionGears: Int? = null,
    var transmissionType: String? = null,
    var wheelbase: Double? = null,
    var wheelbaseWithUnits: String? = null,
    var width: Double? = null,
) : Parcelable {

    // Writes each property once, in declaration order, which is also the parameter order
    // createFromParcel fills; adding, removing or moving a property means changing this list, the
    // read list and the constructor together, or every later value lands in the wrong parameter.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers use writeValue, which stores a type tag before the value or a null tag,
        // so readValue returns a boxed Double or Int, or null.
        parcel.writeValue(baseTowingCapacity)
        parcel.writeValue(bedLength)
        // Strings use writeString, which also accepts null; readString gives the null back.
        parcel.writeString(bodySubtype)
        parcel.writeString(bodyType)
        parcel.writeString(brakeSystem)
        parcel.writeValue(cargoVolume)
        parcel.writeValue(curbWeight)
        // From driveType through engineDisplacement every value is a String.
        parcel.writeString(driveType)
        parcel.writeString(engineAspiration)
        parcel.writeString(engineBlockType)
        parcel.writeString(engineBore)
        parcel.writeString(engineBoreWithUnits)
        parcel.writeString(engineBrand)
        parcel.writeString(engineCamType)
        parcel.writeString(engineCompression)
        parcel.writeString(engineCylinders)
        parcel.writeString(engineDescription)
        parcel.writeString(engineDisplacement)
        // engineStroke is a Double among the engine strings, so it switches to writeValue and is
        // read back with a Double? cast.
        parcel.writeValue(engineStroke)
        // engineValves is an Int and is read with an Int? cast; reading it as Double would throw
        // ClassCastException.
        parcel.writeValue(engineValves)
        // The three EPA figures are Doubles.
        parcel.writeValue(epaCity)
        parcel.writeValue(epaCombined)
        parcel.writeValue(epaHighway)
        // Tire pressures are Doubles while tire types and wheel diameters are Strings, so the
        // front and rear fields alternate between writeValue and writeString.
        parcel.writeValue(frontTirePsi)
        parcel.writeString(frontTireType)
        parcel.writeValue(frontTrackWidth)
        parcel.writeString(frontWheelDiameter)
        parcel.writeString(fuelInduction)
        parcel.writeString(fuelQuality)
        // The tank capacities and the following weight and size values through height are all
        // Doubles.
        parcel.writeValue(fuelTankCapacity)
        parcel.writeValue(fuelTank2Capacity)
        parcel.writeValue(grossVehicleWeightRating)
        parcel.writeValue(groundClearance)
        parcel.writeValue(height)
        // The Room id travels in the parcel too, so a received copy still refers to the same row;
        // it is null when no id has been assigned.
        parcel.writeValue(id)
        parcel.writeValue(interiorVolume)
        parcel.writeValue(length)
        // maxHp and maxTorque are Int while maxPayload between them is a Double; the casts in
        // CREATOR follow the same pattern.
        parcel.writeValue(maxHp)
        parcel.writeValue(maxPayload)
        parcel.writeValue(maxTorque)
        parcel.writeValue(msrp)
        parcel.writeValue(oilCapacity)
        // passengerVolume is a String, unlike interiorVolume and cargoVolume, so it goes through
        // writeString.
        parcel.writeString(passengerVolume)
        parcel.writeString(rearAxleType)
        parcel.writeValue(rearTirePsi)
        parcel.writeString(rearTireType)
        parcel.writeValue(rearTrackWidth)
        parcel.writeString(rearWheelDiameter)
        // redlineRpm is also a String, not a number.
        parcel.writeString(redlineRpm)
        parcel.writeString(transmissionBrand)
        parcel.writeString(transmissionDescription)
        // transmissionGears is the last Int field.
        parcel.writeValue(transmissionGears)
        parcel.writeString(transmissionType)
        // wheelbase is a Double and wheelbaseWithUnits a String, so the two calls differ.
        parcel.writeValue(wheelbase)
        parcel.writeString(wheelbaseWithUnits)
        // width is the last value written and must stay the last one read.
        parcel.writeValue(width)
    }

    // 0: nothing written here is a file descriptor.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSpecs> = object : Parcelable.Creator<VehicleSpecs> {
            // Read in the order writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): VehicleSpecs = VehicleSpecs(
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Int?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Int?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Int?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Int?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
                parcel.readString(),
                parcel.readValue(VehicleSpecs::class.java.classLoader) as Double?,
            )

            // Used by Parcel when reading arrays of this type; each slot starts as null.
            override fun newArray(size: Int): Array<VehicleSpecs?> = arrayOfNulls(size)
        }
    }
}
