/*
 * Binds one row of a multi-select list: a label, a checkbox mirroring the model's selected flag,
 * and a circular image drawn through the parent's loadImage. A tap on the checkbox or anywhere on
 * the row reports the requested checked state and the row's adapter position to the optional
 * listener. The holder never changes the model itself.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norletix.go_app.R
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.google.android.material.checkbox.MaterialCheckBox

class SingleLineCircleImageMultiSelectViewHolder(itemView: View, listener: SelectViewHolderListener?) :
    SingleLineCircleImageViewHolder(itemView, listener) {

    // region Binder Members
    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_single_line_circle_image_multi_select_txt).text = data.text
        itemView.findViewById<MaterialCheckBox>(R.id.item_single_line_circle_image_multi_select_chbx).isChecked = data.selected

        // A CompoundButton toggles itself before its click listener runs, so isChecked already
        // holds the new state. adapterPosition is read at click time, so a recycled holder reports
        // its current row.
        itemView.findViewById<MaterialCheckBox>(R.id.item_single_line_circle_image_multi_select_chbx).setOnClickListener {
            listener?.onItemSelected(
                itemView.findViewById<MaterialCheckBox>(R.id.item_single_line_circle_image_multi_select_chbx).isChecked,
                adapterPosition
            )
        }
        // A row tap does not toggle the checkbox, so the negated current state is sent: a checked
        // row reports false, an unchecked one true. The checkbox shows the change only after a
        // later bind.
        itemView.setOnClickListener {
            listener?.onItemSelected(
                !itemView.findViewById<MaterialCheckBox>(R.id.item_single_line_circle_image_multi_select_chbx).isChecked,
                adapterPosition
            )
        }

        data.imageUrl.apply {
            loadImage(this, itemView.findViewById<ImageView>(R.id.item_single_line_circle_image_multi_select_img))
        }
    }
    // endregion
}
