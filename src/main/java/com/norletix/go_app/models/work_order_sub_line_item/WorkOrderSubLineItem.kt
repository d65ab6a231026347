/*
 * Models a sub line item on a work order that bills either a contact's labor hours or a part's
 * quantity, and carries it between Android components as a Parcelable. Factory methods in the
 * companion build an item from a contact or a part and link it to a parent line item. The change
 * variants rebuild an item while keeping some fields of the old one. Labor items hold time entries
 * that clockIn, updateTimeLog and removeTimeLog replace with new lists, and calculateQuantity
 * turns one entry into hours. writeToParcel and Creator.createFromParcel must handle fields in
 * exactly the same order, with a 0/1 presence int before each nullable number or list.
 */
package com.norletix.go_app.models.work_order_sub_line_item

import com.google.gson.annotations.SerializedName

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.extensions.round
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.work_order_labor_time_entry.WorkOrderLaborTimeEntry
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem

import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Every field has a default, so factories pass only what they set, and id starts as a fresh
 * Id.LocalId().
 */
data class WorkOrderSubLineItem(
    var contact: Contact? = null,
    var createdAt: String? = null,
	var _destroy: Boolean? = null,
	var description: String? = null,
	var id: Id = Id.LocalId(),
	var inventorySetId: Int? = null,
	var itemId: Int? = null,
	var itemName: String? = null,
	var itemType: String? = null,
	var laborTimeEntries: MutableList<WorkOrderLaborTimeEntry>? = null,
	var laborTimeEntriesAttributes: MutableList<WorkOrderLaborTimeEntry>? = null,
	var part: Part? = null,
	var partLocationDetailId: Int? = null,
	@field:SerializedName("part_warranty_opportunities_attributes")
	var warrantyOpportunitiesAttributes: MutableList<WarrantyOpportunityAttr>? = null,
	var quantity: Double? = null,
	var type: String? = null,
	var unitCost: Double? = null,
	var updatedAt: String? = null,
	var workOrderLineItemId: Id? = null,
	var groupKey: String? = null,
	var position: Int? = null,
	var availableQuantity: Double? = null,
) : Parcelable {
	/**
	 * Parcels by enum constant name, not by itemType, so createFromParcel rebuilds it with
	 * valueOf, which throws on an unknown name.
	 */
	enum class ItemType(val itemType: String) : Parcelable {
		CONTACT("Contact"),
		PART("Part");

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(name)
		}

		companion object CREATOR : Parcelable.Creator<ItemType> {
			override fun createFromParcel(parcel: Parcel): ItemType {
				return ItemType.valueOf(parcel.readString()!!)
			}

			override fun newArray(i: Int): Array<ItemType?> {
				return arrayOfNulls(i)
			}
		}
	}

	enum class Type(val value: String) {
		WorkOrderPartLineItem("WorkOrderPartLineItem"),
		WorkOrderLaborLineItem("WorkOrderLaborLineItem")
	}

	/**
	 * Reads fields in the order writeToParcel writes them. Kotlin evaluates named arguments in the
	 * order they are written, so reordering this list corrupts every later field.
	 */
	class Creator : Parcelable.Creator<WorkOrderSubLineItem> {
		override fun createFromParcel(parcel: Parcel): WorkOrderSubLineItem {
			// A 0 presence int means null. For _destroy, the stream 1,0 reads back false, while a
			// lone 0 reads back null.
			return WorkOrderSubLineItem(
				contact = if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
				createdAt = parcel.readString(),
				_destroy = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				description = parcel.readString(),
				id = parcel.readParcelable<Id>(WorkOrderSubLineItem::class.java.classLoader)!!,
				inventorySetId = if(parcel.readInt() == 0) null else parcel.readInt(),
				itemId = if (parcel.readInt() == 0) null else parcel.readInt(),
				itemName = parcel.readString(),
				itemType = parcel.readString(),
				laborTimeEntries = if (parcel.readInt() == 0) null else ArrayList<WorkOrderLaborTimeEntry>().apply {
					// Lists are stored as a presence int, then a size, then each entry written by
					// its own writeToParcel.
					repeat(parcel.readInt()) {
						add(WorkOrderLaborTimeEntry.CREATOR.createFromParcel(parcel))
					}
				},
				laborTimeEntriesAttributes = if (parcel.readInt() == 0) null else ArrayList<WorkOrderLaborTimeEntry>().apply {
					repeat(parcel.readInt()) {
						add(WorkOrderLaborTimeEntry.CREATOR.createFromParcel(parcel))
					}
				},
				part = if (parcel.readInt() == 0) null else Part.CREATOR.createFromParcel(parcel),
				partLocationDetailId = if (parcel.readInt() == 0) null else parcel.readInt(),
				warrantyOpportunitiesAttributes = if (parcel.readInt() == 0) null else ArrayList<WarrantyOpportunityAttr>().apply {
					repeat(parcel.readInt()) {
						// parcelableCreator from kotlinx.parcelize fetches the creator of
						// WarrantyOpportunityAttr, matching the per-entry writeToParcel calls.
						add(parcelableCreator<WarrantyOpportunityAttr>().createFromParcel(parcel))
					}
				},
				quantity = if (parcel.readInt() == 0) null else parcel.readDouble(),
				type = parcel.readString(),
				unitCost = if (parcel.readInt() == 0) null else parcel.readDouble(),
				updatedAt = parcel.readString(),
				workOrderLineItemId = parcel.readParcelable<Id>(WorkOrderSubLineItem::class.java.classLoader),
				groupKey = parcel.readString(),
				position = if (parcel.readInt() == 0) null else parcel.readInt(),
				availableQuantity = if (parcel.readInt() == 0) null else parcel.readDouble(),
			)
		}

		override fun newArray(i: Int): Array<WorkOrderSubLineItem?> {
			return arrayOfNulls(i)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<WorkOrderSubLineItem> = Creator()

		/**
		 * Starts at 0.0 hours, with the contact's hourly rate as unitCost and now as createdAt.
		 * linkLineItem sets both the parent id and the transient reference, and a null parent
		 * leaves both null.
		 */
		fun createFromLabor(contact: Contact, parentLineItem: WorkOrderLineItem?) = WorkOrderSubLineItem(
			createdAt = Date().formatToServerTimestamp(),
			itemId = contact.id,
			itemName = contact.name,
			itemType = ItemType.CONTACT.itemType,
			contact = contact,
			unitCost = contact.hourlyLaborRate,
			quantity = 0.0
		).apply { linkLineItem(parentLineItem) }

		/**
		 * Starts at quantity 1.0, uses the part number as itemName, and takes the location from
		 * the part's selected location.
		 */
		fun createFromPart(part: Part, parentLineItem: WorkOrderLineItem?) = WorkOrderSubLineItem(
			createdAt = Date().formatToServerTimestamp(),
			itemId = part.id,
			itemName = part.number,
			itemType = ItemType.PART.itemType,
			part = part,
			unitCost = part.unitCost,
			quantity = 1.0,
			partLocationDetailId = part.selectedPartLocationId,
		).apply { linkLineItem(parentLineItem) }

		/**
		 * Gets a new local id and the new contact's name, rate and item id, but keeps the old
		 * createdAt and logged hours. Time entries are not carried over.
		 */
		fun changeFromLabor(
			newContact: Contact,
			oldSubLineItem: WorkOrderSubLineItem,
			parentLineItem: WorkOrderLineItem?
		) = createFromLabor(
			newContact,
			parentLineItem
		).apply { createdAt = oldSubLineItem.createdAt; quantity = oldSubLineItem.quantity }

		/**
		 * Keeps only the old createdAt, so quantity resets to 1.0 and a new local id is assigned.
		 */
		fun changeFromPart(
			newPart: Part,
			oldSubLineItem: WorkOrderSubLineItem,
			parentLineItem: WorkOrderLineItem?
		) = createFromPart(
			newPart,
			parentLineItem
		).apply { createdAt = oldSubLineItem.createdAt }

		/**
		 * Keys for the location map stored in a time entry's data.
		 */
		const val CLOCK_IN_LATITUDE = "clock_in_latitude"
		const val CLOCK_IN_LONGITUDE = "clock_in_longitude"
		const val CLOCK_OUT_LATITUDE = "clock_out_latitude"
		const val CLOCK_OUT_LONGITUDE = "clock_out_longitude"
	}

	// Hours between start and end of the entry; 0.0 while only one of them is set
	fun calculateQuantity(timeEntry: WorkOrderLaborTimeEntry?) {
		// A null entry sets quantity to null. Both timestamps are parsed with
		// toOffsetDateTimeOrNull before the duration is taken.
		quantity = timeEntry?.let {
			if (it.startedAt != null && it.endedAt != null) {
				// toMinutes drops leftover seconds, so 09:00:00 to 10:30:59 gives 90 minutes,
				// which is 1.5 before round().
				val duration = org.threeten.bp.Duration.between(
					it.startedAt!!.toOffsetDateTimeOrNull(),
					it.endedAt!!.toOffsetDateTimeOrNull()
				)

				(duration.toMinutes() / 60.0).round()
			}
			else if (it.startedAt != null || it.endedAt != null) 0.0 else null
		}
	}

	/**
	 * Opens a new entry starting now for this item's contact and appends it to a copy of the list.
	 * It does not close an open entry, so two calls leave two open entries, and currentTimeLog
	 * returns the first.
	 */
	fun clockIn(location: Location?) {
		val contactId = contact?.id

		// Without a location, the entry's data stays null.
		val locationAttributes = location?.let {
			hashMapOf<String, Any>(
				Pair(CLOCK_IN_LATITUDE, it.latitude),
				Pair(CLOCK_IN_LONGITUDE, it.longitude)
			)
		}
		val newTimeEntry = WorkOrderLaborTimeEntry(
			contactId = contactId,
			startedAt = Date().formatToServerTimestamp(),
			data = locationAttributes
		)

		laborTimeEntries = mutableListOf<WorkOrderLaborTimeEntry>().apply {
			addAll(laborTimeEntries.orEmpty())
			add(newTimeEntry)
		}
	}

	/**
	 * Labor always shows hours, with the rate only when cost display is on and unitCost is set.
	 * Parts add "/ea" and, only when withTotal is set, the subtotal, e.g. quantity 2.0 at cost 5.0
	 * shows both amounts after toCurrencyString. An unknown type gives "".
	 */
	fun costBreakdown(currencySymbol: String?, displayCost: Boolean, withTotal: Boolean = false): String {
		val shouldDisplayCost = (displayCost && unitCost != null)
		val isLabor = type() == ItemType.CONTACT
		val isPart = type() == ItemType.PART
		val cost = unitCost?.toCurrencyString(currencySymbol, Locale.getDefault())
		val total = subtotal().toCurrencyString(currencySymbol, Locale.getDefault())
		// A null quantity is shown as 0.0.
		val quantityValue = quantity ?: 0.0

		return if (isLabor && shouldDisplayCost) {
			"$quantityValue hrs @ $cost/hr"
		} else if (isLabor) {
			"$quantityValue hrs"
		} else if (isPart && shouldDisplayCost && withTotal) {
			"$quantityValue @ $cost/ea \u2022 $total"
		} else if (isPart && shouldDisplayCost) {
			"$quantityValue @ $cost/ea"
		} else if (isPart) {
			// A part with its cost hidden shows only the number, e.g. "1.0".
			quantityValue.toString()
		} else {
			""
		}
	}

	/**
	 * Finds the first entry that has started, has not ended and is not flagged destroy. A null
	 * contactId matches entries whose contactId is also null.
	 */
	fun currentTimeLog(contactId: Int?): WorkOrderLaborTimeEntry? {
		return laborTimeEntries?.find {
			it.contactId == contactId &&
				!it.startedAt.isNullOrEmpty() &&
				it.endedAt == null &&
				!it.destroy
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Computed from the linked contact or part, not from the description field.
	 */
	fun description() = if (type() == ItemType.CONTACT) contact?.groupName else if (type() == ItemType.PART) part?.description else null

	/**
	 * Shows the contact's display name for labor and the part number for parts.
	 */
	fun displayItem() = when (type()) {
		ItemType.CONTACT -> contact?.displayName()
		ItemType.PART -> part?.number
		else -> null
    }

    /**
     * Checks only the id, so it stays true after a parcel round trip even though the transient
     * linkedLineItem is then null.
     */
    fun hasLinkedLineItem(): Boolean {
	    return workOrderLineItemId != null
    }

	/**
	 * The line item last linked through linkLineItem, kept on this instance only (not sent to the
	 * server, not parcelled, not carried by copy()).
	 */
	@Transient
	var linkedLineItem: WorkOrderLineItem? = null

	// The linked line item, while the link still points at it.
	fun linkedLineItem(): WorkOrderLineItem? = linkedLineItem?.takeIf { it.id == workOrderLineItemId }

	/**
	 * Setting both together keeps linkedLineItem() returning the reference. Assigning
	 * workOrderLineItemId alone makes it return null.
	 */
	fun linkLineItem(workOrderLineItem: WorkOrderLineItem?) {
		workOrderLineItemId = workOrderLineItem?.id
		linkedLineItem = workOrderLineItem
	}

    // Entries known to the server are flagged for deletion, local ones are dropped
    fun removeTimeLog(id: Id) {
	    // The list is copied, but its entries are the same objects.
	    val newLaborTimeEntries = laborTimeEntries?.toMutableList()
	    newLaborTimeEntries?.find { it.id == id }?.also {
		    // Because entries are shared, the destroy flag also shows through any earlier
		    // reference to the old list.
		    if (it.id is Id.RemoteId) it.destroy = true else newLaborTimeEntries.remove(it)
	    }
	    laborTimeEntries = newLaborTimeEntries

		// Clears quantity to null rather than recomputing it from the remaining entries.
		calculateQuantity(null)
    }

    /**
     * A null quantity or unitCost counts as 0, e.g. 2.5 × 40.0 = 100.0, while 2.5 × null = 0.0.
     */
    fun subtotal() = (quantity?.toDouble() ?: 0.0) * (unitCost?.toDouble() ?: 0.0)

    /**
     * Returns the contact's first entry not flagged destroy, whether open or closed.
     */
    fun timeLog(contactId: Int?) = laborTimeEntries?.find { it.contactId == contactId && !it.destroy }

	/**
	 * Matching is exact and case-sensitive, so any other itemType string gives null.
	 */
	fun type() = if (this.itemType == ItemType.CONTACT.itemType) ItemType.CONTACT else if (this.itemType == ItemType.PART.itemType) ItemType.PART else null

	/**
	 * Replaces the entry with the same id at its index, or appends the entry when no id matches.
	 */
	fun updateTimeLog(timeLog: WorkOrderLaborTimeEntry) {
		val newTimeLogs = mutableListOf<WorkOrderLaborTimeEntry>()
		newTimeLogs.addAll(laborTimeEntries.orEmpty())
		// The index is -1 when the list is null or has no match, which leads to an append.
		val index = laborTimeEntries?.indexOfFirst { it.id == timeLog.id } ?: -1
		if (index >= 0 && index < (laborTimeEntries?.size ?: 0)) {
			newTimeLogs[index] = timeLog
		} else {
			newTimeLogs.add(timeLog)
		}
		laborTimeEntries = newTimeLogs
	}

	/**
	 * Writes fields in the order Creator.createFromParcel reads them, so a field must be added or
	 * moved in both places at once.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (contact == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contact?.writeToParcel(dest, flags)
        }
        dest.writeString(createdAt)
        // _destroy takes two ints when set: presence, then 1 for true or 0 for false.
        dest.writeInt(if(_destroy == null) 0 else 1)
        if (_destroy != null) dest.writeInt(if (_destroy == true) 1 else 0)
        dest.writeString(description)
        // writeParcelable stores the class name before the data, which is why readParcelable needs
        // a class loader.
        dest.writeParcelable(id, flags)
        dest.writeInt(if (inventorySetId == null) 0 else 1)
        inventorySetId?.let { dest.writeInt(it) }
        dest.writeInt(if (itemId == null) 0 else 1)
        itemId?.let { dest.writeInt(it) }
        dest.writeString(itemName)
        dest.writeString(itemType)
        // An empty list writes 1 then size 0, so it reads back as empty, not null.
        if (laborTimeEntries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            laborTimeEntries?.let {
                dest.writeInt(it.size)
                it.forEach { laborTimeEntry -> laborTimeEntry.writeToParcel(dest, flags) }
            }
        }
        if (laborTimeEntriesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            laborTimeEntriesAttributes?.let {
                dest.writeInt(it.size)
                it.forEach { laborTimeEntryAttr -> laborTimeEntryAttr.writeToParcel(dest, flags) }
            }
        }
        if (part == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            part?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (partLocationDetailId == null) 0 else 1)
        partLocationDetailId?.let { dest.writeInt(it) }
        if (warrantyOpportunitiesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warrantyOpportunitiesAttributes?.let {
                dest.writeInt(it.size)
                it.forEach { warrantyOpportunityAttr ->
	                warrantyOpportunityAttr.writeToParcel(
		                dest,
		                flags
	                )
                }
            }
        }
        dest.writeInt(if (quantity == null) 0 else 1)
        quantity?.let { dest.writeDouble(it) }
        dest.writeString(type)
        dest.writeInt(if (unitCost == null) 0 else 1)
        unitCost?.let { dest.writeDouble(it) }
        dest.writeString(updatedAt)
        // workOrderLineItemId may be null. writeParcelable records a null marker, and
        // readParcelable returns null for it.
        dest.writeParcelable(workOrderLineItemId, flags)
        dest.writeString(groupKey)
        dest.writeInt(if (position == null) 0 else 1)
        position?.let { dest.writeInt(it) }
        dest.writeInt(if (availableQuantity == null) 0 else 1)
        availableQuantity?.let { dest.writeDouble(it) }
    }
}
