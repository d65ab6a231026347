/*
 * Binds one row of a single-select dialog list: a tinted status icon, a label, an optional status
 * image and a radio button. bind looks up each view by id on every call and reports clicks to the
 * shared listener with the row's adapter position.
 */
package com.norletix.go_app.views.dialog.select.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.norletix.go_app.R
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.radiobutton.MaterialRadioButton

class SingleLineStatusIconSingleSelectViewHolder(itemView: View, listener: SelectViewHolderListener?) :
    SelectViewHolder(itemView, listener), ListItemRecyclerViewAdapter.Binder<SingleLineStatusIconSingleSelectViewHolder.Model> {

    override fun bind(data: Model) {
        val imageView = itemView.findViewById<ImageView>(R.id.item_single_line_status_icon_single_select_img)
        // mutate gives this view its own drawable state, so the tint does not change other views
        // that use the same resource.
        val drawable = imageView.drawable.mutate()
        imageView.setImageDrawable(drawable)
        DrawableCompat.setTint(drawable, ContextCompat.getColor(itemView.context, ColorService().statusColor(data.statusColor)))
        itemView.findViewById<TextView>(R.id.item_single_line_status_icon_single_select_txt).text = data.text
        data.statusImage?.let {
            itemView.findViewById<ImageView>(R.id.item_single_line_status_icon_single_select_img_status).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.item_single_line_status_icon_single_select_img_status).setImageResource(it)
        } ?: {
            itemView.findViewById<ImageView>(R.id.item_single_line_status_icon_single_select_img_status).visibility = View.GONE
        }()
        itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_status_icon_single_select_rbtn).isChecked = data.selected
        // Sends the button's checked state after the click, while a click on the row itself always
        // sends true.
        itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_status_icon_single_select_rbtn).setOnClickListener {
            listener?.onItemSelected(itemView.findViewById<MaterialRadioButton>(R.id.item_single_line_status_icon_single_select_rbtn).isChecked, adapterPosition)
        }
        itemView.setOnClickListener { listener?.onItemSelected(true, adapterPosition) }
    }

    data class Model(
        val statusColor: String?,
        val text: String?,
        @DrawableRes val statusImage: Int?,
        val selected: Boolean
    ) : ListData
}
