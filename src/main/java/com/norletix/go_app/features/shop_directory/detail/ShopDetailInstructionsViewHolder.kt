/*
 * Binds the instructions card. It sets the icon's visibility, resolves the title and message from
 * string resource IDs, and shows the button only when buttonText is set. Tapping the card or the
 * button calls viewInstructions on the optional listener.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

class ShopDetailInstructionsViewHolder(
    itemView: View,
    private val listener: ShopDetailInstructionsViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<ShopDetailInstructionsViewHolder.Model> {

    /**
     * title, message and buttonText are string resource IDs rather than text. A null ID resolves
     * to null text, which leaves that TextView empty.
     */
    data class Model(
        val showIcon: Boolean,
        val title: Int?,
        val message: Int?,
        val buttonText: Int?
    ) : ListData

    override fun bind(data: Model) = with(itemView) {
        findViewById<ImageView>(R.id.item_instructions_card_img).visibility = if (data.showIcon) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.item_instructions_card_txt_title).text = data.title?.let { context.getString(it) }
        findViewById<TextView>(R.id.item_instructions_card_txt_message).text = data.message?.let { context.getString(it) }

        // GONE removes the button from the layout entirely instead of leaving a blank gap.
        findViewById<MaterialButton>(R.id.item_instructions_card_btn).visibility = if (data.buttonText == null) View.GONE else View.VISIBLE
        findViewById<MaterialButton>(R.id.item_instructions_card_btn).text = data.buttonText?.let { context.getString(it) }
        // The whole card is clickable, so viewInstructions still fires when the button is hidden,
        // as it is for accounts without portal access.
        setOnClickListener { listener?.viewInstructions() }

        findViewById<MaterialButton>(R.id.item_instructions_card_btn).setOnClickListener {
            listener?.viewInstructions()
        }
    }
}
