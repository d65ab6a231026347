/*
 * Holds an id, an account membership number and an optional destroy marker, which Gson maps to
 * "_destroy". It moves through a Parcel as id, number, then destroy.
 */
package com.norletix.go_app.models.notifications

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.core.domain.model.Id

data class AccountMembership(
    val id: Id = Id.LocalId(),
    val accountMembershipId: Int,
    @SerializedName("_destroy") var destroy: Boolean? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AccountMembership::class.java.classLoader) as Id,
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(id, flags)
        parcel.writeInt(accountMembershipId)
        if (destroy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (destroy!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountMembership> {
        override fun createFromParcel(parcel: Parcel): AccountMembership = AccountMembership(parcel)

        override fun newArray(size: Int): Array<AccountMembership?> = arrayOfNulls(size)
    }
}
