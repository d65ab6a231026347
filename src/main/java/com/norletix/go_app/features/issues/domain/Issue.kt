/*
 * Defines the issue model that moves between Android components as a Parcelable and converts to
 * its transfer object through mapTo. The Parcel form is a fixed sequence of fields: writeToParcel
 * writes them, and CREATOR.createFromParcel reads them back in the same order. Each nullable field
 * is written as an int flag before its payload: 0 means null, and 1 means the value follows. Each
 * list or map is written as a length first, then its items. Because the format has no field tags,
 * adding, removing or reordering a field in one method without making the same change in the other
 * shifts every later read.
 */
package com.norletix.go_app.features.issues.domain

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.norletix.go.common.model.AttachmentPermissionable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.issues.toDto
import com.norletix.go_app.features.issues.data.IssueDto
import com.norletix.go_app.features.issues.view.IssuePermissions
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.features.meter_entries.utils.MeterEntryConfig
import com.norletix.go_app.features.meter_entries.utils.MeterEntryValue
import com.norletix.go_app.features.meter_entries.utils.Meterable
import com.norletix.go_app.features.selectors.contacts.Contact
import com.norletix.go_app.features.selectors.labels.Label
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.work_order.WorkOrder
import java.util.Date

/**
 * Most fields are mutable and have defaults, so callers can build a partial issue and fill it in
 * later; id, number, state and the three asset fields have no defaults and are always required.
 */
