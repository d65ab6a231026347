/*
 * Fills one contact row with a letter section header, the name, the employee number, a circular
 * avatar and a line of group and email, and sends row taps to the listener. The header is decided
 * by comparing first letters with the previous contact that the adapter supplies. Avatars load
 * through Picasso, and the placeholder is used when there is no image reference.
 */
package com.norletix.go_app.features.contacts.list

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.FilepickerService
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import java.util.Locale

class ContactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val avatar: ImageView = itemView.findViewById(R.id.item_contact_iv_avatar)
    private val employeeNumber: TextView = itemView.findViewById(R.id.item_contact_tv_employee_number)
    private val name: TextView = itemView.findViewById(R.id.item_contact_tv_name)
    private val info: TextView = itemView.findViewById(R.id.item_contact_tv_info)
    private val sectionHeaderLayout: FrameLayout = itemView.findViewById(R.id.list_item_section_header_layout)
    private val sectionHeaderText: TextView = itemView.findViewById(R.id.item_section_header_txt)

    fun bind(contact: Contact?, previousContact: Contact?, clickListener: (Contact) -> Unit) {
        // The paged list gives null for items not yet loaded, and the row is cleared for them.
        if (contact != null) {
            // A section header is shown whenever the first letter of the name changes
            if (previousContact == null || previousContact.name?.firstOrNull()?.lowercaseChar() != contact.name?.firstOrNull()?.lowercaseChar()) {
                sectionHeaderLayout.visibility = View.VISIBLE
                // The header shows the first letter in upper case. A null or empty name leaves the
                // visible header with null text.
                sectionHeaderText.text = contact.name?.firstOrNull()?.toString()?.uppercase(Locale.getDefault())
            } else {
                sectionHeaderLayout.visibility = View.GONE
            }

            name.text = contact.displayName()
            employeeNumber.text = contact.employeeNumber
            val defaultImageUrl = contact.defaultImageUrl
            if (defaultImageUrl != null) {
                // A new FilepickerService is created on each bind to produce the string that
                // Picasso loads from the stored image reference.
                val filepickerService = FilepickerService(itemView.context)
                val url = filepickerService.getFilepickerUrl(defaultImageUrl)
                Picasso.get()
                    .load(url)
                    .placeholder(R.drawable.all_avatarplaceholder)
                    .transform(CropCircleTransformation())
                    .into(avatar)
            } else {
                // The placeholder is loaded explicitly, not just left in place, so a recycled row
                // never keeps the previous contact's avatar.
                Picasso.get()
                    .load(R.drawable.all_avatarplaceholder)
                    .transform(CropCircleTransformation())
                    .into(avatar)
            }
            var infoText = ""
            if (contact.groupName != null) {
                infoText += contact.groupName
            }
            if (contact.email != null) {
                if (infoText.isNotEmpty()) {
                    infoText += " \u00B7 "
                }
                infoText += contact.email
            }
            info.text = infoText

            // The listener is reset on each bind so that a recycled view reports the contact it
            // currently shows.
            itemView.setOnClickListener {
                clickListener(contact)
            }
        } else {
            sectionHeaderLayout.visibility = View.GONE
            name.text = null
            employeeNumber.text = null
            info.text = null
            Picasso.get()
                .load(R.drawable.all_avatarplaceholder)
                .transform(CropCircleTransformation())
                .into(avatar)
            // Clearing the listener makes taps on unloaded rows do nothing, instead of reporting
            // the contact the view held before.
            itemView.setOnClickListener(null)
        }
    }
}
