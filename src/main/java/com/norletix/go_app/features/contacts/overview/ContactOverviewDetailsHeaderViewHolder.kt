/*
 * Shows the heading above a contact's detail rows and passes taps on its see-all button to a
 * listener. create inflates the layout and builds the holder, and the adapter then calls bind with
 * a Model that carries no data.
 */
package com.norletix.go_app.features.contacts.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

class ContactOverviewDetailsHeaderViewHolder(
    itemView: View,
    val listener: ContactOverviewDetailsHeaderViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<ContactOverviewDetailsHeaderViewHolder.Model> {

    /**
     * Marker model with no fields; ContactOverviewBuilder adds one to place this header in the
     * list.
     */
    class Model : ListData
    private val seeAllButton: MaterialButton =
        itemView.findViewById(R.id.item_contact_overview_details_header_btn_see_all)
    override fun bind(data: Model) {
        // The click handler is set again on each bind; with a null listener the tap does nothing.
        seeAllButton.setOnClickListener { listener?.seeAllButtonPressed() }
    }

    companion object {
        fun create(parent: ViewGroup?, listener: ContactOverviewDetailsHeaderViewHolderListener?): ContactOverviewDetailsHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent?.context)
            // With attachToRoot false, the RecyclerView itself adds the view to the parent.
            val view = layoutInflater.inflate(R.layout.item_contact_overview_details_header, parent, false)
            return ContactOverviewDetailsHeaderViewHolder(view, listener)
        }
    }
}
