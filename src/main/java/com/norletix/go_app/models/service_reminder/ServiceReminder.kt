/*
 * Holds one service reminder's schedule, status, attachments, watchers and vehicle details, and
 * turns that data into display text and an edit decision. displayInterval and displayNextDue both
 * take their meter unit from meterUnit, which picks the primary or secondary unit of the passed
 * Vehicle according to secondaryMeter. isEditable combines an asset permission check with
 * isPartOfServiceProgram and two general fields. The Parcelable support is written by hand:
 * writeToParcel and CREATOR.createFromParcel must walk the fields in exactly the same order and
 * use the same null flags, or every field after a mismatch is read from the wrong bytes.
 */
package com.norletix.go_app.models.service_reminder

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_program.ServiceProgramLineItem
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle

import kotlinx.parcelize.parcelableCreator
import org.ocpsoft.prettytime.PrettyTime
import kotlin.math.abs

/**
 * Every property is a mutable var with a default, so an instance can be built with any subset of
 * fields; incompleteWorkOrders is the only collection that cannot be null.
 */
data class ServiceReminder(
        override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,
        var active: Boolean? = null,
        override var comments: List<Comment>? = arrayListOf(),
        override var commentsAttributes: List<Comment>? = arrayListOf(),
        var commentsCount: Int? = null,
        var createdAt: String? = null,
        override var documents: List<Document>? = null,
        override var documentsAttributes: List<Document>? = null,
        var dueSoonAt: String? = null,
        var dueSoonMeterThreshold: Double? = null,
        var dueSoonSecondaryMeterThreshold: Double? = null,
        var dueSoonTimeThresholdFrequency: String? = null,
        var dueSoonTimeThresholdInterval: Double? = null,
        var dueSoonMeterValue: String? = null,
        var forecastedDueSoonAt: String? = null,
        var forecastedNextDueAt: String? = null,
        var forecastedPrimaryDueSoonAt: String? = null,
        var forecastedPrimaryNextDueAt: String? = null,
        var forecastedSecondaryDueSoonAt: String? = null,
        var forecastedSecondaryNextDueAt: String? = null,
        var id: Int? = null,
        override var images: List<Image>? = null,
        override var imagesAttributes: List<Image>? = null,
        var incompleteWorkOrders: List<IncompleteWorkOrder> = emptyList(),
        override var isWatched: Boolean? = null,
        var latestOccurrence: ServiceEntry? = null,
        var meterInterval: String? = null,
        var meterRemainingUntilDue: Int? = null,
        var nextDueAt: String? = null,
        var nextDueMeterValue: String? = null,
        var nextDueSecondaryMeterValue: String? = null,
        var secondaryMeter: Boolean? = null,
        var secondaryMeterInterval: String? = null,
        var secondaryMeterRemainingUntilDue: Int? = null,
        var serviceProgramLineItem: ServiceProgramLineItem? = null,
        var serviceReminderStatusName: Status? = Status.default,
        var serviceTaskDescription: String? = null,
        var serviceTaskId: Int? = null,
        var serviceTaskName: String? = null,
        var snoozeUntil: String? = null,
        var timeInterval: Double? = null,
        var timeFrequency: String? = null,
        var users: MutableList<Contact>? = arrayListOf(),
        var userIds: MutableList<Int>? = arrayListOf(),
        var vehicleDefaultImageUrl: String? = null,
        var vehicleId: Int? = null,
        var vehicleMeterUnit: String? = null,
        var vehicleName: String? = null,
        var vehicleSecondaryMeterUnit: String? = null,
        override var watchersCount: Int? = null,
) : Parcelable, Attachable, Watchable {
    // Gson maps the lowercase JSON values to the three annotated constants; OK has no annotation,
    // so Gson matches it by its constant name.
    @Suppress("undefined", "SpellCheckingInspection")
    enum class Status: Parcelable {
        @SerializedName("overdue") OVERDUE,
        @SerializedName("due_soon") DUE_SOON,
        @SerializedName("snoozed") SNOOZED,
        OK;

        /**
         * Returns 0 because a Status carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the constant's name goes into the parcel, and CREATOR turns it back with
            // valueOf, so the written name must still exist as a constant when it is read.
            dest.writeString(this.name)
        }

        companion object {
            /**
             * Used as the constructor default for serviceReminderStatusName, so a reminder built
             * without a status reads as OK rather than null.
             */
            val default: Status = OK
            @JvmField
            val CREATOR = object: Parcelable.Creator<Status> {
                // valueOf throws on a name that matches no constant, and the !! throws if the
                // parcel holds a null string at this position.
                override fun createFromParcel(parcel: Parcel) = Status.valueOf(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Status>(size)
            }
        }
    }
    // Replaces the first existing comment with the same createdAt, or appends the comment when
    // none matches; a null createdAt matches another null createdAt. Both branches assign a new
    // list and never mutate the old one. For example, with [a(t1), b(t2)] and a new c(t2), the
    // result is [a, c]; with a new d(t3), it is [a, b, d].
    fun addComment(comment: Comment) {
        // A null comments list gives -1 here, so the comment becomes the only element of a new
        // list.
        val index = comments?.indexOfFirst {
            it.createdAt == comment.createdAt
        } ?: -1
        if (index < 0 || index >= comments?.size ?: 0) {
            comments = comments.orEmpty() + listOf(comment)
        } else {
            comments = mutableListOf<Comment>().apply {
                addAll(comments.orEmpty())
                set(index, comment)
            }
        }
    }
    // These three overrides identify the reminder to the Attachable handling: its id, the
    // SERVICE_REMINDERS permission group and the ServiceReminder attachable type.
    override fun attachableId() = id
    override fun attachablePermissionType() = PermissionTypes.SERVICE_REMINDERS
    override fun attachableType() = Attachable.AttachableType.ServiceReminder
    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }
    @SuppressWarnings("CyclomaticComplexMethod", "NestedBlockDepth")
    fun displayInterval(vehicle: Vehicle?): String {
        val vehicle = vehicle ?: return ""
        val displayInterval = ArrayList<String>()
        // A null meterInterval, or a null result from parseNumber, leaves interval null and drops
        // the meter part.
        val interval = meterInterval?.let {
            it.parseNumber()
        }
        interval?.let {
            // If the chosen meter unit is missing, meterUnit returns "" and the part ends with a
            // trailing space.
            val meterUnit = meterUnit(vehicle)
            val duration = "${it.formatNumber()} $meterUnit"
            displayInterval.add(duration)
        }
        // Copies the mutable properties into locals so the null checks below smart-cast them to
        // non-null types.
        val timeInterval = timeInterval
        val timeFrequency = timeFrequency
        if (timeInterval != null &&
            timeFrequency != null) {
            val duration = "${timeInterval.formatNumber()} $timeFrequency"
            displayInterval.add(duration)
        }
        return displayInterval.joinToString(" or ")
    }
    // Returns null only when neither a due date nor a due meter value is set. Otherwise it returns
    // a relative-time part, a meter part, or both joined by a middle dot.
    @Deprecated("")
    @SuppressWarnings("NestedBlockDepth")
    @Suppress("SpellCheckingInspection")
    fun displayNextDue(vehicle: Vehicle?): String? {
        if (nextDueAt == null && nextDueMeterValue == null) {
            return null
        }
        var value = ""
        nextDueAt?.let {
            // PrettyTime approximates the gap between now and the parsed timestamp; a due date in
            // the past gives a negative quantity.
            val dueDuration = PrettyTime().approximateDuration(it.parseTimeStamp())
            // "s" is added only when the quantity is above 1, so a count of 1 stays
            // singular.
            val plural = if (abs(dueDuration.quantity) > 1L) "s" else ""
            // The sign is dropped for display, because the "overdue by" or "in" wording carries
            // the direction. For example, a quantity of -3 gives "overdue by 3 <unit>s", and a
            // quantity of 0 gives "in 0 <unit>" with no plural.
            val intervalDate = abs(dueDuration.quantity)
            // The unit text is the PrettyTime unit's toString() in lower case.
            val durationString = dueDuration.unit.toString().lowercase()
            value = if (dueDuration.quantity < 0L) {
                "overdue by $intervalDate $durationString$plural"
            } else {
                "in $intervalDate $durationString$plural"
            }
        }
        nextDueMeterValue?.let {
            // Adds the " · " separator only when a date part was already written, so a meter-only
            // result has no leading separator.
            value = if (value.isNotEmpty()) {
                "$value \u00b7 "
            } else {
                value
            }
            // A meter value that does not parse is shown as 0. The unit follows the same primary
            // or secondary choice as displayInterval, giving a combined result such as "in 2
            // <unit>s · <12000> mi".
            val meterUnit = (it.parseNumber() ?: 0.0).formatNumber() + " " + meterUnit(vehicle)
            value += meterUnit
        }
        return value
    }
    override fun attachableName() = vehicleName
    override fun watchableId() = id

    // True when at least one incomplete work order is attached.
    val hasWorkOrder: Boolean
        get() = !incompleteWorkOrders.isEmpty()
    // All three conditions must hold. A null asset means no update permission, a reminder that
    // belongs to a service program is never editable here, and both createdAt and active must be
    // set.
    fun isEditable(asset: Asset?): Boolean {
        val canUpdate = asset?.canUpdate(PermissionTypes.SERVICE_REMINDERS) ?: false
        val canEdit = !isPartOfServiceProgram()
        val hasGeneralInfo = (createdAt != null && active != null)
        return (canUpdate && canEdit && hasGeneralInfo)
    }
    fun isPartOfServiceProgram(): Boolean {
        // Counts as part of a program only when the line item exists and has an id; a line item
        // with a null id does not count.
        return serviceProgramLineItem?.id != null
    }
    // secondaryMeter set to true selects the vehicle's secondary unit; false or null selects the
    // primary one. The unit comes from the passed Vehicle, not from vehicleMeterUnit or
    // vehicleSecondaryMeterUnit, and a missing unit yields "".
    fun meterUnit(vehicle: Vehicle?): String {
        val vehicle = vehicle ?: return ""
        return if (secondaryMeter == true) {
            vehicle.secondaryMeterUnit ?: ""
        } else {
            vehicle.meterUnit ?: ""
        }
    }
    // Builds a ServiceTask from only the stored id and name, and returns null when there is no id.
    fun serviceTask(): ServiceTask? {
        return if (serviceTaskId != null) {
            ServiceTask( id = serviceTaskId, name = serviceTaskName)
            } else {
            null
        }
    }
    @SuppressWarnings("CyclomaticComplexMethod")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (attachmentPermissions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The map is written as its size followed by key/value pairs; each inner map has its
            // own null flag, its own size and boolean values stored as 0 or 1.
            val attachmentPermissionsSize = attachmentPermissions!!.size
            dest.writeInt(attachmentPermissionsSize)
            for (entry in attachmentPermissions!!) {
                dest.writeString(entry.key)
                if (entry.value == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    val entryValueSize = entry.value!!.size
                    dest.writeInt(entryValueSize)
                    for (entry in entry.value!!) {
                        dest.writeString(entry.key)
                        dest.writeInt(if (entry.value) 1 else 0)
                    }
                }
            }
        }
        if (active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val activeValue = active!!
            dest.writeInt(if (activeValue) 1 else 0)
        }
        if (comments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val commentsSize = comments!!.size
            dest.writeInt(commentsSize)
            for (comment in comments!!) {
                // writeParcelable also records the item's class name, which readParcelable needs
                // together with a class loader on the reading side; the documents and images lists
                // are written the same way.
                dest.writeParcelable(comment, flags)
            }
        }
        if (commentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val commentsAttributesSize = commentsAttributes!!.size
            dest.writeInt(commentsAttributesSize)
            for (commentsAttribute in commentsAttributes!!) {
                dest.writeParcelable(commentsAttribute, flags)
            }
        }
        if (commentsCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val commentsCountValue = commentsCount!!
            dest.writeInt(commentsCountValue)
        }
        // No flag is needed for the String fields, because readString returns null for a string
        // written as null.
        dest.writeString(createdAt)
        if (documents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val documentsSize = documents!!.size
            dest.writeInt(documentsSize)
            for (document in documents!!) {
                dest.writeParcelable(document, flags)
            }
        }
        if (documentsAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val documentsAttributesSize = documentsAttributes!!.size
            dest.writeInt(documentsAttributesSize)
            for (documentsAttribute in documentsAttributes!!) {
                dest.writeParcelable(documentsAttribute, flags)
            }
        }
        dest.writeString(dueSoonAt)
        if (dueSoonMeterThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val dueSoonMeterThresholdValue = dueSoonMeterThreshold!!
            dest.writeDouble(dueSoonMeterThresholdValue)
        }
        if (dueSoonSecondaryMeterThreshold == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val dueSoonSecondaryMeterThresholdValue = dueSoonSecondaryMeterThreshold!!
            dest.writeDouble(dueSoonSecondaryMeterThresholdValue)
        }
        dest.writeString(dueSoonTimeThresholdFrequency)
        if (dueSoonTimeThresholdInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val dueSoonTimeThresholdIntervalValue = dueSoonTimeThresholdInterval!!
            dest.writeDouble(dueSoonTimeThresholdIntervalValue)
        }
        dest.writeString(dueSoonMeterValue)
        dest.writeString(forecastedDueSoonAt)
        dest.writeString(forecastedNextDueAt)
        dest.writeString(forecastedPrimaryDueSoonAt)
        dest.writeString(forecastedPrimaryNextDueAt)
        dest.writeString(forecastedSecondaryDueSoonAt)
        dest.writeString(forecastedSecondaryNextDueAt)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val idValue = id!!
            dest.writeInt(idValue)
        }
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val imagesSize = images!!.size
            dest.writeInt(imagesSize)
            for (image in images!!) {
                dest.writeParcelable(image, flags)
            }
        }
        if (imagesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val imagesAttributesSize = imagesAttributes!!.size
            dest.writeInt(imagesAttributesSize)
            for (imagesAttribute in imagesAttributes!!) {
                dest.writeParcelable(imagesAttribute, flags)
            }
        }
        // This list is non-null, so it gets no flag: only its size, then each order's own fields.
        // Because no class name is written, the reader must rebuild the orders with
        // IncompleteWorkOrder.CREATOR.
        val incompleteWorkOrders = incompleteWorkOrders
        dest.writeInt(incompleteWorkOrders.size)
        for (incompleteWorkOrder in incompleteWorkOrders) {
            incompleteWorkOrder.writeToParcel(dest, flags)
        }
        if (isWatched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val isWatchedValue = isWatched!!
            dest.writeInt(if (isWatchedValue) 1 else 0)
        }
        if (latestOccurrence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry is written through its own writeToParcel without a class name, matching
            // the parcelableCreator<ServiceEntry>() call on the reading side;
            // serviceProgramLineItem follows the same pattern.
            latestOccurrence?.writeToParcel(dest, flags)
        }
        dest.writeString(meterInterval)
        if (meterRemainingUntilDue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val meterRemainingUntilDueValue = meterRemainingUntilDue!!
            dest.writeInt(meterRemainingUntilDueValue)
        }
        dest.writeString(nextDueAt)
        dest.writeString(nextDueMeterValue)
        dest.writeString(nextDueSecondaryMeterValue)
        if (secondaryMeter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val secondaryMeterValue = secondaryMeter!!
            dest.writeInt(if (secondaryMeterValue) 1 else 0)
        }
        dest.writeString(secondaryMeterInterval)
        if (secondaryMeterRemainingUntilDue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val secondaryMeterRemainingUntilDueValue = secondaryMeterRemainingUntilDue!!
            dest.writeInt(secondaryMeterRemainingUntilDueValue)
        }
        if (serviceProgramLineItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceProgramLineItem?.writeToParcel(dest, flags)
        }
        if (serviceReminderStatusName == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the status constant's name, which Status.CREATOR reads back after the
            // presence flag.
            serviceReminderStatusName?.writeToParcel(dest, flags)
        }
        dest.writeString(serviceTaskDescription)
        if (serviceTaskId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val serviceTaskIdValue = serviceTaskId!!
            dest.writeInt(serviceTaskIdValue)
        }
        dest.writeString(serviceTaskName)
        dest.writeString(snoozeUntil)
        if (timeInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val timeIntervalValue = timeInterval!!
            dest.writeDouble(timeIntervalValue)
        }
        dest.writeString(timeFrequency)
        if (users == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val usersSize = users!!.size
            dest.writeInt(usersSize)
            for (user in users!!) {
                // Each contact is written without a class name and rebuilt with Contact.CREATOR on
                // read.
                user.writeToParcel(dest, flags)
            }
        }
        if (userIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val userIdsSize = userIds!!.size
            dest.writeInt(userIdsSize)
            for (userId in userIds!!) {
                // User ids are written as plain ints after the list size.
                dest.writeInt(userId)
            }
        }
        dest.writeString(vehicleDefaultImageUrl)
        if (vehicleId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val vehicleIdValue = vehicleId!!
            dest.writeInt(vehicleIdValue)
        }
        dest.writeString(vehicleMeterUnit)
        dest.writeString(vehicleName)
        dest.writeString(vehicleSecondaryMeterUnit)
        // watchersCount is the last field; the reader stops after this same field, so nothing may
        // follow it on one side without the other.
        if (watchersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val watchersCountValue = watchersCount!!
            dest.writeInt(watchersCountValue)
        }
    }
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ServiceReminder> {
            @SuppressWarnings("CyclomaticComplexMethod")
            override fun createFromParcel(parcel: Parcel) =
                    ServiceReminder(
                            attachmentPermissions = if (parcel.readInt() == 0) null else {
                                val attachmentPermissionsSize = parcel.readInt()
                                // The written size is used both as the initial capacity and as the
                                // loop count.
                                HashMap<String, HashMap<String, Boolean>>(attachmentPermissionsSize).also { map ->
                                    repeat(attachmentPermissionsSize) {
                                        val key = parcel.readString()!!
                                        // When the inner map's flag is 0, no entry is stored, so a
                                        // key written with a null inner map is missing from the
                                        // rebuilt map.
                                        if (parcel.readInt() != 0) map[key] = run {
                                                    val entrySize = parcel.readInt()
                                                    HashMap<String, Boolean>(entrySize).also { entry ->
                                                        repeat(entrySize) {
                                                            // Inner booleans were written as 0 or 1, and any
                                                            // non-zero value reads back as true.
                                                            entry[parcel.readString()!!] = parcel.readInt() != 0
                                                        }
                                                    }
                                                }
                                    }
                                }
                            },
                            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            comments = if (parcel.readInt() == 0) null else mutableListOf<Comment>().apply {
                                repeat(parcel.readInt()) {
                                    // Items are read with this class's class loader so the class
                                    // names written by writeParcelable can be resolved; the !!
                                    // throws if an item comes back null. The lists are rebuilt as
                                    // MutableLists.
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            commentsAttributes = if (parcel.readInt() == 0) null else mutableListOf<Comment>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            commentsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                            createdAt = parcel.readString(),
                            documents = if (parcel.readInt() == 0) null else mutableListOf<Document>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            documentsAttributes = if (parcel.readInt() == 0) null else mutableListOf<Document>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            dueSoonAt = parcel.readString(),
                            dueSoonMeterThreshold = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            dueSoonSecondaryMeterThreshold = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            dueSoonTimeThresholdFrequency = parcel.readString(),
                            dueSoonTimeThresholdInterval = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            dueSoonMeterValue = parcel.readString(),
                            forecastedDueSoonAt = parcel.readString(),
                            forecastedNextDueAt = parcel.readString(),
                            forecastedPrimaryDueSoonAt = parcel.readString(),
                            forecastedPrimaryNextDueAt = parcel.readString(),
                            forecastedSecondaryDueSoonAt = parcel.readString(),
                            forecastedSecondaryNextDueAt = parcel.readString(),
                            id = if (parcel.readInt() == 0) null else parcel.readInt(),
                            images = if (parcel.readInt() == 0) null else mutableListOf<Image>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            imagesAttributes = if (parcel.readInt() == 0) null else mutableListOf<Image>().apply {
                                repeat(parcel.readInt()) {
                                    add(parcel.readParcelable(ServiceReminder::class.java.classLoader)!!)
                                }
                            },
                            incompleteWorkOrders = mutableListOf<IncompleteWorkOrder>().apply {
                                repeat(parcel.readInt()) {
                                    // Reads exactly the number of orders written; each one
                                    // consumes its own fields straight from the parcel, with no
                                    // presence flag.
                                    add(IncompleteWorkOrder.CREATOR.createFromParcel(parcel))
                                }
                            },
                            isWatched = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            latestOccurrence = if (parcel.readInt() == 0) null else parcelableCreator<ServiceEntry>().createFromParcel(parcel),
                            meterInterval = parcel.readString(),
                            meterRemainingUntilDue = if (parcel.readInt() == 0) null else parcel.readInt(),
                            nextDueAt = parcel.readString(),
                            nextDueMeterValue = parcel.readString(),
                            nextDueSecondaryMeterValue = parcel.readString(),
                            secondaryMeter = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            secondaryMeterInterval = parcel.readString(),
                            secondaryMeterRemainingUntilDue = if (parcel.readInt() == 0) null else parcel.readInt(),
                            serviceProgramLineItem = if (parcel.readInt() == 0) null else parcelableCreator<ServiceProgramLineItem>().createFromParcel(parcel),
                            serviceReminderStatusName = if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
                            serviceTaskDescription = parcel.readString(),
                            serviceTaskId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            serviceTaskName = parcel.readString(),
                            snoozeUntil = parcel.readString(),
                            timeInterval = if (parcel.readInt() == 0) null else parcel.readDouble(),
                            timeFrequency = parcel.readString(),
                            users = if (parcel.readInt() == 0) null else mutableListOf<Contact>().apply {
                                repeat(parcel.readInt()) {
                                    // Contacts are rebuilt through Contact.CREATOR, matching the
                                    // writeToParcel calls used when the parcel was written.
                                    add(Contact.CREATOR.createFromParcel(parcel))
                                }
                            },
                            userIds = if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
                                repeat(parcel.readInt()) {
                                    // Each user id is read as a plain int, once per count in the
                                    // preceding size field.
                                    add(parcel.readInt())
                                }
                            },
                            vehicleDefaultImageUrl = parcel.readString(),
                            vehicleId = if (parcel.readInt() == 0) null else parcel.readInt(),
                            vehicleMeterUnit = parcel.readString(),
                            vehicleName = parcel.readString(),
                            vehicleSecondaryMeterUnit = parcel.readString(),
                            watchersCount = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

            // Creates an array of nulls of the requested size, as Parcelable.Creator requires for
            // array reads.
            override fun newArray(size: Int) = arrayOfNulls<ServiceReminder?>(size)
        }
    }
}
