/*
 * Binds one SubmittedInspectionForm into a RecyclerView row showing the submission date as a
 * formatted time and as a relative time, the submitter's avatar and name, failed-item, image and
 * comment counts, and the form title. The list adapter calls bind through the Binder interface.
 * bind runs the private configure helpers, each writing only its own views of the shared binding,
 * and then routes row taps to the optional listener.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSubmittedInspectionFormBinding
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import java.text.ParseException
import org.ocpsoft.prettytime.PrettyTime

@StabilityInferred(parameters = 0)
class SubmittedInspectionFormViewHolder(
    private val binding: ItemSubmittedInspectionFormBinding,
    val listener: SubmittedInspectionFormViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<SubmittedInspectionForm> {

    /**
     * This runs again each time a recycled row is reused, so every view is assigned on each call
     * and not only when data is present. A null listener makes taps do nothing.
     */
    override fun bind(data: SubmittedInspectionForm) = binding.run {
        configureDates(data)
        configureUser(data)
        configureFailures(data)
        configureRemarks(data)

        itemSubmittedInspectionFormTxtTitle.text = data.inspectionForm?.title

        root.setOnClickListener { listener?.onClick(data) }
    }

    private fun configureDates(submittedInspectionForm: SubmittedInspectionForm) = binding.run {
        try {
            // A null submittedAt gives a null date, so both date texts become empty strings
            // without reaching the catch.
            val date = submittedInspectionForm.submittedAt?.parseTimeStamp()

            itemSubmittedInspectionFormTxtSubmittedAt.text = date?.formatToMonthDayYearTime() ?: ""
            itemSubmittedInspectionFormTxtSubmittedAtRelative.text = date?.let { PrettyTime().format(it) } ?: ""
        } catch (e: ParseException) {
            itemSubmittedInspectionFormTxtSubmittedAt.text = ""
            itemSubmittedInspectionFormTxtSubmittedAtRelative.text = ""
        }
    }

    private fun configureFailures(submittedInspectionForm: SubmittedInspectionForm) = binding.run {
        val failedItems = submittedInspectionForm.failedItems ?: 0

        // Both branches set the icon, tint and text colour, so a reused row that showed failures
        // goes back to grey. For example, failedItems 3 gives the solid icon in red with text "3",
        // while null gives "0" in grey.
        if (failedItems == 0) {
            itemSubmittedInspectionFormImgFailureIcon.setImageResource(R.drawable.ic_line_cancel_circle)
            itemSubmittedInspectionFormImgFailureIcon.setColorFilter(root.context.getColor(R.color.fl_gray_400))
            itemSubmittedInspectionFormTxtFailureCount.setTextColor(root.context.getColor(R.color.fl_gray_400))
        } else {
            itemSubmittedInspectionFormImgFailureIcon.setImageResource(R.drawable.ic_solid_cancel_circle)
            itemSubmittedInspectionFormImgFailureIcon.setColorFilter(root.context.getColor(R.color.fl_red_500))
            itemSubmittedInspectionFormTxtFailureCount.setTextColor(root.context.getColor(R.color.fl_red_500))
        }

        itemSubmittedInspectionFormTxtFailureCount.text = "${failedItems}"
    }

    private fun configureRemarks(submittedInspectionForm: SubmittedInspectionForm) = binding.run {
        // Images and comments each show an outline icon for zero or null and a solid icon
        // otherwise. Their counts never change colour.
        val imagesCount = submittedInspectionForm.imagesCount ?: 0
        if (imagesCount == 0) {
            itemSubmittedInspectionFormImgImagesIcon.setImageResource(R.drawable.ic_line_images)
        } else {
            itemSubmittedInspectionFormImgImagesIcon.setImageResource(R.drawable.ic_solid_images)
        }

        val commentsCount = submittedInspectionForm.commentsCount ?: 0
        if (commentsCount == 0) {
            itemSubmittedInspectionFormImgCommentsIcon.setImageResource(R.drawable.ic_line_comment)
        } else {
            itemSubmittedInspectionFormImgCommentsIcon.setImageResource(R.drawable.ic_solid_comment)
        }

        itemSubmittedInspectionFormTxtImagesCount.text = "${imagesCount}"
        itemSubmittedInspectionFormTxtCommentsCount.text = "${commentsCount}"
    }

    private fun configureUser(submittedInspectionForm: SubmittedInspectionForm) = binding.run {
        itemSubmittedInspectionFormImgUserAvatar.setProfilePhoto(submittedInspectionForm.userImage)
        itemSubmittedInspectionFormTxtUserName.text = submittedInspectionForm.user
    }
}
