/*
 * Models one selectable time zone choice as a pair of strings: a value used for matching and a
 * label shown to the user. A fixed, ordered catalogue of such choices lives in the companion
 * object, and fromValue maps a stored value back to its catalogue entry. Instances cross Android
 * component boundaries as Parcels: writeToParcel writes value then displayText, and the nested
 * Creator reads them back in that same order, so the two methods must change together. The
 * Selectable id is derived from value alone, so two entries with equal values share an id.
 */
package com.norletix.go_app.models.time_zone

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Selectable

/**
 * Both properties are nullable and mutable, so code reading them must handle null, and any change
 * to an instance taken from the shared catalogue is seen by every later reader of that entry.
 */
class TimeZone(var value: String? = null, var displayText: String? = null) : Selectable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeZone> = Creator()

        /**
         * Entries run in ascending order of offset, from GMT-11:00 to GMT+13:00, and each label is
         * the offset in parentheses followed by a space and the value, for example "Tehran"
         * becomes "(GMT+03:30) Tehran". Pickers that show this list show it in this order. The
         * list is a single mutable ArrayList shared by all callers, so adding to it or reordering
         * it changes what fromValue finds.
         */
        val TIME_ZONES = arrayListOf(
            TimeZone(
                "American Samoa",
                "(GMT-11:00) American Samoa"
            ),
            TimeZone(
                "International Date Line West",
                "(GMT-11:00) International Date Line West"
            ),
            TimeZone("Midway Island", "(GMT-11:00) Midway Island"),
            TimeZone("Samoa", "(GMT-11:00) Samoa"),
            TimeZone("Hawaii", "(GMT-10:00) Hawaii"),
            TimeZone("Alaska", "(GMT-09:00) Alaska"),
            TimeZone(
                "Pacific Time (US & Canada)",
                "(GMT-08:00) Pacific Time (US & Canada)"
            ),
            TimeZone("Tijuana", "(GMT-08:00) Tijuana"),
            TimeZone("Arizona", "(GMT-07:00) Arizona"),
            TimeZone("Chihuahua", "(GMT-07:00) Chihuahua"),
            TimeZone("Mazatlan", "(GMT-07:00) Mazatlan"),
            TimeZone(
                "Mountain Time (US & Canada)",
                "(GMT-07:00) Mountain Time (US & Canada)"
            ),
            TimeZone("Central America", "(GMT-06:00) Central America"),
            TimeZone(
                "Central Time (US & Canada)",
                "(GMT-06:00) Central Time (US & Canada)"
            ),
            TimeZone("Guadalajara", "(GMT-06:00) Guadalajara"),
            TimeZone("Mexico City", "(GMT-06:00) Mexico City"),
            TimeZone("Monterrey", "(GMT-06:00) Monterrey"),
            TimeZone("Saskatchewan", "(GMT-06:00) Saskatchewan"),
            TimeZone("Bogota", "(GMT-05:00) Bogota"),
            TimeZone(
                "Eastern Time (US & Canada)",
                "(GMT-05:00) Eastern Time (US & Canada)"
            ),
            TimeZone("Indiana (East)", "(GMT-05:00) Indiana (East)"),
            TimeZone("Lima", "(GMT-05:00) Lima"),
            TimeZone("Quito", "(GMT-05:00) Quito"),
            TimeZone(
                "Atlantic Time (Canada)",
                "(GMT-04:00) Atlantic Time (Canada)"
            ),
            TimeZone("Caracas", "(GMT-04:00) Caracas"),
            TimeZone("Georgetown", "(GMT-04:00) Georgetown"),
            TimeZone("La Paz", "(GMT-04:00) La Paz"),
            TimeZone("Santiago", "(GMT-04:00) Santiago"),
            TimeZone("Newfoundland", "(GMT-03:30) Newfoundland"),
            TimeZone("Brasilia", "(GMT-03:00) Brasilia"),
            TimeZone("Buenos Aires", "(GMT-03:00) Buenos Aires"),
            TimeZone("Greenland", "(GMT-03:00) Greenland"),
            TimeZone("Montevideo", "(GMT-03:00) Montevideo"),
            TimeZone("Mid-Atlantic", "(GMT-02:00) Mid-Atlantic"),
            TimeZone("Azores", "(GMT-01:00) Azores"),
            TimeZone("Cape Verde Is.", "(GMT-01:00) Cape Verde Is."),
            TimeZone("Casablanca", "(GMT+00:00) Casablanca"),
            TimeZone("Dublin", "(GMT+00:00) Dublin"),
            TimeZone("Edinburgh", "(GMT+00:00) Edinburgh"),
            TimeZone("Lisbon", "(GMT+00:00) Lisbon"),
            TimeZone("London", "(GMT+00:00) London"),
            TimeZone("Monrovia", "(GMT+00:00) Monrovia"),
            TimeZone("UTC", "(GMT+00:00) UTC"),
            TimeZone("Amsterdam", "(GMT+01:00) Amsterdam"),
            TimeZone("Belgrade", "(GMT+01:00) Belgrade"),
            TimeZone("Berlin", "(GMT+01:00) Berlin"),
            TimeZone("Bern", "(GMT+01:00) Bern"),
            TimeZone("Bratislava", "(GMT+01:00) Bratislava"),
            TimeZone("Brussels", "(GMT+01:00) Brussels"),
            TimeZone("Budapest", "(GMT+01:00) Budapest"),
            TimeZone("Copenhagen", "(GMT+01:00) Copenhagen"),
            TimeZone("Ljubljana", "(GMT+01:00) Ljubljana"),
            TimeZone("Madrid", "(GMT+01:00) Madrid"),
            TimeZone("Paris", "(GMT+01:00) Paris"),
            TimeZone("Prague", "(GMT+01:00) Prague"),
            TimeZone("Rome", "(GMT+01:00) Rome"),
            TimeZone("Sarajevo", "(GMT+01:00) Sarajevo"),
            TimeZone("Skopje", "(GMT+01:00) Skopje"),
            TimeZone("Stockholm", "(GMT+01:00) Stockholm"),
            TimeZone("Vienna", "(GMT+01:00) Vienna"),
            TimeZone("Warsaw", "(GMT+01:00) Warsaw"),
            TimeZone(
                "West Central Africa",
                "(GMT+01:00) West Central Africa"
            ),
            TimeZone("Zagreb", "(GMT+01:00) Zagreb"),
            TimeZone("Athens", "(GMT+02:00) Athens"),
            TimeZone("Bucharest", "(GMT+02:00) Bucharest"),
            TimeZone("Cairo", "(GMT+02:00) Cairo"),
            TimeZone("Harare", "(GMT+02:00) Harare"),
            TimeZone("Helsinki", "(GMT+02:00) Helsinki"),
            TimeZone("Jerusalem", "(GMT+02:00) Jerusalem"),
            TimeZone("Kyiv", "(GMT+02:00) Kyiv"),
            TimeZone("Pretoria", "(GMT+02:00) Pretoria"),
            TimeZone("Riga", "(GMT+02:00) Riga"),
            TimeZone("Sofia", "(GMT+02:00) Sofia"),
            TimeZone("Tallinn", "(GMT+02:00) Tallinn"),
            TimeZone("Vilnius", "(GMT+02:00) Vilnius"),
            TimeZone("Baghdad", "(GMT+03:00) Baghdad"),
            TimeZone("Istanbul", "(GMT+03:00) Istanbul"),
            TimeZone("Kuwait", "(GMT+03:00) Kuwait"),
            TimeZone("Minsk", "(GMT+03:00) Minsk"),
            TimeZone("Moscow", "(GMT+03:00) Moscow"),
            TimeZone("Nairobi", "(GMT+03:00) Nairobi"),
            TimeZone("Riyadh", "(GMT+03:00) Riyadh"),
            TimeZone("St. Petersburg", "(GMT+03:00) St. Petersburg"),
            TimeZone("Volgograd", "(GMT+03:00) Volgograd"),
            TimeZone("Tehran", "(GMT+03:30) Tehran"),
            TimeZone("Abu Dhabi", "(GMT+04:00) Abu Dhabi"),
            TimeZone("Baku", "(GMT+04:00) Baku"),
            TimeZone("Muscat", "(GMT+04:00) Muscat"),
            TimeZone("Tbilisi", "(GMT+04:00) Tbilisi"),
            TimeZone("Yerevan", "(GMT+04:00) Yerevan"),
            TimeZone("Kabul", "(GMT+04:30) Kabul"),
            TimeZone("Ekaterinburg", "(GMT+05:00) Ekaterinburg"),
            TimeZone("Islamabad", "(GMT+05:00) Islamabad"),
            TimeZone("Karachi", "(GMT+05:00) Karachi"),
            TimeZone("Tashkent", "(GMT+05:00) Tashkent"),
            TimeZone("Chennai", "(GMT+05:30) Chennai"),
            TimeZone("Kolkata", "(GMT+05:30) Kolkata"),
            TimeZone("Mumbai", "(GMT+05:30) Mumbai"),
            TimeZone("New Delhi", "(GMT+05:30) New Delhi"),
            TimeZone(
                "Sri Jayawardenepura",
                "(GMT+05:30) Sri Jayawardenepura"
            ),
            TimeZone("Kathmandu", "(GMT+05:45) Kathmandu"),
            TimeZone("Almaty", "(GMT+06:00) Almaty"),
            TimeZone("Astana", "(GMT+06:00) Astana"),
            TimeZone("Dhaka", "(GMT+06:00) Dhaka"),
            TimeZone("Urumqi", "(GMT+06:00) Urumqi"),
            TimeZone("Rangoon", "(GMT+06:30) Rangoon"),
            TimeZone("Bangkok", "(GMT+07:00) Bangkok"),
            TimeZone("Hanoi", "(GMT+07:00) Hanoi"),
            TimeZone("Jakarta", "(GMT+07:00) Jakarta"),
            TimeZone(
                "Krasnoyarsk", "(GMT+07:00) Krasnoyarsk"
            ),
            TimeZone(
                "Novosibirsk", "(GMT+07:00) Novosibirsk"
            ),
            TimeZone("Beijing", "(GMT+08:00) Beijing"),
            TimeZone("Chongqing", "(GMT+08:00) Chongqing"),
            TimeZone("Hong Kong", "(GMT+08:00) Hong Kong"),
            TimeZone("Irkutsk", "(GMT+08:00) Irkutsk"),
            TimeZone(
                "Kuala Lumpur", "(GMT+08:00) Kuala Lumpur"
            ),
            TimeZone("Perth", "(GMT+08:00) Perth"),
            TimeZone("Singapore", "(GMT+08:00) Singapore"),
            TimeZone("Taipei", "(GMT+08:00) Taipei"),
            TimeZone("Ulaanbaatar", "(GMT+08:00) Ulaanbaatar"),
            TimeZone("Osaka", "(GMT+09:00) Osaka"),
            TimeZone("Sapporo", "(GMT+09:00) Sapporo"),
            TimeZone("Seoul", "(GMT+09:00) Seoul"),
            TimeZone("Tokyo", "(GMT+09:00) Tokyo"),
            TimeZone("Yakutsk", "(GMT+09:00) Yakutsk"),
            TimeZone("Adelaide", "(GMT+09:30) Adelaide"),
            TimeZone("Darwin", "(GMT+09:30) Darwin"),
            TimeZone("Brisbane", "(GMT+10:00) Brisbane"),
            TimeZone("Canberra", "(GMT+10:00) Canberra"),
            TimeZone("Guam", "(GMT+10:00) Guam"),
            TimeZone("Hobart", "(GMT+10:00) Hobart"),
            TimeZone("Melbourne", "(GMT+10:00) Melbourne"),
            TimeZone(
                "Port Moresby", "(GMT+10:00) Port Moresby"
            ),
            TimeZone("Sydney", "(GMT+10:00) Sydney"),
            TimeZone(
                "Vladivostok", "(GMT+10:00) Vladivostok"
            ),
            TimeZone("Magadan", "(GMT+11:00) Magadan"),
            TimeZone("New Caledonia", "(GMT+11:00) New Caledonia"),
            TimeZone("Solomon Is.", "(GMT+11:00) Solomon Is."),
            TimeZone("Auckland", "(GMT+12:00) Auckland"),
            TimeZone("Fiji", "(GMT+12:00) Fiji"),
            TimeZone("Kamchatka", "(GMT+12:00) Kamchatka"),
            TimeZone("Marshall Is.", "(GMT+12:00) Marshall Is."),
            TimeZone("Wellington", "(GMT+12:00) Wellington"),
            TimeZone("Chatham Is.", "(GMT+12:45) Chatham Is."),
            TimeZone(
                "Nuku'alofa", "(GMT+13:00) Nuku'alofa"
            ),
            TimeZone(
                "Tokelau Is.", "(GMT+13:00) Tokelau Is."
            )
        )

        /**
         * Linear scan over the catalogue, so cost grows with its size. It returns the shared
         * catalogue object itself, not a new TimeZone.
         */
        fun fromValue(value: String?): TimeZone? {
            for (timeZone in TIME_ZONES) {
                // String equality with ==, which is case sensitive: "london" does not match
                // "London". If two entries ever had the same value, the one earlier in the list
                // would win.
                if (timeZone.value == value) return timeZone
            }
            // Reached for any value not in the catalogue, including null, since every catalogue
            // entry has a non-null value.
            return null
        }
    }

    /**
     * Zero means the parcel holds no file descriptors; only two strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are not used; the content is always the same two strings in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value is written first because createFromParcel passes its first readString result
        // to the constructor's value parameter.
        dest.writeString(value)
        dest.writeString(displayText)
    }

    /**
     * Returns the label as stored, which may be null for an instance built without one.
     */
    override fun displayText(): String? {
        return displayText
    }

    /**
     * The Kotlin hashCode on a nullable String gives 0 for null, so an instance with no value gets
     * id 0 instead of throwing. Equal values always give equal ids, but distinct strings can hash
     * to the same number, so the id does not guarantee a unique entry.
     */
    override fun id(): Int? {
        return value.hashCode()
    }

    /**
     * Rebuilds TimeZone objects from parcels and provides the typed arrays Android asks for when
     * it unparcels a collection.
     */
    class Creator : Parcelable.Creator<TimeZone> {
        override fun createFromParcel(parcel: Parcel): TimeZone {
            // Kotlin evaluates arguments from left to right, so the first string read fills value
            // and the second fills displayText, mirroring writeToParcel. The result is a new
            // object, not the matching catalogue entry; use fromValue on its value to get the
            // shared entry.
            return TimeZone(parcel.readString(), parcel.readString())
        }

        /**
         * Every slot of the returned array starts as null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<TimeZone?> {
            return arrayOfNulls(size)
        }
    }
}
