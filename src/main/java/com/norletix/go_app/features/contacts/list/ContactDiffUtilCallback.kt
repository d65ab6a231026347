package com.norletix.go_app.features.contacts.list

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.contact.Contact

/**
 * The same id means the same contact even if its fields changed; whether the row is redrawn is then
 * decided by equals.
 */
internal class ContactDiffUtilCallback : DiffUtil.ItemCallback<Contact>() {
    override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem == newItem
}
