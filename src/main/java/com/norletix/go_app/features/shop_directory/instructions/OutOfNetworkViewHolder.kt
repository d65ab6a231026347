/*
 * Renders a single register-shop button in a recycler list and forwards each tap to an optional
 * listener, which the adapter provides through the constructor. The model only marks the row's
 * type for the adapter's binder.
 */
package com.norletix.go_app.features.shop_directory.instructions

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

/**
 * Holds data related to shop detail information
 */
class OutOfNetworkViewHolder(itemView: View, private val listener: OutOfNetworkViewHolderListener?) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<OutOfNetworkViewHolder.Model> {

    /**
     * Data model for OutOfNetworkViewHolder
     * @param buttonResourceId String resource id for the buttons text view
     */
    data class Model(@StringRes val buttonResourceId: Int) : ListData

    override fun bind(data: Model) {
        // The label is resolved through the item view's context, so it follows the current locale.
        itemView.findViewById<MaterialButton>(R.id.item_out_of_network_btn).text = itemView.context.getString(R.string.fragment_shop_directory_instructions_register_shop)
        itemView.findViewById<MaterialButton>(R.id.item_out_of_network_btn).setOnClickListener {
            // With a null listener, the click is consumed and nothing happens.
            listener?.registerShopClicked()
        }
    }

}
