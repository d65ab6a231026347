/*
 * Binds one row of a single-select list: a label, a radio button mirroring the model's selected
 * flag, and a circular image drawn through the parent's loadImage. Both a radio-button tap and a
 * row tap report to the optional listener with the row's adapter position.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.norletix.go_app.R
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.google.android.material.radiobutton.MaterialRadioButton

class SingleLineCircleImageSingleSelectViewHolder(itemView: View, listener: SelectViewHolderListener? = null) :
    SingleLineCircleImageViewHolder(itemView, listener) {

    // region Binder Members
    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_single_line_circle_image_single_select_txt).text = data.text
        itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_circle_image_single_select_rbtn).isChecked = data.selected

        // Clicking a radio button checks it but never unchecks it, so this reports true even when
        // the row was already selected.
        itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_circle_image_single_select_rbtn).setOnClickListener {
            listener?.onItemSelected(
                itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_circle_image_single_select_rbtn).isChecked,
                adapterPosition
            )
        }
        // Sending true directly matches a radio-button tap, so tapping the chosen row again never
        // asks to clear it.
        itemView.setOnClickListener {
            listener?.onItemSelected(true, adapterPosition)
        }

        data.imageUrl.apply {
            loadImage(this, itemView.findViewById<ImageView>(R.id.item_single_line_circle_image_single_select_img))
        }
    }
    // endregion
}
