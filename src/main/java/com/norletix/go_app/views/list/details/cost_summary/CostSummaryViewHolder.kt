/*
 * Binds the cost-summary row of a list adapter. The Model carries already formatted amount strings
 * plus optional UiText labels, which are resolved against the root view's context. bind copies
 * them into the generated view binding, then decides which optional rows are visible. That
 * decision uses nulls in the model, the model's feature flag and the constructor flag. Each call
 * rewrites every text view it binds and all four of those visibilities, so a recycled holder keeps
 * no leftover values in them.
 */
package com.norletix.go_app.views.list.details.cost_summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.isGreaterThan
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemCostSummaryBinding
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation
import androidx.core.view.isVisible

/**
 * The constructor flag is fixed per holder and is ANDed with the model's own feature flag inside
 * bind.
 */
class CostSummaryViewHolder(
    private val binding: ItemCostSummaryBinding,
    private val partsLaborMarkupMvpEnabled: Boolean,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<CostSummaryViewHolder.Model> {
    /**
     * Amounts stay as display strings; only the two markup strings are parsed back to numbers,
     * using currencySymbol, to decide whether their rows show.
     */
    data class Model(
        val subtotal: String,
        val labor: String,
        val parts: String,
        val discount: String,
        val discountType: UiText?,
        val tax1: String,
        val tax1Type: UiText?,
        val tax2: String?,
        val tax2Type: UiText?,
        val warrantyCredit: String?,
        val warrantyCreditsType: UiText?,
        val canShowWarrantyCredits: Boolean,
        val hasPartsLaborMarkupFeature: Boolean,
        val partsMarkupType: UiText?,
        val partsMarkup: String,
        val laborMarkupType: UiText?,
        val laborMarkup: String,
        val total: String,
        val currencySymbol: String?,
    ) : ListData

    override fun bind(data: Model) {
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtSubtotalValue, data.subtotal)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtLaborValue, data.labor)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtPartsValue, data.parts)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtDiscountValue, data.discount)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtDiscountType, data.discountType?.asString(binding.root.context))
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtTax1Percentage, data.tax1Type?.asString(binding.root.context))
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtTax1Value, data.tax1)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtWarrantyCreditValue, data.warrantyCredit)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtWarrantyCreditType, data.warrantyCreditsType?.asString(binding.root.context))
        // Only null hides the second tax row; any non-null string, even an empty one, shows it.
        binding.itemCostSummaryTax2Ll.visibility = data.tax2?.let { View.VISIBLE } ?: View.GONE
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtTax2Percentage, data.tax2Type?.asString(binding.root.context))
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtTax2Value, data.tax2)
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtTotalValue, data.total)
        // Both conditions must hold, so a non-null credit still stays hidden when
        // canShowWarrantyCredits is false, although its text was already set above.
        binding.warrantyCreditsLl.isVisible = data.canShowWarrantyCredits && data.warrantyCredit != null

        // Markup rows show when the feature is enabled or a positive markup amount is present
        val hasPartsLaborMarkupType = partsLaborMarkupMvpEnabled && data.hasPartsLaborMarkupFeature
        // If parsing returns null, the comparison is not true and the value counts as absent. With
        // the feature off, a parsed 12.5 still shows the row.
        val isPartsMarkupHasValue = data.partsMarkup.parseCurrency(data.currencySymbol)?.isGreaterThan(0.0) == true
        binding.partsMarkupLl.isVisible = hasPartsLaborMarkupType || isPartsMarkupHasValue
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtPartsMarkupType, data.partsMarkupType?.asString(binding.root.context))
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtPartsMarkupValue, data.partsMarkup)

        // This is checked independently of the parts markup, so with the feature off one markup
        // row can show without the other.
        val isLaborMarkupHasValue = data.laborMarkup.parseCurrency(data.currencySymbol)?.isGreaterThan(0.0) == true
        binding.laborMarkupLl.isVisible = hasPartsLaborMarkupType || isLaborMarkupHasValue
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtLaborMarkupType, data.laborMarkupType?.asString(binding.root.context))
        ViewInstrumentation.setTextSafely(binding.itemCostSummaryTxtLaborMarkupValue, data.laborMarkup)
    }
}
