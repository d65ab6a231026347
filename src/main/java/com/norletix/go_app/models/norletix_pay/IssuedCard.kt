/*
 * Holds one issued card whose JSON fields Gson maps by name, and carries it between Android
 * components as a Parcelable. writeToParcel flattens the card field by field and hands the
 * spending controls, wallets, card holder and vehicles to their own writers.
 * Creator.createFromParcel reads the same sequence back, so both methods must keep the same field
 * order and encoding. acceptedTerms is worked out from the nested card holder rather than stored.
 */
package com.norletix.go_app.models.norletix_pay

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class IssuedCard(
    val id: Int,
    val stripeId: String,
    val approvedVehicles: ApprovedVehicles,
    val last4: String,
    val brand: String,
    val expMonth: Int,
    val expYear: Int,
    val createdAt: String,
    val spendingControls: SpendingControls,
    val wallets: Wallets,
    val status: CardStatus,
    @field:SerializedName("cardholder")
    val cardHolder: CardHolder?,
    val vehicles: List<Vehicle>,
    val vehicleCount: Int
): Parcelable {

    enum class ApprovedVehicles {
        /**
         * Gson maps the JSON value to the constant, but parcels carry the constant name instead,
         * such as AllVehicles.
         */
        @SerializedName("all_vehicles")
        AllVehicles,
        @SerializedName("specific_vehicles")
        SpecificVehicles

    }

    enum class CardStatus {
        @SerializedName("active")
        Active,
        @SerializedName("inactive")
        InActive,
        @SerializedName("canceled")
        Canceled
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Enums go out as their constant names, the optional holder goes behind a 0/1 presence flag,
     * and the vehicles go behind their count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(stripeId)
        dest.writeString(approvedVehicles.name)
        dest.writeString(last4)
        dest.writeString(brand)
        dest.writeInt(expMonth)
        dest.writeInt(expYear)
        dest.writeString(createdAt)
        spendingControls.writeToParcel(dest, flags)
        wallets.writeToParcel(dest, flags)
        dest.writeString(status.name)
        if (cardHolder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardHolder.writeToParcel(dest, flags)
        }

        dest.writeInt(vehicles.size)
        vehicles.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(vehicleCount)
    }

    class Creator : Parcelable.Creator<IssuedCard> {

        override fun createFromParcel(parcel: Parcel): IssuedCard {
            val id = parcel.readInt()
            val stripeId = parcel.readString()
            val approvedVehicles = ApprovedVehicles.valueOf(parcel.readString()!!)
            val last4 = parcel.readString()
            val brand = parcel.readString()
            val expMonth = parcel.readInt()
            val expYear = parcel.readInt()
            val createdAt = parcel.readString()
            val spendingControls = SpendingControls.CREATOR.createFromParcel(parcel)
            val wallets = Wallets.CREATOR.createFromParcel(parcel)
            val status = CardStatus.valueOf(parcel.readString()!!)
            // A flag of 0 means no holder was written, so nothing more is read here; any other
            // value means a holder follows and is read.
            val cardHolder = if (parcel.readInt() == 0) null else parcelableCreator<CardHolder>().createFromParcel(parcel)

            // The size read here says how many vehicles follow; a 0 reads none and leaves an empty
            // list before vehicleCount is read.
            val vehicleSize = parcel.readInt()
            val vehicles: MutableList<Vehicle> = ArrayList(vehicleSize)
            for (i in 0 until vehicleSize) {
                vehicles.add(Vehicle.CREATOR.createFromParcel(parcel))
            }

            val vehicleCount = parcel.readInt()

            // The non-null assertions hold because writeToParcel only ever writes these non-null
            // string properties.
            return IssuedCard(id, stripeId!!, approvedVehicles, last4!!, brand!!, expMonth, expYear, createdAt!!, spendingControls, wallets, status, cardHolder, vehicles, vehicleCount)
        }

        override fun newArray(size: Int): Array<IssuedCard?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IssuedCard> = Creator()
    }

    /**
     * True only when every link from card holder down to userTermsAcceptance is present; a null
     * anywhere along the chain gives false.
     */
    val acceptedTerms: Boolean get() = this.cardHolder?.individual?.cardIssuing?.userTermsAcceptance != null
}
