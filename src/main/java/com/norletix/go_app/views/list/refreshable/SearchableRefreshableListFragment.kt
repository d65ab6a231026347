/*
 * Adds a search field above the refreshable list by inflating a wrapper binding whose nested
 * refreshable binding becomes the parent's binding, so all base-class code works on the inner
 * list. The fragment itself receives the query text callbacks, which subclasses implement, and the
 * hint comes from getSearchViewHint. While the field has focus, a hosting TabActivity hides its
 * bottom navigation.
 */
package com.norletix.go_app.views.list.refreshable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.norletix.go_app.databinding.FragmentSearchableRefreshableListBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.tab.TabActivity

abstract class SearchableRefreshableListFragment<T> : RefreshableListFragment<T>(), SearchView.OnQueryTextListener {
    protected lateinit var searchableBinding: FragmentSearchableRefreshableListBinding

    /**
     * To clear SearchView focus and hide its keyboard
     */
    protected fun dismissSearchViewFocus() {
        // Losing focus also fires the focus listener set in onViewCreated, which shows
        // TabActivity's bottom navigation again.
        searchableBinding.fragmentSearchableRefreshableListSv.clearFocus()
        hideKeyboard()
    }

    protected abstract fun getSearchViewHint(): String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        searchableBinding = FragmentSearchableRefreshableListBinding.inflate(inflater, container, false)
        // Assigned here instead of calling super.onCreateView, which would inflate a separate list
        // layout outside this wrapper.
        binding = searchableBinding.fragmentRefreshableList

        // add the search view listeners, set hint
        val searchView = searchableBinding.fragmentSearchableRefreshableListSv
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getSearchViewHint()

        return searchableBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TabActivity has a bottom navigation; it stays hidden while the search field has
        // focus. The side-menu hosts (ContactsActivity, InspectionsActivity, ...) have none.
        searchableBinding.fragmentSearchableRefreshableListSv.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                (requireActivity() as? TabActivity)?.hideBottomNav()
            } else {
                (requireActivity() as? TabActivity)?.showBottomNav()
            }
        }
    }
}
