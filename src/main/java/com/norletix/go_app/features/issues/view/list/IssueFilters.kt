/*
 * Defines the filter categories of the issue list and turns each category's option map, keyed by
 * option key, into selector-sheet options and filter-bar chips. Sort, Quick and Status options are
 * built here from enums, keyed by constant name and keeping earlier selections. The other
 * categories' options come from outside. Chips are built in two steps:
 * generateAllFilterChipOptions makes a default chip per category, then its overload relabels each
 * chip through generateUpdatedFilterChipOption from the current selections and marks it active
 * when anything is selected.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.issues.view.IssueState
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState

enum class IssueFilters {
    Sort,
    Quick,
    Status,
    Priority,
    Assigned,
    Labels,
    Asset,
    Watcher;
    companion object {
        const val PRIORITY_NONE = "priority_none"
        /**
         * Static filters are the ones whose options generateStaticFilterSheetOptions can build
         * from fixed enum values.
         */
        fun isStaticFilter(filter: IssueFilters): Boolean {
            return listOf(Quick, Sort, Status).contains(filter)
        }
        fun hasSelectedOptions(
            filter: IssueFilters,
            allFilters: Map<IssueFilters, Map<String, SelectorSheetOption>>
        ): Boolean {
            // A category missing from the map and one with no selected option both count as 0, so
            // both give false.
            return (allFilters[filter]?.filter { it.value.selected }?.entries?.size ?: 0) > 0
        }
        fun isFiltering(allFilters: Map<IssueFilters, Map<String, SelectorSheetOption>>): Boolean {
            // Sort is skipped because choosing an order alone does not count as filtering. Returns
            // on the first other category with a selection, and an empty map gives false.
            allFilters.forEach { if (it.key != Sort && hasSelectedOptions(it.key, allFilters)) return true }
            return false
        }
        fun isSearchable(filter: IssueFilters): Boolean {
            return listOf(Labels, Assigned, Asset).contains(filter)
        }
        fun useMultiSelection(filter: IssueFilters): Boolean {
            return listOf(Priority, Labels, Assigned, Watcher).contains(filter)
        }
        fun getSingleSelectedOption(map: Map<String, SelectorSheetOption>): SelectorSheetOption? {
            // Returns the first selected option in the map's iteration order, or null when none is
            // selected. With several selected, only that first one is returned.
            return map.values.find { it.selected == true }
        }
        fun getFilterTitle(filter: IssueFilters): UiText {
            return when (filter) {
                Status -> UiText.StringResource(R.string.status_plain_text)
                Priority -> UiText.StringResource(R.string.priority_plain_text)
                Sort -> UiText.StringResource(R.string.filtering_sort_by)
                Quick -> UiText.StringResource(R.string.filtering_quick_filters)
                Assigned -> UiText.StringResource(R.string.assigned_to_plain_text)
                Labels -> UiText.StringResource(R.string.labels_plain_text)
                Asset -> UiText.StringResource(R.string.filtering_asset)
                Watcher -> UiText.StringResource(R.string.filtering_watcher)
            }
        }
        fun countSelections(selections: Map<String, SelectorSheetOption>): Int {
            return selections.filterValues { it.selected == true }.size
        }
        fun getEmptyState(title: UiText): SelectorSheetState {
            // Blank sheet state with an empty key, no search field and multiselect on.
            return SelectorSheetState(
                key = "",
                title = title,
                showSearch = false,
                multiselect = true,
            )
        }
        /**
         * Returns a new map and never changes current. Each selected flag is copied from current
         * by enum constant name. A null or empty current leaves every option unselected, and keys
         * in current that match no constant are dropped. Non-static categories get an empty map.
         */
        fun generateStaticFilterSheetOptions(
            filter: IssueFilters,
            current: Map<String, SelectorSheetOption>? = mapOf()
        ): Map<String, SelectorSheetOption> {
            val newMap = mutableMapOf<String, SelectorSheetOption>()
            when (filter) {
                Status -> {
                    IssueState.values().forEach {
                        // For example, if current holds the key of a state with selected = true,
                        // the rebuilt option for that state is selected too.
                        val selected = current?.get(it.name)?.selected ?: false
                        newMap[it.name] = SelectorSheetOption(
                            key = it.name,
                            title = UiText.StringResource(it.textResourceId),
                            selected = selected,
                            iconResId = it.iconResourceId,
                            iconColor = it.primaryColor
                        )
                    }
                }
                Sort -> {
                    IssueSort.values().forEach {
                        val selected = current?.get(it.name)?.selected ?: false
                        newMap[it.name] = SelectorSheetOption(
                            key = it.name,
                            title = UiText.StringResources(
                                resIds = arrayOf(it.titleResourceId, it.orderTitleResourceId),
                                args = arrayOf()
                            ),
                            selected = selected,
                            iconResId = it.iconResourceId,
                        )
                    }
                }
                Quick -> {
                    QuickFilter.values().forEach {
                        newMap[it.name] = SelectorSheetOption(
                            key = it.name,
                            title = UiText.StringResource(it.titleResId),
                            selected = current?.get(it.name)?.selected ?: false,
                        )
                    }
                }
                else -> {
                    // Only static filters have predefined options
                }
            }
            return newMap
        }
        /**
         * Priority and Status chips get 12dp padding on each side and every other category gets
         * 20dp. Only Sort starts with an icon.
         */
        fun generateFilterChipOptions(filter: IssueFilters): FilterBarChipOptions {
            return FilterBarChipOptions(
                tag = filter.name,
                text = getFilterTitle(filter),
                leadingIconResId = if (filter == Sort) R.drawable.ic_sort else null,
                startPadding = if (filter != Priority && filter != Status) 20.dp else 12.dp,
                endPadding = if (filter != Priority && filter != Status) 20.dp else 12.dp
            )
        }
        /**
         * Watcher never gets a chip here, and Asset is also skipped when excludeAssetNameOption is
         * true. return@forEach moves on to the next entry.
         */
        fun generateAllFilterChipOptions(excludeAssetNameOption: Boolean = false): Map<String, FilterBarChipOptions> {
            val filterChipMap = mutableMapOf<String, FilterBarChipOptions>()
            entries.forEach {
                if (excludeAssetNameOption && it.name == Asset.name) return@forEach
                if (it.name != Watcher.name) filterChipMap[it.name] = generateFilterChipOptions(it)
            }
            return filterChipMap
        }
        fun generateUpdatedFilterChipOption(
            filter: IssueFilters,
            option: FilterBarChipOptions,
            selections: Map<String, SelectorSheetOption>
        ): FilterBarChipOptions {
            val selectedCount = countSelections(selections)
            // The icon is tinted unless exactly one option is selected and it is a Status, or a
            // Priority whose position is not 4. With zero or several selections it is always
            // tinted.
            val iconTintWhenSelected = if (selectedCount == 1) {
                when (filter) {
                    Status -> false
                    Priority -> {
                        // Because selectedCount is 1 here, a selected option exists, so the
                        // empty-key fallback is not reached.
                        val optionKey = IssueFilters.getSingleSelectedOption(selections)?.key ?: ""
                        IssuePriority.positionFromFilterKey(optionKey) == 4
                    }
                    else -> true
                }
            } else true
            // A remote avatar is shown only for Assigned with exactly one selection, taken from
            // that option's iconRemoteUrl.
            val avatarImageUrl = if (filter == Assigned && countSelections(selections) == 1) {
                getSingleSelectedOption(selections)?.iconRemoteUrl
            } else null
            val iconResourceId = when (filter) {
                Status -> {
                    if (selectedCount == 1) {
                        val optionKey = IssueFilters.getSingleSelectedOption(selections)?.key ?: ""
                        // valueOf throws if the key is not an IssueState name, so Status options
                        // must use constant names as keys, as generateStaticFilterSheetOptions
                        // does.
                        IssueState.valueOf(optionKey).iconResourceId
                    } else null
                }
                Sort -> {
                    // Sort keeps its sort icon whatever is selected. Categories that reach else
                    // get no leading icon.
                    R.drawable.ic_sort
                }
                Priority -> {
                    if (selectedCount == 1) {
                        val optionKey = IssueFilters.getSingleSelectedOption(selections)?.key ?: ""
                        // The option key is mapped to a priority position, and that position
                        // selects the icon.
                        val position = IssuePriority.positionFromFilterKey(optionKey)
                        IssuePriority.iconResIdFromPosition(position)
                    } else null
                }
                else -> null
            }
            // Two or more selections show a counted plural string, one shows that option's own
            // title, and none shows the category title. For example, 3 labels give
            // issue_filter_labels with 3. Sort, Quick and Asset have no counted form, so with two
            // or more selected they fall back to the category title.
            val titleString: UiText = when (filter) {
                Status -> {
                    if (selectedCount >= 2) UiText.StringResource(
                        R.string.issue_filter_statuses,
                        selectedCount
                    )
                    else if (selectedCount == 1) {
                        val statusKey = IssueFilters.getSingleSelectedOption(selections)?.key ?: ""
                        UiText.StringResource(IssueState.valueOf(statusKey).textResourceId)
                    } else getFilterTitle(Status)
                }
                Priority -> {
                    if (selectedCount >= 2)
                        UiText.StringResource(R.string.issue_filter_priorities, selectedCount)
                    else if (selectedCount == 1) {
                        // Priority, Assigned, Labels, Watcher and Asset reuse the selected
                        // option's title as given. An empty dynamic string is only a fallback for
                        // a null result.
                        IssueFilters.getSingleSelectedOption(selections)?.title
                            ?: UiText.DynamicString("")
                    } else getFilterTitle(Priority)
                }
                Sort -> {
                    if (selectedCount == 1) {
                        val key = getSingleSelectedOption(selections)?.key ?: ""
                        // Only the sort field title is shown here, not the order part used in the
                        // sheet option.
                        UiText.StringResource(IssueSort.valueOf(key).titleResourceId)
                    }
                    else getFilterTitle(Sort)
                }
                Quick -> {
                    if (selectedCount == 1) {
                        val key = getSingleSelectedOption(selections)?.key ?: ""
                        // Quick keys go through valueOf too, so they must be QuickFilter constant
                        // names.
                        UiText.StringResource(QuickFilter.valueOf(key).titleResId)
                    }
                    else getFilterTitle(Quick)
                }
                Assigned -> {
                    if (selectedCount >= 2) UiText.StringResource(
                        R.string.issue_filter_assignees,
                        selectedCount
                    )
                    else if (selectedCount == 1) {
                        IssueFilters.getSingleSelectedOption(selections)?.title
                            ?: UiText.DynamicString("")
                    } else getFilterTitle(Assigned)
                }
                Asset -> {
                    if (selectedCount == 1) {
                        IssueFilters.getSingleSelectedOption(selections)?.title
                            ?: UiText.DynamicString("")
                    } else getFilterTitle(Asset)
                }
                Labels -> {
                    if (selectedCount >= 2)
                        UiText.StringResource(R.string.issue_filter_labels, selectedCount)
                    else if (selectedCount == 1)
                        IssueFilters.getSingleSelectedOption(selections)?.title
                            ?: UiText.DynamicString("")
                    else getFilterTitle(Labels)
                }
                Watcher -> {
                    if (selectedCount >= 2)
                        UiText.StringResource(R.string.issue_filter_watchers, selectedCount)
                    else if (selectedCount == 1) {
                        IssueFilters.getSingleSelectedOption(selections)?.title
                            ?: UiText.DynamicString("")
                    } else getFilterTitle(Watcher)
                }
            }
            // copy keeps the tag and padding of the incoming chip and replaces only the label and
            // icon fields.
            return option.copy(
                text = titleString,
                leadingIconResId = iconResourceId,
                applyColorFilter = iconTintWhenSelected,
                leadingIconUrl = avatarImageUrl
            )
        }
        /**
         * Builds the default chips first, then replaces each one with its updated version.
         */
        fun generateAllFilterChipOptions(
            excludeAssetNameOption: Boolean = false, selections: Map<IssueFilters, MutableMap<String, SelectorSheetOption>>
        ): Map<String, FilterBarChipOptions> {
            val filterChipMap = generateAllFilterChipOptions(excludeAssetNameOption).toMutableMap()
            IssueFilters.entries.forEach {
                // Unlike the base map, this loop does not skip Watcher, so Watcher is added from
                // the blank fallback chip with an empty tag.
                if (excludeAssetNameOption && it == Asset) return@forEach
                // A category missing from selections is treated as empty, so its chip keeps its
                // category title and is inactive.
                val subSelections = selections[it]?.toMap() ?: emptyMap()
                // A chip is active when at least one of its options is selected. For example, one
                // selected label gives active = true.
                filterChipMap[it.name] = generateUpdatedFilterChipOption(it, filterChipMap[it.name] ?: FilterBarChipOptions("", UiText.DynamicString("")), subSelections).copy(
                    active = countSelections(subSelections) > 0
                )
            }
            // Returns a read-only copy of the mutable working map.
            return filterChipMap.toMap()
        }
    }
}
