/*
 * Binds a section header row showing a title and a button, both built from Text against the row's
 * context. Button presses pass the whole Model to an optional
 * ButtonSectionHeaderViewHolderListener, so the receiver can tell which header was tapped.
 */
package com.norletix.go_app.views.list

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemButtonSectionHeaderBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.form.ListData

class ButtonSectionHeaderViewHolder(private val binding: ItemButtonSectionHeaderBinding,
                                    private val listener: ButtonSectionHeaderViewHolderListener?)
	: RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<ButtonSectionHeaderViewHolder.Model> {

    override fun bind(data: Model) {
        binding.itemButtonSectionHeaderTxt.text = data.title.build(itemView.context)
        // The built value is assigned even when it is null, so a recycled row never keeps the
        // previous header's button label.
        binding.itemButtonSectionHeaderBtn.text = data.buttonText.build(itemView.context)
        // A click listener is attached only when the button text builds to non-null. Otherwise
        // any previously attached listener is cleared.
        if (data.buttonText.build(itemView.context) != null) {
            binding.itemButtonSectionHeaderBtn.setOnClickListener {
                listener?.onButtonPressed(data)
            }
        } else {
            binding.itemButtonSectionHeaderBtn.setOnClickListener(null)
        }
    }

    data class Model(val title: Text, val buttonText: Text) : ListData
}
