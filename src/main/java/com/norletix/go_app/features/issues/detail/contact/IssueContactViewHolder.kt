/*
 * Binds one Contact into an assigned-contact row: the display name, a combined group and email
 * line, a circular avatar loaded with Picasso, and a tap handler that hands the contact to the
 * optional listener. The owning adapter calls bind for each row it shows, and taps go back through
 * IssueContactViewHolderListener.
 */
package com.norletix.go_app.features.issues.detail.contact

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.CropCircleTransformation

class IssueContactViewHolder(itemView: View, private val listener: IssueContactViewHolderListener?) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<Contact> {

    override fun bind(data: Contact) {
        itemView.findViewById<TextView>(R.id.item_assigned_contact_txt_name).text = data.displayName()

        // Joins group and email with a middle dot when both exist, falls back to whichever one is
        // present, and clears the text when neither is; for example group "Ops" with no email
        // shows "Ops".
        val info = when {
            data.groupName != null && data.email != null -> "${data.groupName} · ${data.email}"
            data.groupName != null -> data.groupName
            data.email != null -> data.email
            else -> null
        }
        itemView.findViewById<TextView>(R.id.item_assigned_contact_txt_info).text = info

        loadProfileImage(data.defaultImageUrl)

        // Set again on every bind so a recycled row reports its current contact; with a null
        // listener the tap does nothing.
        itemView.setOnClickListener {
            listener?.onAssignedContactSelected(data)
        }
    }

    private fun loadProfileImage(imageUrl: String?) {
        // A null or empty URL shows the placeholder directly; otherwise a 56 by 56 URL comes from
        // FilepickerService, with the placeholder shown until it loads.
        if (imageUrl.isNullOrEmpty()) {
            Picasso.get().load(R.drawable.all_avatarplaceholder).transform(CropCircleTransformation()).into(itemView.findViewById<ImageView>(R.id.item_assigned_contact_img))
        } else {
            Picasso.get()
                .load(FilepickerService(itemView.context).getFilepickerUrl(imageUrl, width = 56, height = 56))
                .placeholder(R.drawable.all_avatarplaceholder)
                .transform(CropCircleTransformation())
                .into(itemView.findViewById<ImageView>(R.id.item_assigned_contact_img))
        }
    }
}
