/*
 * Renders a Model's items as a nested vertical list inside a card, handing layout choice and view
 * holder creation to the outer listAdapter so nested rows are built the same way as top-level
 * ones.
 */
package com.norletix.go_app.views.list

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemCardHolderBinding
import com.norletix.go_app.views.list.form.ListData

/**
 * A view holder for presenting an arbitrary set of [Model.items] in a card
 */
class CardViewHolder(
        private val binding: ItemCardHolderBinding,
        val listAdapter: ListItemRecyclerViewAdapter<ListData>
) : RecyclerView.ViewHolder(binding.root),
        ListItemRecyclerViewAdapter.Binder<CardViewHolder.Model> {

    override fun bind(data: Model) {
        // A new adapter is created on every bind; because it forwards to listAdapter, any ListData
        // type that adapter supports can appear in the card.
        val adapter = object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return listAdapter.getLayoutId(position, obj)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return listAdapter.onCreateViewHolder(binding.root, viewType)
            }
        }
        binding.contentRv.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
            setAdapter(adapter)
        }
        adapter.items = data.items
    }

    data class Model(val items: List<ListData>) : ListData
}
