/*
 * Room type converter that keeps an IssuesReviews value in a single text column. The value is
 * written as JSON through gson() and parsed back on read, and a null value or column stays null in
 * both directions.
 */
package com.norletix.go_app.features.submitted_inspection_forms.data.local.converters

import androidx.room.TypeConverter
import com.norletix.go_app.models.issue_resolution.IssuesReviews
import com.norletix.go_app.serialization.gson
import com.google.gson.reflect.TypeToken

class IssuesReviewConverter {
    @TypeConverter
    fun fromIssuesReviews(issuesReviews: IssuesReviews?): String? = issuesReviews?.let { gson().toJson(it) }

    @TypeConverter
    fun toIssuesReviews(issuesReviewsString: String?): IssuesReviews? = issuesReviewsString?.let {
        val type = object : TypeToken<IssuesReviews>() {}.type
        gson().fromJson(it, type)
    }

}
