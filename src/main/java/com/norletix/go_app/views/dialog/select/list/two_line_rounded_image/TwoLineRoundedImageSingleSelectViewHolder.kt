/*
 * Binds one single-select list row (title, optional subtitle, rounded image and radio button) from
 * a Model and reports taps to the listener with the row's adapter position. Unlike the
 * multi-select row, a tap on the row never asks to clear the selection.
 */
package com.norletix.go_app.views.dialog.select.list.two_line_rounded_image

import android.view.View
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageSingleSelectBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class TwoLineRoundedImageSingleSelectViewHolder(
    private val binding: ItemTwoLineRoundedImageSingleSelectBinding,
    listener: SelectViewHolderListener?
) : TwoLineRoundedImageViewHolder(binding.root, listener) {

    override fun bind(data: Model) {
        binding.itemTwoLineRoundedImageSingleSelectTitle.text = data.title
        binding.itemTwoLineRoundedImageSingleSelectTxtSubtitle.text = data.subtitle
        binding.itemTwoLineRoundedImageSingleSelectTxtSubtitle.visibility =
            if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTwoLineRoundedImageSingleSelectRbtn.isChecked = data.selected
        binding.itemTwoLineRoundedImageSingleSelectImg.loadImageFromUrl(data.imageUrl)
        // The radio button has already applied the click, so isChecked is the state after the tap.
        binding.itemTwoLineRoundedImageSingleSelectRbtn.setOnClickListener {
            listener?.onItemSelected(binding.itemTwoLineRoundedImageSingleSelectRbtn.isChecked, adapterPosition)
        }
        // Tapping the row always selects it
        binding.root.setOnClickListener {
            // Tapping an already selected row reports true again rather than clearing it.
            listener?.onItemSelected(true, adapterPosition)
        }
    }

}
