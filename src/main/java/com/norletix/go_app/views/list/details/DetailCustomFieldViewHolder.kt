/*
 * Binds a label, a value and a divider into one detail row.
 */
package com.norletix.go_app.views.list.details

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemDetailCustomFieldBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class DetailCustomFieldViewHolder(
    private val binding: ItemDetailCustomFieldBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<DetailCustomFieldViewHolder.Model> {

    override fun bind(data: DetailCustomFieldViewHolder.Model) {
        with(binding) {
            ViewInstrumentation.setTextSafely(itemDetailCustomFieldTxtTitle, data.label)
            ViewInstrumentation.setTextSafely(itemDetailCustomFieldTxtValue, data.value)
            // INVISIBLE keeps the divider's space rather than removing it, so the row's height is
            // the same whether or not the divider shows.
            itemDetailCustomFieldDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * showDivider defaults to true, so only models that set it false hide the divider.
     */
    data class Model(
        val label: String?,
        val value: String?,
        val showDivider: Boolean = true
    ) : ListData
}
