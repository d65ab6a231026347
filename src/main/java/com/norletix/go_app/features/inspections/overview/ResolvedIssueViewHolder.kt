/*
 * Renders one resolved-issue row in a RecyclerView list. create inflates the row layout and wraps
 * it in a holder. bind fills the title and a number/relative-time line from a Model, sets the
 * divider and wires clicks, then colors the row by resolution state through setState. The row
 * itself and its button share one click listener that passes the issue to the optional listener.
 * Because views are recycled, each bind rewrites every view it touches, so nothing from an earlier
 * row leaks into this one.
 */
package com.norletix.go_app.features.inspections.overview

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemResolvedIssueBinding
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime

class ResolvedIssueViewHolder(private val binding: ItemResolvedIssueBinding, val listener: ResolvedIssueViewHolderListener?) :
    RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ResolvedIssueViewHolder.Model> {

    /**
     * Row data in which both the issue and its resolution may be null. bind handles a null issue
     * by leaving the text blank, and setState treats a null resolution as the review state.
     */
    data class Model(
        val inspectionItemIssue: InspectionItemIssue?,
        val issueResolution: IssueResolution?,
        val showDivider: Boolean
    ) : ListData

    override fun bind(data: Model) {
        binding.itemResolvedIssueTxtTitle.text = data.inspectionItemIssue?.inspectionItem?.label
        // Falls back to empty strings when the issue, its number or its resolved time is missing,
        // so the format string always gets both arguments. resolvedAt is parsed and then rendered
        // as a relative phrase by PrettyTime.
        binding.itemResolvedIssueTxtNumberDate.text =
            binding.root.context.getString(
                R.string.fragment_inspection_form_overview_resolved_issue_number_date_format,
                data.inspectionItemIssue?.number ?: "",
                data.inspectionItemIssue?.resolvedAt?.parseTimeStamp()?.let { PrettyTime().format(it) } ?: ""
            )

        // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the same
        // with or without it.
        binding.itemResolvedIssueDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
        // A click is dropped when the issue is null, because the listener only accepts a non-null
        // issue.
        val clickListener = View.OnClickListener {
            data.inspectionItemIssue?.let { inspectionItemIssue ->
                listener?.onClick(inspectionItemIssue)
            }
        }
        binding.root.setOnClickListener(clickListener)
        binding.itemResolvedIssueBtn.setOnClickListener(clickListener)
        setState(data.issueResolution)
    }

    /**
     * Sets the icon tint, button tint and button label together. Confirmed is checked first, so it
     * wins over rejected. A null resolution, or one neither confirmed nor rejected, falls to the
     * review state, which tints the icon gray but the button with the caution color.
     */
    private fun setState(issueResolution: IssueResolution?) {
        if(issueResolution != null && issueResolution.confirmed()) {
            ImageViewCompat.setImageTintList(binding.itemResolvedIssueImg, ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.brandGreen
                )
            ))
            binding.itemResolvedIssueBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.brandGreen))
            binding.itemResolvedIssueBtn.text = binding.root.context.getString(R.string.fragment_inspection_form_overview_confirmed)
        } else if(issueResolution != null && issueResolution.rejected()) {
            ImageViewCompat.setImageTintList(binding.itemResolvedIssueImg, ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.warning
                )
            ))
            binding.itemResolvedIssueBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.warning))
            binding.itemResolvedIssueBtn.text = binding.root.context.getString(R.string.fragment_inspection_form_overview_rejected)
        } else {
            ImageViewCompat.setImageTintList(binding.itemResolvedIssueImg, ColorStateList.valueOf(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.fl_gray_200
                )
            ))
            binding.itemResolvedIssueBtn.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.caution))
            binding.itemResolvedIssueBtn.text = binding.root.context.getString(R.string.fragment_inspection_form_overview_review)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
         */
        fun create(parent: ViewGroup, listener: ResolvedIssueViewHolderListener?): ResolvedIssueViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemResolvedIssueBinding.inflate(layoutInflater, parent, false)
            return ResolvedIssueViewHolder(binding, listener)
        }
    }
}
