/*
 * Binds a title, an optional subtitle and a checkbox for rows where several items can be chosen.
 * Checkbox taps and row taps both report the requested checked state and the adapter position to
 * the listener.
 */
package com.norletix.go_app.views.dialog.select.list.two_line

import android.view.View
import com.norletix.go_app.databinding.ItemTwoLineMultiSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener

internal class TwoLineMultiSelectViewHolder(
        private val binding: ItemTwoLineMultiSelectBinding,
        listener: SelectViewHolderListener?
):  TwoLineViewHolder(binding, listener) {

    override fun bind(data: TwoLineViewHolder.Model) {
        binding.itemTwoLineMultiSelectTxtTitle.text = data.title
        binding.itemTwoLineMultiSelectTxtSubtitle.text = data.subtitle
        // GONE removes the subtitle's layout space, so a null or empty subtitle leaves a
        // title-only row.
        binding.itemTwoLineMultiSelectTxtSubtitle.visibility = if (data.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemTwoLineMultiSelectChbx.isChecked = data.selected
        binding.itemTwoLineMultiSelectChbx.setOnClickListener {
            listener?.onItemSelected(binding.itemTwoLineMultiSelectChbx.isChecked, adapterPosition)
        }
        // Reports the inverted current state without toggling the box here.
        binding.root.setOnClickListener {
            listener?.onItemSelected(!binding.itemTwoLineMultiSelectChbx.isChecked, adapterPosition)
        }
    }
}
