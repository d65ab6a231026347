/*
 * Flattens grouped search results into one list for the adapter. Each group contributes a section
 * header followed by one row per record. The header text is resolved against the context, then
 * passed through the given string preferences and upper-cased.
 */
package com.norletix.go_app.features.universal_search

import android.content.Context
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.models.search_result.SearchRecord
import com.norletix.go_app.models.search_result.SearchResult
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

class UniversalSearchResultsBuilder {

    /**
     * Returns an empty list when `searchResults` is null. For example, two results, the first with
     * 3 records and the second with null records, yield header, 3 rows, header: 5 items in all.
     */
    fun buildListData(
        context: Context,
        searchResults: List<SearchResult>?,
        preferences: List<Preference<String>> = emptyList(),
    ): ArrayList<ListData> {
        val listData = ArrayList<ListData>()
        searchResults?.let {
            for (searchResult in it) {
                // The header is added even when the group has no records, so an empty group still
                // shows its title.
                listData.add(generateHeader(searchResult.displayType().asString(context).applyPreferences(preferences)))
                val searchRecords = searchResult.records
                if (searchRecords != null) {
                    for (searchRecord in searchRecords) {
                        listData.add(generateRecord(searchRecord))
                    }
                }
            }
        }
        return listData
    }

    fun generateHeader(searchResultType: String?): SectionHeaderViewHolder.Model {
        // A null type produces an empty title rather than omitting the header.
        val title = UiText.DynamicString(searchResultType?.uppercase() ?: "")
        return SectionHeaderViewHolder.Model(title)
    }

    /**
     * Copies the three fields as they are; a null title or description is handled by the view
     * holder's binding.
     */
    fun generateRecord(searchRecord: SearchRecord): UniversalSearchRecordViewHolder.Model {
        return UniversalSearchRecordViewHolder.Model(searchRecord.title, searchRecord.description, searchRecord.record)
    }
}
