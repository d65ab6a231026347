/*
 * Holds an image attachment as a Room entity, maps its JSON keys with Gson, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order. Each nullable number and the nullable Boolean is written as
 * a presence flag, followed by the value only when the flag is 1. createFromDocument copies file
 * metadata from a Document.
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norletix.go.common.global.serialization.ExcludeSerialization

@Entity
data class Image(
    override var createdAt: String? = null,
    @SerializedName("_destroy") override var destroy: Boolean = false,
    @SerializedName("default") var isDefault: Boolean? = null,
    var fileName: String? = null,
    var fileMimeType: String? = null,
    var fileSize: Int? = null,
    override val fileUrl: String? = null,
    var imageableId: Long? = null,
    var imageableType: String? = null,
    @PrimaryKey override var id: Int? = null,
    @ExcludeSerialization override var uriString: String? = null,
    var updatedAt: String? = null,
): Parcelable, AssetAttachment {

    companion object {
        /**
         * Copies only the four file fields, so id stays null and destroy stays false.
         */
        fun createFromDocument(document: Document) = Image(
            fileName = document.fileName,
            fileMimeType = document.fileMimeType,
            fileSize = document.fileSize,
            fileUrl = document.fileUrl
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }

    class Creator : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            // Each `if (parcel.readInt() == 0) null else ...` reads the flag, then reads the value
            // only if the flag is not 0. For example, fileSize 2048 arrives as 1 then 2048, and
            // null arrives as a single 0.
            return Image(
                createdAt = parcel.readString(),
                destroy = (parcel.readInt() != 0),
                isDefault = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                fileName = parcel.readString(),
                fileMimeType = parcel.readString(),
                fileSize = if (parcel.readInt() == 0) null else parcel.readInt(),
                fileUrl = parcel.readString(),
                imageableId =if (parcel.readInt() == 0) null else parcel.readLong(),
                imageableType = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                uriString = parcel.readString(),
                updatedAt = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeInt((if (destroy) 1 else 0))
        // isDefault has three states: flag 0 means null, and otherwise a second int holds 1 for
        // true or 0 for false.
        dest.writeInt(
            if (isDefault == null) 0
            else 1
        )
        if (isDefault != null)
            dest.writeInt((if (isDefault!!) 1 else 0))

        dest.writeString(fileName)
        dest.writeString(fileMimeType)
        dest.writeInt(
            if (fileSize == null) 0
            else 1
        )
        if (fileSize != null)
            dest.writeInt(fileSize!!)

        dest.writeString(fileUrl)
        dest.writeInt(
            if (imageableId == null) 0
            else 1
        )
        if (imageableId != null)
            dest.writeLong(imageableId!!)

        dest.writeString(imageableType)
        dest.writeInt(
            if (id == null) 0
            else 1
        )
        if (id != null)
            dest.writeInt(id!!)

        // uriString goes into the parcel even though JSON serialization excludes it.
        dest.writeString(uriString)
        dest.writeString(updatedAt)
    }

}
