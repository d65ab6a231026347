/*
 * Supplies the row layout and view holders for a list of inspection forms. Each row is inflated
 * from item_inspection_form and wrapped in an InspectionFormViewHolder that receives the one
 * shared click listener.
 */
package com.norletix.go_app.features.inspections.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionFormBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class InspectionFormAdapter(
    private val clickListener: InspectionFormViewHolderListener
) : ListItemRecyclerViewAdapter<InspectionFormViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val binding = ItemInspectionFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InspectionFormViewHolder(binding, clickListener)
    }

    /**
     * Every position gets the same layout, whatever obj holds.
     */
    override fun getLayoutId(position: Int, obj: InspectionFormViewHolder): Int {
        return R.layout.item_inspection_form
    }
}
