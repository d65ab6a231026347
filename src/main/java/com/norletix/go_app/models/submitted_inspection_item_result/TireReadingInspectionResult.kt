/*
 * Carries a tire inspection result (an axle configuration plus tread and pressure readings keyed
 * by string) across Android Parcels. writeToParcel writes the axle config first, then each map as
 * a count followed by alternating key and value strings, and the CREATOR reads that same sequence
 * back in the same order. Any change to what is written or its order must be mirrored on the read
 * side, or every later field is read from the wrong position.
 */
package com.norletix.go_app.models.submitted_inspection_item_result

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go_app.features.tires.domain.model.AxleConfig
import kotlinx.parcelize.parcelableCreator

data class TireReadingInspectionResult(
    val axleConfig: AxleConfig,
    val tireTread: Map<String, String>,
    val tirePressure: Map<String, String>
) : Parcelable {

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<TireReadingInspectionResult> = object : Parcelable.Creator<TireReadingInspectionResult> {

            // Entries are read as written; the maps are not checked for null keys or values.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TireReadingInspectionResult =
                TireReadingInspectionResult(
                    axleConfig = parcelableCreator<AxleConfig>().createFromParcel(parcel),
                    tireTread = mutableMapOf<String?, String?>().apply {
                        // The count tells how many key-then-value pairs follow; a count of 0 reads
                        // nothing and yields an empty map, and a repeated key keeps only its last
                        // value.
                        repeat(parcel.readInt()) { put(parcel.readString(),parcel.readString()) }
                    } as Map<String, String>,
                    tirePressure = mutableMapOf<String?, String?>().apply {
                        repeat(parcel.readInt()) { put(parcel.readString(),parcel.readString()) }
                    } as Map<String, String>,
                )

            override fun newArray(size: Int): Array<TireReadingInspectionResult?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The axle config goes first through its own writeToParcel, matching the parcelableCreator
        // read that opens createFromParcel.
        axleConfig.writeToParcel(dest, flags)

        // The size precedes the pairs so the reader knows when the tread entries end and the
        // pressure entries begin.
        dest.writeInt(tireTread.size)
        tireTread.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value);
        }

        dest.writeInt(tirePressure.size)
        tirePressure.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value);
        }
    }
}
