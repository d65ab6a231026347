/*
 * Binds one recent-search row and relays a tap on it as its text through the optional listener.
 * Model carries the text and a divider flag.
 */
package com.norletix.go_app.views.dialog.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemRecentSearchBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SearchViewHolder(
    private val binding: ItemRecentSearchBinding,
    private val listener: SearchViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SearchViewHolder.Model> {

    override fun bind(data: Model) = with(binding) {
        itemRecentSearchTxt.text = data.text
        // INVISIBLE keeps the divider's space, so rows with and without a divider have the same
        // height.
        itemRecentSearchDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE

        // With a null listener, taps are ignored.
        root.setOnClickListener {
            listener?.onSearchItemSelected(data.text)
        }
    }

    data class Model(
        val text: String,
        val showDivider: Boolean
    ) : ListData
}
