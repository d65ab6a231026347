/*
 * Fills one notification row from a Notification with an unseen marker, the triggering user's
 * photo, the subject and a relative creation time. It forwards row taps to the optional listener.
 */
package com.norletix.go_app.features.notification

import app.instrumentation.ViewInstrumentation
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.databinding.ItemNotificationBinding
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.notification.Notification
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import org.ocpsoft.prettytime.PrettyTime

class NotificationViewHolder(
    private val binding: ItemNotificationBinding,
    private val listener: NotificationViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<Notification> {

    override fun bind(data: Notification) {
        // INVISIBLE rather than GONE keeps the marker's space in the layout for seen rows.
        binding.imageUnreadIndicator.visibility =
            if (data.unseen) View.VISIBLE else View.INVISIBLE

        binding.imageUser.setProfilePhoto(data.event?.triggeredBy?.imageUrl())
        ViewInstrumentation.setTextSafely(binding.textRecord, data.data?.subject)
        val createdDate = data.createdAt?.parseTimeStamp()
        // A missing createdAt or a null parse result shows an empty date; otherwise PrettyTime
        // turns the date into relative text such as "moments ago".
        ViewInstrumentation.setTextSafely(binding.textDate, createdDate?.let { PrettyTime().format(it) } ?: "")

        // The click listener is replaced on every bind, so a recycled row reports the notification
        // it currently shows.
        itemView.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.onNotificationSelected(data)
        }
    }
}
