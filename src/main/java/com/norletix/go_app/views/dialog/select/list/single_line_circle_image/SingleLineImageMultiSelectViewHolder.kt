/*
 * Binds a single-line row with an image, text and checkbox for choosing several items. Each tap is
 * reported to the listener with the requested checked state and the row's adapter position. The
 * image is loaded through the shared base helper.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import com.norletix.go_app.databinding.ItemSingleLineImageMultiSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class SingleLineImageMultiSelectViewHolder(
        private val binding: ItemSingleLineImageMultiSelectBinding,
        listener: SelectViewHolderListener?
): SingleLineImageViewHolder(binding.root, listener) {

    override fun bind(data: Model) {
        binding.itemSingleLineImageMultiSelectTxt.text = data.text
        binding.itemSingleLineImageMultiSelectChbx.isChecked = data.selected
        // By the time this click callback runs, the checkbox has already toggled itself, so
        // isChecked is the new state.
        binding.itemSingleLineImageMultiSelectChbx.setOnClickListener {
            listener?.onItemSelected(binding.itemSingleLineImageMultiSelectChbx.isChecked, adapterPosition)
        }
        // A row tap reports the opposite of the current state but leaves the checkbox itself
        // unchanged.
        binding.root.setOnClickListener {
            listener?.onItemSelected(!binding.itemSingleLineImageMultiSelectChbx.isChecked, adapterPosition)
        }
        with(data) {
            loadImage(
                imageUrl,
                placeholderImage,
                transformation,
                binding.itemSingleLineImageMultiSelectImg
            )
        }
    }
}
