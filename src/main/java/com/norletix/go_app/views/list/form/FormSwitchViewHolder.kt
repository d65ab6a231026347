/*
 * Binds a form row built around a toggle switch: icon, title and subtitle with preferences
 * applied, lock and required markers, divider and error text, and then the listeners. The switch
 * follows the model rather than the user. Bind removes the checked-change listener before it sets
 * isChecked, and setListeners then wires one of two modes. For editable rows each toggle is
 * snapped back to model.isChecked and the requested value is reported. For read-only rows drags
 * are swallowed and taps are reported as uneditable. A new state shows only when a later bind
 * brings a model that carries it.
 */
package com.norletix.go_app.views.list.form

import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class FormSwitchViewHolder(
    private val binding: ItemFormSwitchBinding,
    val listener: FormSwitchViewHolderListener?,
) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<FormSwitchViewHolder.Model> {

    data class Model(
        override val key: String,
        val icon: Int? = null,
        override val title: UiText? = null,
        val titleTextColor: Int? = null,
        val titleTypeface: Int = Typeface.NORMAL,
        val subtitle: String? = null,
        val subtitleResourceId: Int? = null,
        val isChecked: Boolean,
        val editable: Boolean = true,
        override var error: UiText? = null,
        val required: Boolean = false,
        var showDivider: Boolean = true,
        var isEnabled: Boolean = true,
        val preferences: List<Preference<String>> = listOf(),
    ) : BaseFormModel

    override fun bind(data: Model) {
        setIcon(data.icon)

        data.titleTextColor?.let {
            binding.itemFormSwitchTitle.linearLayoutItemListTitleTxt.setTextColor(
                ContextCompat.getColor(binding.root.context, it)
            )
        }
        setTextView(
            binding.itemFormSwitchTitle.linearLayoutItemListTitleTxt,
            data.title?.asString(binding.root.context)?.applyPreferences(data.preferences),
            data.titleTypeface,
        )
        binding.itemFormSwitchTitle.linearLayoutItemListTitleIvLock.visibility =
            if (data.editable) View.GONE else View.VISIBLE

        setTextView(
            binding.itemFormSwitchTxtSubtitle,
            (data.subtitle ?: data.subtitleResourceId?.let { binding.root.context.getString(it) })?.applyPreferences(data.preferences),
        )

        // The listener is removed first because a recycled holder still has the previous row's
        // listener, and setting isChecked would fire it with that old model.
        binding.itemFormSwitch.setOnCheckedChangeListener(null)
        binding.itemFormSwitch.isChecked = data.isChecked
        binding.itemFormSwitch.isEnabled = data.isEnabled

        binding.itemFormSwitchDivider.visibility = if (data.showDivider) View.VISIBLE else View.GONE
        binding.itemFormSwitchTitle.linearLayoutItemListTitleRequiredIndicator.visibility =
            if (data.required) View.VISIBLE else View.GONE

        // The error view shows only when the model carries an error.
        binding.itemFormTxtError.visibility = data.error?.let { View.VISIBLE } ?: View.GONE
        binding.itemFormTxtError.text = data.error?.asString(binding.root.context)

        setListeners(data)
    }

    /**
     * The icon view is set to GONE when there is no icon, so a reused holder does not keep the
     * previous row's image.
     */
    private fun setIcon(icon: Int?) {
        icon?.let {
            binding.itemFormSwitchIvIcon.visibility = View.VISIBLE
            binding.itemFormSwitchIvIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    icon,
                )
            )
        } ?: run {
            binding.itemFormSwitchIvIcon.visibility = View.GONE
        }
    }

    private fun setListeners(model: Model?) {
        // Touch and click listeners are cleared here because an earlier read-only bind of this
        // same holder may have set them.
        if (model != null && model.editable) {
            binding.itemFormSwitch.setOnTouchListener(null)
            binding.itemFormSwitch.setOnClickListener(null)
            binding.itemFormSwitch.setOnCheckedChangeListener { _, isChecked ->
                // Reset to default value and wait for subscription to re-update field to make field readonly
                binding.itemFormSwitch.isChecked = model.isChecked
                listener?.onCheckedChanged(model, isChecked)
            }
        } else {
            // The touch listener returns true only for ACTION_MOVE, so down and up events still
            // pass through and become the click handled below.
            binding.itemFormSwitch.setOnTouchListener { _, event ->
                // Prevent field from being updated
                binding.itemFormSwitch.isChecked = model?.isChecked ?: false
                // Consume moves so the user can't drag the uneditable switch
                event.actionMasked == MotionEvent.ACTION_MOVE
            }

            // With a null model the switch is forced off and no callback fires.
            binding.itemFormSwitch.setOnClickListener {
                // Prevent field from being updated
                binding.itemFormSwitch.isChecked = model?.isChecked ?: false
                model?.let {
                    listener?.uneditableFieldSelected(it)
                }
            }
        }
    }

    // Utils

    private fun setTextView(textView: TextView, text: String?, textTypeface: Int = Typeface.NORMAL) {
        // A null text hides the view. The check below also hides an empty string, which this line
        // alone would leave visible.
        textView.visibility = text?.let { View.VISIBLE } ?: View.GONE
        textView.text = text
        textView.setTypeface(null, textTypeface)

        if (textView.text.isEmpty()) {
            textView.visibility = View.GONE
        }
    }
}
