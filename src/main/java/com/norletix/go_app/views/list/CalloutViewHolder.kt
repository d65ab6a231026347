/*
 * Binds a callout row showing an icon and a note, turning parts of the note into links when the
 * Model supplies any. Link taps go to the given LinkListener, a DefaultLinkListener unless the
 * caller passes one.
 */
package com.norletix.go_app.views.list

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemCalloutBinding
import com.norletix.go_app.views.DefaultLinkListener
import com.norletix.go_app.views.Link
import com.norletix.go_app.views.LinkListener
import com.norletix.go_app.views.addLinks
import com.norletix.go_app.views.list.form.ListData

class CalloutViewHolder(
	private val binding: ItemCalloutBinding,
	private val listener: LinkListener = DefaultLinkListener()
) : RecyclerView.ViewHolder(binding.root),
		ListItemRecyclerViewAdapter.Binder<CalloutViewHolder.Model> {

	override fun bind(data: Model) {
		binding.itemCalloutIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context,
				data.iconRes))
		binding.itemCalloutText.text = data.note
		// Null and empty link lists are both skipped, so addLinks runs only on the note text just
		// set above.
		data.links?.takeIf { links -> links.isNotEmpty() }?.also { links ->
			binding.itemCalloutText.addLinks(links, listener)
		}
	}

	data class Model(
		val note: String,
		@DrawableRes val iconRes: Int,
		val links: List<Link>? = null
	) : ListData
}
