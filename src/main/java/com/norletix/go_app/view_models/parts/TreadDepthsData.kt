/*
 * Sends two optional tread depth integers through an Android Parcel, writing a presence flag
 * before each value so that createFromParcel can restore nulls in the same field order.
 */
package com.norletix.go_app.view_models.parts

import android.os.Parcel
import android.os.Parcelable

data class TreadDepthsData(
    val factoryTreadDepth: Int?,
    val minimumTreadDepth: Int?
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The field order and the 1/0 flags must match createFromParcel; for example, (5, null) writes
     * 1, 5, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        factoryTreadDepth?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        minimumTreadDepth?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TreadDepthsData> = object : Parcelable.Creator<TreadDepthsData> {

            override fun createFromParcel(source: Parcel): TreadDepthsData {
                // Arguments are evaluated left to right, and each value is read only when the flag
                // before it is nonzero.
                return TreadDepthsData(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<TreadDepthsData?> = arrayOfNulls(size)
        }
    }
}
