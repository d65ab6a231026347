/*
 * Inflates and fills the header row of a contact overview list from a Model, showing a name, a
 * description built from role labels, an avatar image and a group label. The list adapter gets a
 * holder from create and then calls bind for each Model. bind passes each group of fields to a
 * private helper. A tap on the group label reaches the optional listener only when the model marks
 * the group as editable.
 */
package com.norletix.go_app.features.contacts.overview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.BaseFormModel
import com.squareup.picasso.Picasso
import com.norletix.go.common.ui.views.UiText

class ContactOverviewHeaderViewHolder(
    itemView: View,
    val listener: ContactOverviewHeaderViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<ContactOverviewHeaderViewHolder.Model> {

    private val avatarImageView: ImageView = itemView.findViewById(R.id.item_contact_overview_header_img_avatar)
    private val nameTextView: TextView = itemView.findViewById(R.id.item_contact_overview_header_txt_name)
    private val descriptionTextView: TextView = itemView.findViewById(R.id.item_contact_overview_header_txt_description)
    private val groupTextView: TextView = itemView.findViewById(R.id.item_contact_overview_header_txt_group)

    companion object {
        fun create(
            parent: ViewGroup?,
            listener: ContactOverviewHeaderViewHolderListener?
        ): ContactOverviewHeaderViewHolder {
            // The row is inflated without attaching it to parent (false), so the RecyclerView can
            // add it itself when it lays out the row.
            val layoutInflater = LayoutInflater.from(parent?.context)
            val itemView = layoutInflater.inflate(R.layout.item_contact_overview_header, parent, false)
            return ContactOverviewHeaderViewHolder(itemView, listener)
        }
    }

    /**
     * Each call rewrites the name, description and group views, so a reused holder shows the new
     * Model's values for them; the avatar view is changed only when a URL is present.
     */
    override fun bind(data: Model) {
        nameTextView.text = data.name
        bindDescription(data.operator, data.employee, data.technician)
        bindAvatar(data.avatarImageUrl)
        bindGroup(data.groupEditable, data.groupName)
    }

    private fun bindDescription(operator: Boolean?, employee: Boolean?, technician: Boolean?) {
        // Only flags that are exactly true add a label, so null and false act the same, and the
        // labels keep the order operator, employee, technician.
        val descriptionList = mutableListOf<String>().apply {
            if (operator == true) {
                add(itemView.context.getString(R.string.fragment_contact_overview_operator))
            }
            if (employee == true) {
                add(itemView.context.getString(R.string.fragment_contact_overview_employee))
            }
            if (technician == true) {
                add(itemView.context.getString(R.string.fragment_contact_overview_technician))
            }
        }
        // Example: with operator and technician true, the two labels are joined by a middle dot;
        // with no true flags, the text is empty.
        descriptionTextView.text = descriptionList.joinToString(" · ")
    }

    private fun bindAvatar(avatarImageUrl: String?) {
        // With a null URL no load starts.
        avatarImageUrl?.let { imageUrl ->
            val filepickerUrl = FilepickerService(itemView.context).getFilepickerUrl(imageUrl, true, 144, 144)
            // The placeholder shows until Picasso delivers the loaded image into the view.
            Picasso.get()
                .load(filepickerUrl)
                .placeholder(R.drawable.all_avatarplaceholder)
                .into(avatarImageView)
        }
    }

    private fun bindGroup(groupEditable: Boolean?, groupName: String?) {
        // A null group name falls back to the no-group string.
        groupTextView.text = groupName ?: itemView.context.getString(R.string.fragment_contact_overview_no_group)
        // The click handler is set on every bind; when the group is not editable a click does
        // nothing, and the name sent to the listener may be null.
        groupTextView.setOnClickListener {
            if (groupEditable == true) {
                listener?.groupSelected(groupName)
            }
        }
    }

    /**
     * Row data for the header; bind reads only the avatar URL, name, role flags and group fields,
     * while key, error and title fulfil BaseFormModel.
     */
    data class Model(
        override val key: String = "",
        override var error: UiText? = null,
        override val title: UiText? = null,
        val titleResourceId: Int? = null,
        val avatarImageUrl: String? = null,
        val name: String? = null,
        val operator: Boolean? = null,
        val employee: Boolean? = null,
        val technician: Boolean? = null,
        var groupEditable: Boolean?,
        var groupName: String?
    ) : BaseFormModel
}
