/*
 * Renders the header row of a service entry detail list: the notes text and a horizontal strip of
 * labels. The holder owns a nested RecyclerView whose adapter and layout manager are created once
 * per holder and reused, so each bind only swaps in new label items and shows or hides the strip's
 * container.
 */
package com.norletix.go_app.features.service_entries.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.databinding.ItemServiceEntryDetailHeaderBinding
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class ServiceEntryDetailHeaderViewHolder(
    private val binding: ItemServiceEntryDetailHeaderBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ServiceEntryDetailHeaderViewHolder.Model> {
    /**
     * Horizontal and not reversed; lazy, so it is built only when a non-empty label list is first
     * bound, then kept for every later bind of this holder.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Single nested adapter for the label strip; every item maps to item_label, and
     * onCreateViewHolder ignores viewType and always inflates a LabelViewHolder without attaching
     * it to the parent.
     */
    private val labelsAdapter: ListItemRecyclerViewAdapter<LabelViewHolder.Model> =
        object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
            
            override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int {
                return R.layout.item_label
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val labelViewHolderBinding = ItemLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LabelViewHolder(labelViewHolderBinding)
            }
        }

    data class Model(
        val notes: String?,
        val labels: List<Label>?
    ) : ListData

    override fun bind(data: Model) {
        // Bind Notes
        binding.itemServiceEntryDetailHeaderTxtNotes.text = data.notes

        // Bind Labels
        data.labels?.let { labels ->
            if (labels.isNotEmpty()) {
                // The same layout manager and adapter instances are reassigned on every bind, so
                // setItems below always feeds the strip this holder owns.
                binding.itemServiceEntryDetailHeaderRl.visibility = View.VISIBLE
                binding.itemServiceEntryDetailHeaderRv.run {
                    layoutManager = linearLayoutManager
                    adapter = labelsAdapter
                }
                // Each label keeps only its name and gets the same two gray color resources, so
                // labels [A, B] become two items styled alike.
                labelsAdapter.setItems(labels.map { label ->
                    LabelViewHolder.Model(
                        label.name,
                        R.color.fl_gray_50,
                        R.color.fl_gray_600
                    )
                })
            } else {
                // An empty list hides the container just as a null list does, so no stale labels
                // from a recycled row stay visible.
                binding.itemServiceEntryDetailHeaderRl.visibility = View.GONE
            }
        } ?: run { binding.itemServiceEntryDetailHeaderRl.visibility = View.GONE }
    }
}
