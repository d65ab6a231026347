/*
 * Fills one watcher row from a Contact: the display name, an info line built from group name and
 * email, the profile photo, and a row tap that passes the same Contact to the optional listener.
 */
package com.norletix.go_app.features.issues_old.detail.contact

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemWatcherBinding
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class WatcherViewHolder(
    private val binding: ItemWatcherBinding,
    private val listener: WatcherViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<Contact> {

    override fun bind(data: Contact) {

        // Title
        binding.itemWatcherTxtName.text = data.displayName()

        // Info
        binding.itemWatcherTxtInfo.text = if (data.groupName != null && data.email != null) {
            "${data.groupName} \u00b7 ${data.email}"
        } else if (data.groupName != null) {
            data.groupName
        } else if (data.email != null) {
            data.email
        } else {
            // With neither group name nor email, the info text is null and shows nothing.
            null
        }

        // Avatar
        binding.itemWatcherImg.setProfilePhoto(data.defaultImageUrl)

        // Container
        itemView.setOnClickListener {
            // A null listener makes the tap do nothing; each bind replaces the handler, so a
            // recycled row reports its current Contact.
            listener?.onWatcherSelected(data)
        }
    }
}
