/*
 * Holds one activity entry for an issue, filled from JSON by Gson (the JSON key "object" lands in
 * resource) and carried between Android components as a Parcelable. Every field is nullable and
 * defaults to null, so any key missing from the JSON stays null. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable list and the
 * nullable order are written as a 0/1 presence flag followed by their payload only when the flag
 * is 1.
 */
package com.norletix.go_app.models.issue_activity

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image

import com.google.gson.annotations.SerializedName

data class IssueActivity(
    val comments: List<Comment>? = null,
    val date: String? = null,
    val images: List<Image>? = null,
    @field:SerializedName("object")
    val resource: Any? = null,
    val order: Int? = null,
    val prettyDate: String? = null,
    val status: String? = null,
    val title: String? = null,
    val type: String? = null,
    val resolver: String? = null,
    val source: String? = null,
) : Parcelable {

    /**
     * The constructor strings are the values that can appear in the raw type field; nothing in
     * this class converts type into this enum.
     */
    enum class Type(val type: String) {
        PREVIOUSLY_REJECTED_BY("previously_rejected_by"),
        RESOLUTION("resolution"),
        WORK_ORDER_LINK("work_order_link"),
    }

    enum class Status(val statusString: String) {
        FAILED("failed"),
        NEUTRAL("neutral"),
        PASSED("passed"),
    }

    /**
     * The match is exact and case-sensitive: "failed" gives FAILED, while "FAILED", null,
     * "neutral" or any other text gives NEUTRAL.
     */
    fun status(): Status = when (status) {
        Status.FAILED.statusString -> Status.FAILED
        Status.PASSED.statusString -> Status.PASSED
        else -> Status.NEUTRAL
    }

    /**
     * The companion is named CREATOR because Android's Parcelable mechanism looks up a static
     * field with that name.
     */
    companion object CREATOR : Parcelable.Creator<IssueActivity> {
        /**
         * The casts below treat lists built with nullable elements as non-null element lists, and
         * nothing checks this at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): IssueActivity {
            // Fields are read in exactly the order writeToParcel writes them; changing one side
            // without the other misreads every field after it.
            return IssueActivity(
                comments = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size follows the flag, so two comments read back as 1, 2 and then two
                    // parcelables.
                    val commentsSize = parcel.readInt()
                    ArrayList<Comment?>(commentsSize).apply {
                        for (index in 0 until commentsSize) {
                            // This class's loader is used to load the element classes stored in
                            // the parcel.
                            add(parcel.readParcelable(IssueActivity::class.java.classLoader))
                        }
                    } as List<Comment>
                },
                date = parcel.readString(),
                images = if (parcel.readInt() == 0) {
                    null
                } else {
                    val imagesSize = parcel.readInt()
                    ArrayList<Image?>(imagesSize).apply {
                        for (index in 0 until imagesSize) {
                            add(parcel.readParcelable(IssueActivity::class.java.classLoader))
                        }
                    } as List<Image>
                },
                resource = parcel.readValue(IssueActivity::class.java.classLoader),
                order = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The value is read only when the flag was nonzero, matching the write side.
                    parcel.readInt()
                },
                prettyDate = parcel.readString(),
                status = parcel.readString(),
                title = parcel.readString(),
                type = parcel.readString(),
                resolver = parcel.readString(),
                source = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<IssueActivity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the single 0, with no size, so the reader must not read a size
        // in that case.
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comments.size)
            comments.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(date)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            images.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        // writeValue stores a type tag so readValue can rebuild the value; resource must be a type
        // that Parcel.writeValue supports.
        dest.writeValue(resource)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(order)
        }
        dest.writeString(prettyDate)
        dest.writeString(status)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(resolver)
        dest.writeString(source)
    }
}
