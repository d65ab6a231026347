/*
 * Shows every item as a form row: each position maps to the same item_form layout, and each view
 * holder is a FormViewHolder sharing the one FormViewHolderListener given at construction.
 */
package com.norletix.go_app.views.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.FormViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class FormListItemRecyclerViewAdapter(private val listener: FormViewHolderListener) : ListItemRecyclerViewAdapter<ListData>() {
	override fun getLayoutId(position: Int, obj: ListData): Int {
		return R.layout.item_form
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// attachToRoot is false because RecyclerView adds the view to the parent itself.
		return FormViewHolder(ItemFormBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
	}
}
