/*
 * Binds a header row in a list of line item form rows: a type label from a string resource, a
 * title, an optional description and an optional change button whose taps go to the listener.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemLineItemFormHeaderBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class LineItemFormHeaderViewHolder(private val binding: ItemLineItemFormHeaderBinding, private val listener: LineItemFormHeaderListener?) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<LineItemFormHeaderViewHolder.Model> {

    data class Model(val type: Int, val title: String?, val description: String?, val enableChangeBtn: Boolean = true): ListData

    override fun bind(data: Model) {
        // Here type is a string resource id, not display text, so an id that does not exist makes
        // getString throw.
        binding.itemLineItemFormHeaderTxtType.text = binding.root.context.getString(data.type)
        binding.itemLineItemFormHeaderTxtTitle.text = data.title
        // A null description hides the view entirely, but an empty string still shows it.
        binding.itemLineItemFormHeaderTxtDescription.visibility = if (data.description != null) View.VISIBLE else View.GONE
        binding.itemLineItemFormHeaderTxtDescription.text = data.description
        binding.itemLineItemFormHeaderBtnChange.visibility = if (data.enableChangeBtn) View.VISIBLE else View.GONE
        // This is replaced on each bind; with a null listener the button still takes taps but
        // nothing happens.
        binding.itemLineItemFormHeaderBtnChange.setOnClickListener {
            listener?.onChangeButtonPressed()
        }
    }
}
