/*
 * Fills one row of a RecyclerView issue list. bind runs each setup step on the row's view, in
 * order: the number-and-date header and relative age, the status tint, the summary and
 * description, the asset row and its image, and a joined meter label. It then sets a row click
 * that passes the issue back to the caller. The holder keeps no fields, and each step sets every
 * view it touches on each call, so a recycled row shows nothing left over from the issue it showed
 * before.
 */
package com.norletix.go_app.features.issues.tab.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.issue.Issue
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import org.ocpsoft.prettytime.PrettyTime
import java.text.ParseException
import java.util.Locale

class IssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        issue: Issue,
        meterUnit: String?,
        secondaryMeterUnit: String?,
        clickListener: (Issue) -> Unit,
    ) {
        setupDateTextViews(issue)
        setupStatusIndicator(issue)
        setupInfoTextViews(issue)
        // The asset row is shown only when meterUnit is null; the isLinkedToIssue argument is just
        // the result of that check.
        setupVehicleInfo(issue, meterUnit == null)
        setupMeterValue(issue, meterUnit, secondaryMeterUnit)
        itemView.setOnClickListener { clickListener(issue) }
    }

    private fun setupDateTextViews(issue: Issue) {
        // A ParseException from either parse call blanks both date fields, so a bad timestamp
        // leaves both fields empty rather than one set and one stale.
        try {
            itemView.findViewById<TextView>(R.id.item_issue_txt_number_timestamp).text =
                itemView.context.getString(
                    R.string.issues_view_holder_number_date_format, issue.number,
                    issue.reportedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear()
                        ?.uppercase(Locale.getDefault())
                )

            val date = issue.reportedAt?.parseTimeStamp()
            itemView.findViewById<TextView>(R.id.item_issue_txt_relative_date).text =
                date?.let { PrettyTime().format(it) } ?: ""
        } catch (e: ParseException) {
            itemView.findViewById<TextView>(R.id.item_issue_txt_number_timestamp).text = ""
            itemView.findViewById<TextView>(R.id.item_issue_txt_relative_date).text = ""
        }
    }

    private fun setupStatusIndicator(issue: Issue) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // icons built from the same resource.
        val iconBackground = itemView.findViewById<View>(R.id.item_issue_vw_icon).background.mutate()
        DrawableCompat.setTint(
            iconBackground,
            ContextCompat.getColor(
                itemView.context,
                Issue.State.stateColor(issue.state, issue.overdue)
            )
        )
    }

    private fun setupInfoTextViews(issue: Issue) {
        itemView.findViewById<TextView>(R.id.item_issue_txt_name).text = issue.summary
        // A null or empty summary hides the view; the description below follows the same rule.
        itemView.findViewById<TextView>(R.id.item_issue_txt_name).isVisible =
            issue.summary?.isNotEmpty() ?: false

        itemView.findViewById<TextView>(R.id.item_issue_txt_description).text = issue.description
        itemView.findViewById<TextView>(R.id.item_issue_txt_description).isVisible =
            issue.description?.isNotEmpty() ?: false
    }

    private fun setupMeterValue(
        issue: Issue,
        meterUnit: String?,
        secondaryMeterUnit: String?,
    ) {
        // The label collects only entries whose value and unit are both present, for example
        // "<value> km · <value> hr". If only the secondary entry qualifies, it shows alone with no
        // separator, because the label is still empty when it is added.
        var label = ""

        val meterEntry = issue.meterEntry
        if (meterEntry != null) {
            if (meterEntry.value != null && meterUnit != null) {
                label += "${meterEntry.value?.formatNumber()} $meterUnit"
            }
        }
        val secondaryMeterEntry = issue.secondaryMeterEntry
        if (secondaryMeterEntry != null) {
            if (secondaryMeterEntry.value != null && secondaryMeterUnit != null) {
                if (label.isNotEmpty()) {
                    label += " · "
                }
                label += "${secondaryMeterEntry.value?.formatNumber()} $secondaryMeterUnit"
            }
        }

        // The view is hidden when neither entry qualifies, so no blank line is left in the row.
        itemView.findViewById<TextView>(R.id.item_issue_txt_odometer).isVisible =
            label.isNotEmpty()

        itemView.findViewById<TextView>(R.id.item_issue_txt_odometer).text =
            label
    }

    private fun setupVehicleInfo(issue: Issue, isLinkedToIssue: Boolean) {
        itemView.findViewById<ConstraintLayout>(R.id.item_issue_cl_vehicle).isVisible =
            isLinkedToIssue
        itemView.findViewById<TextView>(R.id.item_issue_txt_vehicle).text = issue.assetName()

        // A null or blank image URL goes to the else branch and shows the placeholder.
        if (!issue.assetImageUrl().isNullOrBlank()) {
            Picasso
                .get()
                .load(issue.assetImageUrl())
                .transform(RoundedCornersTransformation(8, 0))
                .placeholder(R.drawable.all_resourceplaceholder)
                .into(itemView.findViewById<ImageView>(R.id.item_issue_img_vehicle))
        } else {
            // Any pending load is cancelled so that an image requested for this row's previous
            // issue cannot replace the placeholder later.
            Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.item_issue_img_vehicle))
            itemView.findViewById<ImageView>(R.id.item_issue_img_vehicle)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.all_resourceplaceholder
                    )
                )
        }
    }
}
