/*
 * Shows a paged contact list in a RecyclerView. Each row is bound together with the contact just
 * above it, so the holder can decide whether a new letter section starts, and row taps go to the
 * listener given to the constructor.
 */
package com.norletix.go_app.features.contacts.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go_app.databinding.ItemContactBinding
import com.norletix.go_app.models.contact.Contact

class ContactAdapter(private val clickListener: (Contact) -> Unit) : PagedListAdapter<Contact, ContactHolder>(
    ContactDiffUtilCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val binding = ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        // Position 0 has no contact above it, so null is passed and the first row always gets a
        // section header.
        val previousContact = if (position == 0) null else getItem(position - 1)
        holder.bind(getItem(position), previousContact, clickListener)
    }
}
