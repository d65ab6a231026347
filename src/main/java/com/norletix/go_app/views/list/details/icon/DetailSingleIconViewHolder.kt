/*
 * Shows one detail row with a header, a detail text, an optional image and a divider, all taken
 * from a Model. The adapter calls bind with each row's Model. The header string is passed through
 * the Model's preferences, and the image is either loaded or cleared. A click reports the row's
 * key to the optional listener.
 */
package com.norletix.go_app.views.list.details.icon

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.databinding.ItemDetailSingleIconBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
open class DetailSingleIconViewHolder(
    private val binding: ItemDetailSingleIconBinding,
    private val listener: DetailViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
        ListItemRecyclerViewAdapter.Binder<DetailSingleIconViewHolder.Model> {

    /**
     * header is a string resource id, and key is the value handed to onDetailItemClicked; when
     * imageUrl and placeholderImage are both null, the image view is emptied.
     */
    data class Model(
            val key: String,
            val header: Int,
            val detail: Text,
            val imageUrl: String? = null,
            val placeholderImage: Int? = null,
            val clickable: Boolean,
            val showDivider: Boolean = true,
            val preferences: List<Preference<String>> = listOf()
    ) : ListData

    override fun bind(data: Model) {
        binding.itemDetailSingleIconTxtHeader.text = binding.root.context.getString(data.header).applyPreferences(data.preferences)
        binding.itemDetailSingleIconTxt.text = data.detail.build(binding.root.context)

        loadImageView(data.imageUrl, data.placeholderImage)
        // INVISIBLE rather than GONE keeps the divider's space, so rows with and without a divider
        // keep the same height.
        binding.itemDetailSingleIconDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE

        // A disabled view does not perform clicks, so with clickable false the listener below is
        // not called even though it is still set.
        binding.root.isEnabled = data.clickable
        // A new listener is set on every bind because holders are recycled; it captures this
        // Model's key, and with a null listener a click does nothing.
        binding.root.setOnClickListener { listener?.onDetailItemClicked(data.key) }
    }

    private fun loadImageView(url: String?, placeholderImage: Int?) {
        // With neither a url nor a placeholder, the image view is cleared.
        if (url == null && placeholderImage == null) {
            binding.itemDetailSingleIconImg.setImageDrawable(null)
            return
        }

        // At least one argument is non-null here, but url may still be null when only a
        // placeholder was given.
        binding.itemDetailSingleIconImg.loadImageFromUrl(url, placeholderImage)
    }
}
