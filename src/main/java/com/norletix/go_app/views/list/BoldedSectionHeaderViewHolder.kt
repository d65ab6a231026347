package com.norletix.go_app.views.list

import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemBoldedSectionHeaderBinding
import com.norletix.go_app.views.list.form.ListData

/**
 * Told when the header's action button is tapped.
 */
interface BoldedSectionHeaderViewHolderListener {
    fun onButtonPressed(model: BoldedSectionHeaderViewHolder.Model)
}

/**
 * A bold section title with an optional action button on its right (shown only when the model has
 * an action text).
 */
class BoldedSectionHeaderViewHolder(
    private val binding: ItemBoldedSectionHeaderBinding,
    private val listener: BoldedSectionHeaderViewHolderListener? = null,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<BoldedSectionHeaderViewHolder.Model> {

    constructor(itemView: View) : this(ItemBoldedSectionHeaderBinding.bind(itemView))

    /**
     * [title] is shown as given; when it is empty the [resourceId] string is shown instead.
     */
    data class Model(
        val title: String,
        @StringRes val resourceId: Int?,
        val key: String? = null,
        @StringRes val actionResourceId: Int? = null,
    ) : ListData {
        constructor(key: String, @StringRes title: Int, @StringRes action: Int? = null) : this("", title, key, action)
    }

    override fun bind(data: Model) {
        val context = binding.root.context
        binding.itemBoldedSectionHeaderTxtTitle.text =
            data.title.ifEmpty { data.resourceId?.let { context.getString(it) } ?: "" }
        val action = data.actionResourceId
        binding.itemBoldedSectionHeaderBtn.visibility = if (action == null) View.GONE else View.VISIBLE
        if (action != null) {
            binding.itemBoldedSectionHeaderBtn.text = context.getString(action)
        }
        binding.itemBoldedSectionHeaderBtn.setOnClickListener { listener?.onButtonPressed(data) }
    }
}
