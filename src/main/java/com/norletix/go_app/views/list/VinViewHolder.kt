/*
 * Binds a title string and a VIN into a list row and, when a VIN is present, draws it as a CODE_39
 * barcode using ZXing's MultiFormatWriter and BarcodeEncoder. Model is the row data this holder
 * takes through ListItemRecyclerViewAdapter.Binder.
 */
package com.norletix.go_app.views.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.views.list.form.ListData
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * A [RecyclerView.ViewHolder] used for displaying VIN data within a [RecyclerView].
 * [bind] builds a Barcode from [Model.vinNumber] to show as well
 */
class VinViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<VinViewHolder.Model> {
    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_vin_txt_title).text = itemView.context.getString(data.titleResourceId)
        itemView.findViewById<TextView>(R.id.item_vin_txt_description).text = data.vinNumber
        val vinImage = itemView.findViewById<ImageView>(R.id.item_vin_img)
        // A null VIN hides the image; a new bitmap is set only in the branch below, which runs
        // only when a VIN exists.
        vinImage.visibility = if (data.vinNumber == null) View.GONE else View.VISIBLE

        data.vinNumber?.let { vinNumber ->
            val multiFormatWriter = MultiFormatWriter()
            try {
                // The barcode is sized to the ImageView's current width in pixels and a fixed
                // height of 65.
                val bitMatrix = multiFormatWriter.encode(
                    vinNumber,
                    BarcodeFormat.CODE_39,
                    vinImage.width,
                    65
                )
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                itemView.findViewById<ImageView>(R.id.item_vin_img).setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds a string resource id for the title and an optional VIN; as a data class, equality is
     * by value.
     */
    data class Model(
        val titleResourceId: Int,
        val vinNumber: String?
    ) : ListData
}
