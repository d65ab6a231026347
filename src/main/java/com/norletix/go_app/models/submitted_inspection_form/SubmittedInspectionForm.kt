/*
 * Holds one inspection of a vehicle carried out against an inspection form, stored as a Room row,
 * sent with Gson names and passed between Android components as a Parcelable. createInspection
 * builds a fresh instance and seeds one SubmittedInspectionItem per non-section form item through
 * updateSubmittedInspectionItems. The progress and state methods count completed items plus
 * confirmed or rejected issue resolutions against totals that treat every resolution as required.
 * The error methods read errorJson, which they expect to hold an "errors" object keyed by
 * inspection item id with arrays of message strings, and turn it into labelled display text. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, with an int
 * flag before each nullable value.
 */
package com.norletix.go_app.models.submitted_inspection_form

import com.google.gson.annotations.SerializedName
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go_app.R
import com.norletix.go_app.extensions.removeHtml
import com.norletix.go_app.features.inspections.data.local.converters.InspectionFormConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.IssuesReviewConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemAttributesConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionItemConverter
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.issue_resolution.IssueResolutionsAttributesConverter
import com.norletix.go_app.models.issue_resolution.IssuesReviews
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.vehicle.Vehicle
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

/**
 * The composite index on inspectionFormId and vehicleId serves queries that filter rows by both
 * form and vehicle.
 */
@Entity(
    indices = [Index(value = ["inspectionFormId", "vehicleId"])],
)
/**
 * These converters are registered so that Room can store the fields whose types are not plain
 * columns: the form, the issue resolution list, the item lists and IssuesReviews.
 */
