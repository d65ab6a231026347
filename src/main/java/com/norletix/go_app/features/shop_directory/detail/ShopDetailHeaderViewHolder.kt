/*
 * Renders the shop header row: the name, the distance text, the logo and the call and directions
 * buttons. bind looks each view up under itemView and wires both buttons to the optional listener,
 * passing the model's values unchanged, including nulls. The logo is loaded through Picasso from a
 * URL built by FilepickerService, with a building icon used both as the placeholder and as the
 * fallback.
 */
package com.norletix.go_app.features.shop_directory.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class ShopDetailHeaderViewHolder(
    itemView: View,
    private val listener: ShopDetailHeaderViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<ShopDetailHeaderViewHolder.Model> {

    /**
     * All fields are nullable. ShopDetailBuilder fills them, and distance arrives already rounded
     * and formatted as text.
     */
    data class Model(
        val name: String?,
        val logo: String?,
        val distance: String?,
        val phoneNumber: String?,
        val address: String?
    ) : ListData

    override fun bind(data: Model) = with(itemView) {
        val txtName = findViewById<TextView>(R.id.item_shop_detail_header_txt_name)
        txtName.setText(data.name)

        val txtDistance = findViewById<TextView>(R.id.item_shop_detail_txt_distance)
        // The distance text is the only argument to the distance format string.
        txtDistance.setText(context.getString(R.string.fragment_shop_detail_distance_format, data.distance))

        // The non-empty check is what makes the later !! on logo hold.
        if (!data.logo.isNullOrEmpty()) {
            val filepickerService = FilepickerService.get(context)
            Picasso.get()
                .load(filepickerService.getFilepickerUrl(data.logo!!))
                .transform(RoundedCornersTransformation(8, 0))
                .placeholder(R.drawable.ic_building)
                .into(findViewById<ImageView>(R.id.item_shop_detail_header_img))
        } else {
            // Holders are recycled, so a load started for an earlier model is cancelled here.
            // Otherwise a late response could replace the building icon with another shop's logo.
            findViewById<ImageView>(R.id.item_shop_detail_header_img).let {
                Picasso.get().cancelRequest(it)
                it.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_building))
            }
        }

        // Each listener lambda captures this bind's model. With no listener, taps do nothing.
        findViewById<MaterialButton>(R.id.item_shop_detail_header_btn_call).setOnClickListener {
            listener?.callShop(data.phoneNumber)
        }

        findViewById<MaterialButton>(R.id.item_shop_detail_header_btn_directions).setOnClickListener {
            listener?.showDirections(data.address, data.name)
        }
    }
}
