/*
 * Describes an inspection form that Room stores as an entity and that can be passed as a
 * Parcelable, with nested schedule, settings and section types. The listed type converters let
 * Room persist the list and object fields. The helper members all work from inspectionItems: they
 * detect tire items, choose which compliance settings apply, group items into sections, and drop
 * section headers.
 */
package com.norletix.go_app.models.inspection_form

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.norletix.go.common.global.serialization.ExcludeSerialization
import com.norletix.go_app.features.inspections.data.local.converters.InProgressFormConverter
import com.norletix.go_app.features.inspections.data.local.converters.InspectionItemsConverter
import com.norletix.go_app.features.inspections.data.local.converters.IssueResolutionAndComplianceConverter
import com.norletix.go_app.features.inspections.data.local.converters.ScheduleConverter
import com.norletix.go_app.features.inspections.data.local.converters.SettingsConverter
import com.norletix.go_app.features.submitted_inspection_forms.data.local.converters.SubmittedInspectionFormConverter
import com.norletix.go_app.models.in_progress_form.InProgressForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.OfflineVehicleIdsConverter
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
@TypeConverters(
    InProgressFormConverter::class,
    InspectionItemsConverter::class,
    ScheduleConverter::class,
    SubmittedInspectionFormConverter::class,
    OfflineVehicleIdsConverter::class,
    IssueResolutionAndComplianceConverter::class,
    SettingsConverter::class
)
/**
 * id is the nullable Room primary key. inProgressForm and vehicleId are var, so callers can
 * reassign them after construction, while the other fields stay fixed.
 */
data class InspectionForm(
    val color: String? = null,
    val currentFormVersionId: Int? = null,
    val description: String? = null,
    @PrimaryKey val id: Int? = null,
    var inProgressForm: InProgressForm? = null,
    val inspectionItems: List<InspectionItem>? = null,
    val lastSubmission: SubmittedInspectionForm? = null,
    val requireLivePhoto: Boolean? = null,
    val schedule: Schedule? = null,
    val title: String? = null,
    var vehicleId: Int? = null,
    val version: String? = null,
    val workflowAssignUserToVehicleEnabled: Boolean = false,
    val issueResolutionAndCompliance: IssueResolutionAndCompliance? = null,
    val settings: Settings? = null,
    @ExcludeSerialization val isFrequentlyUsed: Boolean = false
) : Parcelable {
    @Parcelize
    data class Schedule(
        var active: Boolean? = null,
        var dueSoon: Boolean? = null,
        var inspectionFormId: Int? = null,
        var nextDue: String? = null,
        var nextDueRelativeTime: String? = null,
        var overdue: Boolean? = null,
        var updatedAt: String? = null,
        var vehicleId: Int? = null
    ) : Parcelable

    @Parcelize
    data class Settings(val issueResolutionAndCompliance: IssueResolutionAndCompliance? = null) : Parcelable

    val hasTireItems: Boolean
        get() {
            // A null or empty item list skips the loop and falls through to false.
            inspectionItems?.forEach {
                // Compares the raw type string against the TIRE entry's rawValue and stops at the
                // first match.
                if (it.type == InspectionItem.InspectionItemType.TIRE.rawValue) {
                    return true
                }
            }
            return false
        }

    /**
     * The top-level field wins. The nested settings value is used only when the top-level one is
     * null, and the result is null when both are missing.
     */
    fun getIssueResolutionAndComplianceSettings(): IssueResolutionAndCompliance? =
        issueResolutionAndCompliance ?: settings?.issueResolutionAndCompliance

    @Parcelize
    data class InspectionSection(
        var sectionItem: InspectionItem? = null,
        var inspectionItems: MutableList<InspectionItem>? = null
    ) : Parcelable

    // Groups items under the preceding section item; items before any section get a section without a header.
    fun inspectionSections(): List<InspectionSection> {
        val sections = mutableListOf<InspectionSection>()
        inspectionItems?.let {
            // For an empty list the range 0..-1 is empty, so no sections are returned. For
            // example, items [A, S1, B, C, S2] give [(null, [A]), (S1, [B, C]), (S2, null)].
            for (i in 0..(it.size - 1)) {
                // The first item is handled apart because sections is still empty, and
                // sections.last() would throw NoSuchElementException there.
                if (i == 0) {
                    if (it[i].isInspectionItemType(InspectionItem.InspectionItemType.SECTION)) {
                        // A new section starts with a null item list, so a section followed by no
                        // items keeps null rather than an empty list.
                        sections.add(InspectionSection(it[i]))
                    } else {
                        sections.add(InspectionSection(null, mutableListOf(it[i])))
                    }
                } else {
                    if (it[i].isInspectionItemType(InspectionItem.InspectionItemType.SECTION)) {
                        sections.add(InspectionSection(it[i]))
                    } else {
                        // At any index above zero the first step has already added a section, so
                        // last() always finds one.
                        val section = sections.last()
                        // The item list is created on the first item after a header and appended
                        // to after that.
                        if (section.inspectionItems == null) {
                            section.inspectionItems = mutableListOf(it[i])
                        } else {
                            section.inspectionItems?.add(it[i])
                        }
                    }
                }
            }
        }

        return sections
    }

    fun nonSectionInspectionItems(): List<InspectionItem> {
        // Returns an empty list when inspectionItems is null and otherwise keeps the original item
        // order.
        return inspectionItems?.let { items ->
            val nonSectionItems = mutableListOf<InspectionItem>()
            items.forEach {
                if (!it.isInspectionItemType(InspectionItem.InspectionItemType.SECTION)) {
                    nonSectionItems.add(it)
                }
            }

            nonSectionItems
        } ?: listOf()
    }
}
