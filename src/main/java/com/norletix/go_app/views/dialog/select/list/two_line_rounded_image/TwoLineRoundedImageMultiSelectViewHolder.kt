/*
 * Binds one multi-select list row (title, optional subtitle, rounded image and checkbox) from a
 * Model and reports selection changes to the listener with the row's adapter position. The
 * checkbox and the whole row both report a state, but the checkbox only shows data.selected as of
 * the last bind.
 */
package com.norletix.go_app.views.dialog.select.list.two_line_rounded_image

import android.view.View
import com.norletix.go_app.databinding.ItemTwoLineRoundedImageMultiSelectBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

class TwoLineRoundedImageMultiSelectViewHolder(
    private val binding: ItemTwoLineRoundedImageMultiSelectBinding,
    listener: SelectViewHolderListener?
) : TwoLineRoundedImageViewHolder(binding.root, listener) {

    /**
     * Holders are recycled, so each bind replaces the click listeners left by the previous row.
     */
    override fun bind(data: Model) {
        binding.itemTwoLineRoundedImageMultiSelectTitle.text = data.title
        binding.itemTwoLineRoundedImageMultiSelectTxtSubtitle.text = data.subtitle
        // A null or empty subtitle is hidden with GONE, so the row shrinks to the title alone.
        binding.itemTwoLineRoundedImageMultiSelectTxtSubtitle.visibility =
            if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTwoLineRoundedImageMultiSelectChbx.isChecked = data.selected
        binding.itemTwoLineRoundedImageMultiSelectImg.loadImageFromUrl(data.imageUrl)
        binding.itemTwoLineRoundedImageMultiSelectChbx.setOnClickListener {
            // The checkbox has already toggled itself when this runs, so isChecked is the new
            // state.
            listener?.onItemSelected(binding.itemTwoLineRoundedImageMultiSelectChbx.isChecked, adapterPosition)
        }
        // Tapping the row toggles the checkbox state
        binding.root.setOnClickListener {
            // This handler leaves the checkbox untouched and reports the opposite of its current
            // state: an unchecked row reports true.
            listener?.onItemSelected(!binding.itemTwoLineRoundedImageMultiSelectChbx.isChecked, adapterPosition)
        }
    }

}
