/*
 * Shows a list row asking the user to enable notifications and forwards taps on its dismiss and
 * enable buttons to an optional listener.
 */
package com.norletix.go_app.features.home

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.databinding.ItemEnableNotificationsBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class EnableNotificationViewHolder(
    private val binding: ItemEnableNotificationsBinding,
    private val listener: EnableNotificationViewHolderListener? = null
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<EnableNotificationViewHolder.Model> {

    data class Model(val permissionsDenied: Boolean? = false) : ListData

    override fun bind(data: Model) {
        // Handlers are set again on each bind, replacing any from a previous row. With a null
        // listener both taps do nothing, and the data argument is not read.
        binding.itemEnableNotificationsBtnDismiss.setOnClickListener {
            listener?.dismissEnableNotifications()
        }

        binding.itemEnableNotificationsBtnEnableNotifications.setOnClickListener {
            listener?.enableNotificationsSelected()
        }
    }
}
