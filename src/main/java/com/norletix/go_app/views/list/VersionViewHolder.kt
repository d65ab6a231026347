/*
 * Shows an optional title in a header row. bind only hands its model to updateView, which sets the
 * text. The create factory inflates the row's layout for a given parent.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemVersionBinding
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class VersionViewHolder(
    private val binding: ItemVersionBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<VersionViewHolder.Model> {

    override fun bind(data: Model) {
        updateView(data)
    }

    /**
     * When the model or its title is null, nothing is changed. A recycled row then keeps the text
     * and visibility from its last bind.
     */
    fun updateView(model: Model?) {
        model?.title?.let {
            binding.itemSectionHeaderTxt.visibility = View.VISIBLE
            ViewInstrumentation.setTextSafely(binding.itemSectionHeaderTxt, it)
        }
    }

    data class Model(
        val title: String? = null
    ) : ListData

    companion object {
        fun create(parent: ViewGroup?): VersionViewHolder {
            val layoutInflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because the RecyclerView attaches the holder's view itself.
            val binding = ItemVersionBinding.inflate(layoutInflater, parent, false)
            return VersionViewHolder(binding)
        }
    }
}
