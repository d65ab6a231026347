/*
 * Adds a toggleable row of filters and a search action to a refreshable list fragment.
 * onCreateView inflates a layout that wraps the refreshable list and passes the inner binding to
 * the parent's binding field. It also attaches filterAdapter to the filter RecyclerView.
 * Subclasses supply filter(), which decides whether the filter menu item is shown, and search(),
 * which the search item calls. Filter rows report back to this fragment, which is their
 * FilterViewHolderListener.
 */
package com.norletix.go_app.views.list.filterable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentFilterableListBinding
import com.norletix.go_app.databinding.ItemFilterBinding
import com.norletix.go_app.models.Filter
import com.norletix.go_app.views.dialog.search.FilterViewHolder
import com.norletix.go_app.views.dialog.search.FilterViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment

@StabilityInferred(parameters = 0)
abstract class FilterableListFragment<T> : RefreshableListFragment<T>(),
    FilterViewHolderListener
{
    // Set only in onCreateView; reading it before then throws
    // UninitializedPropertyAccessException.
    protected lateinit var filterableListBinding: FragmentFilterableListBinding
    abstract fun filter(): Filter

    abstract fun search()

    // Every item uses item_filter, so getLayoutId ignores position and onCreateViewHolder ignores
    // viewType.
    protected val filterAdapter: ListItemRecyclerViewAdapter<FilterViewHolder.Model> =
        object: ListItemRecyclerViewAdapter<FilterViewHolder.Model>() {
            override fun getLayoutId(position: Int, obj: FilterViewHolder.Model): Int {
                return R.layout.item_filter
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return FilterViewHolder(
                    ItemFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    this@FilterableListFragment
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the parent's updateActionBar flag to false before any view of this fragment is
        // created.
        updateActionBar = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        filterableListBinding = FragmentFilterableListBinding.inflate(inflater, container, false)
        // super.onCreateView is not called, so the parent's binding must be filled here from the
        // nested layout before parent code reads it.
        binding = filterableListBinding.fragmentRefreshableList
        setupFilterRecyclerView()
        return filterableListBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means that rebuilding the menu leaves only this fragment's items, without
        // duplicates.
        menu.clear()
        inflater.inflate(R.menu.menu_filterable, menu)
        // A subclass whose filter() returns Filter.NONE gets no filter toggle, though search stays
        // available.
        menu.findItem(R.id.menu_filterable_filter).isVisible = filter() != Filter.NONE
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filterable_filter -> {
                // Toggles the filter row: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
                // VISIBLE.
                filterableListBinding.fragmentFilterableListRv.visibility =
                    if (filterableListBinding.fragmentFilterableListRv.visibility == View.VISIBLE)
                        View.GONE
                    else
                        View.VISIBLE
                true
            }
            R.id.menu_filterable_search -> {
                search()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupFilterRecyclerView() {
        filterableListBinding.fragmentFilterableListRv.apply {
            // setHasFixedSize lets the RecyclerView skip relayout of its own size when adapter
            // contents change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = filterAdapter
        }
    }
}
