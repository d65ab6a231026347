/*
 * Shows a searchable dialog list of selectable items backed by a usage repository.
 * initializeViewModel reads the request key, query maps, search query, preselected items and add
 * flag from the fragment arguments to build a SelectableUsageViewModel. onCreateView binds the
 * layout, wires the search view and most-used recycler view, registers observers, then calls
 * refresh, which loads items only when NetworkService reports a connection. Search input, item
 * selection and the add-row click are forwarded to the view model, and its combinedListData and
 * reloadItem streams write back into listAdapter. Every handler casts selectableViewModel to
 * SelectableUsageViewModel, so it must hold the instance created here.
 */
package com.norletix.go_app.views.dialog.select

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.SelectableUsageSearchBinding
import com.norletix.go_app.extensions.buildQueryMap
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.views.list.FormListViewHolderListener
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.ListData

abstract class SelectableUsageDialogFragment : SelectableDialogFragment(),
    FormListViewHolderListener,
    SearchView.OnQueryTextListener {

    private lateinit var usageBinding: SelectableUsageSearchBinding

    abstract val selectableUsageRepository: SelectableUsageRepository

    /**
     * The base class reads its repository through this getter, so subclasses supply only
     * selectableUsageRepository.
     */
    override val selectableRepository: SelectableRepository get() = selectableUsageRepository

    override val contentLayout: Int get() = R.layout.selectable_usage_search

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun initializeViewModel() {
        // The key, both query lists and the query are required arguments: if any is absent, the
        // non-null casts throw when the view model is initialized.
        val requestKey = arguments?.getString("com.norletix.go_app.key") as String
        // Typed Bundle getters are only available from API 33 on
        val searchParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("com.norletix.go_app.query", Searchable.QueryMap::class.java)
            } else {
                it.getParcelableArrayList<Searchable.QueryMap>("com.norletix.go_app.query")
            }
        } as ArrayList<Searchable.QueryMap>
        val mostUsedParams = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("com.norletix.go_app.usage_query", Searchable.QueryMap::class.java)
            } else {
                it.getParcelableArrayList<Searchable.QueryMap>("com.norletix.go_app.usage_query")
            }
        } as ArrayList<Searchable.QueryMap>
        val query = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("com.norletix.go_app.query_key", Searchable.Query::class.java)
            } else {
                // Before API 33 the value comes back as a plain Parcelable, and a wrong type
                // becomes null here, then fails the cast below.
                it.getParcelable<Parcelable>("com.norletix.go_app.query_key") as? Searchable.Query
            }
        } as Searchable.Query
        // Unlike the lists above, the preselected items are optional and may reach the view model
        // as null.
        val selectedIds = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("com.norletix.go_app.selected_ids", Selectable::class.java)
            } else {
                it.getParcelableArrayList<Selectable>("com.norletix.go_app.selected_ids")
            }
        }
        // Null only when there are no arguments; a missing key already yields false, and both
        // cases end up as false below.
        val add = arguments?.getBoolean("com.norletix.go_app.add")
        // ViewModelProvider returns an existing view model for this fragment if there is one, so
        // the factory and the argument values only take effect on first creation.
        selectableViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                SelectableUsageViewModel(
                    searchQueryKey = query,
                    selectableUsageRepository = selectableUsageRepository,
                    usageQueryMap = mostUsedParams.buildQueryMap(),
                    selectionType = selectionType,
                    canAddNewItem = add ?: false,
                    convertToListData = convertToListData,
                    key = requestKey,
                    selectedItems = selectedIds,
                    queryMap = searchParams.buildQueryMap().toMutableMap()
                )
            }).get(SelectableUsageViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The non-null assertion throws if the base class returns no view.
        usageBinding = SelectableUsageSearchBinding.bind(view!!)
        usageBinding.selectableUsageSearchSv.setOnQueryTextListener(this)

        listAdapter = createAdapter()
        val rv = usageBinding.selectableUsageSearchRvMostUsed
        rv.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        rv.layoutManager = mLayoutManager
        rv.adapter = listAdapter

        // Pagination and the adapter share the same most-used recycler view.
        setupPaginate(usageBinding.selectableUsageSearchRvMostUsed)
        setToolbarObservers()
        setUsageObservers()

        // Observers are registered first, so the load started here reaches the progress bar and
        // the adapter.
        refresh()
        return view
    }

    private fun dismissKeyboardClearFocus() {
        usageBinding.selectableUsageSearchSv.clearFocus()
        hideKeyboard()
    }

    /**
     * Focus is cleared and the keyboard hidden before the dialog goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissKeyboardClearFocus()
        super.onDismiss(dialog)
    }

    private fun setUsageObservers() {
        with(selectableViewModel as SelectableUsageViewModel) {
            // The progress bar shows only while Loading; a Success with null data leaves the
            // current list unchanged.
            combinedListData.observe(viewLifecycleOwner) { networkState ->
                usageBinding.selectableUsageSearchPb.visibility =
                    if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE

                if (networkState is NetworkState.Success) {
                    networkState.data?.let { data ->
                        val newListData = when (data.action) {
                            // APPEND adds a page after what is shown, e.g. 20 existing items plus
                            // 10 new ones gives 30, while REPLACE discards the old items.
                            Action.APPEND -> listAdapter.items + data.list
                            Action.REPLACE -> data.list
                        }
                        listAdapter.setItems(newListData)
                    }
                }
            }

            reloadItem.observe(viewLifecycleOwner) { reloadItem ->
                usageBinding.selectableUsageSearchRvMostUsed.post {
                    listAdapter.setItem(reloadItem.position, reloadItem.listData)
                }
            }
        }
    }

    override fun onFormListViewHolderClick(model: ListViewHolder.FormModel) {
        (selectableViewModel as SelectableUsageViewModel).onAddItemSelected()
    }

    override fun onItemSelected(isSelected: Boolean, position: Int) {
        (selectableViewModel as SelectableUsageViewModel).onUsageItemSelected(isSelected, position)
    }

    /**
     * Each text change starts a search; returning true marks the event as handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        (selectableViewModel as SelectableUsageViewModel).search(newText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting also hides the keyboard, then runs the same search as a text change.
        dismissKeyboardClearFocus()
        (selectableViewModel as SelectableUsageViewModel).search(query)
        return true
    }

    override fun refresh() {
        val networkService = NetworkService(context)
        // Without a connection nothing is loaded and the list keeps whatever it already shows.
        if (networkService.hasConnection()) {
            (selectableViewModel as SelectableUsageViewModel).loadItems()
        }
    }
}
