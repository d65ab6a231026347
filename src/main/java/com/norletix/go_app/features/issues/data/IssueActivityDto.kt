/*
 * Holds one issue activity as received from the API, with every field nullable. It converts the
 * activity to the domain IssueActivity field for field, and moves it across Parcels. The Parcel
 * format is positional: writeToParcel and createFromParcel must handle the same fields in the same
 * order. Each nullable field that is not a String is preceded by a 0/1 presence flag. Adding or
 * reordering a field means changing both methods together.
 */
package com.norletix.go_app.features.issues.data

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.domain.IssueActivity

class IssueActivityDto(
    val comments: List<Comment>? = null,
    val date: String? = null,
    val images: List<Image>? = null,
    @SerializedName("object") val resource: Any? = null,
    val order: Int? = null,
    val prettyDate: String? = null,
    val status: IssueActivityStatus? = null, // passed, neutral, failed
    val title: String? = null,
    val type: IssueActivityType? = null,
    val resolver: String? = null,
    val source: String? = null
) : Mappable<IssueActivity>, Parcelable {
    override fun mapTo(): IssueActivity {
        return IssueActivity(
            comments = comments,
            date = date,
            images = images,
            resource = resource,
            order = order,
            prettyDate = prettyDate,
            status = status,
            title = title,
            type = type,
            resolver = resolver,
            source = source,
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueActivityDto> = object : Parcelable.Creator<IssueActivityDto> {
            override fun createFromParcel(parcel: Parcel): IssueActivityDto {
                // A flag of 0 restores null. Otherwise a count follows and that many Comment
                // parcelables are read. So a list written as flag 1 and count 0 comes back as an
                // empty list, not null.
                val comments = if (parcel.readInt() == 0) null else ArrayList<Comment>().apply {
                    repeat(parcel.readInt()) {
                        // A null read is skipped rather than added, so the rebuilt list can be
                        // shorter than the count that was written.
                        parcel.readParcelable<Comment>(IssueActivityDto::class.java.classLoader)?.apply { add(this) }
                    }
                }
                val date = parcel.readString()
                val images = if (parcel.readInt() == 0) null else ArrayList<Image>().apply {
                    repeat(parcel.readInt()) {
                        parcel.readParcelable<Image>(IssueActivityDto::class.java.classLoader)?.apply { add(this) }
                    }
                }
                val resource = parcel.readValue(IssueActivityDto::class.java.classLoader)
                val order = if (parcel.readInt() == 0) null else parcel.readInt()
                val prettyDate = parcel.readString()
                // Enums travel as their constant name and are rebuilt with valueOf, which throws
                // if the name matches no IssueActivityStatus constant.
                val status = if (parcel.readInt() == 0) null else IssueActivityStatus.valueOf(parcel.readString()!!)
                val title = parcel.readString()
                val type = if (parcel.readInt() == 0) null else IssueActivityType.valueOf(parcel.readString()!!)
                val resolver = parcel.readString()
                val source = parcel.readString()
                return IssueActivityDto(
                    comments = comments,
                    date = date,
                    images = images,
                    resource = resource,
                    order = order,
                    prettyDate = prettyDate,
                    status = status,
                    title = title,
                    type = type,
                    resolver = resolver,
                    source = source,
                )
            }

            override fun newArray(size: Int): Array<IssueActivityDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the presence flag first and then the size, so the reader knows whether a list
        // follows and how many items to read.
        dest.writeInt(if (comments == null) 0 else 1)
        comments?.apply {
            dest.writeInt(size)
            forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(date)
        dest.writeInt(if (images == null) 0 else 1)
        images?.apply {
            dest.writeInt(size)
            forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeValue(resource)
        dest.writeInt(if (order == null) 0 else 1)
        // The value is written only when the flag is 1. This matches the reader, which reads a
        // second int only in that case.
        order?.apply { dest.writeInt(this) }
        dest.writeString(prettyDate)
        dest.writeInt(if (status == null) 0 else 1)
        status?.apply { dest.writeString(name) }
        dest.writeString(title)
        dest.writeInt(if (type == null) 0 else 1)
        type?.apply { dest.writeString(name) }
        dest.writeString(resolver)
        dest.writeString(source)
    }
}
