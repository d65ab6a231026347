/*
 * Supplies the pages of the inspection form pager. Resolved issues come first, one page each,
 * followed by one page per submitted inspection item. Each item page is built by the fragment
 * class for its inspection item type and receives the open issue, if any, whose inspection item
 * matches the submitted item. The adapter keeps the three lists it is given and reads them on
 * every call. On save, per-page fragment state is removed from the saved Bundle.
 */
package com.norletix.go_app.features.inspections.form

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.norletix.go_app.features.inspections.form.date_time.DateTimeInspectionItemFragment
import com.norletix.go_app.features.inspections.form.dropdown.DropdownInspectionItemFragment
import com.norletix.go_app.features.inspections.form.free_text.FreeTextInspectionItemFragment
import com.norletix.go_app.features.inspections.form.issue.IssueInspectionItemFragment
import com.norletix.go_app.features.inspections.form.meter_entry.MeterEntryInspectionItemFragment
import com.norletix.go_app.features.inspections.form.number.NumberInspectionItemFragment
import com.norletix.go_app.features.inspections.form.pass_fail_na.PassFailNaInspectionItemFragment
import com.norletix.go_app.features.inspections.form.photo.PhotoInspectionItemFragment
import com.norletix.go_app.features.inspections.form.signature.SignatureInspectionItemFragment
import com.norletix.go_app.features.inspections.form.tires.TiresInspectionItemFragment
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

/**
 * Only the page in view is resumed, and neighbouring fragments kept by the pager are at most
 * started.
 */
internal class InspectionFormPagerAdapter(
    fragmentManager: FragmentManager,
    private val resolvedInspectionItemIssues: List<InspectionItemIssue>,
    private val submittedInspectionItems: List<SubmittedInspectionItem>,
    private val openInspectionItemIssues: List<InspectionItemIssue>
) : FragmentStatePagerAdapter(
    fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    /**
     * Open issues add no pages of their own; for example, 2 resolved issues and 3 submitted items
     * give 5 pages.
     */
    override fun getCount(): Int {
        // return the number of pages.
        return this.resolvedInspectionItemIssues.size + this.submittedInspectionItems.size
    }

    override fun getItem(position: Int): Fragment {
        // Positions from 0 up to the resolved count minus one show issue pages, indexed directly
        // into that list.
        if ((this.resolvedInspectionItemIssues.isNotEmpty()) && (position < this.resolvedInspectionItemIssues.size)) {
            return IssueInspectionItemFragment.Companion.newInstance(
                this.resolvedInspectionItemIssues.get(
                    position
                )
            )
        }

        // return a fragment instance that contains the layout for the provided inspection item.
        val submittedInspectionItem =
            this.submittedInspectionItems.get(position - this.resolvedInspectionItemIssues.size)
        // Item pages are offset by the resolved count, so with 2 resolved issues position 3 reads
        // submittedInspectionItems[1]. The first open issue whose inspection item id equals the
        // submitted item's id is passed on, or null if none matches.
        val openInspectionItemIssue = this.openInspectionItemIssues.firstOrNull({ element: InspectionItemIssue ->
            element.inspectionItem?.id == submittedInspectionItem.inspectionItemId
        })
        // Date and date-time share one fragment. A null inspection item, or a type with no case
        // here, throws, so every submitted item must carry a supported type.
        when (submittedInspectionItem.inspectionItem?.inspectionItemType()) {
            InspectionItem.InspectionItemType.DATE, InspectionItem.InspectionItemType.DATE_TIME -> return DateTimeInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.DROPDOWN -> return DropdownInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.FREE_TEXT -> return FreeTextInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.METER_ENTRY -> return MeterEntryInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.NUMBER -> return NumberInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.PASS_FAIL -> return PassFailNaInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.PHOTO -> return PhotoInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.SIGNATURE -> return SignatureInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            InspectionItem.InspectionItemType.TIRE -> return TiresInspectionItemFragment.Companion.newInstance(
                submittedInspectionItem.inspectionItemId,
                openInspectionItemIssue
            )

            else -> throw Exception("Invalid inspection item")
        }
    }

    override fun saveState(): Parcelable? {
        var state = super.saveState()
        // empty the fragment states; a non-Bundle state is dropped
        if (state is Bundle) {
            // The superclass keeps per-page fragment state under states, so once that entry is
            // null, restoreState finds no saved fragment state to give recreated pages.
            state.putParcelableArray("states", null)
        }
        // Returns the Bundle itself, or null when the superclass saved nothing or saved something
        // other than a Bundle.
        return state as? Bundle
    }
}
