/*
 * Binds a radio-button row for single selection from the shared single-line model; both the button
 * and the rest of the row report taps to the listener.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import com.norletix.go_app.databinding.ItemSingleLineSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class SingleLineSingleSelectViewHolder(
    private val binding: ItemSingleLineSingleSelectBinding,
    listener: SelectViewHolderListener?
) : SingleLineViewHolder(binding.root, listener) {

    override fun bind(data: Model) {
        binding.apply {
            itemSingleLineSingleSelectTxtTitle.setText(data.text)
            itemSingleLineSingleSelectRbtn.isChecked = data.selected

            // The button's state after the click is reported, with the position read when the
            // click arrives.
            itemSingleLineSingleSelectRbtn.setOnClickListener {
                listener?.onItemSelected(
                    itemSingleLineSingleSelectRbtn.isChecked,
                    adapterPosition
                )
            }
            // A tap outside the button always reports true, so it can select a row but never clear
            // it.
            root.setOnClickListener {
                listener?.onItemSelected(true, adapterPosition)
            }
        }
    }
}
