/*
 * Shows a dropdown inspection item's chosen label and lets the user pick another option from a
 * list. showItem finds the option matching the stored label, shows a failure banner when that
 * option fails, and opens a remarks dialog instead of updating the field when remarks are required
 * but the item has no comments or images. Clicking the field opens DropdownListFragment, and a
 * selection fetches the last location before saving the label and location through
 * inspectionViewModel. dropdownBinding is set in onCreateView, so showItem depends on the view
 * already existing.
 */
package com.norletix.go_app.features.inspections.form.dropdown

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemDropdownBinding
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.services.LocationService
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DropdownInspectionItemFragment : Hilt_DropdownInspectionItemFragment() {

    /**
     * Accessing this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var dropdownBinding: InspectionItemDropdownBinding

    companion object {
        /**
         * A null issue or issue id, or a null item id, leaves the matching key out of the
         * arguments.
         */
        fun newInstance(
            inspectionItemId: Int?,
            inspectionItemIssue: InspectionItemIssue?,
        ): InspectionItemFragment = DropdownInspectionItemFragment().apply {
            arguments = Bundle().apply {
                inspectionItemIssue?.id?.toInt()?.let {
                    putInt("com.norletix.go_app.inspection_item_issue_id", it)
                }
                inspectionItemId?.let { putInt("inspection_item_id", it) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.inspection_item_dropdown

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            dropdownBinding = InspectionItemDropdownBinding.bind(it)
        }
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Without a context nothing happens here, not even the click listener, which is set inside
        // this block.
        context?.let { context ->
            val label = submittedInspectionItem.result?.label
            // An empty label counts as no selection: prompt text and a hidden failure banner.
            if (label.isNullOrEmpty()) {
                dropdownBinding.inspectionItemDropdownEt.setTextColor(
                    ContextCompat.getColor(context, R.color.brandGreen)
                )
                dropdownBinding.inspectionItemDropdownEt.setText(R.string.select_plain_text)

                dropdownBinding.inspectionItemDropdownClFailure.root.visibility = View.GONE
            } else {
                // Options are matched by label; with duplicate labels the first match wins, and
                // with no match dropdownOption is null so every failIfChosen check reads false.
                val dropdownOption = submittedInspectionItem.inspectionItem?.dropdownOptions?.find {
                    it.label == submittedInspectionItem.result?.label
                }

                // Remarks on fail need both the item flag and a failing chosen option, while
                // remarks on pass apply whatever option was chosen; a null images or comments
                // count counts as 0.
                val requireRemarkForFail = submittedInspectionItem.inspectionItem?.requireRemarkForFail == true
                val requireRemarksOnFail = requireRemarkForFail && dropdownOption?.failIfChosen == true
                val requireRemarkForPass = submittedInspectionItem.inspectionItem?.requireRemarkForPass == true
                val hasCommentsOrImages = (submittedInspectionItem.imagesCount ?: 0) != 0 || (submittedInspectionItem.commentsCount ?: 0) != 0

                // Ask for remarks when they are required and none have been added yet
                if ((requireRemarksOnFail || requireRemarkForPass) && !hasCommentsOrImages) {
                    // Example: requireRemarkForPass true, a chosen option with failIfChosen true
                    // and 0 images and 0 comments opens the dialog with true as its first
                    // argument; the field text and color are left as they were.
                    showRemarksDialog(
                        dropdownOption?.failIfChosen == true,
                        SubmittedInspectionItemResult.Value.StringValue(label),
                        submittedInspectionItem
                    )
                } else {
                    dropdownBinding.inspectionItemDropdownEt.setTextColor(
                        ContextCompat.getColor(context, R.color.fl_gray_900)
                    )

                    dropdownBinding.inspectionItemDropdownEt.setText(label)
                    // The failure banner is shown only when the matched option has failIfChosen
                    // true.
                    dropdownBinding.inspectionItemDropdownClFailure.root.visibility = if (dropdownOption?.failIfChosen == true) View.VISIBLE else View.GONE
                }
            }

            // Each showItem call replaces this listener, so it always refers to the latest item.
            dropdownBinding.inspectionItemDropdownEt.setOnClickListener {
                selectDropdownOption(submittedInspectionItem)
            }
        }
    }

    /**
     * If the item or its dropdown options are null, clicking does nothing.
     */
    private fun selectDropdownOption(submittedInspectionItem: SubmittedInspectionItem) {
        submittedInspectionItem.inspectionItem?.let { inspectionItem ->
            inspectionItem.dropdownOptions?.let { dropdownOptions ->
                val listener = object : DropdownListFragmentListener {
                    override fun optionSelected(label: String?) {
                        // A null activity drops the selection; otherwise the result is saved only
                        // inside the location callback, with the item captured when the list was
                        // opened.
                        activity?.let { context ->
                            LocationService(context).getLastLocation { latLng ->
                                inspectionViewModel.updateSubmittedInspectionItemResult(
                                    submittedInspectionItem,
                                    label,
                                    latLng
                                )
                            }
                        }
                    }
                }

                // The current label is passed as the preselection, along with the required flag
                // and the item's label, and the list is shown in the child fragment manager under
                // DropdownListFragment.TAG.
                DropdownListFragment.newInstance(
                    submittedInspectionItem.result?.label,
                    dropdownOptions,
                    listener,
                    submittedInspectionItem.inspectionItem?.required == true,
                    submittedInspectionItem.inspectionItem?.label
                ).show(childFragmentManager, DropdownListFragment.TAG)
            }
        }
    }
}
