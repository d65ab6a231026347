/*
 * Models a maintenance issue as a parcelable, fully mutable set of nullable fields, most
 * defaulting to null or to an empty list or map. The single id serves the selection, watching and
 * attachment interfaces, and attachment handling also gets a fixed Issue type and the ISSUES
 * permission group. Lifecycle status comes from state(), which combines the raw state string with
 * the overdue flag. The nested State enum supplies the matching color and icon resources, and its
 * companion helpers derive a color without needing an Issue instance.
 */
package com.norletix.go_app.models.issue

import android.os.Parcelable

import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go.common.model.Assetable
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.models.CustomFieldable
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.work_order.WorkOrder

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
open class Issue(

    var activity: List<IssueActivity>? = null,

    override var asset: @RawValue HashMap<String, Any?>? = HashMap(),

    override var assetId: Int? = null,

    override var assetType: String? = null,

    var assignedContacts: List<Contact>? = ArrayList(),

    var assignedContactIds: List<Int>? = ArrayList(),

    override var attachmentPermissions: HashMap<String, HashMap<String, Boolean>>? = null,

    var closedAt: String? = null,

    var closedBy: IssueNoteBy? = null,

    var closedNote: String? = null,

    override var comments: List<Comment>? = ArrayList(),

    override var commentsAttributes: List<Comment>? = ArrayList(),

    var createdAt: String? = null,

    var createdByWorkflow: Boolean? = false,

    override var customFields: @RawValue HashMap<String, Any?>? = HashMap(),

    var description: String? = null,

    @field:ExcludeSerialization
    override var documents: List<Document>? = ArrayList(),

    override var documentsAttributes: List<Document>? = ArrayList(),

    var dtcAlertId: Int? = null,

    var dueDate: String? = null,

    var dueMeterValue: Double? = null,

    var dueSecondaryMeterValue: Double? = null,

    var faultId: Int? = null,

    var id: Int? = null,

    @field:ExcludeSerialization
    override var images: List<Image>? = ArrayList(),

    override var imagesAttributes: List<Image>? = ArrayList(),

    var isSample: Boolean? = null,

    override var isWatched: Boolean? = null,

    var labels: List<Label>? = ArrayList(),

    var labelIds: List<Int>? = ArrayList(),

    var linkedWorkOrders: List<WorkOrder>? = ArrayList(),

    var name: String? = null,

    var note: String? = null,

    var number: String? = null,

    var meterEntry: MeterEntry? = null,

    var meterEntryAttributes: MeterEntry? = null,

    var overdue: Boolean? = null,

    var reportedAt: String? = null,

    var reportedBy: Contact? = null,

    var reportedById: Int? = null,

    var resolvable: IssueNoteBy? = null,

    var resolvableType: String? = null,

    var resolvedAt: String? = null,

    var resolvedBy: IssueNoteBy? = null,

    var resolvedNote: String? = null,

    var secondaryMeterEntry: MeterEntry? = null,

    var secondaryMeterEntryAttributes: MeterEntry? = null,

    var source: IssueSource? = null,

    var summary: String? = null,

    var updatedAt: String? = null,

    override var watchersCount: Int? = null,

    var state: String? = null,

    var priority: IssuePriority? = null
) : Parcelable, Watchable, Attachable, Assetable, CustomFieldable, Selectable {

    // The same nullable id is the selection, watch and attachment identity, so an issue whose id
    // is null has none of them.
    override fun id(): Int? {
        return id
    }

    override fun watchableId(): Int? {
        return id
    }

    override fun attachableId(): Int? {
        return id
    }

    // Attachments are labelled through assetName() rather than displayText(), so this name can
    // differ from the summary-based text shown for selection.
    override fun attachableName() = assetName()

    override fun attachableType(): Attachable.AttachableType {
        return Attachable.AttachableType.Issue
    }

    override fun attachablePermissionType(): PermissionTypes {
        return PermissionTypes.ISSUES
    }

    // summary wins whenever it is non-null, even if blank; name is only the fallback.
    override fun displayText(): String? {
        return summary ?: name
    }

    // Matching is exact and case-sensitive against each enum's type string. Only equipment and
    // vehicle are recognised, and null or any other value gives null.
    fun assetType(): Asset.AssetType? {
        return when (assetType) {
            Asset.AssetType.EQUIPMENT.type -> Asset.AssetType.EQUIPMENT
            Asset.AssetType.VEHICLE.type -> Asset.AssetType.VEHICLE
            else -> null
        }
    }

    // state() turns an overdue open issue into OVERDUE, so this returns false for such an issue:
    // state "open" with overdue true makes isOpen() false.
    fun isOpen(): Boolean {
        return state() == State.OPEN
    }

    fun isClosed(): Boolean {
        return state() == State.CLOSED
    }

    fun isResolved(): Boolean {
        return state() == State.RESOLVED
    }

    /**
     * An open issue that is flagged as overdue reports [State.OVERDUE]; unknown states count as closed.
     */
    fun state(): State {
        // Lowercasing lets "OPEN" match. Only the open and resolved keys are recognised here, so a
        // raw "overdue" string falls to CLOSED, as does a null state.
        return when (state?.lowercase()) {
            State.OPEN.key -> if (overdue == true) State.OVERDUE else State.OPEN
            State.RESOLVED.key -> State.RESOLVED
            else -> State.CLOSED
        }
    }

    // key mirrors the raw state strings. primaryColor and icon hold resource ids, not color or
    // image values, so they must be resolved through Android resources before use.
    @Parcelize
    enum class State(val key: String, val primaryColor: Int, val icon: Int) : Parcelable {

        OPEN("open", R.color.fl_yellow_600, R.drawable.ic_open_status),
        OVERDUE("overdue", R.color.fl_red_600, R.drawable.ic_overdue_status),
        RESOLVED("resolved", R.color.fl_green_600, R.drawable.ic_resolved_status),
        CLOSED("closed", R.color.fl_gray_600, R.drawable.ic_closed_status);

        companion object {

            /**
             * Unlike state(), this overload accepts a raw "overdue" key. Both ("overdue", null)
             * and ("open", true) give the OVERDUE color, while null or unknown keys give the
             * CLOSED color.
             */
            fun stateColor(stateKey: String?, overdue: Boolean?): Int = when (stateKey?.lowercase()) {
                OPEN.key -> stateColor(OPEN, overdue)
                OVERDUE.key -> stateColor(OVERDUE, overdue)
                RESOLVED.key -> stateColor(RESOLVED, overdue)
                else -> stateColor(CLOSED, overdue)
            }

            /**
             * The overdue flag only affects OPEN. A RESOLVED or CLOSED state keeps its own color
             * even when overdue is true.
             */
            fun stateColor(state: State, overdue: Boolean?): Int = when (state) {
                OPEN -> if (overdue == true) OVERDUE.primaryColor else OPEN.primaryColor
                else -> state.primaryColor
            }
        }
    }
}
