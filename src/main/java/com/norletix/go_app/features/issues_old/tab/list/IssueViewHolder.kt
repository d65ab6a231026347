/*
 * Binds one Issue into an item_issue row. bind fills the date texts, the status tint, the summary
 * and description, the asset block and the meter text, then sets the click callback. Each helper
 * writes every view it owns, including visibility in both directions, so a recycled holder keeps
 * nothing from its previous issue. The asset block is shown only when meterUnit is null.
 */
package com.norletix.go_app.features.issues_old.tab.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemIssueBinding
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.issue.Issue
import java.text.ParseException
import org.ocpsoft.prettytime.PrettyTime

class IssueViewHolder(private val binding: ItemIssueBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun setupAssetInfo(issue: Issue, visible: Boolean) {
        binding.itemIssueClAsset.visibility = if (visible) View.VISIBLE else View.GONE
        binding.itemIssueTxtAsset.text = issue.assetName()
        binding.itemIssueImgAsset.loadImageFromUrl(issue.assetImageUrl())
    }

    private fun setupDateTextViews(issue: Issue) {
        // A ParseException from either date parse clears both date fields, so neither keeps a
        // value from an earlier bind.
        try {
            binding.itemIssueTxtNumberTimestamp.text = binding.root.context.getString(
                R.string.string_concatenation_format,
                issue.number,
                issue.reportedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear()?.uppercase()
            )

            val date = issue.reportedAt?.parseTimeStamp()
            // PrettyTime renders the timestamp relative to the current time. A null reportedAt
            // gives an empty string.
            binding.itemIssueTxtRelativeDate.text = date?.let { PrettyTime().format(it) } ?: ""
        } catch (exception: ParseException) {
            binding.itemIssueTxtNumberTimestamp.text = ""
            binding.itemIssueTxtRelativeDate.text = ""
        }
    }

    private fun setupInfoTextViews(issue: Issue) {
        binding.itemIssueTxtName.text = issue.summary
        binding.itemIssueTxtName.visibility = if (issue.summary?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.itemIssueTxtDescription.text = issue.description
        binding.itemIssueTxtDescription.visibility = if (issue.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    /**
     * Builds the odometer text from up to two readings. A reading counts only when both its value
     * and its unit are non-null. With both readings present, the text is the formatted primary
     * value and unit, a middle dot, then the secondary value and unit. With only the secondary
     * reading, there is no separator. Empty text hides the view.
     */
    private fun setupMeterValue(issue: Issue, meterUnit: String?, secondaryMeterUnit: String?) {
        var meterValue = ""
        issue.meterEntry?.let {
            value -> if (value.value != null && meterUnit != null) {
                meterValue = "${value.value?.formatNumber()} $meterUnit"
            }
        }

        issue.secondaryMeterEntry?.let {
            value -> if (value.value != null && secondaryMeterUnit != null) {
                if (meterValue.isNotEmpty()) {
                    meterValue += " \u00b7 "
                }
                meterValue = "${meterValue}${value.value?.formatNumber()} $secondaryMeterUnit"
            }
        }

        binding.itemIssueTxtOdometer.visibility = if (meterValue.isNotEmpty()) View.VISIBLE else View.GONE
        binding.itemIssueTxtOdometer.text = meterValue
    }

    private fun setupStatusIndicator(issue: Issue) {
        // mutate() gives this background its own drawable state, so tinting it does not recolor
        // other views that share the same drawable.
        DrawableCompat.setTint(binding.itemIssueVwIcon.background.mutate(),
            ContextCompat.getColor(binding.root.context,
                Issue.State.stateColor(issue.state, issue.overdue)))
    }

    fun bind(issue: Issue, meterUnit: String?, secondaryMeterUnit: String?, clickListener: (Issue) -> Unit) {
        setupDateTextViews(issue)
        setupStatusIndicator(issue)
        setupInfoTextViews(issue)
        setupAssetInfo(issue, meterUnit == null)
        setupMeterValue(issue, meterUnit, secondaryMeterUnit)
        // The listener is replaced on every bind, so a click reports the issue this recycled view
        // currently shows.
        binding.root.setOnClickListener { clickListener(issue) }
    }
}
