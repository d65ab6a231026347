/*
 * Models an inventory part: it holds the fields parsed from JSON, derives small category,
 * manufacturer and unit objects from id-and-name pairs, and computes stock figures, the quantity
 * text, its visibility and its color from partLocations. The stock helpers are private.
 * totalQuantityString, quantityVisibility and totalQuantityColor combine them into what a list row
 * shows. writeToParcel and CREATOR form one hand-written Parcelable format: the fields are written
 * and read in the same fixed order, and a 0/1 flag comes before most nullable non-string values.
 * The last overrides map id, number, description and the medium image URL onto the interface
 * methods that pickers and attachment screens call.
 */
package com.norletix.go_app.models.part

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Permissionable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.TireConfig
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.measurement_unit.MeasurementUnit
import com.norletix.go_app.view_models.parts.toTireSize
import java.text.DecimalFormat

/**
 * CREATOR passes its values by position in this parameter order. Adding, removing or reordering a
 * parameter means changing writeToParcel and createFromParcel at the same place. The data-class
 * equals and copy cover only these constructor properties, not the derived getters below.
 */
data class Part(
    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
    override var comments: List<Comment>? = null,
    override var commentsAttributes: List<Comment>? = null,
    var createdAt: String? = null,
    override var customFields: HashMap<String, Any?>? = HashMap(),
    var defaultImage: Image? = null,
    var defaultImageUrl: String? = null,
    var defaultImageUrlLarge: String? = null,
    var defaultImageUrlMedium: String? = null,
    var defaultImageUrlSmall: String? = null,
    var description: String? = null,
    override var documents: List<Document>? = null,
    override var documentsAttributes: List<Document>? = null,
    var id: Int? = null,
    override var images: List<Image>? = null,
    override var imagesAttributes: List<Image>? = null,
    var inventoryItems: Boolean? = null,
    var manufacturerPartNumber: String? = null,
    var measurementUnitId: Int? = null,
    var measurementUnitName: String? = null,
    var number: String? = null,
    var partCategoryId: Int? = null,
    var partCategoryName: String? = null,
    var partCategory: PartCategory? = null,
    var partLocations: List<PartLocation>? = null,
    var partLocationDetailsAttributes: List<PartLocation>? = null,
    var partManufacturerId: Int? = null,
    var partManufacturerName: String? = null,
    override var permissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var selectedPartLocationId: Int? = null,
    var tireConfig: TireConfig? = null,

    @SerializedName("tire_config_attributes")
    var tireConfigAttrs: TireConfig? = null,

    var totalQuantity: Double? = null,
    var unitCost: Double? = null,
    val averageUnitCost: Double? = null,
    var upc: String? = null,
    var updatedAt: String? = null,
    val inventorySetsCount: Int? = 0
) : Parcelable, Attachable, CustomFieldable, Selectable, Permissionable {
    // Builds a new PartCategory from partCategoryId and partCategoryName on each access. It is
    // null when the id is null, even if a name is present. It is separate from the partCategory
    // field, which isTireCategory reads.
    val category: PartCategory?
        get() = partCategoryId?.let {
            PartCategory(
                id = it,
                name = partCategoryName
            )
        }

    // Built the same way as category, from partManufacturerId and partManufacturerName, and null
    // whenever the id is null.
    val manufacturer: PartManufacturer?
        get() = partManufacturerId?.let {
            PartManufacturer(
                id = it,
                name = partManufacturerName
            )
        }

    // Built the same way from measurementUnitId and measurementUnitName, and null whenever the id
    // is null.
    val measurementUnit: MeasurementUnit?
        get() = measurementUnitId?.let {
            MeasurementUnit(
                id = it,
                name = measurementUnitName
            )
        }

    val hasActiveInventoryPartLocation: Boolean
        get() {
            // False both when partLocations is null and when it is empty.
            return partLocations?.any { it.isInventoryLocation() } ?: false
        }

    val inventoryValue: Double?
        get() {
            // Only locations where isInventoryLocation() is true count, and a null inventoryValue
            // counts as 0. For example, values 10.5, null and 4.0 give 14.5. The result is null
            // only when partLocations is null. An empty list, or one with no inventory locations,
            // gives 0.0.
            return partLocations?.filter { it.isInventoryLocation() }?.sumOf { it.inventoryValue ?: 0.0 }
        }

    val tireDescription: String?
        get() = when {
            // toTireSize is an extension on Part and may be evaluated twice here. With description
            // D and size S the result is "D • S". If either is null, the other is returned alone,
            // and if both are null the result is null.
            this.description != null && this.toTireSize() != null -> "${this.description} • ${this.toTireSize()}"
            else -> this.description ?: this.toTireSize()
        }

    /**
     * Checks if hasAvailableQuantity
     * @return true if there is trackInventory & availableQuantity
     */
    private fun hasAvailableQuantity(): Boolean {
        // Requires trackInventory == true and a non-null availableQuantity, but does not check
        // isInventoryLocation. This gate can therefore pass when availableQuantity() then sums to
        // 0.0.
        return partLocations?.any {
            it.trackInventory == true && it.availableQuantity != null
        } ?: false
    }

    /**
     * Sum the existing availableQuantity for part, or filter by partLocationId (filterPartLocation)
     * @param filterPartLocation optional partLocation to filter by if the user has selected a partLocation
     * @return the available quantity
     */
    private fun availableQuantity(filterPartLocation: PartLocation? = null): Double {
        // A null filter, or a filter whose id is null, sums every inventory location. Otherwise
        // only locations whose partLocationId equals the filter's id count, while partLocation()
        // matches on id instead. For example, with inventory locations (partLocationId 3, qty 2.5)
        // and (partLocationId 5, qty 4), a filter with id 5 gives 4.0 and no filter gives 6.5.
        return partLocations?.sumOf { location ->
            when {
                // Check if the location matches the filterPartLocation, or no filter is needed
                (filterPartLocation?.id == null || filterPartLocation?.id == location.partLocationId) &&
                    // Ensure it's a valid inventory location
                    location.isInventoryLocation() -> {
                    // A null quantity adds 0.0, so it does not make the sum null.
                    location.availableQuantity?.toDouble() ?: 0.0
                }
                else -> 0.0
            }
        } ?: 0.0
    }

    /**
     * Checks that the part has available reorderPointEnabled & at least one is low on stock to show the indicator
     * @return true if part has low stock
     */
    private fun isLowOnStock(): Boolean {
        // Only inventory locations with reorderPointEnabled and non-null reorderPoint and
        // availableQuantity are kept. That filter is what makes the !! reads below hold. A null
        // partLocations returns false at once.
        val availableLocations = partLocations?.filter { location ->
            location.isInventoryLocation() &&
                location.reorderPointEnabled == true &&
                location.reorderPoint != null &&
                location.availableQuantity != null
        } ?: return false
        return if (availableLocations.isEmpty()) {
            false
        } else {
            availableLocations.any {
                // The comparison is inclusive. Quantity 5 with reorder point 5 counts as low, and
                // a single low location is enough.
                it.availableQuantity!! <= it.reorderPoint!!
            }
        }
    }

    /**
     * Checks that the part is out of stock to show the indicator
     * @return true if part is out of stock
     */
    private fun isOutOfStock(): Boolean {
        // Keeps inventory locations that have a quantity. A null list returns false.
        val availableLocations = partLocations?.filter { location ->
            location.isInventoryLocation() &&
                location.availableQuantity != null
        } ?: return false
        return if (availableLocations.isEmpty()) {
            false
        } else {
            availableLocations.any {
                // Zero and negative quantities both count as out of stock, and one such location
                // marks the whole part.
                it.availableQuantity!! <= 0.0
            }
        }
    }

    /**
     * Cleans up the displaying of the totalQuantity, null if none
     * @return a String version of the filtered available quantity
     */
    fun totalQuantityString(filterPartLocation: PartLocation? = null): String? {
        // Returns null unless hasAvailableQuantity() holds, which keeps it in step with
        // quantityVisibility.
        return if (hasAvailableQuantity()) {
            // "#.##" rounds to at most two decimals and drops trailing zeros: 6.5 gives "6.5", 3.0
            // gives "3" and 1.006 gives "1.01". The decimal separator follows the default locale.
            DecimalFormat("#.##").format(availableQuantity(filterPartLocation))
        } else {
            null
        }
    }

    /**
     * Controls the visibility of the availableQuantity, based on hasAvailableQuantity
     * @return an int constant VISIBLE(0) or GONE(8)
     */
    fun quantityVisibility(): Int {
        // Uses the same test as totalQuantityString, so the view is VISIBLE exactly when that
        // string is non-null.
        return if (hasAvailableQuantity()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    // Out of stock is checked before low stock. A part with one location at 0 and a reorder point
    // of 2 is red, not yellow. Each check looks at any location, so one empty location turns the
    // part red even when the others are well stocked.
    @ColorRes
    fun totalQuantityColor(): Int = when {
        this.isOutOfStock() -> R.color.fl_red_900
        this.isLowOnStock() -> R.color.fl_yellow_900
        else -> R.color.fl_gray_900
    }

    // Reads the nested partCategory object, not partCategoryId or partCategoryName, and is false
    // when partCategory is null.
    val isTireCategory: Boolean
        get() = partCategory?.isTireCategory ?: false

    /**
     * Retrieves a part location object for a given partLocationID. Returns null if we can't find the part location object.
     * @return a PartLocation object
     */
    fun partLocation(partLocationId: Int?): PartLocation? {
        // Returns the first location whose id equals partLocationId. A null argument matches the
        // first location whose id is also null. A null list gives null.
        return partLocations?.find {
            it.id == partLocationId
        }
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Each block writes a flag int, 0 for null and 1 for present, and then the value. Lists and
    // maps also write their size before the entries. Strings skip the flag because writeString
    // records null itself. createFromParcel must read everything back in exactly this order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attachmentPermissions!!.size)
            for ((key, value) in attachmentPermissions!!) {
                dest.writeString(key)
                // When this flag is 0, the reader leaves the key out of the rebuilt map.
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    for ((key, value) in value) {
                        dest.writeString(key)
                        // A Boolean travels as the int 1 or 0.
                        dest.writeInt(if (value == true) 1 else 0)
                    }
                }
            }
        }
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(comments!!.size)
            for (value in comments!!) {
                // writeParcelable records the element's class along with its contents, which is
                // why the reader passes a class loader to readParcelable.
                dest.writeParcelable(value, flags)
            }
        }
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentsAttributes!!.size)
            for (value in commentsAttributes!!) {
                dest.writeParcelable(value, flags)
            }
        }
        // createdAt goes between commentsAttributes and customFields because that is its
        // constructor position.
        dest.writeString(createdAt)
        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFields!!.size)
            for ((key, value) in customFields!!) {
                dest.writeString(key)
                // writeValue accepts only the value types that Parcel supports. Any other custom
                // field value makes it throw at runtime.
                dest.writeValue(value)
            }
        }
        // No flag is written here because writeParcelable marks a null itself, and readParcelable
        // reads that marker back.
        dest.writeParcelable(defaultImage, flags)
        dest.writeString(defaultImageUrl)
        dest.writeString(defaultImageUrlLarge)
        dest.writeString(defaultImageUrlMedium)
        dest.writeString(defaultImageUrlSmall)
        dest.writeString(description)
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documents!!.size)
            for (value in documents!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(documentsAttributes!!.size)
            for (value in documentsAttributes!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The flag comes first so that a null id can be told apart from any int value.
            dest.writeInt(id!!)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images!!.size)
            for (value in images!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(imagesAttributes!!.size)
            for (value in imagesAttributes!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (inventoryItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A tri-state Boolean: the flag encodes null, then 1 or 0 encodes true or false.
            dest.writeInt(if (inventoryItems == true) 1 else 0)
        }
        dest.writeString(manufacturerPartNumber)
        if (measurementUnitId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(measurementUnitId!!)
        }
        dest.writeString(measurementUnitName)
        dest.writeString(number)
        if (partCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partCategoryId!!)
        }
        dest.writeString(partCategoryName)
        if (partCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline through its own writeToParcel, with no class name recorded. The
            // reader must call PartCategory.CREATOR directly to match.
            partCategory!!.writeToParcel(dest, flags)
        }
        if (partLocations == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partLocations!!.size)
            for (value in partLocations!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (partLocationDetailsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partLocationDetailsAttributes!!.size)
            for (value in partLocationDetailsAttributes!!) {
                dest.writeParcelable(value, flags)
            }
        }
        if (partManufacturerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(partManufacturerId!!)
        }
        dest.writeString(partManufacturerName)
        // Uses the same nested-map layout as attachmentPermissions above.
        if (permissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(permissions!!.size)
            for ((key, value) in permissions!!) {
                dest.writeString(key)
                if (value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(value.size)
                    for ((key, value) in value) {
                        dest.writeString(key)
                        dest.writeInt(if (value == true) 1 else 0)
                    }
                }
            }
        }
        if (selectedPartLocationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedPartLocationId!!)
        }
        if (tireConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline, like partCategory, and read back through TireConfig.CREATOR.
            tireConfig!!.writeToParcel(dest, flags)
        }
        if (tireConfigAttrs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // tireConfigAttrs comes right after tireConfig. Both use the same inline format, so
            // swapping them would go unnoticed at runtime but would exchange their values.
            tireConfigAttrs!!.writeToParcel(dest, flags)
        }
        if (totalQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // totalQuantity, unitCost and averageUnitCost follow as flagged doubles, in this
            // order.
            dest.writeDouble(totalQuantity!!)
        }
        if (unitCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unitCost!!)
        }
        if (averageUnitCost == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(averageUnitCost)
        }
        dest.writeString(upc)
        dest.writeString(updatedAt)
        if (inventorySetsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // inventorySetsCount defaults to 0 but is nullable, so it still gets a flag. It is the
            // last value in the parcel.
            dest.writeInt(inventorySetsCount)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Part> = object : Parcelable.Creator<Part> {
            override fun createFromParcel(source: Parcel): Part {
                // Each argument consumes exactly the bytes its writeToParcel block produced. If
                // one read falls out of step, every later field is read from the wrong position.
                return Part(
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val map = HashMap<String, HashMap<String, Boolean>>(size)
                        for (i in 0 until size) {
                            // Keys are read with !! because the writer only ever writes keys taken
                            // from the map.
                            val rkey = source.readString()!!
                            val rvalue =
                                if (source.readInt() == 0) {
                                    null
                                } else {
                                    val size1 = source.readInt()
                                    val map = HashMap<String, Boolean>(size1)
                                    for (i in 0 until size1) {
                                        map[source.readString()!!] = source.readInt() != 0
                                    }
                                    map
                                }
                            // An inner map that was written as null is not put back, so such a key
                            // is missing after a round trip.
                            rvalue?.let { map[rkey] = it }
                        }
                        map
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Comment>(size)
                        for (i in 0 until size) {
                            // The !! expects every list element to have been written non-null.
                            arrayList.add(source.readParcelable<Comment>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Comment>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<Comment>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Here the keys are Strings and the values are whatever writeValue stored,
                        // rebuilt with Part's class loader.
                        val size1 = source.readInt()
                        val map1 = HashMap<String, Any?>(size1)
                        for (i1 in 0 until size1) {
                            // The map type allows null values, so the value read back may be
                            // null.
                            map1[source.readString()!!] = source.readValue(Part::class.java.classLoader)
                        }
                        map1
                    },
                    source.readParcelable<Image>(Part::class.java.classLoader),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Document>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<Document>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Document>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<Document>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // id, read after the two document lists.
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Image>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<Image>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<Image>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<Image>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // inventoryItems: 0 after a 1 flag means false, any other value means
                        // true.
                        source.readInt() != 0
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Matches the inline write of partCategory. readParcelable would not work
                        // here because no class name was written.
                        PartCategory.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<PartLocation>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<PartLocation>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val arrayList = ArrayList<PartLocation>(size)
                        for (i in 0 until size) {
                            arrayList.add(source.readParcelable<PartLocation>(Part::class.java.classLoader)!!)
                        }
                        arrayList
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size1 = source.readInt()
                        val map1 = HashMap<String, HashMap<String, Boolean>>(size1)
                        for (i1 in 0 until size1) {
                            val rkey = source.readString()!!
                            val rvalue =
                                if (source.readInt() == 0) {
                                    null
                                } else {
                                    val size2 = source.readInt()
                                    val map2 = HashMap<String, Boolean>(size2)
                                    for (i2 in 0 until size2) {
                                        map2[source.readString()!!] = source.readInt() != 0
                                    }
                                    map2
                                }
                            // The same behavior as attachmentPermissions: keys whose inner map was
                            // null are dropped.
                            rvalue?.let { map1[rkey] = it }
                        }
                        map1
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // tireConfig, then tireConfigAttrs on the next read.
                        TireConfig.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        TireConfig.CREATOR.createFromParcel(source)
                    },
                    if (source.readInt() == 0) {
                        // totalQuantity, unitCost and averageUnitCost, in that order.
                        null
                    } else {
                        source.readDouble()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    },
                    if (source.readInt() == 0) {
                        null
                    } else {
                        source.readDouble()
                    },
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // A 0 flag yields null here rather than the constructor default of 0.
                        source.readInt()
                    }
                )
            }
            // Required by Parcelable.Creator for typed arrays. Every slot starts as null.
            override fun newArray(size: Int): Array<Part?> = arrayOfNulls(size)
        }
    }

    // For selection lists the part is identified by id, labeled by number and subtitled by
    // description, with the medium image URL as its picture.
    override fun id(): Int? = id

    override fun displayText(): String? = number

    override fun imageUrl(): String? = defaultImageUrlMedium

    override fun subtitle(): String? = description

    // As an attachment owner it reuses id and number.
    override fun attachableId(): Int? = id

    override fun attachableName(): String? = number

    // Attachments are typed as Part and checked against the PARTS permission type.
    override fun attachableType(): Attachable.AttachableType = Attachable.AttachableType.Part

    override fun attachablePermissionType(): PermissionTypes = PermissionTypes.PARTS
}