@TypeConverters(
    InspectionFormConverter::class,
    IssueResolutionsAttributesConverter::class,
    SubmittedInspectionItemConverter::class,
    SubmittedInspectionItemAttributesConverter::class,
    IssuesReviewConverter::class,
)
data class SubmittedInspectionForm(
    @SerializedName("submitted_queued")
    var queued: Boolean = false,

    @ExcludeSerialization
    var queueId: Long? = null,

    @ExcludeSerialization
    var commentsCount: Int? = null,

    @ExcludeSerialization
    var contactId: Int? = null,

    @ExcludeSerialization
    var duration: String? = null,

    @ExcludeSerialization
    var errorJson: String? = null,
    var failedItems: Int? = null,

    @PrimaryKey(autoGenerate = true)
    @ExcludeSerialization
    var id: Int? = null,

    @ExcludeSerialization
    var imagesCount: Int? = null,

    @ExcludeSerialization
    var inspectionForm: InspectionForm? = null,
    var inspectionFormId: Int? = null,
    var inspectionFormVersionId: Int? = null,
    var issueResolutionsAttributes: ArrayList<IssueResolution>? = null,
    var startedAt: String? = null,
    var startingLatitude: Float? = null,
    var startingLongitude: Float? = null,
    var submittedAt: String? = null,
    var submittedFromVersion: String? = null,
    var submissionIdentifier: String? = null,

    @ExcludeSerialization
    var submittedInspectionItems: ArrayList<SubmittedInspectionItem> = arrayListOf(),
    var submittedInspectionItemsAttributes: List<SubmittedInspectionItem>? = null,
    var submittedLatitude: Float? = null,
    var submittedLongitude: Float? = null,
    var submittedOffline: Boolean? = null,

    @ExcludeSerialization
    var user: String? = null,

    @ExcludeSerialization
    var userImage: String? = null,
    var vehicleId: Int? = null,

    @ExcludeSerialization
    var vehicleName: String? = null,

    @ExcludeSerialization
    var vehicleImageUrl: String? = null,

    @Ignore
    var vehicle: Vehicle? = null,

    var issuesReviews: IssuesReviews? = null,
) : Parcelable {

    // Counts items whose isCompleted() is true, plus issue resolutions that are confirmed or
    // rejected. Pending resolutions do not count. For example, 3 items with 2 completed and 2
    // resolutions with 1 confirmed give 3.
    fun completedItems(): Int {
        var completed = 0

        this.submittedInspectionItems.forEach {
            if (it.isCompleted()) {
                completed++
            }
        }

        this.issueResolutionsAttributes?.forEach {
            if (it.confirmed() || it.rejected()) {
                completed++
            }
        }

        return completed
    }

    // Gives an integer percentage, truncated toward zero: 2 of 3 gives 66 and 3 of 5 gives 60.
    // With no items the division is 0/0.0, which is NaN, and NaN.toInt() is 0, so an empty form
    // reports 0.
    fun currentProgress(): Int {
        return ((completedItems() / totalItems().toDouble()) * 100).toInt()
    }

    // Chooses FINISHED when every required entry is done or the form already has a submittedAt.
    // Otherwise it chooses STARTED when anything is completed or an IssuesReviews exists, and
    // UNSTARTED when neither holds. Each confirmed or rejected resolution adds to
    // requiredCompleted, which matches numberOfRequiredItems counting every resolution as
    // required.
    fun currentState(): SubmittedInspectionForm.State {
        val numberOfRequiredItems = this.numberOfRequiredItems()
        var completed = 0
        var requiredCompleted = 0

        this.submittedInspectionItems.forEach {
            if (it.isCompleted()) {
                if (it.inspectionItem?.required == true) {
                    requiredCompleted++
                }
                completed++
            }
        }

        this.issueResolutionsAttributes?.forEach {
            if (it.rejected() || it.confirmed()) {
                requiredCompleted++
                completed++
            }
        }

        // With no required entries, one completed item is enough to finish. Otherwise the counts
        // must match exactly. Example: 2 required items plus 1 resolution make 3 required, and
        // completing both items and rejecting the resolution gives 3 == 3, so the form is
        // finished.
        val allRequiredCompleted =
            if (numberOfRequiredItems == 0) completed > 0 else requiredCompleted == numberOfRequiredItems

        // A non-empty submittedAt marks the form finished whatever the counts, so a submitted form
        // never reverts to STARTED.
        return if (allRequiredCompleted || this.submittedAt.isNullOrEmpty().not()) {
            SubmittedInspectionForm.State.FINISHED
        } else {
            if (completed > 0 || this.issuesReviews != null) {
                SubmittedInspectionForm.State.STARTED
            } else {
                SubmittedInspectionForm.State.UNSTARTED
            }
        }
    }

    // Builds one line per error message, skipping keys whose integer value is in
    // excludeInspectionItemsWithIds. Each message has its HTML removed. If the key matches the id
    // of an inspection item attached to a submitted item, the message is wrapped with that item's
    // label through the string resource; otherwise it is used as is. Lines are optionally prefixed
    // with a bullet and joined with newlines. The method returns null when errorJson is null or no
    // lines remain.
    fun formattedErrorMessage(context: Context, useBulletPoints: Boolean, excludeInspectionItemsWithIds: Set<Int> = emptySet()): String? {
        errorJson?.let { errorJsonString ->
            return try {
                val jsonObject = JSONObject(errorJsonString).getJSONObject("errors")
                val errorMessages = mutableListOf<String>()

                for (key in jsonObject.keys()) {

                    // A key that is not numeric converts to null, which is never in a Set<Int>, so
                    // such keys are always kept. For example, with {12} excluded, key "12" is
                    // skipped.
                    if (key.toIntOrNull() in excludeInspectionItemsWithIds) {
                        continue
                    }

                    val jsonArray = jsonObject.getJSONArray(key)
                    for (i in 0 until jsonArray.length()) {
                        val unformattedError = jsonArray.getString(i).removeHtml()
                        // Item ids are compared as strings with the JSON key, and the first match
                        // supplies the label.
                        val item = submittedInspectionItems.mapNotNull { it.inspectionItem }
                            .firstOrNull { it.id?.toString() == key }
                        val error = if (item != null) {
                            context.getString(
                                R.string.fragment_inspection_form_inspection_item_error_msg,
                                item.label,
                                unformattedError
                            )
                        } else {
                            unformattedError
                        }
                        errorMessages.add(
                            when (useBulletPoints) {
                                true -> "• $error"
                                false -> error
                            }
                        )
                    }
                }

                // Returning null rather than an empty string lets callers tell that there is
                // nothing to show, for example when every key was excluded.
                if (errorMessages.isEmpty()) {
                    return null
                }

                errorMessages.joinToString("\n")
            } catch (e: JSONException) {
                errorJson
                    ?: Text(Text.Action.RESOURCE_FIRST, R.string.generic_form_error_message).build(
                        context
                    )
            }
        } ?: return null
    }

    // Returns the submitted items whose inspectionItemId equals a key of the "errors" object read
    // as an integer, in key order. Keys that match no item are dropped, and find takes only the
    // first match per key. A JSONException or a null errorJson gives an empty list.
    fun inspectionItemsWithErrors(): List<SubmittedInspectionItem> {
        errorJson?.let { errorJsonString ->
            return try {
                val jsonObject = JSONObject(errorJsonString).getJSONObject("errors")
                val keys = jsonObject.keys()

                keys.asSequence()
                    .mapNotNull { key ->
                        submittedInspectionItems.find { it.inspectionItemId == key.toIntOrNull() }
                    }
                    .toList()
            } catch (e: JSONException) {
                emptyList()
            }
        } ?: return emptyList()
    }

    // Reads only the array stored under this item's inspectionItemId and formats it the same way
    // as formattedErrorMessage. A missing key makes getJSONArray throw, which returns null. An
    // empty array gives an empty string, not null.
    fun formattedErrorMessageForItem(
        context: Context,
        item: SubmittedInspectionItem,
        useBulletPoints: Boolean
    ): String? {
        errorJson?.let { errorJsonString ->
            return try {
                val jsonObject = JSONObject(errorJsonString).getJSONObject("errors")
                val errorMessages = mutableListOf<String>()

                // The key is built with toString(), so a null inspectionItemId looks up the key
                // "null".
                val jsonArray = jsonObject.getJSONArray(item.inspectionItemId.toString())
                for (i in 0 until jsonArray.length()) {
                    val unformattedError = jsonArray.getString(i).removeHtml()
                    // The label comes from the first submitted item whose inspectionItem id
                    // matches, which need not be the item passed in.
                    val inspectionItem = submittedInspectionItems.mapNotNull { it.inspectionItem }
                        .firstOrNull { it.id?.toString() == item.inspectionItemId.toString() }
                    val error = if (inspectionItem != null) {
                        context.getString(
                            R.string.fragment_inspection_form_inspection_item_error_msg,
                            inspectionItem.label,
                            unformattedError
                        )
                    } else {
                        unformattedError
                    }
                    errorMessages.add(
                        when (useBulletPoints) {
                            true -> "• $error"
                            false -> error
                        }
                    )
                }
                return errorMessages.joinToString("\n")
            } catch (e: JSONException) {
                null
            }
        } ?: return null
    }

    // Counts inspection items flagged required, plus every issue resolution regardless of its
    // state. For example, 5 items of which 2 are required, plus 3 resolutions, give 5.
    fun numberOfRequiredItems(): Int {
        val numberOfRequiredInspectionItems = submittedInspectionItems.count {
            it.inspectionItem?.required == true
        }
        val numberOfRequiredIssueResolutions =
            issueResolutionsAttributes?.let {
                it.size
            } ?: 0

        return numberOfRequiredInspectionItems + numberOfRequiredIssueResolutions
    }

    // Counts only submitted items whose failed() is true. It ignores issue resolutions and the
    // stored failedItems field.
    fun totalFailedItems(): Int {
        var failed = 0

        this.submittedInspectionItems.forEach {
            if (it.failed()) {
                failed++
            }
        }

        return failed
    }

    // This is the denominator of currentProgress: all submitted items plus all issue resolutions,
    // with required and optional entries counted alike.
    fun totalItems(): Int {
        return submittedInspectionItems.size + (issueResolutionsAttributes?.size ?: 0)
    }

    // Walks the form's items in order. SECTION items are not added; their label becomes the
    // sectionTitle of the items that follow, until the next section. Items before any section get
    // "". Example: [Section "Exterior", Tires, Lights, Section "Cab", Horn] adds 3 items titled
    // Exterior, Exterior and Cab. A null form changes nothing.
    fun updateSubmittedInspectionItems(
        inspectionForm: InspectionForm?,
        vehicleId: Int?
    ) {
        inspectionForm?.let {
            var lastInspectionItemLabel = ""
            it.inspectionItems?.forEach { inspectionItem ->
                if (inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.SECTION)) {
                    lastInspectionItemLabel = inspectionItem.label ?: ""
                } else {
                    // The method appends and never clears, so a second call repeats every item;
                    // createInspection resets the list before calling it.
                    submittedInspectionItems.add(
                        SubmittedInspectionItem()
                            .apply {
                                this.inspectionFormId = it.id
                                this.inspectionItem = inspectionItem
                                this.inspectionItemId = inspectionItem.id
                                this.sectionTitle = lastInspectionItemLabel
                                // This copies the current id, which is still null for a form that
                                // Room has not inserted yet.
                                this.submittedInspectionFormId = this@SubmittedInspectionForm.id
                                this.vehicleId = vehicleId
                            }
                    )
                }
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubmittedInspectionForm> =
            object : Parcelable.Creator<SubmittedInspectionForm> {
                override fun createFromParcel(parcel: Parcel): SubmittedInspectionForm {
                    return SubmittedInspectionForm(parcel)
                }

                override fun newArray(size: Int): Array<SubmittedInspectionForm?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Starts a new inspection. Each call gets a fresh random UUID as its submissionIdentifier,
         * and the vehicle's id, name and medium image URL are copied while the vehicle object
         * itself is left null. It then seeds the item list from the form's items.
         */
        fun createInspection(
            inspectionForm: InspectionForm?,
            vehicle: Vehicle?,
            appVersion: String?
        ): SubmittedInspectionForm {
            return SubmittedInspectionForm()
                .apply {
                    this.duration = null
                    this.inspectionForm = inspectionForm
                    this.inspectionFormId = inspectionForm?.id
                    this.inspectionFormVersionId = inspectionForm?.currentFormVersionId
                    this.startingLatitude = null
                    this.startingLongitude = null
                    this.submittedFromVersion = appVersion
                    this.submissionIdentifier = UUID.randomUUID().toString()
                    this.submittedInspectionItems = arrayListOf()
                    this.submittedInspectionItemsAttributes = null
                    this.vehicleId = vehicle?.id
                    this.vehicleName = vehicle?.name
                    this.vehicleImageUrl = vehicle?.defaultImageUrlMedium
                    this.vehicle = null
                    this.updateSubmittedInspectionItems(
                        inspectionForm = inspectionForm,
                        vehicleId = vehicle?.id
                    )
                }
        }
    }

    // Returned by currentState, in order of progress through the form.
    enum class State {
        UNSTARTED,
        STARTED,
        FINISHED;
    }

    // Reads values by position in primary-constructor order, which must match the order
    // writeToParcel writes. A leading int of 0 means null, and booleans travel as ints. Strings
    // are read directly because writeString already encodes null. Adding or moving a field means
    // changing all three places together.
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<InspectionForm>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Nullable lists carry a presence flag, then an element count, then each element in
            // turn.
            ArrayList<IssueResolution>().apply {
                repeat(parcel.readInt()) {
                    add(IssueResolution.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ArrayList<SubmittedInspectionItem>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<SubmittedInspectionItem>().createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<SubmittedInspectionItem>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<SubmittedInspectionItem>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Vehicle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else IssuesReviews.CREATOR.createFromParcel(parcel)
    ) {
    }

    // Writes the fields in the order the Parcel constructor reads them. The !! and the cast after
    // each null check are needed because mutable properties do not smart-cast.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (queued) 1 else 0)
        if (queueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(queueId!!)
        }
        if (commentsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(commentsCount!!)
        }
        if (contactId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contactId!!)
        }
        parcel.writeString(duration)
        parcel.writeString(errorJson)
        if (failedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(failedItems!!)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (imagesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imagesCount!!)
        }
        if (inspectionForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inspectionForm!!.writeToParcel(parcel, flags)
        }
        if (inspectionFormId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inspectionFormId!!)
        }
        if (inspectionFormVersionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inspectionFormVersionId!!)
        }
        if (issueResolutionsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issueResolutionsAttributes!!.size)
            // Each resolution writes itself in the parcel's sequence, and the reader rebuilds it
            // with IssueResolution.CREATOR.
            issueResolutionsAttributes?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(startedAt)
        if (startingLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(startingLatitude!!)
        }
        if (startingLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(startingLongitude!!)
        }
        parcel.writeString(submittedAt)
        parcel.writeString(submittedFromVersion)
        parcel.writeString(submissionIdentifier)
        parcel.writeInt(submittedInspectionItems.size)
        // Each item writes itself in the parcel's sequence, and the reader rebuilds it with
        // parcelableCreator<SubmittedInspectionItem>().
        submittedInspectionItems.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (submittedInspectionItemsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(submittedInspectionItemsAttributes!!.size)
            submittedInspectionItemsAttributes?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (submittedLatitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(submittedLatitude!!)
        }
        if (submittedLongitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(submittedLongitude!!)
        }
        if (submittedOffline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (submittedOffline as Boolean) 1 else 0)
        }
        parcel.writeString(user)
        parcel.writeString(userImage)
        if (vehicleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicleId!!)
        }
        parcel.writeString(vehicleName)
        parcel.writeString(vehicleImageUrl)
        if (vehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The vehicle is written by its own writeToParcel and read back with Vehicle.CREATOR.
            vehicle!!.writeToParcel(parcel, flags)
        }
        if (issuesReviews == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            issuesReviews!!.writeToParcel(parcel, flags)
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }
}
