/*
 * Carries a tire's size, ratings and tread limits, and flattens them into a Parcel and back.
 * writeToParcel and Creator.createFromParcel walk the eleven constructor fields in the same order,
 * so the two must be edited together. Nullable numbers and the construction each get a flag before
 * their value, while the two free-text fields rely on Parcel's own null handling for strings.
 */
package com.norletix.go_app.features.tires.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field defaults to null, so TireConfig() is a valid empty config. It parcels as nine zero
 * flags plus two null strings.
 */
data class TireConfig(
    val id: Int? = null,
    val aspectRatio: Int? = null,
    val rimDiameter: Double? = null,
    val loadIndex: Int? = null,
    val width: Int? = null,
    val construction: TireConstruction? = null,
    val metricType: String? = null,
    val speedRating: String? = null,
    val factoryTreadDepth: Int? = null,
    val minimumTreadDepth: Int? = null,
    val lifeExpectancy: Int? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TireConfig> = Creator()
    }

    class Creator : Parcelable.Creator<TireConfig> {
        /**
         * rimDiameter is the only double here; the other numbers are ints, matching writeInt and
         * writeDouble on the write side. A null construction reads flag 0 and skips the string,
         * while RADIAL reads flag 1 and then "RADIAL" for valueOf.
         */
        override fun createFromParcel(parcel: Parcel) = TireConfig(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else TireConstruction.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<TireConfig?>(size)
    }

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (aspectRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aspectRatio)
        }
        if (rimDiameter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rimDiameter)
        }
        if (loadIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loadIndex)
        }
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (construction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by its name, not its code, so RADIAL is written as "RADIAL"
            // rather than "R".
            dest.writeString(construction.name)
        }
        dest.writeString(metricType)
        dest.writeString(speedRating)
        if (factoryTreadDepth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(factoryTreadDepth)
        }
        if (minimumTreadDepth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumTreadDepth)
        }
        if (lifeExpectancy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lifeExpectancy)
        }
    }
}
