/*
 * Converts an ArrayList of IssueResolution to JSON text for a Room column and back, using the
 * app's gson() instance. A null list or string passes through as null in both directions.
 */
package com.norletix.go_app.models.issue_resolution

import androidx.room.TypeConverter

import com.norletix.go_app.serialization.gson

import com.google.gson.reflect.TypeToken

class IssueResolutionsAttributesConverter {
    @TypeConverter
    fun fromIssueResolutionAttributesList(issueResolutionAttributes: ArrayList<IssueResolution>?): String? {
        if (issueResolutionAttributes == null) {
            return null
        }
        val gson = gson()
        return gson.toJson(issueResolutionAttributes)
    }

    @TypeConverter
    fun toIssueResolutionAttributesList(issueResolutionAttributesString: String?): ArrayList<IssueResolution>? {
        if (issueResolutionAttributesString == null) {
            return null
        }
        val gson = gson()
        // The TypeToken keeps the element type, so Gson builds IssueResolution objects rather than
        // generic maps.
        val listType = object : TypeToken<ArrayList<IssueResolution>>() {}.getType()
        return gson.fromJson(issueResolutionAttributesString, listType)
    }
}
