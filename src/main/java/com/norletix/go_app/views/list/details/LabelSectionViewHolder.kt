/*
 * Renders a list of feature strings as chips, with an optional title, a divider and a button that
 * expands or collapses the list. The bind method resets the shared showAllChips flag, fills the
 * chip group through loadChips, then sets the divider and button through configureSeeMore. The
 * button's click handler flips that flag and repeats the same two calls with the same model. While
 * collapsed, at most six chips are shown.
 */
package com.norletix.go_app.views.list.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelSectionBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.chip.Chip

class LabelSectionViewHolder(
    private val binding: ItemLabelSectionBinding
) : ListItemRecyclerViewAdapter.Binder<LabelSectionViewHolder.Model>,
    RecyclerView.ViewHolder(binding.root) {

    data class Model(
        val features: List<String>,
        val sectionTitle: String? = null,
        val showDivider: Boolean = true,
    ) : ListData

    /**
     * Toggled by the see-more button and reset by bind.
     */
    private var showAllChips = false

    override fun bind(data: Model) {
        // View holders are reused, so without this reset a holder left expanded by an earlier row
        // would show every chip for the new data.
        showAllChips = false
        binding.labelSectionTitle.apply {
            visibility = if (data.sectionTitle != null) View.VISIBLE else View.GONE
            text = data.sectionTitle
        }

        loadChips(data)
        configureSeeMore(data)

        // This replaces any earlier listener and captures this call's model, so clicks always
        // redraw the current data.
        binding.seeMoreBtn.setOnClickListener {
            showAllChips = !showAllChips
            loadChips(data)
            configureSeeMore(data)
        }
    }

    private fun configureSeeMore(data: Model) {
        binding.apply {
            // Show see more if needed
            labelSectionDivider.visibility =
                if (data.showDivider) View.VISIBLE else View.GONE
            // For example, 9 features show the button, and the collapsed label gets 9 - 6 = 3 as
            // its format argument; with 6 or fewer features the button is hidden.
            seeMoreBtn.visibility = if (data.features.count() > 6) View.VISIBLE else View.GONE
            seeMoreBtn.text = if (showAllChips)
                root.context.getString(R.string.see_less_plain_text)
            else
                root.context.getString(
                    R.string.fragment_shop_detail_shop_feature_section_see_more,
                    data.features.count() - 6
                )
        }
    }

    private fun loadChips(data: Model) {
        binding.apply {
            // Clearing first keeps repeated toggles and rebinds from appending duplicate chips.
            labelSectionChipGroup.removeAllViews()

            // add features to chip group
            val size = if (showAllChips) data.features.count() else 6
            data.features.take(size).forEach {
                val chip = Chip(root.context).apply {
                    text = it
                    setChipBackgroundColorResource(R.color.fl_gray_50)
                    setTextAppearance(R.style.Label)
                    setEnsureMinTouchTargetSize(false)
                    chipMinHeight = 0f
                }
                labelSectionChipGroup.addView(chip)
            }

            // This runs before configureSeeMore, which sets the divider again from the same
            // showDivider flag, so both values agree.
            labelSectionDivider.visibility = if (data.showDivider) View.VISIBLE else View.GONE
        }
    }
}
