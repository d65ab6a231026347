/*
 * Binds a title, an optional subtitle and a radio button for rows where one item is chosen. Radio
 * button taps and row taps are reported to the listener together with the adapter position.
 */
package com.norletix.go_app.views.dialog.select.list.two_line

import android.view.View
import com.norletix.go_app.databinding.ItemTwoLineSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

internal class TwoLineSingleSelectViewHolder(
        private val binding: ItemTwoLineSingleSelectBinding,
        listener: SelectViewHolderListener
) : TwoLineViewHolder(binding, listener) {

    override fun bind(data: Model) {
        binding.itemTwoLineSingleSelectTxtTitle.text = data.title
        binding.itemTwoLineSingleSelectTxtSubtitle.text = data.subtitle
        // Visibility is reset on every bind because a recycled row may still show the previous
        // item's subtitle state.
        binding.itemTwoLineSingleSelectTxtSubtitle.visibility =
                if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTwoLineSingleSelectRbtn.isChecked = data.selected
        binding.itemTwoLineSingleSelectRbtn.setOnClickListener {
            listener?.onItemSelected(binding.itemTwoLineSingleSelectRbtn.isChecked, adapterPosition)
        }
        binding.root.setOnClickListener {
            // A row tap always requests selection, matching a radio button that a click cannot
            // uncheck.
            listener?.onItemSelected(true, adapterPosition)
        }
    }
}
