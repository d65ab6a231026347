/*
 * Builds the rows of the part-list filter form: a section header and one selectable row per sort
 * option, then a header and one row per availability option. Rows follow enum declaration order
 * and are keyed by ordinal. With n sort options, the availability rows therefore sit at positions
 * n+2 to n+5, which is the layout PartListFilterFragment.onItemSelected decodes.
 */
package com.norletix.go_app.features.parts.list_filter

import com.norletix.go_app.R
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class PartListFilterBuilder @Inject constructor() {

    fun buildDetails(
        selectedSortBy: PartListSortOption = PartListSortOption.NUMBER,
        selectedAvailabilityFilter: PartListAvailabilityFilterOption = PartListAvailabilityFilterOption.ALL
    ): List<ListData> {
        val listData = mutableListOf<ListData>()

        listData.add(this.generateSectionHeaderModel(R.string.fragment_part_list_filter_sort_by))
        // Each section marks exactly one row as selected: the option equal to the one passed in.
        PartListSortOption.values().forEach {
            listData.add(
                this.generateSelectableModel(
                    it.ordinal,
                    it == selectedSortBy,
                    it.titleResourceId
                )
            )
        }

        listData.add(this.generateSectionHeaderModel(R.string.fragment_part_list_filter_availability))
        // Ordinals restart at 0 here, so keys repeat across the two sections.
        PartListAvailabilityFilterOption.values().forEach {
            listData.add(
                this.generateSelectableModel(
                    it.ordinal,
                    it == selectedAvailabilityFilter,
                    it.titleResourceId
                )
            )
        }

        return listData
    }

    private fun generateSectionHeaderModel(titleResourceId: Int): SectionHeaderViewHolder.Model {
        return SectionHeaderViewHolder.Model(null, titleResourceId)
    }

    private fun generateSelectableModel(
        key: Int,
        isSelected: Boolean,
        titleResourceId: Int
    ): SingleSelectViewHolder.Model {
        return SingleSelectViewHolder.Model(
            key,
            isSelected,
            null,
            null,
            true,
            titleResourceId
        )
    }
}
