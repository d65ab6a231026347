package com.norletix.go_app.features.shop_directory.instructions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * Holds data related to shop detail information
 */
class InstructionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<InstructionViewHolder.Model> {

    /**
     * Data model for InstructionViewHolder
     * @param number the position number shown next to the instruction
     * @param instruction the text of the instruction
     * @param showDivider whether the divider below the instruction is visible
     */
    data class Model(
            val number: Int,
            val instruction: Text,
            val showDivider: Boolean = true) : ListData

    override fun bind(data: Model) {
        // The number is shown as given, with no offset, so the caller decides where counting
        // starts.
        itemView.findViewById<TextView>(R.id.item_instruction_txt_number).text = data.number.toString()
        itemView.findViewById<TextView>(R.id.item_instruction_txt_instruction).text = data.instruction.build(itemView.context)
        // INVISIBLE keeps the divider's space, so rows keep the same height whether or not it is
        // shown.
        itemView.findViewById<View>(R.id.item_instruction_divider).visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
    }

}
