/*
 * Shows a single inspection item issue: its label, short description, number with state, resolved
 * time, and whether its resolution was confirmed or rejected. Three view models feed it. The
 * activity-scoped InspectionViewModel supplies the submitted form and receives review requests.
 * The parent-fragment-scoped InspectionFormViewModel supplies the loaded inspection. The
 * fragment's own IssueInspectionItemViewModel receives both inputs and emits the issue and
 * resolution updates that the observers draw. Every observer is tied to viewLifecycleOwner, so it
 * stops when the view is destroyed.
 */
package com.norletix.go_app.features.inspections.form.issue

import app.instrumentation.ViewInstrumentation
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentIssueInspectionItemBinding
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.view_models.inspection.InspectionFormViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.inspection.IssueInspectionItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.ocpsoft.prettytime.PrettyTime

@AndroidEntryPoint
class IssueInspectionItemFragment : Hilt_IssueInspectionItemFragment() {
    /**
     * Assigned in onCreateView before any observer is registered, because every observer and click
     * listener reads it.
     */
    private lateinit var binding: FragmentIssueInspectionItemBinding

    /**
     * Scoped to the host activity, so a review request reaches a view model that other screens of
     * that activity share.
     */
    val inspectionViewModel: InspectionViewModel by activityViewModels()
    private val issueInspectionItemViewModel: IssueInspectionItemViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this fragment sees the same form state as its container;
     * requireParentFragment throws if the fragment is not nested in another fragment.
     */
    private val inspectionFormViewModel: InspectionFormViewModel by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        private const val inspectionItemIssueIdKey = "com.norletix.go_app.inspection_item_issue_id"

        fun newInstance(inspectionItemIssue: InspectionItemIssue): IssueInspectionItemFragment {
            val fragment = IssueInspectionItemFragment()
            val args = Bundle()
            // An issue with a null id yields an empty bundle with no id key.
            inspectionItemIssue.id?.let { args.putInt(inspectionItemIssueIdKey, it) }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIssueInspectionItemBinding.inflate(inflater, container, false)

        // Both the review and the change button open the issue review
        val onClickListener = View.OnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            // When the item view model has no issue yet, a click does nothing.
            issueInspectionItemViewModel.inspectionItemIssue()?.let { it1 ->
                inspectionViewModel.reviewIssue(it1)
            }
        }

        binding.fragmentIssueInspectionItemBtnReview.setOnClickListener(onClickListener)
        binding.fragmentIssueInspectionItemBtnChange.setOnClickListener(onClickListener)

        this.inspectionViewModel.submittedInspectionForm.observe(viewLifecycleOwner) {
            // Null submitted forms are skipped, so the item view model only ever receives a real
            // form.
            it?.let { it1 ->
                issueInspectionItemViewModel.submittedInspectionFormUpdated(
                    it1
                )
            }
        }

        issueInspectionItemViewModel.inspectionItemIssueUpdate.observe(viewLifecycleOwner) {
            // A null update leaves whatever text was drawn before in place.
            if (it == null) return@observe
            // The description is hidden when it is null or empty, not merely blank.
            binding.fragmentIssueInspectionItemTxtDescription.visibility =
                if (!it.inspectionItem?.shortDescription.isNullOrEmpty()) View.VISIBLE else View.GONE
            ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtLabel, it.inspectionItem?.label)
            ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtDescription, it.inspectionItem?.shortDescription)
            // The leading hash is stripped from the number and the state key is capitalized, so
            // for example "#12" with key "open" is formatted as "12" and "Open".
            ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtNumber, 
                context?.getString(
                    R.string.fragment_issue_inspection_item_issue_number_status_format,
                    it.number?.replace("#", ""),
                    it.state().key.capitalize()
                )
            )
            // The relative time from PrettyTime and the descriptive date are joined by the
            // concatenation format; when resolvedAt is missing or does not parse, the first part
            // is an empty string and the second is null.
            ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtResolvedDate, context?.let { ctx ->
                ctx.getString(
                    R.string.string_concatenation_format,
                    it.resolvedAt?.parseTimeStamp()?.let { date -> PrettyTime().format(date) } ?: "",
                    it.resolvedAt?.parseTimeStamp()?.let { date ->
                        date.formatToDescriptiveDateFormat()
                    }
                )
            })
        }

        issueInspectionItemViewModel.issueResolutionUpdated.observe(viewLifecycleOwner) {
            // Confirmed and rejected both show the Change button and a status badge and differ
            // only in text and tint; any other state shows only the Review button.
            if (it.confirmed() || it.rejected()) {
                if (it.confirmed()) {
                    binding.fragmentIssueInspectionItemBtnReview.visibility = View.GONE
                    binding.fragmentIssueInspectionItemBtnChange.visibility = View.VISIBLE
                    binding.fragmentIssueInspectionItemTxtResolutionStatus.visibility =
                        View.VISIBLE
                    ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtResolutionStatus, 
                        context?.getString(
                            R.string.fragment_issue_inspection_item_confirmed
                        )
                    )
                    // Without a context, for example after detaching, the tint is left unchanged.
                    context?.let { it ->
                        binding.fragmentIssueInspectionItemTxtResolutionStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    it,
                                    R.color.fl_success
                                )
                            )
                    }
                } else if (it.rejected()) {
                    binding.fragmentIssueInspectionItemBtnReview.visibility = View.GONE
                    binding.fragmentIssueInspectionItemBtnChange.visibility = View.VISIBLE
                    binding.fragmentIssueInspectionItemTxtResolutionStatus.visibility =
                        View.VISIBLE
                    ViewInstrumentation.setTextSafely(binding.fragmentIssueInspectionItemTxtResolutionStatus, 
                        context?.getString(
                            R.string.fragment_issue_inspection_item_rejected
                        )
                    )
                    context?.let { it ->
                        binding.fragmentIssueInspectionItemTxtResolutionStatus.backgroundTintList =
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    it,
                                    R.color.fl_danger
                                )
                            )
                    }
                }
            } else {
                binding.fragmentIssueInspectionItemBtnReview.visibility = View.VISIBLE
                binding.fragmentIssueInspectionItemTxtResolutionStatus.visibility = View.GONE
                binding.fragmentIssueInspectionItemBtnChange.visibility = View.GONE
            }
            // Runs after the branches above and sets the final Review visibility: shown only when
            // the resolution is neither confirmed nor rejected.
            binding.fragmentIssueInspectionItemBtnReview.visibility =
                if (!it.confirmed() && !it.rejected()) View.VISIBLE else View.GONE
        }

        // Each loaded inspection passes its resolved issue list to the item view model.
        inspectionFormViewModel.inspectionLoaded.observe(viewLifecycleOwner) {
            issueInspectionItemViewModel.resolvedInspectionItemIssuesUpdated(
                it.resolvedInspectionItemIssues
            )
        }

        return binding.root
    }
}
