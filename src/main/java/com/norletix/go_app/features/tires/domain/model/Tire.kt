/*
 * Holds one tire's readings and health grades and moves them between Android components through a
 * Parcel. writeToParcel and Creator.createFromParcel mirror each other field by field, so the read
 * order in the Creator must match the write order exactly. Adding, removing or reordering a field
 * means changing both together.
 */
package com.norletix.go_app.features.tires.domain.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.part.Part

data class Tire(
    val id: Int?,
    val currentMeter: Double? = null,
    val pressure: Double? = null,
    val treadDepth: Double? = null,
    val installedAt: String? = null,
    val partId: Int? = null,
    val part: Part? = null,
    val tirePositionId: Int? = null,
    val pressureHealth: Health,
    val treadDepthHealth: Health,
) : Parcelable {

    /**
     * Gson maps the lowercase JSON strings to these constants, but the parcel stores the Kotlin
     * name, so Warning travels as "warning" in JSON and as "Warning" in a Parcel.
     */
    enum class Health {
        @SerializedName("normal") Normal,
        @SerializedName("warning") Warning,
        @SerializedName("low") Low,
        @SerializedName("unknown") Unknown,
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tire> = Creator()
    }

    class Creator : Parcelable.Creator<Tire> {
        /**
         * Each nullable number reads its flag first and reads the value only when the flag is
         * non-zero. Part's bytes sit inline, so the tirePositionId flag is read only after
         * Part.CREATOR has consumed exactly what part.writeToParcel wrote. Both health strings
         * must be present, or the !! throws.
         */
        override fun createFromParcel(parcel: Parcel) = Tire(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else Part.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            Health.valueOf(parcel.readString()!!),
            Health.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<Tire?>(size)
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
        if (currentMeter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(currentMeter)
        }
        if (pressure == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(pressure)
        }
        if (treadDepth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(treadDepth)
        }
        // writeString encodes null itself, so installedAt needs no separate flag.
        dest.writeString(installedAt)
        if (partId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partId)
        }
        if (part == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            part.writeToParcel(dest, flags)
        }
        if (tirePositionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tirePositionId)
        }
        dest.writeString(pressureHealth.name)
        dest.writeString(treadDepthHealth.name)
    }
}
