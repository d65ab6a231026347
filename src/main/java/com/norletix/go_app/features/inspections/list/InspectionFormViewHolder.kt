/*
 * Fills one inspection-form list row from an InspectionForm and passes taps on the row to an
 * optional listener. The row shows an in-progress bar, the title, a description with a
 * placeholder, last-submission details and a colored schedule tag. Each bind sets the visibility
 * and content of every section in both of its branches, so a recycled row does not keep what an
 * earlier item left there. A section is hidden when its data is missing.
 */
package com.norletix.go_app.features.inspections.list

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionFormBinding
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.extensions.parseMonthDayYear
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import org.ocpsoft.prettytime.PrettyTime
import java.text.ParseException

class InspectionFormViewHolder(
    private val binding: ItemInspectionFormBinding,
    val listener: InspectionFormViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<InspectionForm> {

    override fun bind(data: InspectionForm) {
        // The block is visible only when an in-progress form exists. Its text and bar are still
        // written otherwise, and the bar falls back to 0 so a reused row does not keep the earlier
        // item's progress.
        binding.itemInspectionFormClProgress.root.isVisible = data.inProgressForm != null
        binding.itemInspectionFormClProgress.linearLayoutInProgressTxt.text =
            binding.root.context.getString(
                R.string.fragment_inspection_form_in_progress_format,
                data.inProgressForm?.completedItems,
                data.inProgressForm?.totalItems
            )
        binding.itemInspectionFormClProgress.linearLayoutInProgressPb.progress = data.inProgressForm?.progress ?: 0

        binding.textViewTitle.text = data.title

        val description = data.description
        // A null description and an empty one both show the placeholder string instead of a blank
        // line.
        if (description.isNullOrEmpty()) {
            binding.textViewDescription.text = binding.root.context.getString(R.string.no_description_plain_text)
        } else {
            binding.textViewDescription.text = description
        }

        val lastSubmission = data.lastSubmission
        if (lastSubmission != null) {
            binding.linearLayoutLastSubmission.isVisible = true
            binding.textViewLastSubmissionUser.isVisible = true

            // A missing timestamp, or one that fails to parse (parseTimeStamp gives null), clears
            // the details text, and the user line below is still filled in.
            try {
                // The details text is the PrettyTime relative phrase, then " · ", then the full
                // formatted timestamp.
                val submittedAt = lastSubmission.submittedAt?.parseTimeStamp()
                binding.textViewLastSubmissionDetails.text =
                    submittedAt?.let { "${PrettyTime().format(it)} · ${it.formatToFullTimestamp()} " } ?: ""
            } catch (e: ParseException) {
                binding.textViewLastSubmissionDetails.text = ""
            }

            binding.textViewLastSubmissionUser.text =
                binding.root.context.getString(R.string.holder_inspection_form_last_submission_user, lastSubmission.user)
        } else {
            binding.linearLayoutLastSubmission.isVisible = false
            binding.textViewLastSubmissionUser.isVisible = false
        }

        val schedule = data.schedule
        // The section needs both a schedule and a next-due value that parseMonthDayYear turns into
        // a non-null date. A null result hides the section, just as a missing schedule does.
        val nextDue = schedule?.nextDue?.parseMonthDayYear()
        if (schedule != null && nextDue != null) {
            binding.linearLayoutSchedule.isVisible = true

            // The flags are nullable, so comparing them with true treats null as false.
            val isDueSoon = schedule.dueSoon == true
            val isOverDue = schedule.overdue == true

            // Overdue is checked first, so a form flagged both overdue and due soon gets the red
            // overdue tag. Each branch picks which of the two title views is visible and sets the
            // details color, so no styling from an earlier bind carries over.
            when {
                isOverDue -> {
                    binding.textViewScheduleTitle.isVisible = false
                    binding.textViewScheduleTitleFormatted.isVisible = true
                    binding.textViewScheduleTitleFormatted.text = binding.root.context.getString(R.string.holder_inspection_form_overdue)
                    binding.textViewScheduleTitleFormatted.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.danger_tag)
                    binding.textViewScheduleTitleFormatted.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_red_500)
                    )
                    binding.textViewScheduleDetails.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_red_500)
                    )
                }
                isDueSoon -> {
                    binding.textViewScheduleTitle.isVisible = false
                    binding.textViewScheduleTitleFormatted.isVisible = true
                    binding.textViewScheduleTitleFormatted.text = binding.root.context.getString(R.string.holder_inspection_form_due_soon)
                    binding.textViewScheduleTitleFormatted.background =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.warning_tag)
                    binding.textViewScheduleTitleFormatted.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_yellow_600)
                    )
                    binding.textViewScheduleDetails.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_yellow_600)
                    )
                }
                else -> {
                    binding.textViewScheduleTitleFormatted.isVisible = false
                    binding.textViewScheduleTitle.isVisible = true
                    binding.textViewScheduleTitle.text = binding.root.context.getString(R.string.holder_inspection_form_next_due)
                    // The plain next-due title is shown with no tag background.
                    binding.textViewScheduleTitle.background = null
                    binding.textViewScheduleTitle.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_gray_900)
                    )
                    binding.textViewScheduleDetails.setTextColor(
                        ContextCompat.getColor(binding.root.context, R.color.fl_gray_900)
                    )
                }
            }

            // The details text joins the schedule's relative-time text and the parsed date, in
            // that order, through the concatenation format string.
            binding.textViewScheduleDetails.text = binding.root.context.getString(
                R.string.string_concatenation_format,
                schedule.nextDueRelativeTime,
                nextDue.formatToDescriptiveDateFormat()
            )
        } else {
            binding.linearLayoutSchedule.isVisible = false
        }

        // The click listener is replaced on every bind, so a tap reports the item bound at that
        // moment. With no listener the tap does nothing.
        binding.root.setOnClickListener {
            listener?.onClick(data)
        }
    }
}
