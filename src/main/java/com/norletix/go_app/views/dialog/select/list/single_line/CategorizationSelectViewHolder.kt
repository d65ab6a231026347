/*
 * Binds a code-and-name row whose tap always reports selection true; a selected row is painted
 * flat gray, while other rows get back the background the layout first had.
 */
package com.norletix.go_app.views.dialog.select.list.single_line

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemCategorizationSelectBinding
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class CategorizationSelectViewHolder(
    private val binding: ItemCategorizationSelectBinding,
    listener: SelectViewHolderListener?
) : SelectViewHolder(binding.root, listener),
    ListItemRecyclerViewAdapter.Binder<CategorizationSelectViewHolder.Model> {

    /**
     * Captured once at construction, so a recycled row can restore the layout's original
     * background after being painted gray; this is null if the root had no background.
     */
    private val defaultBackground = binding.root.background?.constantState

    data class Model(
        val code: String,
        val name: String,
        val selected: Boolean = false
    ) : ListData

    override fun bind(data: Model) {
        binding.apply {
            itemCategorizationSelectTxtCode.setText(data.code)
            itemCategorizationSelectTxtName.setText(data.name)
            root.setOnClickListener {
                // The position is read when the click arrives, not at bind time.
                listener?.onItemSelected(true, adapterPosition)
            }

            if (data.selected) {
                root.setBackgroundColor(root.context.getColor(R.color.fl_gray_100))
            } else {
                // A fresh drawable from the saved state is needed because the gray color replaced
                // the root's background; if nothing was saved, the background becomes null.
                root.background = defaultBackground?.newDrawable()
            }
        }
    }
}
