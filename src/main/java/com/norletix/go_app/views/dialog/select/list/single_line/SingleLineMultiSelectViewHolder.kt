/*
 * Binds a checkbox row for multi-selection from the shared single-line model.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import com.norletix.go_app.databinding.ItemSingleLineMultiSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class SingleLineMultiSelectViewHolder(
    private val binding: ItemSingleLineMultiSelectBinding,
    listener: SelectViewHolderListener?
) : SingleLineViewHolder(binding.root, listener) {

    override fun bind(data: Model) {
        binding.apply {
            itemSingleLineMultiSelectTxtTitle.setText(data.text)
            itemSingleLineMultiSelectChbx.isChecked = data.selected

            // By the time this runs, the checkbox has already toggled, so its new state is
            // reported.
            itemSingleLineMultiSelectChbx.setOnClickListener {
                listener?.onItemSelected(
                    itemSingleLineMultiSelectChbx.isChecked,
                    adapterPosition
                )
            }
            // A root tap does not toggle the box, so the inverse of its current state is reported.
            // For example, an unchecked row reports true, and this listener itself leaves the box
            // unchanged.
            root.setOnClickListener {
                listener?.onItemSelected(
                    !itemSingleLineMultiSelectChbx.isChecked,
                    adapterPosition
                )
            }
        }
    }
}
