/*
 * Carries the parts of a postal address as nullable strings, with short and full forms of region
 * and country, and packs them into a Parcel so Android can pass them between components.
 * writeToParcel writes the eight fields in declaration order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both lists must change together.
 */
package com.norletix.go_app.models.location_entry

import android.os.Parcel
import android.os.Parcelable

data class AddressComponents(
    var streetNumber: String? = null,
    var street: String? = null,
    var city: String? = null,
    var region: String? = null,
    var regionShort: String? = null,
    var Country: String? = null,
    var countryShort: String? = null,
    var postalCode: String? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(streetNumber)
        dest.writeString(street)
        dest.writeString(city)
        dest.writeString(region)
        dest.writeString(regionShort)
        dest.writeString(Country)
        dest.writeString(countryShort)
        dest.writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressComponents> = object : Parcelable.Creator<AddressComponents> {
            override fun createFromParcel(source: Parcel): AddressComponents = AddressComponents(source)

            override fun newArray(size: Int): kotlin.Array<AddressComponents?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Starts from all-null defaults, then fills each field in turn; a null parcel leaves every
     * field null instead of failing.
     */
    private constructor(parcel: Parcel?) : this() {
        this.streetNumber = parcel?.readString()
        this.street = parcel?.readString()
        this.city = parcel?.readString()
        this.region = parcel?.readString()
        this.regionShort = parcel?.readString()
        this.Country = parcel?.readString()
        this.countryShort = parcel?.readString()
        this.postalCode = parcel?.readString()
    }
}
