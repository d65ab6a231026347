/*
 * Holds one shop's profile and derives display strings from it: a one-line and a multi-line
 * address, a map position, a verification status and a merged discount list. It also packs itself
 * into an Android Parcel by hand. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, or every later read lands on the wrong bytes. Each nullable number,
 * Boolean, list or nested object is preceded by an int presence flag. Nullable strings and string
 * lists use Parcel's own null handling instead. nationalCompany is never written, so it does not
 * survive a trip through a Parcel.
 */
package com.norletix.go_app.models.shop

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class Shop(
    var acceptedNorletixTermsAt: String? = null,
    var averageReviewRating: Double? = null,
    var calculatedReviewsCount: Int? = null,
    var city: String? = null,
    var completedRepairOrdersCount: Int? = null,
    var description: String? = null,
    var discounts: List<ShopDiscount>? = null,
    var distance: Double? = null,
    val featuresByCategory: Map<String, List<String>>,
    val associatedDealerships: List<String>? = null,
    var id: Int? = null,
    var isAchSetup: Boolean? = null,
    var isConnected: Boolean? = null,
    var isPending: Boolean? = null,
    var mobileProvider: Boolean? = null,
    var latitude: Double? = null,
    var logo: String? = null,
    var longitude: Double? = null,
    var name: String? = null,
    val notes: String? = null,
    val orderedFeatures: List<String>,
    var phone: String? = null,
    var postalCode: String? = null,
    var region: String? = null,
    var registeredWithAutoIntegrate: Boolean? = null,
    var streetAddress: String? = null,
    var streetAddressLine2: String? = null,
    var hoursOfOperation: HoursOfOperation? = null,
    var isPreferred: Boolean = false
) : Parcelable {

    /**
     * Because it is declared in the body rather than the constructor, this property is left out of
     * the data class equals, hashCode, toString and copy, and it is not parcelled. A Shop rebuilt
     * from a Parcel has it null, so isIndependent is true and verification depends only on the
     * shop's own fields.
     */
    var nationalCompany: Shop? = null

    enum class FeatureCategory(val key: String) {
        SERVICES("services"),
        VEHICLE_TYPE("vehicle_type"),
        AMENITIES("amenities")
    }

    /**
     * The three possible results of verificationStatus(); Unverified is returned only when the
     * shop itself is registered but has no terms timestamp.
     */
    enum class VerificationStatus {
        Verified,
        Unverified,
        Unavailable
    }

    /**
     * Null parts become empty strings, but both separators are always kept, e.g. streetAddress
     * null, city "Austin", region "TX" gives ", Austin, TX".
     */
    fun address(): String {
        val address = streetAddress.orEmpty()
        val city = city.orEmpty()
        val region = region.orEmpty()

        return "$address, $city, $region"
    }

    /**
     * Builds two lines, or three when a second street line is present, e.g. "1 Main St\nSuite
     * 2\nAustin, TX 78701". With every part null the result still holds the newline, the comma and
     * the spaces.
     */
    fun fullAddress(): String {
        var address = streetAddress.orEmpty()

        // Copied into a local so the smart cast to a non-null value works on the mutable property.
        val line2 = streetAddressLine2
        if (!line2.isNullOrEmpty()) {
            address += "\n$line2"
        }

        val city = city.orEmpty()
        val state = region.orEmpty()
        val zipCode = postalCode.orEmpty()

        return "$address\n$city, $state $zipCode"
    }

    /**
     * The checks run in order and the first match wins. A verified national company makes the shop
     * Verified whatever its own fields say. A national company that is registered but has no terms
     * timestamp does not make the shop Unverified; the method falls through to the shop's own
     * fields. A registration flag that is false or null gives Unavailable.
     */
    fun verificationStatus(): VerificationStatus {
        if (nationalCompany?.registeredWithAutoIntegrate == true && nationalCompany?.acceptedNorletixTermsAt != null) {
            return VerificationStatus.Verified
        }

        if (registeredWithAutoIntegrate == true && acceptedNorletixTermsAt != null) {
            return VerificationStatus.Verified
        }

        if (registeredWithAutoIntegrate == true && acceptedNorletixTermsAt == null) {
            return VerificationStatus.Unverified
        }

        return VerificationStatus.Unavailable
    }

    // The shop's own discounts followed by those of its national company
    fun discounts(): List<ShopDiscount> =
        (discounts ?: emptyList()) + (nationalCompany?.discounts ?: emptyList())

    /**
     * A null count is treated as 0, so false.
     */
    fun hasReview(): Boolean = (calculatedReviewsCount ?: 0) > 0

    val isIndependent: Boolean
        get() = nationalCompany == null

    /**
     * Returns a point only when both coordinates are set; one missing coordinate gives null. The
     * !! is needed because a smart cast cannot be applied to a mutable property.
     */
    fun latLng(): LatLng? {
        if (latitude != null && longitude != null) {
            return LatLng(latitude!!, longitude!!)
        }
        return null
    }

    /**
     * Recomputed on every access. This is not the inverse of isMSIVerifiedV2: an Unverified shop
     * makes both properties false.
     */
    val isUnavailable: Boolean
        get() = verificationStatus() == VerificationStatus.Unavailable

    val isMSIVerifiedV2: Boolean
        get() = verificationStatus() == VerificationStatus.Verified

    /**
     * 0 means the parcelled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and the matching readString returns it as null, so strings
        // need no presence flag.
        parcel.writeString(acceptedNorletixTermsAt)

        val averageReviewRating = this.averageReviewRating
        if (averageReviewRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(averageReviewRating)
        }

        val calculatedReviewsCount = this.calculatedReviewsCount
        if (calculatedReviewsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(calculatedReviewsCount)
        }

        parcel.writeString(city)

        val completedRepairOrdersCount = this.completedRepairOrdersCount
        if (completedRepairOrdersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completedRepairOrdersCount)
        }

        parcel.writeString(description)

        val discounts = this.discounts
        if (discounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the items so the reader knows how many ShopDiscount
            // entries to rebuild with ShopDiscount.CREATOR.
            parcel.writeInt(discounts.size)
            discounts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        val distance = this.distance
        if (distance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(distance)
        }

        // This map is non-null, so it has no presence flag: the entry count comes first, then each
        // key followed by its string list.
        parcel.writeInt(featuresByCategory.size)
        featuresByCategory.forEach { entry ->
            parcel.writeString(entry.key)
            parcel.writeStringList(entry.value)
        }

        // A nullable list written without a flag; createStringArrayList on the reading side gives
        // null back for it.
        parcel.writeStringList(associatedDealerships)

        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        val isAchSetup = this.isAchSetup
        if (isAchSetup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A non-null Boolean takes two ints, the presence flag and then 1 or 0. For example,
            // false is written as 1, 0 and null as a single 0.
            parcel.writeInt(if (isAchSetup) 1 else 0)
        }

        val isConnected = this.isConnected
        if (isConnected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isConnected) 1 else 0)
        }

        val isPending = this.isPending
        if (isPending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPending) 1 else 0)
        }

        val mobileProvider = this.mobileProvider
        if (mobileProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mobileProvider) 1 else 0)
        }

        val latitude = this.latitude
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }

        parcel.writeString(logo)

        val longitude = this.longitude
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }

        parcel.writeString(name)
        parcel.writeString(notes)
        parcel.writeStringList(orderedFeatures)
        parcel.writeString(phone)
        parcel.writeString(postalCode)
        parcel.writeString(region)

        val registeredWithAutoIntegrate = this.registeredWithAutoIntegrate
        if (registeredWithAutoIntegrate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (registeredWithAutoIntegrate) 1 else 0)
        }

        parcel.writeString(streetAddress)
        parcel.writeString(streetAddressLine2)

        val hoursOfOperation = this.hoursOfOperation
        if (hoursOfOperation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, and the reader hands the same
            // position to HoursOfOperation.CREATOR.
            hoursOfOperation.writeToParcel(parcel, flags)
        }

        // Non-null, so it is written as a single 1 or 0 with no presence flag.
        parcel.writeInt(if (isPreferred) 1 else 0)
    }

    /**
     * Rebuilds a Shop in exactly the order writeToParcel wrote it. Kotlin evaluates named
     * arguments in the order they appear at the call site, so each readInt below consumes the
     * right flag or value.
     */
    class Creator : Parcelable.Creator<Shop> {

        override fun createFromParcel(parcel: Parcel): Shop {
            return Shop(
                acceptedNorletixTermsAt = parcel.readString(),
                averageReviewRating = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                calculatedReviewsCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                city = parcel.readString(),
                completedRepairOrdersCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                description = parcel.readString(),
                discounts = if (parcel.readInt() == 0) {
                    null
                } else {
                    val discounts = arrayListOf<ShopDiscount>()
                    // The count is read once, when the range is built, before any discount is
                    // read.
                    for (i in 0 until parcel.readInt()) {
                        discounts.add(ShopDiscount.CREATOR.createFromParcel(parcel))
                    }
                    discounts
                },
                distance = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                featuresByCategory = buildMap {
                    for (i in 0 until parcel.readInt()) {
                        // The keys and lists were written non-null, so the !! only fails on a
                        // parcel that was not produced by writeToParcel. buildMap keeps insertion
                        // order, so the entries come back in the order they were written.
                        put(parcel.readString()!!, parcel.createStringArrayList()!!)
                    }
                },
                associatedDealerships = parcel.createStringArrayList(),
                id = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Boxes the value read; the result is the same as a plain readInt.
                    Integer.valueOf(parcel.readInt())
                },
                isAchSetup = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                isConnected = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                isPending = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                mobileProvider = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                latitude = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                logo = parcel.readString(),
                longitude = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                name = parcel.readString(),
                notes = parcel.readString(),
                orderedFeatures = parcel.createStringArrayList()!!,
                phone = parcel.readString(),
                postalCode = parcel.readString(),
                region = parcel.readString(),
                registeredWithAutoIntegrate = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                streetAddress = parcel.readString(),
                streetAddressLine2 = parcel.readString(),
                hoursOfOperation = if (parcel.readInt() == 0) {
                    null
                } else {
                    HoursOfOperation.CREATOR.createFromParcel(parcel)
                },
                isPreferred = parcel.readInt() != 0
            )
        }

        /**
         * Used by the framework to allocate arrays of Shop while unparcelling.
         */
        override fun newArray(size: Int): Array<Shop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Shop> = Creator()
    }
}
