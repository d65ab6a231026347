/*
 * Binds one row of a RecyclerView list that shows two label/value columns from a Model. Both value
 * fields get the same text appearance, chosen by the emphasized flag, and then all four text
 * fields are filled, with "--" shown for any missing text.
 */
package com.norletix.go_app.views.list.details

import app.instrumentation.ViewInstrumentation
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemTwoColumnBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class TwoColumnViewHolder(
    private val binding: ItemTwoColumnBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<TwoColumnViewHolder.Model> {
    override fun bind(data: Model) {
        // A single style is chosen so the two value columns always match; the labels keep their
        // layout styling.
        val style = when (data.emphasized) {
            true -> R.style.ColumnItemValueEmphasized
            false -> R.style.ColumnItemValue
        }

        // The appearance is set on every bind, in both cases, so a recycled holder never keeps the
        // previous row's emphasis.
        TextViewCompat.setTextAppearance(binding.itemTwoColumnTxtFirstColumnValue, style)
        TextViewCompat.setTextAppearance(binding.itemTwoColumnTxtSecondColumnValue, style)

        // A null label or value shows "--" instead of leaving the cell empty.
        ViewInstrumentation.setTextSafely(binding.itemTwoColumnTxtFirstColumnLabel, data.firstColumnLabel ?: "--")
        ViewInstrumentation.setTextSafely(binding.itemTwoColumnTxtFirstColumnValue, data.firstColumnValue ?: "--")
        ViewInstrumentation.setTextSafely(binding.itemTwoColumnTxtSecondColumnLabel, data.secondColumnLabel ?: "--")
        ViewInstrumentation.setTextSafely(binding.itemTwoColumnTxtSecondColumnValue, data.secondColumnValue ?: "--")
    }

    data class Model(
        val emphasized: Boolean,
        val firstColumnLabel: String?,
        val firstColumnValue: String?,
        val secondColumnLabel: String?,
        val secondColumnValue: String?
    ) : ListData
}
