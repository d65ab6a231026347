/*
 * Maps an issue's activity entries to IssueActivityViewHolder models, newest first, copying each
 * entry's fields and parsing its timestamp twice: once as the sort key and once for relative age
 * text.
 */
package com.norletix.go_app.features.issues.detail.activity

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime

class IssueActivityBuilder {

    fun build(issue: Issue?): List<ListData> {
        val activities = issue?.activity ?: listOf()

        val displayItems = mutableListOf<ListData>()

        // compareValues ranks null lowest, so in descending order any entry with a null date or
        // parsed timestamp lands after all dated ones.
        val listItems = activities.sortedByDescending { it.date?.parseTimeStamp() }

        for (item in listItems) {
            displayItems.add(
                IssueActivityViewHolder.Model(
                    status = item.status(),
                    title = item.title,
                    resolver = item.resolver,
                    source = item.source,
                    relativeDate = item.date?.parseTimeStamp()?.let {
                        PrettyTime().format(it)
                    },
                    prettyDate = item.prettyDate,
                    images = item.images,
                    comments = item.comments,
                )
            )
        }

        return displayItems
    }

}
