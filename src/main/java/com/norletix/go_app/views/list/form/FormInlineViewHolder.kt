/*
 * Binds one labelled form field whose edit box behaves according to the model's value type. Date
 * fields trigger a picker callback, number fields take typed input and reformat it, and NONE and
 * UNEDITABLE fields take no input, with UNEDITABLE reporting taps instead. updateView stores the
 * model, fills in the titles, hint, value, error, void checkbox and divider, and then dispatches
 * on valueType to a setup method that swaps the edit box's listeners and focus flags. Listeners on
 * the edit box, title, error text and cancel icon read the model field at event time, so they
 * report the most recently bound model. The shared textWatcher is detached around programmatic
 * text changes and is reattached only for number fields with formatText set.
 */
package com.norletix.go_app.views.list.form

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseInteger
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import java.text.NumberFormat
import java.util.Locale

class FormInlineViewHolder(
    val binding: ItemFormInlineBinding,
    val listener: FormInlineViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormInlineViewHolder.Model> {
    /**
     * Chosen in setupEditTextValueType: DATE and DATE_TIME share the picker setup, the three
     * NUMBER kinds share the typed-number setup, NONE is inert, and UNEDITABLE forwards taps.
     */
    enum class ValueType {
        DATE,
        DATE_TIME,
        NONE,
        NUMBER_CURRENCY,
        NUMBER_DECIMAL,
        NUMBER_INTEGER,
        UNEDITABLE,
    }

    /**
     * State for one row. error and showDivider are var, so the same instance can change after
     * creation. selectedValue is both the shown text and the baseline a number field compares
     * against when it loses focus.
     */
    data class Model(
        override val key: String,
        override val title: UiText? = null,
        val subtitle: UiText? = null,
        val selectedValue: UiText? = null,
        val required: Boolean,
        val valueType: ValueType,
        val hint: UiText? = null,
        val keyboardAction: Int? = null,
        val warning: Boolean = false,
        override var error: UiText? = null,
        val currencySymbol: String? = null,
        val formatText: Boolean = true,
        var showDivider: Boolean = true,
        val showVoidCheckBox: Boolean = false,
        val voidCheckBoxChecked: Boolean = false,
    ) : BaseFormModel {

        /**
         * Builds the model from plain strings and resource ids. For subtitle and hint, a resource
         * id wins over the string: with subtitleResourceId set and subtitle "abc", the subtitle is
         * the resource, and with both null it stays null.
         */
        constructor(
            key: String,
            title: UiText? = null,
            subtitle: String? = null,
            subtitleResourceId: Int? = null,
            selectedValue: String? = null,
            required: Boolean,
            valueType: ValueType,
            hint: String? = null,
            hintResourceId: Int? = null,
            keyboardAction: Int? = null,
            warning: Boolean = false,
            error: UiText? = null,
            currencySymbol: String? = null,
            formatText: Boolean = true,
            showDivider: Boolean = true,
            showVoidCheckBox: Boolean = false,
            voidCheckBoxChecked: Boolean = false,
        ) : this(
            key = key,
            title = title,
            subtitle = subtitleResourceId?.let { UiText.StringResource(it) } ?: subtitle?.let { UiText.DynamicString(it) },
            selectedValue = selectedValue?.let { UiText.DynamicString(it) },
            required = required,
            valueType = valueType,
            hint = hintResourceId?.let { UiText.StringResource(it) } ?: hint?.let { UiText.DynamicString(it) },
            keyboardAction = keyboardAction,
            warning = warning,
            error = error,
            currencySymbol = currencySymbol,
            formatText = formatText,
            showDivider = showDivider,
            showVoidCheckBox = showVoidCheckBox,
            voidCheckBoxChecked = voidCheckBoxChecked,
        )

        /**
         * The work order number field's form: text is the current value, valueTypeOverride its
         * type. The field is always optional here. This holder has no read-only mode and does not
         * use customOnChangeString, so isEditable and customOnChangeString are not kept.
         */
        constructor(
            key: String,
            title: UiText? = null,
            hint: String? = null,
            text: String? = null,
            isEditable: Boolean = true,
            valueTypeOverride: ValueType,
            customOnChangeString: String? = null,
        ) : this(
            key = key,
            title = title,
            selectedValue = text?.let { UiText.DynamicString(it) },
            required = false,
            valueType = valueTypeOverride,
            hint = hint?.let { UiText.DynamicString(it) },
        )
    }

    override fun bind(data: Model) = updateView(data)

    /**
     * Model of the current bind, set first in updateView; it is null before the first bind and
     * after a bind with null.
     */
    private var model: Model? = null
    /**
     * Reformats number input as the user types. It detaches itself around its own setText so that
     * the write does not re-enter onTextChanged.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) { /* No-op */ }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* No-op */ }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // && binds tighter than ||, so this is true when the text ends in a period or contains
            // .0 anywhere. Text such as 12. or 1.05 is left alone so digits can follow the point,
            // while 1.5 is reformatted.
            val hasDecimals: Boolean = s?.isNotEmpty() == true && s.last() == '.' || s?.toString()?.contains(".0") == true
            // A null model gives false, so model is non-null past the check below and the later
            // model!! holds.
            val isNumberTypeValue = when (model?.valueType) {
                ValueType.NUMBER_CURRENCY -> true
                ValueType.NUMBER_INTEGER -> true
                ValueType.NUMBER_DECIMAL -> true
                else -> false
            }

            // Text starting with 0 that has a point, such as 0.5, is also left untouched while
            // being typed.
            val hasLeadingZeros = s != null && s.firstOrNull() == '0' && s.contains('.')
            if (isNumberTypeValue && !hasDecimals && !hasLeadingZeros) {
                binding.itemFormInlineEt.removeTextChangedListener(this)
                // Deleting all the text hides the error and reports a cleared value instead of
                // formatting anything.
                if (s?.isEmpty() == true) {
                    binding.itemFormInlineTxtError.isVisible = false
                    model?.let { model ->
                        listener?.clearEditTextValue(model)
                    }
                } else {
                    // Commas are stripped so that a value already shown with grouping, such as
                    // 1,234, parses as 1234.
                    val sanitizedString = s.toString().replace(",", "")
                    val formattedValue = when (model?.valueType) {
                        ValueType.NUMBER_CURRENCY -> {
                            // Periods are removed from the currency symbol before it is used both
                            // to parse and to format.
                            val currencySymbol = model?.currencySymbol?.replace(".", "")
                            formatCurrency(sanitizedString.parseCurrency(currencySymbol), currencySymbol)
                        }
                        ValueType.NUMBER_INTEGER -> sanitizedString.parseInteger()?.formatNumber()
                        ValueType.NUMBER_DECIMAL -> sanitizedString.parseNumber()?.formatNumber()
                        else -> sanitizedString.toDoubleOrNull()?.formatNumber()
                    }

                    // If parsing fails, formattedValue is null, setText empties the field, and the
                    // listener receives an empty string.
                    binding.itemFormInlineEt.setText(formattedValue)
                    listener?.onValueChange(model!!, formattedValue ?: "")
                    // setText moves the cursor, so it is put back at the end of the new text.
                    binding.itemFormInlineEt.setSelection(binding.itemFormInlineEt.text.length)
                }
                // Reattached on both branches so the watcher stays active for the next keystroke.
                binding.itemFormInlineEt.addTextChangedListener(this)
            }
        }
    }

    /**
     * Formats with US grouping and at most two fraction digits, prefixed by currencySymbol; for
     * example, 1234.567 with $ gives $1,234.57. Without a symbol, the default locale's currency
     * format is used. A null value makes format throw, which is caught and yields an empty string.
     */
    private fun formatCurrency(value: Double?, currencySymbol: String?): String {
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.maximumFractionDigits = 2

        return try {
            currencySymbol?.plus(numberFormat.format(value)) ?: NumberFormat.getCurrencyInstance().format(value)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Turns the row into a picker trigger. The edit box takes no keyboard input, and a tap on it,
     * the title or the error text reports dateInputSelected. Focus, editor and watcher hooks from
     * any earlier number bind are removed so none of them fires on a date row.
     */
    private fun setupDateInputValueType() {
        // The cancel icon shows only when a date is already present.
        binding.itemFormInlineIvCancelIcon.isVisible = binding.itemFormInlineEt.text.isNotEmpty()
        binding.itemFormInlineIvCancelIcon.setOnClickListener {
            binding.itemFormInlineEt.text.clear()
            model?.let { model ->
                listener?.clearDateInput(model)
            }
            binding.itemFormInlineIvCancelIcon.isVisible = false
        }

        binding.itemFormInlineEt.onFocusChangeListener = null
        binding.itemFormInlineEt.setOnClickListener {
            model?.let { model ->
                listener?.dateInputSelected(model)
            }
        }
        binding.itemFormInlineTitle.linearLayoutItemListTitleTxt.setOnClickListener {
            model?.let { model ->
                listener?.dateInputSelected(model)
            }
        }
        binding.itemFormInlineTxtError.setOnClickListener {
            model?.let { model ->
                listener?.dateInputSelected(model)
            }
        }
        binding.itemFormInlineEt.setOnEditorActionListener(null)
        binding.itemFormInlineEt.removeTextChangedListener(textWatcher)
        binding.itemFormInlineEt.isClickable = false
        binding.itemFormInlineEt.isCursorVisible = false
        binding.itemFormInlineEt.isFocusable = false
        binding.itemFormInlineEt.isFocusableInTouchMode = false
        binding.itemFormInlineEt.inputType = InputType.TYPE_NULL
    }

    private fun setupEditTextValueType(valueType: ValueType) {
        when (valueType) {
            ValueType.DATE -> setupDateInputValueType()
            ValueType.DATE_TIME -> setupDateInputValueType()
            ValueType.NONE -> setupNoneInputValueType()
            ValueType.NUMBER_CURRENCY -> setupNumberInputValueType()
            ValueType.NUMBER_INTEGER -> setupNumberInputValueType()
            ValueType.NUMBER_DECIMAL -> setupNumberInputValueType()
            ValueType.UNEDITABLE -> setupUneditableValueType()
        }
    }

    /**
     * Makes the row display-only with no callbacks: every hook an earlier bind may have set on the
     * edit box is cleared, and the cancel icon is hidden.
     */
    private fun setupNoneInputValueType() {
        binding.itemFormInlineEt.onFocusChangeListener = null
        binding.itemFormInlineEt.setOnClickListener(null)
        binding.itemFormInlineEt.setOnEditorActionListener(null)
        binding.itemFormInlineEt.removeTextChangedListener(textWatcher)
        binding.itemFormInlineIvCancelIcon.isVisible = false

        binding.itemFormInlineEt.isClickable = false
        binding.itemFormInlineEt.isCursorVisible = false
        binding.itemFormInlineEt.isFocusable = false
        binding.itemFormInlineEt.isFocusableInTouchMode = false
        binding.itemFormInlineEt.inputType = InputType.TYPE_NULL
    }

    /**
     * Makes the edit box a focusable numeric input and installs the focus, editor, cancel and
     * watcher hooks. It reads the model field, so updateView must set that field before calling
     * it.
     */
    private fun setupNumberInputValueType() {
        // NUMBER_INTEGER allows a minus sign but no decimal point; currency and decimal allow a
        // decimal point but no sign.
        val inputType = when (model?.valueType) {
            ValueType.NUMBER_INTEGER -> InputType.TYPE_NUMBER_FLAG_SIGNED
            else -> InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        binding.itemFormInlineEt.inputType = inputType or InputType.TYPE_CLASS_NUMBER
        // The US text locale matches the US grouping and decimal point used when values are
        // formatted.
        binding.itemFormInlineEt.textLocale = Locale.US
        // Without a keyboardAction, the imeOptions already on the view are kept.
        model?.keyboardAction?.let { action ->
            binding.itemFormInlineEt.imeOptions = action
        }

        binding.itemFormInlineEt.setOnClickListener(null)
        binding.itemFormInlineEt.setOnFocusChangeListener { view, hasFocus ->
            if (binding.root.hasWindowFocus()) {
                val isFocused = hasFocus && view.id == binding.itemFormInlineEt.id
                binding.itemFormInlineIvCancelIcon.isVisible = isFocused

                model?.let { model ->
                    if (!hasFocus) {
                        // On losing focus, a formatted currency value is parsed with the
                        // period-free symbol, falling back to a plain number parse, and is then
                        // formatted with the model's symbol as given. Other fields use the raw
                        // text.
                        val newNumberValue = if (model.valueType == ValueType.NUMBER_CURRENCY && model.formatText) {
                            val currencySymbol = model.currencySymbol?.replace(".", "")
                            (binding.itemFormInlineEt.text.toString().parseCurrency(currencySymbol)
                                ?: binding.itemFormInlineEt.text.toString().parseNumber())?.formatCurrency(model.currencySymbol)
                        } else {
                            binding.itemFormInlineEt.text.toString()
                        }
                        val previousNumberValue = model.selectedValue?.asString(view.context)

                        // Only a value that differs from the bound selectedValue text is reported,
                        // so leaving a field unchanged makes no callback. A null result is sent as
                        // an empty string.
                        if (newNumberValue != previousNumberValue) {
                            listener?.formValueUpdated(model, newNumberValue ?: "")
                        }
                    } else {
                        // On gaining focus the value is parsed; here currency uses the model's
                        // symbol without removing periods.
                        val numberValue = when (model.valueType) {
                            ValueType.NUMBER_CURRENCY -> binding.itemFormInlineEt.text.toString().parseCurrency(model.currencySymbol)
                            else -> binding.itemFormInlineEt.text.toString().parseNumber()
                        }

                        numberValue?.let { value ->
                            if (value == 0.0) {
                                binding.itemFormInlineEt.setText("")
                            } else {
                                if (model.valueType == ValueType.NUMBER_CURRENCY && model.formatText) {
                                    val currencySymbol = model.currencySymbol?.replace(".", "")
                                    binding.itemFormInlineEt.setText(value.formatCurrency(currencySymbol))
                                }

                                // Posted so the cursor move runs on a later pass of the message
                                // queue, after the current focus change has been handled.
                                binding.itemFormInlineEt.post {
                                    binding.itemFormInlineEt.setSelection(binding.itemFormInlineEt.text.length)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Done hides the keyboard and clears focus, which runs the focus listener's lost-focus
        // branch and so reports the value. Other actions return false and get default handling.
        binding.itemFormInlineEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.root.context.hideKeyboard(binding.root)
                binding.itemFormInlineEt.clearFocus()
                true
            } else {
                false
            }
        }

        // Removing first keeps the watcher from being attached twice when the same holder is bound
        // again.
        binding.itemFormInlineEt.removeTextChangedListener(textWatcher)
        if (model?.formatText == true) {
            binding.itemFormInlineEt.addTextChangedListener(textWatcher)
        }
        // The watcher is detached while the text is emptied, because its empty-text branch would
        // otherwise call clearEditTextValue a second time.
        binding.itemFormInlineIvCancelIcon.setOnClickListener {
            binding.itemFormInlineEt.removeTextChangedListener(textWatcher)
            binding.itemFormInlineEt.setText("")
            binding.itemFormInlineTxtError.isVisible = false
            model?.let { model ->
                listener?.clearEditTextValue(model)
            }
            if (model?.formatText == true) {
                binding.itemFormInlineEt.addTextChangedListener(textWatcher)
            }
        }

        val warning = model?.warning ?: false

        // These undo the non-focusable state that a date, none or uneditable bind may have left on
        // the recycled view.
        binding.itemFormInlineEt.isClickable = true
        binding.itemFormInlineEt.isCursorVisible = true
        binding.itemFormInlineEt.isFocusable = true
        binding.itemFormInlineEt.isFocusableInTouchMode = true
    }

    /**
     * Read-only row that reports taps on the edit box through uneditableFieldSelected, takes no
     * keyboard input, and drops the hooks set by other types.
     */
    private fun setupUneditableValueType() {
        binding.itemFormInlineEt.setOnClickListener {
            model?.let { model ->
                listener?.uneditableFieldSelected(model)
            }
        }
        binding.itemFormInlineEt.onFocusChangeListener = null
        binding.itemFormInlineEt.setOnEditorActionListener(null)
        binding.itemFormInlineEt.removeTextChangedListener(textWatcher)
        binding.itemFormInlineIvCancelIcon.isVisible = false

        binding.itemFormInlineEt.isClickable = false
        binding.itemFormInlineEt.isCursorVisible = false
        binding.itemFormInlineEt.isFocusable = false
        binding.itemFormInlineEt.isFocusableInTouchMode = false
        binding.itemFormInlineEt.inputType = InputType.TYPE_NULL
    }

    /**
     * With a null model the value-type setup is skipped. Listeners left from the previous bind
     * then make no listener calls, since each reads the now-null model field first.
     */
    fun updateView(model: Model?): Unit = with(binding) {
        // Stored first because every listener and setup method below reads this field.
        this@FormInlineViewHolder.model = model
        binding.root.context?.let { context ->
            val title = model?.title?.asString(binding.root.context)
            // The content description is formatted from the title and the selected value text.
            binding.root.contentDescription = AlviVioApplication.applicationContext().getString(
                R.string.cd_inline_item,
                title,
                model?.selectedValue?.asString(context),
            )
            itemFormInlineTitle.linearLayoutItemListTitleTxt.setText(title)
            // A lock icon marks UNEDITABLE rows.
            itemFormInlineTitle.linearLayoutItemListTitleIvLock.isVisible = model?.valueType == ValueType.UNEDITABLE
            val subTitle = model?.subtitle?.asString(context)
            val mainTitle = model?.title?.asString(binding.root.context)
            binding.root.contentDescription = AlviVioApplication.applicationContext().getString(
                R.string.cd_inline_item,
                mainTitle,
                model?.selectedValue?.asString(context),
            )
            itemFormInlineTitle.linearLayoutItemListTitleTxt.setText(mainTitle)
            itemFormInlineTxtSubtitle.isGone = subTitle.isNullOrEmpty()
            itemFormInlineTxtSubtitle.setText(subTitle)

            itemFormInlineTitle.linearLayoutItemListTitleRequiredIndicator.isVisible =
                model?.required == true
            val hintValue = model?.hint?.asString(context)
            itemFormInlineEt.hint = hintValue

            // Detached before setText so that filling in the bound value neither reformats it nor
            // calls the listener. For number fields with formatText set, setupNumberInputValueType
            // reattaches it at the end of this method.
            itemFormInlineEt.removeTextChangedListener(textWatcher)
            val selectedValue = model?.selectedValue?.asString(context)
            itemFormInlineEt.setText(selectedValue)
            itemFormInlineEt.setSelection(binding.itemFormInlineEt.length())
            // UNEDITABLE values are drawn in the lighter gray.
            itemFormInlineEt.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (model?.valueType) {
                        ValueType.UNEDITABLE -> R.color.fl_gray_400
                        else -> R.color.fl_gray_900
                    },
                ),
            )

            itemFormInlineTxtError.isGone = model?.error == null
            itemFormInlineTxtError.setText(model?.error?.asString(context))

            val voidCheckBox = this.voidCheckBox
            voidCheckBox.isGone = model?.showVoidCheckBox != true
            // The old listener is removed before the checked state is restored, so binding does
            // not report voidMeterChecked. The new listener captures this call's model parameter.
            voidCheckBox.setOnCheckedChangeListener(null)
            voidCheckBox.setChecked(model?.voidCheckBoxChecked ?: false)
            voidCheckBox.setOnCheckedChangeListener { _, isChecked ->
                model?.let { model ->
                    listener?.voidMeterChecked(model, isChecked)
                }
            }

            itemFormInlineDivider.isVisible = model?.showDivider == true
            model?.let {
                setupEditTextValueType(it.valueType)
            }
        }
    }
}

/**
 * True only for DATE_TIME, so a DATE field never asks for a time.
 */
val FormInlineViewHolder.Model.shouldPromptForTime: Boolean get() = valueType == FormInlineViewHolder.ValueType.DATE_TIME
