/*
 * Supplies IssueViewHolder rows to a SearchableAdapter list. Every bind receives the same meter
 * units and click callback, and those units decide whether a row shows the asset block or meter
 * readings.
 */
package com.norletix.go_app.features.issues_old.tab.list

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletix.go_app.databinding.ItemIssueBinding
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.views.dialog.search.SearchableAdapter

class IssuesAdapter(
    private val meterUnit: String?,
    private val secondaryMeterUnit: String?,
    private val clickListener: (Issue) -> Unit
) : SearchableAdapter<Issue, IssueViewHolder>(IssueDiffUtilCallback()) {

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        // A null item at this position is bound as a default Issue().
        holder.bind(getItem(position) ?: Issue(), meterUnit, secondaryMeterUnit, clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder {
        val issueBinding = ItemIssueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IssueViewHolder(issueBinding)
    }
}
