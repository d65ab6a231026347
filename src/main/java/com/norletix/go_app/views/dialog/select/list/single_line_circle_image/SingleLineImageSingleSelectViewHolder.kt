/*
 * Binds a single-line row with an image, text and radio button for choosing one item. Taps are
 * forwarded to the listener with the requested state and the row's adapter position. The image is
 * loaded through the shared base helper.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import com.norletix.go_app.databinding.ItemSingleLineImageSingleSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class SingleLineImageSingleSelectViewHolder(
        private val binding: ItemSingleLineImageSingleSelectBinding,
        listener: SelectViewHolderListener? = null
): SingleLineImageViewHolder(binding.root, listener) {

    override fun bind(data: Model) {
        binding.itemSingleLineImageSingleSelectTxt.text = data.text
        binding.itemSingleLineImageSingleSelectRbtn.isChecked = data.selected
        // A click cannot uncheck a radio button, so after this tap isChecked reports true.
        binding.itemSingleLineImageSingleSelectRbtn.setOnClickListener {
            listener?.onItemSelected(binding.itemSingleLineImageSingleSelectRbtn.isChecked, adapterPosition)
        }
        // A row tap always asks for selection and never asks to clear the item.
        binding.root.setOnClickListener {
            listener?.onItemSelected(true, adapterPosition)
        }
        with(data) {
            loadImage(
                imageUrl,
                placeholderImage,
                transformation,
        binding.itemSingleLineImageSingleSelectImg
            )
        }
    }
}
