/*
 * Holds one vehicle assignment: who is assigned to which vehicle, when it started and ended, its
 * meter readings, and its attached comments, documents, images and custom fields. It can be
 * attached to as an Attachable and flattened to an Android Parcel. writeToParcel writes every
 * field in constructor order, and Creator.createFromParcel reads them back in that order, so the
 * two must change together. distance and assignedContact derive values from the flat fields
 * without changing any state.
 */
package com.norletix.go_app.models.vehicle_assignment

import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.meter_entry.MeterEntry

/**
 * All properties are nullable. Comment, document and custom field collections start out empty,
 * while images and imagesAttributes start out null. The parcel code treats an empty collection and
 * null as different values.
 */
data class VehicleAssignment(
  override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
  var createdAt: String? = null,
  override var comments: List<Comment>? = ArrayList(),
  override var commentsAttributes: List<Comment>? = ArrayList(),
  var commentsCount: Int? = null,
  var contactId: Int? = null,
  var contactFullName: String? = null,
  var contactImageUrl: String? = null,
  var current: Boolean? = null,
  override var customFields: HashMap<String, Any?>? = HashMap(),
  override var documents: List<Document>? = ArrayList(),
  override var documentsAttributes: List<Document>? = ArrayList(),
  var endedAt: String? = null,
  var endingMeterEntryAttributes: MeterEntry? = null,
  var endingMeterEntryValue: String? = null,
  var future: Boolean? = null,
  var id: Int? = null,
  override var images: List<Image>? = null,
  override var imagesAttributes: List<Image>? = null,
  var startedAt: String? = null,
  var startingMeterEntryValue: String? = null,
  var startingMeterEntryAttributes: MeterEntry? = null,
  var updatedAt: String? = null,
  var vehicleId: Int? = null,
) : Parcelable, Attachable, CustomFieldable {

  /**
   * These four overrides identify this assignment to the Attachable machinery: a fixed permission
   * type, the assignment id, a fixed attachable type, and the contact's name as the display name.
   */
  override fun attachablePermissionType() = PermissionTypes.VEHICLE_ASSIGNMENTS

  override fun attachableId() = id

  override fun attachableType() = Attachable.AttachableType.VehicleAssignment

  override fun attachableName() = contactFullName

  /**
   * Builds a new Contact on each call from the three flat contact fields. It carries no other
   * contact data.
   */
  fun assignedContact(): Contact {
    return Contact(defaultImageUrl = contactImageUrl, id = contactId, fullName = contactFullName)
  }

  /**
   * Parses both meter strings with parseNumber and returns end minus start, or null unless both
   * parse.
   */
  fun distance(): Double? {
    val start = startingMeterEntryValue?.parseNumber()
    val end = endingMeterEntryValue?.parseNumber()

    // No ordering is enforced: start 150 and end 100 gives -50.0, while start 100 and end 150
    // gives 50.0.
    return if (start != null && end != null) {
      end.minus(start)
    } else {
      null
    }
  }

  /**
   * Layout rule: each nullable non-string field is preceded by an int flag, 0 for null and 1 for
   * present. Collections follow the flag with their size and then the elements. Strings go
   * straight through writeString, which encodes null itself.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    if (attachmentPermissions == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(attachmentPermissions!!.size)
      attachmentPermissions!!.forEach {
        writeString(it.key)
        // An inner permission map that is null gets flag 0 and no size.
        if (it.value == null) {
          writeInt(0)
        } else {
          writeInt(1)
          writeInt(it.value!!.size)
          it.value!!.forEach {
            writeString(it.key)
            // Booleans are stored as ints, 1 for true and 0 for false, because the reader compares
            // against 0.
            writeInt(if (it.value) 1 else 0)
          }
        }
      }
    }
    writeString(createdAt)
    if (comments == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(comments!!.size)
      comments!!.forEach { writeParcelable(it, flags) }
    }
    if (commentsAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(commentsAttributes!!.size)
      commentsAttributes!!.forEach { writeParcelable(it, flags) }
    }
    if (commentsCount == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(commentsCount!!)
    }
    if (contactId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(contactId!!)
    }
    writeString(contactFullName)
    writeString(contactImageUrl)
    if (current == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (current!!) 1 else 0)
    }
    if (customFields == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(customFields!!.size)
      customFields!!.forEach {
        writeString(it.key)
        // writeValue picks an encoding from the runtime type. A custom field value of a type
        // Parcel cannot marshal makes it throw.
        writeValue(it.value)
      }
    }
    if (documents == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(documents!!.size)
      documents!!.forEach { writeParcelable(it, flags) }
    }
    if (documentsAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(documentsAttributes!!.size)
      documentsAttributes!!.forEach { writeParcelable(it, flags) }
    }
    writeString(endedAt)
    if (endingMeterEntryAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The MeterEntry is written inline with no class name, so the reader must rebuild it through
      // MeterEntry.CREATOR, not readParcelable.
      endingMeterEntryAttributes!!.writeToParcel(this, flags)
    }
    writeString(endingMeterEntryValue)
    if (future == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(if (future!!) 1 else 0)
    }
    if (id == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(id!!)
    }
    if (images == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(images!!.size)
      images!!.forEach { writeParcelable(it, flags) }
    }
    if (imagesAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(imagesAttributes!!.size)
      imagesAttributes!!.forEach { writeParcelable(it, flags) }
    }
    writeString(startedAt)
    writeString(startingMeterEntryValue)
    if (startingMeterEntryAttributes == null) {
      writeInt(0)
    } else {
      writeInt(1)
      startingMeterEntryAttributes!!.writeToParcel(this, flags)
    }
    writeString(updatedAt)
    if (vehicleId == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(vehicleId!!)
    }
  }

  /**
   * Returns 0 because no field carries a file descriptor.
   */
  override fun describeContents() = 0

  // Reads the fields in the same order and with the same null flags as writeToParcel.
  class Creator : Parcelable.Creator<VehicleAssignment> {
    override fun createFromParcel(source: Parcel): VehicleAssignment {
      // Constructor arguments are positional, so each read below fills the property at the same
      // index. Adding or reordering a property means editing the constructor, writeToParcel and
      // this list in the same order.
      return VehicleAssignment(
        source.readInt().let {
          // An inner map written with flag 0 is read as null and skipped by ?.let. Its key is then
          // missing from the rebuilt map instead of mapping to null.
          if (it == 0) null else HashMap<String, HashMap<String, Boolean>>().apply {
            repeat(source.readInt()) {
              // Keys are assumed non-null. A null key read here throws.
              val key = source.readString()!!
              source.readInt().let { flag ->
                if (flag == 0) null else HashMap<String, Boolean>().apply {
                  repeat(source.readInt()) { put(source.readString()!!, source.readInt() != 0) }
                }
              }?.let { put(key, it) }
            }
          }
        },
        source.readString(),
        source.readInt().let {
          // Lists come back as mutable lists, and each element is loaded with this class's class
          // loader. A null element fails the !! check.
          if (it == 0) null else mutableListOf<Comment>().apply { repeat(source.readInt()) { add(source.readParcelable<Comment>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readInt().let {
          if (it == 0) null else mutableListOf<Comment>().apply { repeat(source.readInt()) { add(source.readParcelable<Comment>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() != 0 },
        source.readInt().let {
          if (it == 0) null else HashMap<String, Any?>().apply {
            repeat(source.readInt()) { put(source.readString()!!, source.readValue(VehicleAssignment::class.java.classLoader)) }
          }
        },
        source.readInt().let {
          if (it == 0) null else mutableListOf<Document>().apply { repeat(source.readInt()) { add(source.readParcelable<Document>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readInt().let {
          if (it == 0) null else mutableListOf<Document>().apply { repeat(source.readInt()) { add(source.readParcelable<Document>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readString(),
        source.readInt().let { if (it == 0) null else MeterEntry.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() != 0 },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let {
          if (it == 0) null else mutableListOf<Image>().apply { repeat(source.readInt()) { add(source.readParcelable<Image>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readInt().let {
          if (it == 0) null else mutableListOf<Image>().apply { repeat(source.readInt()) { add(source.readParcelable<Image>(VehicleAssignment::class.java.classLoader)!!) } }
        },
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else MeterEntry.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() }
      )
    }

    /**
     * Returns an array of the requested size with every slot null, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int) = Array<VehicleAssignment?>(size) { null }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VehicleAssignment> = Creator()
  }
}
