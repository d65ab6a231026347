package com.norletix.go_app.views.list

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemSettingsAvatarBinding
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

/**
 * The settings screen's top row: the user's avatar, name and current account's name.
 */
class AvatarViewHolder(
    private val binding: ItemSettingsAvatarBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<AvatarViewHolder.Model> {

    override fun bind(data: Model) {
        ViewInstrumentation.setTextSafely(binding.textUserName, data.userName.orEmpty())
        ViewInstrumentation.setTextSafely(binding.textAccountName, data.accountName.orEmpty())
        // A null url leaves the avatar placeholder in place.
        binding.imageUserAvatar.setProfilePhoto(data.imageUrl)
    }

    data class Model(
        val imageUrl: String? = null,
        val userName: String? = null,
        val accountName: String? = null
    ) : ListData
}