data class Issue(
  var id: Int,
  var number: Int,
  var state: IssueState,
  var assetId: Int,
  var assetType: String,
  var assetName: String,
  var summary: String = "",
  var description: String = "",
  var reportedBy: Contact? = null,
  var reportedOn: Date? = null,
  var resolvedAt: String? = null,
  var dueDate: Date? = null,
  var dueMeterValue: Double? = null,
  var dueSecondaryMeterValue: Double? = null,
  var overdue: Boolean = false,
  var assignedTo: List<Contact> = emptyList(),
  val watched: Boolean = false,
  val watchersCount: Int = 0,
  var labels: List<Label> = emptyList(),
  var priority: IssuePriority? = null,
  var resolution: ResolutionOrClosureDetails? = null,
  override var customFields: HashMap<String, Any?>? = hashMapOf(),
  var assetImageUrl: String? = null,
  var assetLatestMeterValue: MeterEntryValue? = null,
  var assetLatestSecondaryMeterValue: MeterEntryValue? = null,
  override var primaryMeterConfig: MeterEntryConfig? = null,
  override var primaryMeterValue: MeterEntryValue? = null,
  override var secondaryMeterConfig: MeterEntryConfig? = null,
  override var secondaryMeterValue: MeterEntryValue? = null,
  val comments: List<Comment> = emptyList(),
  val photos: List<Image> = emptyList(),
  val photoCount: Int = 0,
  val documents: List<Document> = emptyList(),
  val documentCount: Int = 0,
  val commentCount: Int = 0,
  override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
  var linkedWorkOrders: List<WorkOrder>? = arrayListOf(),
  var permissions: IssuePermissions = IssuePermissions(),
  var inspectionForm: InspectionForm? = null,
) : Parcelable, Mappable<IssueDto>, CustomFieldable, AttachmentPermissionable, Meterable {

  // Delegates to the toDto extension from the issues feature package, so any field mapping lives
  // there rather than in this class.
  override fun mapTo(): IssueDto = toDto()

  companion object {
    // JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
    // machinery looks for it.
    @JvmField
    val CREATOR: Parcelable.Creator<Issue> = object : Parcelable.Creator<Issue> {
      // Parceled keys, values and list items are read as-is, nulls included.
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): Issue {
        // Named arguments are evaluated in the order written, so this list must follow
        // writeToParcel step by step; each readInt consumed here must match the int flag or count
        // written at the same point.
        return Issue(
          id = parcel.readInt(),
          number = parcel.readInt(),
          state = IssueState.valueOf(parcel.readString()!!),
          assetId = parcel.readInt(),
          assetType = parcel.readString()!!,
          assetName = parcel.readString()!!,
          summary = parcel.readString()!!,
          description = parcel.readString()!!,
          reportedBy = if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
          reportedOn = parcel.readSerializable() as Date?,
          resolvedAt = parcel.readString(),
          dueDate = parcel.readSerializable() as Date?,
          dueMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
          dueSecondaryMeterValue = if (parcel.readInt() == 0) null else parcel.readDouble(),
          overdue = parcel.readInt() != 0,
          assignedTo = List(parcel.readInt()) { Contact.CREATOR.createFromParcel(parcel) },
          watched = parcel.readInt() != 0,
          watchersCount = parcel.readInt(),
          labels = List(parcel.readInt()) { Label.CREATOR.createFromParcel(parcel) },
          priority = if (parcel.readInt() == 0) null else parcelableCreator<IssuePriority>().createFromParcel(
            parcel,
          ),
          resolution = if (parcel.readInt() == 0) null else ResolutionOrClosureDetails.CREATOR.createFromParcel(
            parcel,
          ),
          customFields = if (parcel.readInt() != 0) {
            // Layout is flag, count, then key and value pairs; for example, one field "a" to 5 is
            // written as 1, 1, "a", 5 with a type tag from writeValue.
            val fieldCount = parcel.readInt()
            HashMap<String?, Any?>(fieldCount).apply {
              // readValue needs a class loader to rebuild Parcelable or Serializable values, and
              // Issue's own loader is used for that.
              repeat(fieldCount) { put(parcel.readString(), parcel.readValue(Issue::class.java.classLoader)) }
            } as HashMap<String, Any?>
          } else {
            // Flag 0 means the writer had a null map, which is distinct from an empty map, whose
            // flag is 1 and count is 0.
            null
          },
          assetImageUrl = parcel.readString(),
          assetLatestMeterValue = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryValue>().createFromParcel(
            parcel,
          ),
          assetLatestSecondaryMeterValue = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryValue>().createFromParcel(
            parcel,
          ),
          primaryMeterConfig = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryConfig>().createFromParcel(
            parcel,
          ),
          primaryMeterValue = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryValue>().createFromParcel(
            parcel,
          ),
          secondaryMeterConfig = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryConfig>().createFromParcel(
            parcel,
          ),
          secondaryMeterValue = if (parcel.readInt() == 0) null else parcelableCreator<MeterEntryValue>().createFromParcel(
            parcel,
          ),
          comments = List(parcel.readInt()) {
            // Items were written with writeParcelable, which adds the class name, so
            // readParcelable with a class loader is needed here instead of a specific CREATOR.
            parcel.readParcelable<Comment>(Issue::class.java.classLoader)
          } as List<Comment>,
          photos = List(parcel.readInt()) {
            // Photos follow the same class-name layout as comments; the count read before this
            // block is the list length, not photoCount, which is read after it.
            parcel.readParcelable<Image>(Issue::class.java.classLoader)
          } as List<Image>,
          photoCount = parcel.readInt(),
          documents = List(parcel.readInt()) {
            parcel.readParcelable<Document>(Issue::class.java.classLoader)
          } as List<Document>,
          documentCount = parcel.readInt(),
          commentCount = parcel.readInt(),
          attachmentPermissions = if (parcel.readInt() != 0) {
            // Layout is outer flag, outer count, then for each entry a key, an inner flag, and, if
            // that flag is 1, an inner count with key and int pairs.
            val permissionCount = parcel.readInt()
            HashMap<String?, HashMap<String?, Boolean>?>(permissionCount).apply {
              repeat(permissionCount) {
                put(
                  parcel.readString(),
                  if (parcel.readInt() != 0) {
                    val valueCount = parcel.readInt()
                    HashMap<String?, Boolean>(valueCount).apply {
                      // A nonzero int becomes true, mirroring the 1 or 0 that writeToParcel stores
                      // for each Boolean.
                      repeat(valueCount) { put(parcel.readString(), parcel.readInt() != 0) }
                    }
                  } else {
                    null
                  },
                )
              }
            } as HashMap<String, HashMap<String, Boolean>>
          } else {
            null
          },
          linkedWorkOrders = if (parcel.readInt() != 0) {
            // The list is rebuilt as an ArrayList, matching the arrayListOf default, after a flag
            // and count written by writeToParcel.
            ArrayList(List(parcel.readInt()) { parcelableCreator<WorkOrder>().createFromParcel(parcel) })
          } else {
            null
          },
          permissions = parcelableCreator<IssuePermissions>().createFromParcel(parcel),
          inspectionForm = if (parcel.readInt() == 0) null else parcelableCreator<InspectionForm>().createFromParcel(
            parcel,
          ),
        )
      }

      // Returns an empty array of the requested size; Android fills its slots with
      // createFromParcel.
      override fun newArray(size: Int): Array<Issue?> {
        return arrayOfNulls(size)
      }
    }
  }

  // Zero means no file descriptors are in the parceled contents.
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(id)
      writeInt(number)
      // Writing the name, not the ordinal, means reordering IssueState constants does not break
      // reading, but renaming one does.
      writeString(state.name)
      writeInt(assetId)
      writeString(assetType)
      writeString(assetName)
      writeString(summary)
      writeString(description)
      // Null flag pattern used for each nullable object: the payload is written only after a 1,
      // and the reader skips the payload when it reads 0.
      if (reportedBy == null) {
        writeInt(0)
      } else {
        writeInt(1)
        reportedBy?.writeToParcel(dest, flags)
      }
      // A null Date is allowed here, because readSerializable returns null for it on the read
      // side.
      writeSerializable(reportedOn)
      writeString(resolvedAt)
      writeSerializable(dueDate)
      // A flag is used because a Double has no spare value to represent null; for example, 12.5 is
      // written as 1 followed by 12.5.
      if (dueMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        dueMeterValue?.let { writeDouble(it) }
      }
      if (dueSecondaryMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        dueSecondaryMeterValue?.let { writeDouble(it) }
      }
      // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
      writeInt(if (overdue) 1 else 0)
      // Contacts are written with writeToParcel directly, without a class name, so the reader must
      // use Contact.CREATOR for exactly this many items.
      writeInt(assignedTo.size)
      assignedTo.forEach { contact ->
        contact.writeToParcel(
          dest,
          flags,
        )
      }
      writeInt(if (watched) 1 else 0)
      writeInt(watchersCount)
      writeInt(labels.size)
      labels.forEach { label -> label.writeToParcel(dest, flags) }
      if (priority == null) {
        writeInt(0)
      } else {
        writeInt(1)
        priority?.writeToParcel(dest, flags)
      }
      if (resolution == null) {
        writeInt(0)
      } else {
        writeInt(1)
        resolution?.writeToParcel(dest, flags)
      }
      if (customFields == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // customFields is non-null in this branch, so the elvis fallback is not reached; the size
        // must match the number of pairs written below.
        writeInt(customFields?.size ?: 0)
        customFields?.forEach {
          writeString(it.key)
          // writeValue prefixes a type tag and throws a RuntimeException for a value type that
          // Parcel cannot marshal, so custom field values must be Parcel-supported types.
          writeValue(it.value)
        }
      }
      writeString(assetImageUrl)
      if (assetLatestMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        assetLatestMeterValue?.writeToParcel(dest, flags)
      }
      if (assetLatestSecondaryMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        assetLatestSecondaryMeterValue?.writeToParcel(dest, flags)
      }
      if (primaryMeterConfig == null) {
        writeInt(0)
      } else {
        writeInt(1)
        primaryMeterConfig?.writeToParcel(dest, flags)
      }
      if (primaryMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        primaryMeterValue?.writeToParcel(dest, flags)
      }
      if (secondaryMeterConfig == null) {
        writeInt(0)
      } else {
        writeInt(1)
        secondaryMeterConfig?.writeToParcel(dest, flags)
      }
      if (secondaryMeterValue == null) {
        writeInt(0)
      } else {
        writeInt(1)
        secondaryMeterValue?.writeToParcel(dest, flags)
      }
      writeInt(comments.size)
      // writeParcelable stores each item's class name before its contents, which is why the reader
      // uses readParcelable rather than a fixed CREATOR.
      comments.forEach { comment -> writeParcelable(comment, flags) }
      writeInt(photos.size)
      photos.forEach { photo -> writeParcelable(photo, flags) }
      // photoCount is written separately from photos.size, so the two values can differ, for
      // example when only some photos are loaded.
      writeInt(photoCount)
      writeInt(documents.size)
      documents.forEach { document -> writeParcelable(document, flags) }
      writeInt(documentCount)
      writeInt(commentCount)
      if (attachmentPermissions == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(attachmentPermissions?.size ?: 0)
        // Each entry writes its key and then an inner null flag, followed by the inner size and
        // key and Boolean pairs when the value is present.
        attachmentPermissions?.forEach {
          writeString(it.key)
          if (it.value == null) {
            writeInt(0)
          } else {
            writeInt(1)
            // For a non-null inner map this always writes its size, which the reader needs before
            // it reads the pairs.
            it.value?.size?.let { value -> writeInt(value) }
            it.value?.forEach { item ->
              writeString(item.key)
              writeInt(if (item.value) 1 else 0)
            }
          }
        }
      }
      if (linkedWorkOrders == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // Work orders are written directly with writeToParcel, matching the reader's
        // parcelableCreator<WorkOrder>, with no class name stored.
        linkedWorkOrders?.size?.let { writeInt(it) }
        linkedWorkOrders?.forEach { item -> item.writeToParcel(dest, flags) }
      }
      // permissions is non-nullable, so it is written without a flag, and the reader reads it
      // unconditionally.
      permissions.writeToParcel(dest, flags)
      // inspectionForm is the last field written; any new field must be added after it here and
      // after it in createFromParcel.
      if (inspectionForm == null) {
        writeInt(0)
      } else {
        writeInt(1)
        inspectionForm?.writeToParcel(dest, flags)
      }
    }
  }
}
