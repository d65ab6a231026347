/*
 * Shows one dropdown form row from a Model and sends taps to a DropdownViewHolderListener. bind
 * sets the title, value, hint, border, icon, error, divider, required marker and help button from
 * the model. It also attaches fresh click handlers, so a recycled row reports the model it was
 * last bound to. Nothing is stored between binds except the binding and the listener.
 */
package com.norletix.go_app.views.list.form

import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemDropdownBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.fullstory.FS

class DropdownViewHolder(
        val binding: ItemDropdownBinding,
        val listener: DropdownViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<DropdownViewHolder.Model> {

    /**
     * Editable, Disabled and Locked each choose a different listener callback on tap; only Locked
     * shows the padlock icon.
     */
    enum class DropdownState {
        Editable, Disabled, Locked
    }

    /**
     * Row data for one dropdown; error is the only mutable field, so a caller can mark or clear it
     * before rebinding.
     */
    data class Model(override val key: String,
                     override val title: UiText? = null,
                     override var error: UiText? = null,
                     val hint: String? = null,

                     val hintResourceId: Int? = null,

                     val value: String? = null,
                     val showDivider: Boolean = true,
                     val state: DropdownState = DropdownState.Editable,

                     @StringRes
                     val helpTextTitleResourceId: Int? = null,

                     @StringRes
                     val helpTextMessageResourceId: Int? = null,

                     val isRequired: Boolean = false
    ) : BaseFormModel

    /**
     * Every view property is set on each call, so no value from a previous model survives in a
     * reused row.
     */
    override fun bind(data: Model) {
        val context = binding.root.context

        // The title turns red whenever an error is present, whatever the state.
        binding.linearLayoutItemListTitleTxt.setTextColor(context.getColor(if (data.error != null) R.color.fl_red_700 else R.color.fl_gray_900))
        data.title?.let {
            binding.linearLayoutItemListTitleTxt.visibility = VISIBLE
            binding.linearLayoutItemListTitleTxt.text = it.asString(context)
        } ?: run {
            binding.linearLayoutItemListTitleTxt.visibility = GONE
        }
        binding.dropdownTxt.text = data.value

        // Error outranks state for the border: an Editable row with an error gets the error
        // border, not the enabled one.
        if (data.error != null) {
            binding.dropdownContainer.setBackgroundResource(R.drawable.bordered_rounded_corners_error)
        } else if (data.state == DropdownState.Editable) {
            binding.dropdownContainer.setBackgroundResource(R.drawable.bordered_rounded_corners_enabled)
        } else {
            binding.dropdownContainer.setBackgroundResource(R.drawable.bordered_rounded_corners_disabled)
        }

        // The lambda captures this call's data, so the tap reports the model from the latest bind;
        // a null listener makes taps do nothing.
        binding.root.setOnClickListener {
            when(data.state) {
                DropdownState.Editable -> listener?.dropdownSelected(data)
                DropdownState.Disabled -> listener?.disabledDropdownSelected(data)
                DropdownState.Locked -> listener?.lockedDropdownSelected(data)
            }
        }

        // Disabled rows still show the chevron; only the border tells them apart from Editable
        // rows.
        if (data.state == DropdownState.Locked) {
            binding.dropdownIcon.setImageDrawable(
                    FS.Resources_getDrawable(context, R.drawable.ic_padlock)
            )
        } else {
            binding.dropdownIcon.setImageDrawable(
                    FS.Resources_getDrawable(context, R.drawable.ic_chevron_down)
            )
        }

        // The resource hint wins over the plain string: with hintResourceId set and hint "Pick
        // one", the resource text is shown.
        binding.dropdownTxt.hint = data.hintResourceId?.let { binding.root.context?.getString(it) } ?: data.hint

        // The error row is hidden when error is null and its text is cleared, so a reused row
        // shows no stale message.
        binding.itemFormErrorLl.visibility = if (data.error == null) GONE else VISIBLE
        binding.itemFormTxtError.text = data.error?.asString(context)
        binding.itemFormDivider.visibility = if (data.showDivider) VISIBLE else GONE
        binding.itemFormRequiredIndicator.visibility = if (data.isRequired) VISIBLE else GONE
        // Only the message resource decides whether the help button shows; a title resource alone
        // does not make it visible.
        binding.helpButton.visibility = if (data.helpTextMessageResourceId != null) VISIBLE else GONE
        binding.helpButton.setOnClickListener {
            listener?.helpButtonClicked(data)
        }
    }

}
