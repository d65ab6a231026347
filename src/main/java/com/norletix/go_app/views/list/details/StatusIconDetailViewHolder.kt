/*
 * Binds a detail row with a tinted icon, an optional header, detail text, an optional info line
 * and a divider. A tap reports the model's key to an optional listener. Every optional part is
 * shown or hidden on each bind, so a reused row never keeps values from the previous model.
 */
package com.norletix.go_app.views.list.details

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemStatusIconDetailBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class StatusIconDetailViewHolder(
    private val binding: ItemStatusIconDetailBinding,
    private val listener: DetailViewHolderListener?
) : ListItemRecyclerViewAdapter.Binder<StatusIconDetailViewHolder.Model>,
    RecyclerView.ViewHolder(binding.root) {

    data class Model(
        val key: String,
        val icon: Int,
        val iconTint: Int,
        val header: Int?,
        val detail: Text,
        val info: String?,
        val clickable: Boolean,
        val showDivider: Boolean = true,
    ) : ListData

    override fun bind(data: Model) {
        binding.itemStatusIconDetailImg.apply {
            setImageResource(data.icon)
            // The iconTint value is a colour resource id, resolved here to a ColorStateList
            // through the row's context.
            setImageTintList(ContextCompat.getColorStateList(binding.root.context, data.iconTint))
        }

        // The header is a string resource id, and a null value hides the header view.
        data.header?.let {
            binding.itemStatusIconDetailTxtHeader.apply {
                visibility = View.VISIBLE
                text = binding.root.context.getString(it)
            }
        } ?: run {
            binding.itemStatusIconDetailTxtHeader.visibility = View.GONE
        }

        // The detail Text is resolved against the row's context to produce the displayed string.
        binding.itemStatusIconDetailTxt.text = data.detail.build(binding.root.context)
        binding.itemStatusIconDetailTxtInfo.apply {
            visibility = if (data.info != null) View.VISIBLE else View.GONE
            text =  data.info
        }
        // Using INVISIBLE rather than GONE keeps the divider's space, so rows stay the same height
        // whether or not the divider shows.
        binding.itemStatusIconDetailDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
        binding.root.apply {
            setOnClickListener {
                // With a null listener a tap does nothing; the key tells the listener which row
                // was tapped.
                listener?.onDetailItemClicked(data.key)
            }
            // Set after the listener, which makes the view clickable, so a row that is not
            // clickable stays inert.
            isClickable = data.clickable
        }
    }
}
