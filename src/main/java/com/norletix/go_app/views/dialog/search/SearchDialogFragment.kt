/*
 * Provides a full-screen search dialog that subclasses complete by supplying the results adapter,
 * the view model, the string resources and the search-history storage. The search box drives
 * searchViewModel, and LiveData observers switch the screen between the recent-searches list, a
 * results list and a no-results view. Calls must run in order: onCreate runs initViewModels, which
 * has to assign searchViewModel before onCreateView builds the views and observers. A submitted
 * query goes to the view model, and the addToSearchHistory observer then stores it through the
 * subclass and reloads the list shown.
 */
package com.norletix.go_app.views.dialog.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSearchBinding
import com.norletix.go_app.databinding.ItemButtonSectionHeaderBinding
import com.norletix.go_app.databinding.ItemRecentSearchBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.views.dialog.FullScreenDialogFragment
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolder
import com.norletix.go_app.views.list.ButtonSectionHeaderViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * T is the item type that searchableItems emits, and VH is the view holder used by the adapter
 * that createAdapter returns.
 */
abstract class SearchDialogFragment<T : Any, VH : RecyclerView.ViewHolder> : FullScreenDialogFragment(),
                                                                       ButtonSectionHeaderViewHolderListener,
                                                                       SearchViewHolderListener,
                                                                       SearchView.OnQueryTextListener {

    /**
     * Data Binding
     */
    protected lateinit var binding: FragmentSearchBinding

    /**
     * Adapters
     */
    lateinit var searchAdapter: SearchableAdapter<T, VH>
    /**
     * Shows two kinds of row. SearchViewHolder.Model items are recent entries, and every other
     * ListData item is treated as the button section header.
     */
    private val recentSearchesAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return if (obj is SearchViewHolder.Model) {
                R.layout.item_recent_search
            } else {
                R.layout.item_button_section_header
            }
        }

        // Treats the view type as the layout id chosen in getLayoutId. Any view type other than
        // item_recent_search becomes a header holder.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == R.layout.item_recent_search) {
                // Both holders get the fragment as their listener, so a row tap reaches
                // onSearchItemSelected and a header button press reaches onButtonPressed.
                SearchViewHolder(ItemRecentSearchBinding.inflate(inflater, parent, false), this@SearchDialogFragment)
            } else {
                ButtonSectionHeaderViewHolder(ItemButtonSectionHeaderBinding.inflate(inflater, parent, false), this@SearchDialogFragment)
            }
        }
    }

    /**
     * ViewModels
     */
    protected lateinit var searchViewModel: SearchViewModel<T>

    /**
     * Helper methods
     */
    private fun hideRecentSearches() {
        // Only hides the empty message and the recent list. Showing the results is left to the
        // searchableItems observer.
        binding.fragmentSearchEmpty.visibility = View.GONE
        binding.fragmentSearchRvRecentSearches.visibility = View.GONE
    }

    /**
     * Abstract methods
     */
    abstract fun addToSearchHistory(searchText: String)

    abstract fun clearSearchHistory()

    /**
     * Called once per view creation in setupRecyclerViews, and the result is stored in
     * searchAdapter.
     */
    abstract fun createAdapter() : SearchableAdapter<T, VH>

    @get:StringRes
    abstract val actionBarTitle: Int

    @get:StringRes
    abstract val emptyMessage: Int

    /**
     * A null return skips loading, so the recent list keeps its current items.
     */
    abstract fun getSearchHistory() : Set<String>?

    @get:StringRes
    abstract val searchPrompt: Int

    /**
     * Must assign searchViewModel, because every observer and callback reads it without a check.
     */
    abstract fun initViewModels()

    /**
     * Observers
     */
    private fun setObservers() {
        searchViewModel.addToSearchHistory.observe(viewLifecycleOwner, { searchText ->
            addToSearchHistory(searchText)
            // Rereads the stored history after the subclass writes it, so the new entry appears in
            // the recent list.
            getSearchHistory()?.let { searchViewModel.loadSearchHistory(it) }
        })

        searchViewModel.clearSearchHistory.observe(viewLifecycleOwner, {
            // Acts only when contentIfNotHandled is non-null. It then pushes an empty set rather
            // than rereading storage.
            event -> event.contentIfNotHandled?.let {
                clearSearchHistory()
                searchViewModel.loadSearchHistory(emptySet())
            }
        })

        // INVISIBLE rather than GONE, so the progress bar keeps its space in the layout.
        searchViewModel.networkState.observe(viewLifecycleOwner, { networkState ->
            binding.fragmentSearchPb.visibility =
                if (networkState is NetworkState.Loading) View.VISIBLE else View.INVISIBLE
        })

        // Puts the screen back in its starting state: results and no-results are hidden, and the
        // recent searches with the empty message are shown.
        searchViewModel.resetSearch.observe(viewLifecycleOwner, {
            event -> event.contentIfNotHandled?.let {
                binding.fragmentSearchRv.visibility = View.GONE
                binding.fragmentSearchLlNoResults.visibility = View.GONE
                binding.fragmentSearchRvRecentSearches.visibility = View.VISIBLE
                binding.fragmentSearchEmpty.visibility = View.VISIBLE
            }
        })

        searchViewModel.getSearchHistory().observe(viewLifecycleOwner, { searchHistory ->
            recentSearchesAdapter.setItems(searchHistory)
        })

        // Results that arrive while the query is empty are dropped, so they never cover the
        // recent-searches view.
        searchViewModel.searchableItems.observe(viewLifecycleOwner, { searchableItems ->
            if (binding.fragmentSearchSv.query.isNullOrEmpty()) {
                return@observe
            }

            binding.fragmentSearchEmpty.visibility = View.GONE
            binding.fragmentSearchRvRecentSearches.visibility = View.GONE

            // With query "ab" and an empty list, the results list is hidden and the no-results
            // view is shown. With three items, the list shows and no-results hides.
            binding.fragmentSearchRv.visibility = if (searchableItems.isNotEmpty()) View.VISIBLE else View.GONE
            searchAdapter.submitList(searchableItems)

            binding.fragmentSearchLlNoResults.visibility = if (searchableItems.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /**
     * Setup methods
     */
    private fun setupRecyclerViews() {
        // Search results
        searchAdapter = createAdapter()
        binding.fragmentSearchRv.apply {
            // The results list is marked fixed-size, while the recent list below is not.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = searchAdapter
        }

        // Recent searches
        binding.fragmentSearchRvRecentSearches.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(activity)
            adapter = recentSearchesAdapter
        }

        // Tapping the background dismisses the keyboard.
        binding.root.setOnClickListener {
            hideKeyboard()
        }
    }

    private fun setupToolbar() {
        binding.fragmentSearchTb.apply {
            // The title and query hint come from the subclass's string resources.
            title = context.getString(actionBarTitle)
            setNavigationOnClickListener {
                binding.fragmentSearchSv.clearFocus()
                hideKeyboard()
                dismiss()
            }
        }

        binding.fragmentSearchSv.apply {
            queryHint = context.getString(searchPrompt)
            // The fragment handles text changes and submits itself.
            setOnQueryTextListener(this@SearchDialogFragment)
        }
    }

    /**
     * Lifecycle methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView, so searchViewModel exists when the observers are set.
        initViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Assigned first, because every setup method below reads binding.
        binding = FragmentSearchBinding.inflate(inflater, container, false)

        binding.fragmentSearchEmpty.text = getString(emptyMessage)

        setupToolbar()
        setupRecyclerViews()
        // Must come after setupRecyclerViews, because the observers write to searchAdapter, a
        // lateinit property.
        setObservers()

        // Fills the recent list when the view is created, if the subclass has stored history.
        getSearchHistory()?.let { searchViewModel.loadSearchHistory(it) }

        return binding.root
    }

    /**
     * CallbackListeners
     */
    /**
     * ButtonSectionHeaderViewHolderListener
     */
    override fun onButtonPressed(model: ButtonSectionHeaderViewHolder.Model) {
        // Only forwards to the view model. The stored history is cleared in the clearSearchHistory
        // observer.
        searchViewModel.clearSearchHistory()
    }

    /**
     * SearchViewHolderListener
     */
    override fun onSearchItemSelected(text: String) {
        // While offline, a tapped entry does nothing. Online, setQuery with true also submits,
        // which runs onQueryTextSubmit and records the entry again.
        if (NetworkService(context).hasConnection()) {
            binding.fragmentSearchSv.setQuery(text, true)
            hideRecentSearches()
        }
    }

    /**
     * SearchView.OnQueryTextListener
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        // Online, every change triggers a search, including null or empty text. Offline, no search
        // runs, but non-empty text still hides the recent list.
        if (NetworkService(context).hasConnection()) {
            searchViewModel.search(newText)
        }

        if (!newText.isNullOrEmpty()) {
            hideRecentSearches()
        }

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (NetworkService(context).hasConnection()) {
            searchViewModel.search(query)

            // A query is recorded only when it is non-empty and a connection exists.
            if (!query.isNullOrEmpty()) {
                searchViewModel.addToSearchHistory(query)
            }
        }

        // Focus and keyboard are cleared whether or not the search ran. Returning true marks the
        // submit as handled.
        binding.fragmentSearchSv.clearFocus()
        hideKeyboard()

        return true
    }
}
