/*
 * Search dialog for picking Selectable items. It reads its setup from fragment arguments into a
 * SelectableSearchViewModel, binds the search layout, and wires the list with paging. Each query
 * change or submit from the SearchView goes to the view model's search. Results come back through
 * searchListData as NetworkState values, and the observer shows or hides the progress bar and the
 * offline panel and then appends to or replaces the adapter items. Every cast of
 * selectableViewModel to SelectableSearchViewModel depends on initializeViewModel having stored
 * that type.
 */
package com.norletix.go_app.views.dialog.select

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.SelectableSearchBinding
import com.norletix.go_app.extensions.buildQueryMap
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory

abstract class SelectableSearchDialogFragment : SelectableDialogFragment(),
    SearchView.OnQueryTextListener {

    /**
     * Set in onCreateView, so any use before the view is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var searchBinding: SelectableSearchBinding

    override val contentLayout: Int
        @LayoutRes
        get() = R.layout.selectable_search

    /**
     * The key, query and query_key arguments are required, and a missing one fails with a
     * NullPointerException through !!. A missing add flag counts as false because of add == true,
     * and selected_ids may be null.
     */
    override fun initializeViewModel() {
        val add = arguments?.getBoolean("com.norletix.go_app.add")
        val key = arguments?.getString("com.norletix.go_app.key")!!
        // From API 33 the typed getter is used. Older versions fall back to the deprecated untyped
        // call.
        val query = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                "com.norletix.go_app.query",
                Searchable.QueryMap::class.java
            )!!
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<Searchable.QueryMap>("com.norletix.go_app.query")!!
        }
        val queryKey = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "com.norletix.go_app.query_key",
                Searchable.Query::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("com.norletix.go_app.query_key") as? Searchable.Query
        }!!
        val selectableItems: List<Selectable>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                "com.norletix.go_app.selected_ids",
                Selectable::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList("com.norletix.go_app.selected_ids")
        }

        // The none_display_title value goes to the view model as displayNoneTitle and is null when
        // that argument is absent.
        val isNullSelectionVisible = arguments?.getString("com.norletix.go_app.none_display_title", null)

        // The factory lambda runs only when this fragment has no stored view model yet, so a
        // recreated view reuses the existing instance and its state without reading the arguments
        // again.
        selectableViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                SelectableSearchViewModel(
                    searchQueryKey = queryKey,
                    canAddNewItem = add == true,
                    key = key,
                    selectedItems = selectableItems,
                    selectionType = selectionType,
                    queryMap = query.buildQueryMap().toMutableMap(),
                    selectableRepository = selectableRepository,
                    convertToListData = convertToListData,
                    filter = filter,
                    displayNoneTitle = isNullSelectionVisible
                )
            }
        )[SelectableSearchViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent inflates contentLayout, so the view it returns is the selectable_search
        // layout that the binding expects.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        searchBinding = SelectableSearchBinding.bind(view)

        // The adapter must exist before the observers below start writing items into it.
        listAdapter = createAdapter()

        with(searchBinding.selectableSearchRv) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        searchBinding.selectableSearchSv.setOnQueryTextListener(this)

        // Paging and observers are attached before refresh() so that the first load's results are
        // observed.
        setupPaginate(searchBinding.selectableSearchRv)
        setToolbarObservers()
        setListDataObserver()
        setRefreshItemObserver(searchBinding.selectableSearchRv)
        refresh()

        arguments?.let {
            val placeHolderTextResId = it.getInt("com.norletix.go_app.placeholder_text", 0)

            // Zero is the getInt default and stands for no placeholder, so the hint is then left
            // unchanged.
            if (placeHolderTextResId != 0) {
                searchBinding.selectableSearchSv.queryHint = getString(placeHolderTextResId)
            }
        }
        return view
    }

    /**
     * Focus is cleared and the keyboard hidden while the view still exists, before the parent
     * dismisses.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissKeyboardClearFocus()
        super.onDismiss(dialog)
    }

    /**
     * Each keystroke starts a search, and returning true marks the event as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        (selectableViewModel as SelectableSearchViewModel).search(newText)
        return true
    }

    /**
     * A submit runs the same search as typing, but first hides the keyboard.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        dismissKeyboardClearFocus()
        (selectableViewModel as SelectableSearchViewModel).search(query)
        return true
    }

    override fun refresh() {
        // Without a connection nothing is loaded and no state is emitted.
        if (NetworkService(context).hasConnection()) {
            (selectableViewModel as SelectableSearchViewModel).loadItems()
        }
    }

    /** Sets up the data observer for this dialog fragment. */
    protected open fun setListDataObserver() {
        // Add data observer that will add new data to the recycler view adapter as it comes in.
        (selectableViewModel as SelectableSearchViewModel).searchListData.observe(viewLifecycleOwner) { state ->
            // Set offline constraint layout visibility
            searchBinding.offlineConstraintLayout.root.visibility = View.INVISIBLE

            // Set progress bar visibility
            searchBinding.selectableSearchPb.visibility =
                if (state is NetworkState.Loading) View.VISIBLE else View.INVISIBLE

            // An Error with noNetwork false leaves both the offline panel and the progress bar
            // hidden. A Success with null data changes nothing.
            when (state) {
                // For errors show offline constraint layout if have no network
                is NetworkState.Error -> if (state.noNetwork) {
                    searchBinding.offlineConstraintLayout.root.visibility = View.VISIBLE
                    // The retry button goes through refresh(), so it again does nothing while
                    // there is still no connection.
                    searchBinding.offlineConstraintLayout.tryAgainButton.setOnClickListener {
                        refresh()
                    }
                }

                // For loading ensure progress bar is shown
                is NetworkState.Loading -> searchBinding.selectableSearchPb.visibility = View.VISIBLE

                // For success set appropriate adapter items for append or refresh actions
                is NetworkState.Success -> (state.data as PaginateList?)?.let { data ->
                    listAdapter.apply {
                        // With current items [a, b] and data.list [c], APPEND gives [a, b, c] and
                        // REPLACE gives [c].
                        setItems(
                            when (data.action) {
                                Action.APPEND -> items + data.list
                                Action.REPLACE -> data.list
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Used on submit and on dismiss so that the search field gives up focus and the soft keyboard
     * closes together.
     */
    private fun dismissKeyboardClearFocus() {
        searchBinding.selectableSearchSv.clearFocus()
        hideKeyboard()
    }
}
