/*
 * Binds a radio-button row with a label, an optional warning line and a divider, and reports
 * selection by adapter position. The label comes from textResourceId when it is set, else from
 * text. A tap on the radio button reports its checked state after the click. A tap elsewhere on
 * the row always reports true.
 */
package com.norletix.go_app.views.list

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemSingleSelectBinding
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class SingleSelectViewHolder(val binding: ItemSingleSelectBinding, val listener: SingleSelectViewHolderListener?) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SingleSelectViewHolder.Model> {

    override fun bind(data: Model) {
        ViewInstrumentation.setCheckedSafely(binding.itemSingleSelectRbtn, data.isSelected)
        // A set resource id wins and text is ignored. If both are null, the label is set to null.
        ViewInstrumentation.setTextSafely(binding.itemSingleSelectTxt, data.textResourceId?.let { binding.root.context.getString(it) } ?: data.text)
        ViewInstrumentation.setTextSafely(binding.itemSingleSelectTxtFail, data.warningText)
        // INVISIBLE rather than GONE keeps the row's height the same whether or not a warning
        // shows.
        binding.itemSingleSelectTxtFail.visibility = if (data.warningText == null) View.INVISIBLE else View.VISIBLE

        binding.itemSingleSelectRbtn.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            // adapterPosition is read at click time, so it reflects moves made since bind. It can
            // be RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener?.onItemSelected(binding.itemSingleSelectRbtn.isChecked, adapterPosition)
        }
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.onItemSelected(true, adapterPosition)
        }
        binding.itemSingleSelectDivider.visibility = if (!data.showDivider) View.INVISIBLE else View.VISIBLE
    }

    @StabilityInferred(parameters = 1)
    data class Model(val id: Int?, val isSelected: Boolean, val text: String?, val warningText: String? = null, val showDivider: Boolean, val textResourceId: Int? = null) : ListData
}
