/*
 * Binds one signature row of a submitted inspection form: it sets the title and loads the
 * signature image with Picasso from the URL that FilepickerService builds from the stored value.
 * Rows without a signature cancel any pending load and clear the image, so a recycled view never
 * keeps an earlier row's signature.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.item_types

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.squareup.picasso.Picasso

class SubmittedInspectionSignatureItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    ListItemRecyclerViewAdapter.Binder<SubmittedInspectionSignatureItemViewHolder.Model> {

    data class Model(val title : String? = null,
                     val signatureImageUrl: String? = null): ListData

    override fun bind(data: Model) {
      updateView(data)
    }

    /**
     * A null model leaves the view unchanged.
     */
    fun updateView(model : Model?) {
        model?.let {
            itemView.findViewById<TextView>(R.id.item_submitted_inspection_signature_txt_title).setText(model.title)
            if(model.signatureImageUrl != null && model.signatureImageUrl.isNotEmpty()) {
                // A height of 0 makes Picasso scale the image to 200 pixels wide while keeping its
                // aspect ratio.
                Picasso.get().load(FilepickerService(itemView.context).getFilepickerUrl(model.signatureImageUrl)).resize(200, 0).centerInside().into(
                  itemView.findViewById<ImageView>(R.id.item_submitted_inspection_signature_img_signature)
                )
            } else {
                val signatureView = itemView.findViewById<ImageView>(R.id.item_submitted_inspection_signature_img_signature)
                Picasso.get().cancelRequest(signatureView)
                signatureView.setImageDrawable(null)
            }
        }

    }
}
