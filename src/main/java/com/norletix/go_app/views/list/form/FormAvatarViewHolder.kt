/*
 * Shows an avatar image loaded from the model's URL in a form row and forwards taps on it to the
 * listener. Only avatarUrl is read at bind; key, error and title go unused in this holder.
 */
package com.norletix.go_app.views.list.form

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemFormAvatarBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class FormAvatarViewHolder(
    private val binding: ItemFormAvatarBinding,
    val listener: FormAvatarViewHolderListener
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormAvatarViewHolder.Model> {

    override fun bind(data: Model) {
        updateView(data.avatarUrl)
    }

    private fun updateView(avatarUrl: String?) {
        binding.itemFormAvatarIvAvatar.loadImageFromUrl(avatarUrl)
        // Set again on each bind, replacing the previous handler; the listener is non-null, so
        // each tap reaches avatarTapped.
        binding.itemFormAvatarIvAvatar.setOnClickListener {
            listener.avatarTapped()
        }
    }

    data class Model(
        override val key: String,
        override var error: UiText? = null,
        override val title: UiText? = null,
        val avatarUrl: String? = null
    ) : BaseFormModel
}
