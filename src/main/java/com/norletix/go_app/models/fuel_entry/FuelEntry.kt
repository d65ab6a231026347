/*
 * Holds one fuel entry record, with cost, volume, usage, vehicle, vendor, geolocation, meter
 * entries, attachments, comments and custom fields, all nullable. writeToParcel flattens every
 * property into a Parcel in a fixed order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must be changed together. Helper methods select one per-unit value from a
 * unit string, or build FuelType and Vendor objects from stored id and name pairs. The Attachable
 * overrides report this record's type, id, display name and permission category.
 */
package com.norletix.go_app.models.fuel_entry

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_type.FuelType
import com.norletix.go_app.models.geolocation.Geolocation
import com.norletix.go_app.models.map_preview.MapPreviews
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vendor.Vendor

/**
 * Every property defaults to null or a fresh empty collection, so an instance can be built with no
 * arguments. As a data class, equals, hashCode and copy cover all these constructor properties.
 * createFromParcel passes its values by position, so reordering or inserting a parameter here also
 * needs the same change there.
 */
data class FuelEntry(
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    override var comments: List<Comment>? = ArrayList(),
    override var commentsAttributes: List<Comment>? = ArrayList(),
    var costPerHr: Double? = null,
    var costPerKm: Double? = null,
    var costPerMi: Double? = null,
    override var customFields: HashMap<String, Any?>? = HashMap(),
    var date: String? = null,
    override var documents: List<Document>? = ArrayList(),
    override var documentsAttributes: List<Document>? = ArrayList(),
    var fuelEconomyForCurrentUser: Double? = null,
    var fuelEconomyUnitsForCurrentUser: String? = null,
    var fuelTypeId: Int? = null,
    var fuelTypeName: String? = null,
    var geolocation: Geolocation? = null,
    var id: Int? = null,
    override var images: List<Image>? = ArrayList(),
    override var imagesAttributes: List<Image>? = ArrayList(),
    var liters: Double? = null,
    var mapPreviews: MapPreviews? = null,
    var meterEntry: MeterEntry? = null,
    var meterEntryAttributes: MeterEntry? = null,
    var mpgUs: Double? = null,
    var partial: Boolean? = null,
    var pricePerVolumeUnit: Double? = null,
    var reference: String? = null,
    var reset: Boolean? = null,
    var totalAmount: Double? = null,
    var ukGallons: Double? = null,
    var usageInHr: Double? = null,
    var usageInKm: Double? = null,
    var usageInMi: Double? = null,
    var usGallons: Double? = null,
    var vehicleId: Int? = null,
    var vehicleName: String? = null,
    var vendorId: Int? = null,
    var vendorName: String? = null
) : Attachable, CustomFieldable, Parcelable {

    // Naming the companion CREATOR makes Kotlin emit a static field of that name on FuelEntry,
    // which is the field the Android framework looks up to rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<FuelEntry> {
        /**
         * Each read must mirror the matching write in writeToParcel, with the same type, order and
         * presence flag. A single mismatch shifts every later read and yields wrong values or an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel): FuelEntry {
            // Layout: an outer flag, the entry count, then for each entry a key string, an inner
            // flag, and when that flag is set an inner count followed by key and boolean-as-int
            // pairs.
            val mAttachmentPermissions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // The value type allows null because an inner map may have been written with a 0
                // flag. The map is cast to the non-null property type when the constructor is
                // called.
                val map: HashMap<String, HashMap<String, Boolean>?> = HashMap(size)
                for (i in (0 until size)) {
                    val key = parcel.readString()
                    val mValue = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val innerSize = parcel.readInt()
                        val value: HashMap<String, Boolean> = HashMap(innerSize)
                        for (i in (0 until innerSize)) {
                            val innerKey = parcel.readString()
                            // Any nonzero int is true. The writer emits 1 for true and 0 for
                            // false, through compareTo.
                            val innerValue = parcel.readInt() != 0
                            value[innerKey] = innerValue
                        }
                        value
                    }
                    map[key] = mValue
                }
                map
            }
            val mComments = if (parcel.readInt() == 0) {
                null
            } else {
                // The element count that follows the presence flag also pre-sizes the list, so an
                // empty list (count 0) comes back as an empty ArrayList rather than null.
                val mmComments = parcel.readInt()
                val value: ArrayList<Comment> = ArrayList(mmComments)
                for (i in 0 until mmComments) {
                    // readParcelable uses FuelEntry's class loader to resolve the element class
                    // named in the stream. The non-null assertion throws NullPointerException if
                    // an element reads back as null.
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            val mCommentsAttributes = if (parcel.readInt() == 0) {
                null
            } else {
                val mmCommentsAttributes = parcel.readInt()
                val value: ArrayList<Comment> = ArrayList(mmCommentsAttributes)
                for (i in 0 until mmCommentsAttributes) {
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            // A Double is stored as a flag followed by the value, so null and 0.0 stay distinct.
            // For example, a null field is written as 0 with no double, while 0.0 is written as 1
            // then 0.0.
            val mCostPerHr = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mCostPerKm = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mCostPerMi = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            // Custom field values are of mixed type, so each one goes through readValue, which
            // restores any type that writeValue tagged, null included.
            val mCustomFields = if (parcel.readInt() == 0) {
                null
            } else {
                val customFieldsSize = parcel.readInt()
                val value: HashMap<String, Any?> = HashMap(customFieldsSize)
                for (i in (0 until customFieldsSize)) {
                    val customFieldKey = parcel.readString()
                    val customFieldValue = parcel.readValue(FuelEntry::class.java.classLoader)
                    value[customFieldKey] = customFieldValue
                }
                value
            }
            // No presence flag is read here, because Parcel strings encode null themselves.
            val mDate = parcel.readString()
            val mDocuments = if (parcel.readInt() == 0) {
                null
            } else {
                val mmDocuments = parcel.readInt()
                val value: ArrayList<Document> = ArrayList(mmDocuments)
                for (i in 0 until mmDocuments) {
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            val mDocumentsAttributes = if (parcel.readInt() == 0) {
                null
            } else {
                val mmDocumentsAttributes = parcel.readInt()
                val value: ArrayList<Document> = ArrayList(mmDocumentsAttributes)
                for (i in 0 until mmDocumentsAttributes) {
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            val mFuelEconomyForCurrentUser = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mFuelEconomyUnitsForCurrentUser = parcel.readString()
            // Int ids use the same flag-then-value scheme, so an id of 0 stays different from a
            // missing id.
            val mFuelTypeId = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val mFuelTypeName = parcel.readString()
            // The geolocation is read inline, with no class name in the stream, which matches the
            // writer calling geolocation.writeToParcel directly instead of writeParcelable.
            val mGeolocation = if (parcel.readInt() == 0)
                null
            else
                Geolocation.CREATOR.createFromParcel(parcel)
            val mId = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val mImages = if (parcel.readInt() == 0) {
                null
            } else {
                val mmImages = parcel.readInt()
                val value: ArrayList<Image> = ArrayList(mmImages)
                for (i in 0 until mmImages) {
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            val mImagesAttributes = if (parcel.readInt() == 0) {
                null
            } else {
                val mmImagesAttributes = parcel.readInt()
                val value: ArrayList<Image> = ArrayList(mmImagesAttributes)
                for (i in 0 until mmImagesAttributes) {
                    value.add(parcel.readParcelable(FuelEntry::class.java.classLoader)!!)
                }
                value
            }
            val mLiters = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            // MapPreviews and both MeterEntry values are read inline as well. The meterEntry read
            // must come before the meterEntryAttributes read, matching the write order.
            val mMapPreviews = if (parcel.readInt() == 0)
                null
            else
                MapPreviews.createFromParcel(parcel)
            val mMeterEntry = if (parcel.readInt() == 0)
                null
            else
                MeterEntry.createFromParcel(parcel)
            val mMeterEntryAttributes = if (parcel.readInt() == 0)
                null
            else
                MeterEntry.createFromParcel(parcel)
            val mMpgUs = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            // A Boolean takes two ints: the presence flag, then 1 or 0 for the value. This keeps
            // null separate from false.
            val mPartial = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0
            val mPricePerVolumeUnit = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mReference = parcel.readString()
            val mReset = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt() != 0
            val mTotalAmount = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mUkGallons = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mUsageInHr = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mUsageInKm = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mUsageInMi = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mUsGallons = if (parcel.readInt() == 0)
                null
            else
                parcel.readDouble()
            val mVehicleId = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val mVehicleName = parcel.readString()
            val mVendorId = if (parcel.readInt() == 0)
                null
            else
                parcel.readInt()
            val mVendorName = parcel.readString()
            // Arguments are positional and follow the constructor's parameter order exactly. The
            // suppressed cast is needed because the map read above allows null inner maps but the
            // property type does not.
            return FuelEntry(
                @Suppress("UNCHECKED_CAST") (mAttachmentPermissions as HashMap<String, HashMap<String, Boolean>>?), mComments, mCommentsAttributes,
                mCostPerHr, mCostPerKm, mCostPerMi, mCustomFields,
                mDate, mDocuments, mDocumentsAttributes,
                mFuelEconomyForCurrentUser, mFuelEconomyUnitsForCurrentUser, mFuelTypeId,
                mFuelTypeName, mGeolocation, mId,
                mImages, mImagesAttributes, mLiters,
                mMapPreviews, mMeterEntry, mMeterEntryAttributes,
                mMpgUs, mPartial, mPricePerVolumeUnit,
                mReference, mReset, mTotalAmount,
                mUkGallons, mUsageInHr, mUsageInKm,
                mUsageInMi, mUsGallons, mVehicleId,
                mVehicleName, mVendorId, mVendorName
            )
        }

        /**
         * Called by the framework when it unparcels arrays of FuelEntry. The slots start as null
         * and are filled afterwards.
         */
        override fun newArray(size: Int): Array<FuelEntry?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the flattened form contains no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The non-null assertions below rely on the null check just made on the same property.
        if (attachmentPermissions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the entries so that the reader knows how many key and
            // flag groups to consume.
            parcel.writeInt(attachmentPermissions!!.size)
            for ((key, value) in attachmentPermissions!!) {
                parcel.writeString(key)
                if (value == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(value.size)
                    for ((innerKey, innerValue) in value) {
                        parcel.writeString(innerKey)
                        // Boolean.compareTo(false) gives 1 for true and 0 for false, which is the
                        // int the reader turns back into a boolean.
                        parcel.writeInt(((innerValue).compareTo(false)))
                    }
                }
            }
        }
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Size comes first, then each element through writeParcelable, which also records the
            // element's class name. That is why the reader passes a class loader.
            parcel.writeInt(comments!!.size)
            for (mComments: Comment? in comments!!) {
                parcel.writeParcelable(mComments, flags)
            }
        }
        if (commentsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsAttributes!!.size)
            for (mCommentsAttributes: Comment? in commentsAttributes!!) {
                parcel.writeParcelable(mCommentsAttributes, flags)
            }
        }
        if (costPerHr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costPerHr!!)
        }
        if (costPerKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costPerKm!!)
        }
        if (costPerMi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costPerMi!!)
        }
        // The count and keys are written before each value. writeValue tags every value with its
        // type, and it throws a RuntimeException for a type Parcel cannot marshal.
        if (customFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customFields!!.size)
            for ((customFieldKey, customFieldValue) in customFields!!) {
                parcel.writeString(customFieldKey)
                parcel.writeValue(customFieldValue)
            }
        }
        // date is written with no flag, and the reader calls readString at exactly this position.
        parcel.writeString(date)
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents!!.size)
            for (mDocuments: Document? in documents!!) {
                parcel.writeParcelable(mDocuments, flags)
            }
        }
        if (documentsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentsAttributes!!.size)
            for (mDocumentsAttributes: Document? in documentsAttributes!!) {
                parcel.writeParcelable(mDocumentsAttributes, flags)
            }
        }
        if (fuelEconomyForCurrentUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(fuelEconomyForCurrentUser!!)
        }
        parcel.writeString(fuelEconomyUnitsForCurrentUser)
        if (fuelTypeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fuelTypeId!!)
        }
        parcel.writeString(fuelTypeName)
        // The flag is written first, then the geolocation's own fields inline, which
        // createFromParcel reads back through Geolocation.CREATOR.
        if (geolocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geolocation?.writeToParcel(parcel,flags)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images!!.size)
            for (mImages: Image? in images!!) {
                parcel.writeParcelable(mImages, flags)
            }
        }
        if (imagesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesAttributes!!.size)
            for (mImagesAttributes: Image? in imagesAttributes!!) {
                parcel.writeParcelable(mImagesAttributes, flags)
            }
        }
        if (liters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(liters!!)
        }
        // The three nested objects in this group each write their own fields inline after the
        // flag, in the order mapPreviews, meterEntry, meterEntryAttributes.
        if (mapPreviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mapPreviews?.writeToParcel(parcel,flags)
        }
        if (meterEntry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meterEntry?.writeToParcel(parcel,flags)
        }
        if (meterEntryAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meterEntryAttributes?.writeToParcel(parcel,flags)
        }
        if (mpgUs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mpgUs!!)
        }
        // partial and reset are both written as a presence flag followed by the compareTo result.
        // A null value writes only the 0 flag.
        if (partial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(((partial!!).compareTo(false)))
        }
        if (pricePerVolumeUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(pricePerVolumeUnit!!)
        }
        parcel.writeString(reference)
        if (reset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(((reset!!).compareTo(false)))
        }
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalAmount!!)
        }
        if (ukGallons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ukGallons!!)
        }
        if (usageInHr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(usageInHr!!)
        }
        if (usageInKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(usageInKm!!)
        }
        if (usageInMi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(usageInMi!!)
        }
        if (usGallons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(usGallons!!)
        }
        if (vehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId!!)
        }
        parcel.writeString(vehicleName)
        if (vendorId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vendorId!!)
        }
        // vendorName is the last value in the stream. Any new property must be appended here and
        // read at the same place in createFromParcel.
        parcel.writeString(vendorName)
    }

    // Identifies this record to attachment code as a fuel entry.
    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.FuelEntry
    }

    // Returns the nullable id unchanged, so a record that has not been saved has no attachable id.
    override fun attachableId(): Int? = id

    // The vehicle name serves as the display name for attachments, and it is null when no vehicle
    // name is set.
    override fun attachableName(): String? = vehicleName

    // Tells permission checks to use the fuel entry permission category.
    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.FUEL_ENTRIES
    }

    // Maps a meter unit string to the matching stored cost. For example, "mi" returns costPerMi. A
    // null or unrecognised unit returns null, with no conversion between units.
    fun costPerMeterUnit(meterUnit: String?): Double? {
        return when (meterUnit) {
            "hr" -> costPerHr
            "mi" -> costPerMi
            "km" -> costPerKm
            else -> null
        }
    }

    // Looks up the raw value under the custom field's key. A null customFields map or a missing
    // key passes null to formattedValue.
    fun formattedCustomFieldValue(customField: CustomField): String? {
        return customField.formattedValue(customFields?.get(customField.key))
    }

    // Returns null whenever fuelTypeId is null, even if fuelTypeName is set. Each call builds a
    // new FuelType, and its name may be null.
    fun fuelType(): FuelType? {
        return fuelTypeId?.let {
            FuelType(id = fuelTypeId, name = fuelTypeName)
        }
    }

    // Selects the stored volume for "liters", "us_gallons" or "uk_gallons". Any other unit, or
    // null, returns null.
    fun fuelVolumeForUnits(fuelVolumeUnits: String?): Double? {
        return when (fuelVolumeUnits) {
            "liters" -> liters
            "us_gallons" -> usGallons
            "uk_gallons" -> ukGallons
            else -> null
        }
    }

    // Writes only the field for the given unit, and the other two volumes keep their old values.
    // For example, (40.0, "liters") sets liters to 40.0 and leaves usGallons as it was. An
    // unrecognised unit changes nothing and reports no error.
    fun updateFuelVolumeForUnits(newValue: Double?, fuelVolumeUnits: String?) {
        when (fuelVolumeUnits) {
            "liters" -> liters = newValue
            "us_gallons" -> usGallons = newValue
            "uk_gallons" -> ukGallons = newValue
        }
    }

    // Follows the same unit keys as costPerMeterUnit: "hr", "mi" and "km" return the usage stored
    // for that unit, and anything else returns null.
    fun usageInMeterUnit(meterUnit: String?): Double? {
        return when (meterUnit) {
            "hr" -> usageInHr
            "mi" -> usageInMi
            "km" -> usageInKm
            else -> null
        }
    }

    // Builds a Vendor only when vendorId is non-null, so a name without an id gives null. Each
    // call creates a new object.
    fun vendor(): Vendor? {
        return vendorId?.let {
            Vendor(
                id = vendorId,
                name = vendorName
            )
        }
    }

}
