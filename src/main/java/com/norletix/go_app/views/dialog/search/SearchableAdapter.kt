/*
 * Base type for search result adapters: a PagedListAdapter that diffs items with the supplied
 * callback.
 */
package com.norletix.go_app.views.dialog.search

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class SearchableAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>)
    : PagedListAdapter<T, VH>(diffCallback)
