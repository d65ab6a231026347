/*
 * Identifies an entity either by a server-assigned integer (RemoteId) or by a client-generated
 * UUID string (LocalId). The sealed hierarchy lets callers switch exhaustively on the two cases.
 * Both subclasses implement Parcelable by hand, writing only their single id field. Both also
 * override equality so that an id compares equal to its raw Int or String value. Int.toId wraps a
 * plain integer as a RemoteId.
 */
package com.norletix.go_app.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

sealed class Id : Parcelable {

    /**
     * Returns the [Int] value of the [Id] if available.
     * If the [Id] is [LocalId], this value will be null.
     * If the [Id] is [RemoteId], this value will be the [Int] value of the [RemoteId]
     */
    fun intValue(): Int? {
        return when (this) {
            is RemoteId -> this.id
            is LocalId -> null
        }
    }

    data class RemoteId(val id: Int) : Id() {
        /**
         * RemoteId(5) equals both RemoteId(5) and the Int 5. Any other value falls back to Id's
         * inherited reference equality.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is Int -> {
                    this.intValue() == other
                }
                is RemoteId -> {
                    this.intValue() == other.intValue()
                }
                else -> {
                    super.equals(other)
                }
            }
        }

        /**
         * This matches Int.hashCode, so RemoteId(5) and the Int 5 hash alike, consistent with
         * equals.
         */
        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RemoteId> {
                override fun createFromParcel(parcel: Parcel): RemoteId = RemoteId(parcel.readInt())
                override fun newArray(size: Int): Array<RemoteId?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The default argument draws a fresh random UUID, so each LocalId() created without an
     * argument is distinct.
     */
    class LocalId(val id: String = UUID.randomUUID().toString()) : Id() {
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is String -> {
                    this.id == other
                }

                is LocalId -> {
                    this.id == other.id
                }

                else -> {
                    super.equals(other)
                }
            }
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocalId> {
                // The non-null assertion throws NullPointerException if the parcel holds a null
                // string at this position.
                override fun createFromParcel(parcel: Parcel): LocalId = LocalId(parcel.readString()!!)
                override fun newArray(size: Int): Array<LocalId?> = arrayOfNulls(size)
            }
        }
    }
}

fun Int.toId(): Id = Id.RemoteId(this)
