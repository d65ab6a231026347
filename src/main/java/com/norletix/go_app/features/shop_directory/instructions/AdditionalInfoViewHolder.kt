package com.norletix.go_app.features.shop_directory.instructions

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

/**
 * Holds data related to shop detail information
 */
class AdditionalInfoViewHolder(itemView: View, private val listener: AdditionalInfoViewHolderListener?) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<AdditionalInfoViewHolder.Model> {

    /**
     * Data model for AdditionalInfoViewHolder
     * @param buttonText String resource id for the buttons text view
     * @param text String containing the instructions text
     * @param expanded whether the instructions text is shown
     */
    data class Model(@StringRes val buttonText: Int, val text: String?, val expanded: Boolean) : ListData

    override fun bind(data: Model) {
        itemView.findViewById<MaterialButton>(R.id.item_additional_notes_btn).text = itemView.context.getString(data.buttonText)
        itemView.findViewById<MaterialButton>(R.id.item_additional_notes_btn).setOnClickListener {
            // Reports the expanded state captured at bind time. The next tap reports the flipped
            // state only after a rebind with a new Model.
            listener?.onAdditionalInfoButtonClicked(data.expanded)
        }
        // A null text leaves the text the view already shows, but the visibility below is still
        // updated.
        data.text?.let {
            // Text is HTML. API 24 and later use compact mode, and older releases fall back to the
            // deprecated one-argument overload.
            val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(it)
            }
            itemView.findViewById<TextView>(R.id.item_additional_notes_txt).text = text
        }
        // GONE rather than INVISIBLE, so collapsed notes take no layout space.
        itemView.findViewById<TextView>(R.id.item_additional_notes_txt).visibility = if (data.expanded) View.VISIBLE else View.GONE
    }

}
