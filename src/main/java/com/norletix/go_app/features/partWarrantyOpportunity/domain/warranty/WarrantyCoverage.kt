/*
 * Models a warranty's coverage as one of three kinds and writes each into an Android Parcel by
 * hand. Limited and LimitedLifetime each carry an optional duration and an optional distance. Each
 * of those is written as a presence flag followed, when present, by the nested object's own
 * fields, and their CREATORs read them back in the same order. Lifetime carries no data and writes
 * one placeholder int. No variant tag is written, so the reader must already know which variant's
 * CREATOR to call.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.warranty

import android.os.Parcel
import android.os.Parcelable

sealed class WarrantyCoverage: Parcelable {
    data class Limited(
        val duration: WarrantyDuration?,
        val distance: WarrantyDistance?
    ): WarrantyCoverage() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Flag 0 means null and nothing follows; 1 means the duration's int and unit name
            // follow. Example: Limited(WarrantyDuration(3, YEARS), null) writes 1, 3, "YEARS", 0.
            if (duration == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                duration.writeToParcel(dest, flags)
            }

            if (distance == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                distance.writeToParcel(dest, flags)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Limited> = object: Parcelable.Creator<Limited> {
                override fun createFromParcel(source: Parcel): Limited {
                    // Reads must follow writeToParcel's order exactly: duration flag, duration,
                    // distance flag, distance. Any nonzero flag counts as present.
                    val hasDuration = source.readInt() != 0
                    val duration = if (hasDuration) WarrantyDuration.CREATOR.createFromParcel(source) else null
                    val hasDistance = source.readInt() != 0
                    val distance = if (hasDistance) WarrantyDistance.CREATOR.createFromParcel(source) else null
                    return Limited(duration, distance)
                }
                override fun newArray(size: Int): Array<Limited?> = arrayOfNulls(size)
            }
        }
    }
    data class LimitedLifetime(
        val duration: WarrantyDuration?,
        val distance: WarrantyDistance?
    ): WarrantyCoverage() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is identical to Limited's, so the bytes alone cannot tell the two
            // variants apart.
            if (duration == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                duration.writeToParcel(dest, flags)
            }

            if (distance == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                distance.writeToParcel(dest, flags)
            }
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LimitedLifetime> = object: Parcelable.Creator<LimitedLifetime> {
                override fun createFromParcel(source: Parcel): LimitedLifetime {
                    val hasDuration = source.readInt() != 0
                    val duration = if (hasDuration) WarrantyDuration.CREATOR.createFromParcel(source) else null
                    val hasDistance = source.readInt() != 0
                    val distance = if (hasDistance) WarrantyDistance.CREATOR.createFromParcel(source) else null
                    return LimitedLifetime(duration, distance)
                }
                override fun newArray(size: Int): Array<LimitedLifetime?> = arrayOfNulls(size)
            }
        }
    }
    data object Lifetime: WarrantyCoverage() {
        override fun describeContents(): Int = 0
        /**
         * Writes one int, which createFromParcel reads and discards so the read position stays in
         * step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
        @JvmField
        val CREATOR: Parcelable.Creator<Lifetime> = object: Parcelable.Creator<Lifetime> {
            override fun createFromParcel(source: Parcel): Lifetime {
                source.readInt()
                return Lifetime
            }
            override fun newArray(size: Int): Array<Lifetime?> = arrayOfNulls(size)
        }
    }
}
