/*
 * Binds one watched issue to a list row. It loads the asset image, fills the asset name, issue
 * name and description, and sets the divider from the model. It hands the due date to formatDate,
 * which shows or hides the date block and adds overdue styling. Row taps go to the optional
 * listener.
 */
package com.norletix.go_app.features.home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWatchedIssueBinding
import com.norletix.go_app.extensions.formatToMonthDay
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import java.util.Date

@Deprecated(
    "This view holder is being replaced with the introduction of issue priority.",
    ReplaceWith("com.norletix.go_app.features.home.WatchedIssuesV2Model"),
)
class WatchedIssueViewHolder(
    private val binding: ItemWatchedIssueBinding,
    private val listener: WatchedIssueViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WatchedIssueViewHolder.Model> {

    override fun bind(data: Model) {
        binding.itemWatchedIssueImg.loadImageFromUrl(data.issue.assetImageUrl())
        binding.itemWatchedIssueTxtAssetName.text = data.issue.assetName()
        binding.itemWatchedIssueTxtIssueName.text = data.issue.name
        binding.itemWatchedIssueTxtDescription.text = data.issue.description

        // A null or empty description is set to GONE, so it takes no space in the row.
        binding.itemWatchedIssueTxtDescription.visibility = if (data.issue.description.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Sets the due-date block, text, overdue icon and text colour together from the same date.
        formatDate(data.issue.dueDate)

        // INVISIBLE rather than GONE keeps the divider's space, so row height is the same with or
        // without it.
        binding.itemWatchedIssueDivider.visibility = if (data.showDivider) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Replaced on each bind, so a recycled row reports its current issue. With no listener a
        // tap does nothing.
        binding.root.setOnClickListener {
            listener?.onWatchedIssueSelected(data.issue)
        }
    }

    private fun formatDate(date: String?) {
        // Overdue only when a date exists and its parsed day falls before the current moment.
        val isOverdue = date != null && date.parseYearMonthDay()!!.before(Date())

        binding.itemWatchedIssueClDueDate.visibility = if (date != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.itemWatchedIssueVwOverdueIcon.visibility = if (isOverdue) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.itemWatchedIssueTxtDueDate.text = date
            ?.parseYearMonthDay()
            ?.formatToMonthDay()

        // Colour follows the same isOverdue flag as the icon, so text and icon always agree.
        binding.itemWatchedIssueTxtDueDate.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (isOverdue) {
                    R.color.fl_danger
                } else {
                    R.color.fl_gray_900
                },
            ),
        )

    }

    data class Model(
        val issue: Issue,
        val showDivider: Boolean,
    ) : ListData
}
