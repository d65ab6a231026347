/*
 * Issue-picker version of the shared search view model. It passes its arguments through with false
 * as the base's second argument and copies queryMap into a mutable map. Its one override puts an
 * add-issue button row at the top of results when creating issues is allowed.
 */
package com.norletix.go_app.views.dialog.select.types.issue

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableSearchViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.form.ListData

class SelectIssuesDialogViewModel(
    private val canCreateIssue: Boolean,
    searchQueryKey: Searchable.Query,
    key: String,
    selectedItems: ArrayList<Selectable>?,
    selectionType: SelectableViewModel.SelectionType,
    queryMap: Map<String, String>,
    selectableRepository: SelectableRepository,
    convertToListData: (Selectable, List<Selectable>) -> ListData,
    filter: (Selectable) -> Boolean = { true }
) : SelectableSearchViewModel(
    searchQueryKey,
    false,
    key,
    selectedItems,
    selectionType,
    queryMap.toMutableMap(),
    selectableRepository,
    convertToListData,
    filter
) {
    override fun searchListData(
        networkState: NetworkState<PaginateList<ListData>>
    ): NetworkState<PaginateList<ListData>> {
        // Only a successful result with action REPLACE and canCreateIssue set gets the button. Any
        // other state, including results with a different action, falls through unchanged.
        if (networkState is NetworkState.Success && networkState.data?.action == Action.REPLACE && canCreateIssue) {
            // currentList gains a None placeholder at index 0, matching the button row placed
            // first below. If currentList held issues a, b and c, it becomes [None, a, b, c] while
            // the rows become [button, a, b, c].
            currentList = ArrayList<Selectable>().apply {
                add(SelectableViewModel.None())
                addAll(currentList)
            }
            // A null result list is treated as empty, so the button still appears when a search
            // returns no issues.
            return NetworkState.Success(
                PaginateList<ListData>(
                    list = listOf(
                        ButtonViewHolder.Model(
                            "Add",
                            R.string.fragment_dialog_selectable_add_issue,
                            R.color.ink,
                            R.color.buttonDefaultSecondary, R.color.paper
                        )
                    ) + (networkState.data?.list ?: listOf<ListData>()),
                    action = Action.REPLACE
                )
            )
        }
        return networkState
    }
}
