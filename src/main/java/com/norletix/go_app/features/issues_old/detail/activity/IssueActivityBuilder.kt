/*
 * Turns issue activity records into list rows, newest first. Each row carries the record's status,
 * title, resolver, source, images and comments, plus both a relative time computed from its date
 * and the record's own pretty date.
 */
package com.norletix.go_app.features.issues_old.detail.activity

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.models.issue_activity.IssueActivity
import com.norletix.go_app.views.list.form.ListData
import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

class IssueActivityBuilder @Inject constructor() {
    fun build(issueActivity: List<IssueActivity>): List<ListData> {
        val list: MutableList<ListData> = ArrayList()
        // Records without a date sort last, because Kotlin orders null keys below any value and
        // this sort is descending.
        val activitySorted = issueActivity.sortedByDescending { it.date?.parseTimeStamp() }
        for (activity in activitySorted) {
            val model = IssueActivityViewHolder.Model(
                activity.status(),
                activity.title,
                activity.resolver,
                activity.source,
                activity.date?.parseTimeStamp()?.let { PrettyTime().format(it) },
                activity.prettyDate,
                activity.images,
                activity.comments
            )
            list.add(model)
        }
        return list
    }
}
