/*
 * Binds a form row made of a title, a two-button toggle group and an amount field, and reports
 * edits back through FormAmountToggleViewHolderListener. Each bind fills the title, the button
 * labels, the checked button and the text from Model. It then takes one of two paths. Editable
 * rows wire focus, Done, cancel and button taps to the listener and restore the inflated button
 * colors. Read-only rows strip those hooks and gray out the buttons. The shared text watcher is
 * removed before it is added, so one bind never leaves it attached twice.
 */
package com.norletix.go_app.views.list.form

import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormAmountToggleBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import java.util.Locale

/**
 * The listener may be null, in which case every value, clear and button event is dropped silently.
 */
class FormAmountToggleViewHolder(
    private val binding: ItemFormAmountToggleBinding,
    val listener: FormAmountToggleViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormAmountToggleViewHolder.Model> {

    // Button colors as inflated, kept so an editable row can undo the read-only grays.
    private val defaultLeftBackgroundTint = binding.itemFormAmountToggleBtnLeft.backgroundTintList
    private val defaultLeftStroke = binding.itemFormAmountToggleBtnLeft.strokeColor
    private val defaultRightBackgroundTint = binding.itemFormAmountToggleBtnRight.backgroundTintList
    private val defaultRightStroke = binding.itemFormAmountToggleBtnRight.strokeColor

    /**
     * Reformats the amount after each keystroke unless a decimal part is being typed; it is one
     * instance per holder so the same object can be removed on rebind.
     */
    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Skip reformatting while a decimal part is still being typed
            val endsWithDecimal = !text.isNullOrEmpty() &&
                    (text.last() == '.' || text.toString().contains(".0"))
            // For example "12." and "12.05" skip through the first check and "12.50" through this
            // one, while "12.5" or "1250" are reformatted; any text containing ".0" anywhere is
            // never reformatted.
            val endsWithZero = text != null && text.lastOrNull() == '0' && text.contains('.')

            if (!endsWithDecimal && !endsWithZero) {
                // Detaching first keeps setText from calling this watcher again and recursing;
                // commas are stripped so grouping in the current text does not reach parseNumber.
                binding.itemFormAmountToggleEt.removeTextChangedListener(this)
                binding.itemFormAmountToggleEt.setText(text?.toString()?.replace(",","")?.parseNumber()?.formatNumber())
                binding.itemFormAmountToggleEt.setSelection(binding.itemFormAmountToggleEt.text.length) // Set the cursor at the right end of the text
                binding.itemFormAmountToggleEt.addTextChangedListener(this)
            }
        }

        override fun afterTextChanged(text: Editable?) {}

    }

    override fun bind(data: Model) {
        // The key serves as the row's content description and as the id passed to onButtonChecked.
        binding.root.contentDescription = data.key
        binding.itemFormAmountToggleBtnGroup.isSingleSelection = true
        // Single selection keeps one button checked: right when rightToggleSelected is true,
        // otherwise left.
        binding.itemFormAmountToggleBtnGroup.check(
            if (data.rightToggleSelected) R.id.item_form_amount_toggle_btn_right else
                R.id.item_form_amount_toggle_btn_left)
        binding.itemFormAmountToggleTitle.linearLayoutItemListTitleTxt.setText(data.title?.asString(binding.root.context))

        // A resource id wins over plain text; if both are null setText is skipped, so a recycled
        // button keeps its earlier label.
        data.leftToggleResourceId?.let {
            binding.itemFormAmountToggleBtnLeft.setText(it)
        } ?: run {
            data.leftToggleText?.let {
                binding.itemFormAmountToggleBtnLeft.setText(it)
            }
        }
        data.rightToggleResourceId?.let {
            binding.itemFormAmountToggleBtnRight.setText(it)
        } ?: run {
            data.rightToggleText?.let {
                binding.itemFormAmountToggleBtnRight.setText(it)
            }
        }
        // Locale.US and the Done action are set on every bind regardless of editability.
        binding.itemFormAmountToggleEt.textLocale = Locale.US
        binding.itemFormAmountToggleEt.imeOptions = EditorInfo.IME_ACTION_DONE
        // A watcher left from an earlier editable bind of this holder is still attached at this
        // point and may reformat this value.
        binding.itemFormAmountToggleEt.setText(data.value)

        if (data.editable) {

            // Restores every input flag the read-only branch turns off, since the holder may be
            // reused after a read-only bind.
            binding.itemFormAmountToggleEt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.itemFormAmountToggleEt.isFocusable = true
            binding.itemFormAmountToggleEt.isFocusableInTouchMode = true
            binding.itemFormAmountToggleEt.isCursorVisible = true
            binding.itemFormAmountToggleEt.isClickable = true
            // The cancel icon shows only while this field has focus; losing focus, including the
            // clearFocus on Done, sends the current text to formValueUpdated with the Model from
            // this bind.
            binding.itemFormAmountToggleEt.setOnFocusChangeListener { v, hasFocus ->
                val isBinderEditText = (v.id == binding.itemFormAmountToggleEt.id)
                binding.itemFormAmountToggleIvCancel.isVisible = hasFocus && isBinderEditText

                // Listener for when the edit text is done being edited.
                if (!hasFocus) {
                    listener?.formValueUpdated(data, binding.itemFormAmountToggleEt.text.toString())
                }
            }
            // Update on Done
            binding.itemFormAmountToggleEt.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Hiding the keyboard and then clearing focus fires the focus listener above,
                    // which delivers the value; returning true consumes the action.
                    binding.root.context.hideKeyboard(binding.root)
                    binding.itemFormAmountToggleEt.clearFocus()
                    true
                } else {
                    false
                }
            }

            // Removing first stops repeated binds of a recycled holder from stacking the same
            // watcher.
            binding.itemFormAmountToggleEt.removeTextChangedListener(textWatcher)
            binding.itemFormAmountToggleEt.addTextChangedListener(textWatcher)

            // Clearing the text also passes through the watcher before clearEditTextValue is
            // called.
            binding.itemFormAmountToggleIvCancel.setOnClickListener {
                binding.itemFormAmountToggleEt.setText("")
                listener?.clearEditTextValue(data)
            }
            // Taps are reported by click listeners rather than checked listeners, and isChecked is
            // always true; the left button sends isRightToggle false, the right one true.
            binding.itemFormAmountToggleBtnGroup.clearOnButtonCheckedListeners()
            binding.itemFormAmountToggleBtnLeft.backgroundTintList = defaultLeftBackgroundTint
            binding.itemFormAmountToggleBtnLeft.strokeColor = defaultLeftStroke
            binding.itemFormAmountToggleBtnRight.backgroundTintList = defaultRightBackgroundTint
            binding.itemFormAmountToggleBtnRight.strokeColor = defaultRightStroke
            binding.itemFormAmountToggleBtnLeft.setOnClickListener {
                listener?.onButtonChecked(data.key, false, true)
            }
            binding.itemFormAmountToggleBtnRight.setOnClickListener {
                listener?.onButtonChecked(data.key, true, true)
            }
        } else {
            // Drops every handler and makes the field non-focusable with no input type, so it
            // shows the value but cannot be edited.
            with (binding.itemFormAmountToggleEt) {
                onFocusChangeListener = null
                setOnClickListener(null)
                setOnEditorActionListener(null)
                removeTextChangedListener(textWatcher)
                isClickable = false
                isCursorVisible = false
                isFocusable = false
                isFocusableInTouchMode = false
                inputType = InputType.TYPE_NULL
            }
            binding.itemFormAmountToggleIvCancel.isGone = true

            // Manage uneditable button colors
            val normalBackground = binding.itemFormAmountToggleBtnLeft.backgroundTintList?.getColorForState(intArrayOf(-android.R.attr.state_checked),
                binding.root.context.getColor(R.color.fl_gray_100)) ?: binding.root.context.getColor(R.color.fl_gray_100)
            // Both values read the unchecked color of the current tint and stroke, falling back to
            // fl_gray_100 and fl_gray_300 when there is no list; after an earlier read-only bind
            // they come from the lists built below.
            val normalStroke = binding.itemFormAmountToggleBtnLeft.strokeColor?.getColorForState(intArrayOf(-android.R.attr.state_checked),
                binding.root.context.getColor(R.color.fl_gray_300)) ?: binding.root.context.getColor(R.color.fl_gray_300)

            // The checked entry comes first because a ColorStateList uses the first matching
            // state; checked buttons get the grays, unchecked ones keep their normal color.
            val checkedBackground = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    binding.root.context.getColor(R.color.fl_gray_100), // Background tint when checked
                    normalBackground
                )
            )
            val checkedStroke = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_checked),
                    intArrayOf(-android.R.attr.state_checked)
                ),
                intArrayOf(
                    binding.root.context.getColor(R.color.fl_gray_300), // Stroke color when checked
                    normalStroke
                )
            )
            // Both buttons share the lists, and isClickable false stops touch taps from reaching
            // click listeners set by an earlier editable bind.
            with (binding.itemFormAmountToggleBtnLeft) {
                backgroundTintList = checkedBackground
                strokeColor = checkedStroke
                isClickable = false
            }
            with (binding.itemFormAmountToggleBtnRight) {
                backgroundTintList = checkedBackground
                strokeColor = checkedStroke
                isClickable = false
            }
        }
    }

    /**
     * Only value has no default, and editable defaults to true; error is a var so it can be
     * changed after construction.
     */
    data class Model(
        override val key: String,
        override val title: UiText?= null,
        val leftToggleText: String? = null,
        val leftToggleResourceId: Int? = null,
        val rightToggleText: String? = null,
        val rightToggleResourceId: Int? = null,
        val rightToggleSelected: Boolean = false,
        val value: String?,
        val editable: Boolean = true,
        override var error: UiText? = null
    ) : BaseFormModel
}
