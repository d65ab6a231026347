/*
 * Holds one comment linked to an inspection item, a submitted inspection form and a vehicle,
 * stored as a Room table row and passed between Android components as a Parcelable. Room keeps the
 * constructor fields, while the four @Ignore properties stay out of both the table and the parcel.
 * writeToParcel and CREATOR must handle fields in exactly the same order, and each nullable number
 * is preceded by a 0/1 presence flag.
 */
package com.norletix.go.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The composite index helps queries filtering on inspectionItemId, alone or with the following
 * columns in the listed order.
 */
@Entity(indices = [Index(value = ["inspectionItemId", "submittedInspectionFormId", "vehicleId"])])
data class Comment(
    override var createdAt: String? = null,

    var comment: String? = null,
    var commentableId: Long? = null,
    var commentableType: String? = null,

    // Serialized under the name `_destroy`.
    @SerializedName(value = "_destroy") override var destroy: Boolean = false,

    @PrimaryKey(autoGenerate = true)
    override val id: Int? = null,

    var inspectionItemId: Int? = null,
    var submittedInspectionFormId: Int? = null,
    var title: String? = null,
    var userFullName: String? = null,
    var userId: Int? = null,
    var userImageUrl: String? = null,
    var vehicleId: Int? = null
) : Parcelable, Attachment {

    @Ignore
    var htmlContent: String? = null

    @Ignore
    var richContent: RichContent? = null

    @Ignore
    var translations: Translations? = null

    @Ignore
    var user: User? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must change identically in createFromParcel, or
     * every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(comment)
        // A null commentableId writes only a 0, while 42 writes a 1 and then 42 as a long.
        if (commentableId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(commentableId!!)
        }
        dest.writeString(commentableType)
        // The Boolean is sent as 1 or 0 because this code writes it through writeInt.
        dest.writeInt(if (destroy) 1 else 0)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (inspectionItemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(inspectionItemId!!)
        }
        if (submittedInspectionFormId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(submittedInspectionFormId!!)
        }
        dest.writeString(title)
        dest.writeString(userFullName)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId!!)
        }
        dest.writeString(userImageUrl)
        if (vehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleId!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(`in`: Parcel): Comment {
                // Kotlin evaluates these arguments left to right, so each readInt() == 0 check
                // consumes the presence flag before reading the value.
                return Comment(
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString(),
                    `in`.readInt() != 0,
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
