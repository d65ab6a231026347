/*
 * Shows a section header row in a RecyclerView: create inflates the layout, and bind hands each
 * Model to updateView, which sets the title, caps, background and text style. The holder records
 * the layout's starting background, text colours and text size when built, so a recycled row that
 * showed a custom colour or larger text is put back when the next model asks for neither. Model
 * takes its title as UiText; its secondary constructors accept text, string resource ids or alias
 * parameter names and reduce them to that title and one colour id.
 */
package com.norletix.go_app.views.list

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.views.list.form.ListData

class SectionHeaderViewHolder(
    private val binding: ItemSectionHeaderBinding,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<SectionHeaderViewHolder.Model> {

    /**
     * Saved before any model is bound, because setBackgroundColor later replaces or recolours the
     * background; this state lets a fresh copy of the original be rebuilt.
     */
    private val defaultBackgroundState = binding.listItemSectionHeaderLayout.background?.constantState
    private val defaultTextColors = binding.itemSectionHeaderTxt.textColors
    /**
     * getTextSize returns pixels, which is why the reset below uses COMPLEX_UNIT_PX.
     */
    private val defaultTextSize = binding.itemSectionHeaderTxt.textSize

    /**
     * A null model hides the title, turns caps off and clears the text, but leaves background and
     * text style as the previous bind set them.
     */
    fun updateView(model: Model?) {
        val context = binding.root.context ?: return

        val title: UiText? = model?.title
        val preferences = model?.preferences.orEmpty()

        binding.itemSectionHeaderTxt.visibility = if (title != null) View.VISIBLE else View.GONE
        binding.itemSectionHeaderTxt.isAllCaps = model?.allCaps == true
        binding.itemSectionHeaderTxt.text = title?.asString(context)?.applyPreferences(preferences)

        // The background takes the given colour; otherwise the layout's own background is
        // restored. A white request is always swapped for the clipboard colour.
        model?.backgroundColorId?.let { colorId ->
            binding.listItemSectionHeaderLayout.setBackgroundColor(
                if (colorId == R.color.fl_white)
                    ContextCompat.getColor(context, R.color.clipboard)
                else
                    ContextCompat.getColor(context, colorId),
            )
        } ?: model?.let {
            // Reached only for a non-null model with no colour id; if the layout started with no
            // background, none is set.
            binding.listItemSectionHeaderLayout.background = defaultBackgroundState?.newDrawable()
        }

        model?.let {
            // This styling is applied when true and otherwise reset to the layout's own colour and size.
            if (it.biggerDarkerText) {
                binding.itemSectionHeaderTxt.setTextColor(ContextCompat.getColor(context, R.color.ink))
                binding.itemSectionHeaderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                binding.itemSectionHeaderTxt.setTextColor(defaultTextColors)
                // Restoring in SP would scale the saved pixel value again: a 42px size at density
                // 3 would become 126px.
                binding.itemSectionHeaderTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
            }
        }
    }

    override fun bind(data: Model) {
        updateView(data)
    }

    data class Model(
        val title: UiText? = null,
        val preferences: List<Preference<String>> = emptyList(),
        val backgroundColorId: Int? = null,
        val allCaps: Boolean = true,
        val biggerDarkerText: Boolean = false
    ) : ListData {

        // A title resource takes precedence over a plain title string.
        @Deprecated("")
        constructor(
            title: String? = null,
            titleResourceId: Int? = null,
            preferences: List<Preference<String>> = emptyList(),
            backgroundColorId: Int? = null,
            allCaps: Boolean = true,
            biggerDarkerText: Boolean = false
        ) : this(
            if (titleResourceId != null) UiText.StringResource(titleResourceId) else title?.let { UiText.DynamicString(it) },
            preferences,
            backgroundColorId,
            allCaps,
            biggerDarkerText
        )

        /**
         * Takes each name callers give a header's parts. The title may come as UiText, as text or
         * as a string resource id; headerColorId and containerColorOverride are background colors.
         * The constructors above win wherever they fit a call.
         */
        constructor(
            title: Any? = null,
            preferences: List<Preference<String>>? = null,
            backgroundColorId: Int? = null,
            allCaps: Boolean? = null,
            biggerDarkerText: Boolean? = null,
            titleRes: Int? = null,
            titleResId: Int? = null,
            titleResourceId: Int? = null,
            titleId: Int? = null,
            titleTextRes: Int? = null,
            textResId: Int? = null,
            text: Any? = null,
            label: Any? = null,
            header: Any? = null,
            name: Any? = null,
            headerColorId: Int? = null,
            containerColorOverride: Int? = null,
            showDivider: Boolean? = null,
            hasDivider: Boolean? = null,
            hasBottomMargin: Boolean? = null,
            isFirstSection: Boolean? = null,
            isFirst: Boolean? = null,
            allowCollapse: Boolean? = null,
        ) : this(
            uiTextOf(title ?: titleRes ?: titleResId ?: titleResourceId ?: titleId ?: titleTextRes ?: textResId ?: text ?: label ?: header ?: name),
            preferences ?: emptyList(),
            backgroundColorId ?: headerColorId ?: containerColorOverride,
            allCaps ?: true,
            biggerDarkerText ?: false
        ) {
            // Each flag takes its first non-null alias, else false: showDivider null with
            // hasDivider true gives true, while showDivider false wins over hasDivider true.
            this.showDivider = showDivider ?: hasDivider ?: false
            this.hasBottomMargin = hasBottomMargin ?: false
            this.isFirstSection = isFirstSection ?: isFirst ?: false
            this.allowCollapse = allowCollapse ?: false
        }

        /**
         * Declared in the body, these flags stay out of equals, hashCode, toString and copy, so a
         * copy gets false; their initializers run before the secondary constructor body, so its
         * assignments stand.
         */
        var showDivider: Boolean = false
        var hasBottomMargin: Boolean = false
        /** The first header of a screen, drawn with no gap above it. */
        var isFirstSection: Boolean = false
        var allowCollapse: Boolean = false

        companion object {
            /**
             * An Int is read as a string resource id and any other non-UiText value as text
             * through toString, so 42L shows "42" while 42 is a resource lookup.
             */
            private fun uiTextOf(text: Any?): UiText? = when (text) {
                null -> null
                is UiText -> text
                is Int -> UiText.StringResource(text)
                else -> UiText.DynamicString(text.toString())
            }
        }
    }

    companion object{
        /**
         * Inflated without attaching, since the RecyclerView adds the row view itself.
         */
        fun create(parent: ViewGroup): SectionHeaderViewHolder {
            val binding = ItemSectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SectionHeaderViewHolder(binding)
        }
    }
}
