/*
 * Builds and updates the chips and selector-sheet options for the Sort and Status filters on the
 * warranty list. The sheet options are keyed by enum constant names.
 * generateStaticFilterSheetOptions carries earlier selections over by those keys.
 * generateUpdatedFilterChipOption rebuilds a chip's text and icon from the selections made in its
 * sheet. isFiltering and hasSelectedOptions read the combined per-filter selection map to tell
 * whether anything narrows the list.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.warranty.WarrantyStatusType
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.OptionsState
import com.norletix.go_app.views.compose.selection.SelectorSheetState

enum class WarrantyFilters {
    Sort,
    Status;

    companion object {
        const val PRIORITY_NONE = "priority_none"

        /**
         * Adds one chip per constant, keyed by its name. mutableMapOf keeps insertion order, so
         * Sort comes before Status.
         */
        fun generateAllFilterChipOptions(excludeAssetNameOption: Boolean = false): Map<String, FilterBarChipOptions> {
            val options = mutableMapOf<String, FilterBarChipOptions>()

            values().forEach { filter ->
                options[filter.name] = generateFilterChipOptions(filter)
            }

            return options
        }

        /**
         * Counts only entries whose option is selected, so an empty map gives 0.
         */
        fun countSelections(selections: Map<String, SelectorSheetOption>): Int {
            return selections.count { it.value.selected }
        }

        /**
         * Only Sort gets the ic_sort icon at first. Status starts with 12.dp padding and Sort with
         * 20.dp.
         */
        fun generateFilterChipOptions(filter: WarrantyFilters): FilterBarChipOptions {
            return FilterBarChipOptions(
                tag = filter.name,
                text = getFilterTitle(filter),
                leadingIconResId = if (filter == Sort) R.drawable.ic_sort else null,
                startPadding = if (filter == WarrantyFilters.Status) 12.dp else 20.dp,
            )
        }

        /**
         * A null current map, or one without a given key, leaves that option unselected, so a
         * first build starts with nothing chosen.
         */
        fun generateStaticFilterSheetOptions(
            filter: WarrantyFilters,
            current: Map<String, SelectorSheetOption>? = emptyMap(),
        ): Map<String, SelectorSheetOption> {
            val options = mutableMapOf<String, SelectorSheetOption>()
            when (filter) {
                Status -> {
                    WarrantyStatusType.values().forEach {
                        // Keys are the WarrantyStatusType constant names, which the valueOf calls
                        // in generateUpdatedFilterChipOption depend on.
                        val selected = current?.get(it.name)?.selected ?: false

                        options[it.name] = SelectorSheetOption(
                            key = it.name,
                            title = UiText.StringResource(it.value),
                            selected = selected,
                            iconResId = it.icon,
                        )
                    }
                }

                Sort -> {
                    // Keys are WarrantySort constant names. Each title joins the sort's title and
                    // order-title resources, with no format arguments.
                    WarrantySort.values().forEach {
                        val selected = current?.get(it.name)?.selected ?: false

                        options[it.name] = SelectorSheetOption(
                            key = it.name,
                            title = UiText.StringResources(
                                arrayOf(it.titleResourceId, it.orderTitleResourceId),
                                arrayOf(),
                            ),
                            iconResId = it.iconResourceId,
                            selected = selected,
                        )
                    }
                }
            }

            return options
        }

        fun generateUpdatedFilterChipOption(
            filter: WarrantyFilters,
            option: FilterBarChipOptions,
            selections: Map<String, SelectorSheetOption>
        ): FilterBarChipOptions {
            // This is true except for Status with exactly one selection. A Sort chip therefore
            // ends with no leading icon even though updatedIcon is ic_sort, and a Status chip
            // shows an icon only for a single selection.
            val removeLeadingIcon = !(countSelections(selections) == 1 && filter == Status)
            val updatedIcon = when (filter) {
                Sort -> R.drawable.ic_sort

                Status -> if (countSelections(selections) == 1) {
                    // With exactly one selection, the first selected option is that one. Its key
                    // must be a WarrantyStatusType name for valueOf to succeed.
                    WarrantyStatusType.valueOf(getSingleSelectedOption(selections)?.key ?: "").icon
                } else {
                    null
                }
            }
            val updatedTitle = when (filter) {
                Status -> when {
                    // For example, three selected statuses give issue_filter_statuses formatted
                    // with 3. One selection shows that status's own title, and none falls back to
                    // the plain Status title.
                    countSelections(selections) >= 2 -> UiText.StringResource(
                        R.string.issue_filter_statuses,
                        *arrayOf<Any>(countSelections(selections)),
                    )

                    countSelections(selections) == 1 -> UiText.StringResource(
                        WarrantyStatusType.valueOf(
                            getSingleSelectedOption(selections)?.key ?: "",
                        ).value,
                    )

                    else -> getFilterTitle(filter)
                }

                // A single chosen sort shows its title only, without the order title that the
                // sheet option carries.
                Sort -> if (countSelections(selections) == 1) {
                    UiText.StringResource(
                        WarrantySort.valueOf(getSingleSelectedOption(selections)?.key ?: "")
                            .titleResourceId,
                    )
                } else {
                    getFilterTitle(filter)
                }
            }

            // The copy keeps the tag and padding and always hides the trailing icon.
            return option.copy(
                text = updatedTitle,
                showTrailingIcon = false,
                leadingIconResId = if (removeLeadingIcon) null else updatedIcon,
            )
        }

        fun getEmptyState(title: UiText): SelectorSheetState {
            return SelectorSheetState(
                key = "",
                title = title,
                // Loaded with no options: the sheet shows its empty state and no clear-all.
                optionsState = OptionsState.Success,
            )
        }

        /**
         * Returns the first selected option in map iteration order, or null when none is selected.
         */
        fun getSingleSelectedOption(map: Map<String, SelectorSheetOption>): SelectorSheetOption? {
            return map.values.firstOrNull { it.selected }
        }

        fun getFilterTitle(filter: WarrantyFilters): UiText {
            return when (filter) {
                Status -> UiText.StringResource(R.string.status_plain_text)
                Sort -> UiText.StringResource(R.string.filtering_sort_by)
            }
        }

        fun hasSelectedOptions(
            filter: WarrantyFilters,
            allFilters: Map<WarrantyFilters, Map<String, SelectorSheetOption>>,
        ): Boolean {
            // A filter missing from allFilters counts as 0 and gives false.
            return (allFilters[filter]?.count { it.value.selected } ?: 0) > 0
        }

        /**
         * Sort selections are skipped, so only a chosen status counts as filtering, and an empty
         * map gives false.
         */
        fun isFiltering(allFilters: Map<WarrantyFilters, Map<String, SelectorSheetOption>>): Boolean {
            allFilters.forEach { filter ->
                if (filter.key != Sort) {
                    if (hasSelectedOptions(filter.key, allFilters)) {
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Both current constants are listed, so this returns true for every filter.
         */
        fun isStaticFilter(filter: WarrantyFilters): Boolean = listOf(
            Sort,
            Status
        ).contains(filter)
    }
}
