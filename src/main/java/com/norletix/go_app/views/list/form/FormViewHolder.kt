/*
 * Binds one form row of a RecyclerView list: a title with required and lock markers, an optional
 * icon, an EditText whose behavior depends on the row's ValueType, an error line and a divider.
 * bind stores the model and fills the views, then setupEditTextValueType reconfigures the same
 * EditText for the type. That setup resets listeners, filters and focusability that a recycled
 * view may still carry from an earlier row. User actions go back through FormViewHolderListener:
 * text fields report their text when they lose focus, while popover, selector and uneditable
 * fields report a click. Model has three constructors, so rows can be built from UiText, plain
 * strings, resource ids or many alternative argument names.
 */
package com.norletix.go_app.views.list.form

import androidx.core.view.isGone
import androidx.core.view.isVisible

import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.extensions.isDarkMode
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class FormViewHolder(
        val binding: ItemFormBinding,
        val listener: FormViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormViewHolder.Model> {

    /**
     * Computed once, on first use, and then kept for the life of this holder, so later changes to
     * the stored appearance are not read again here. The flag passed in is whether that stored
     * appearance equals "SYSTEM".
     */
    private val isDarkMode by lazy {
        binding.root.context.isDarkMode(SessionService(binding.root.context).appearance == "SYSTEM")
    }

    /**
     * Chooses which setup path setupEditTextValueType runs, and with it how the single EditText
     * behaves: opens a listener callback, takes typing, or only shows text.
     */
    enum class ValueType {
        POPOVER,
        SELECTOR,
        SINGLE_LINE_TEXT,
        MULTI_LINE_TEXT,
        UNEDITABLE,
        PASSWORD
    }

    /**
     * The last bound model. Listeners look it up when an event fires, not when they are installed,
     * so a click or focus change always reports whichever row is bound at that moment.
     */
    private var model: Model? = null

    /**
     * Only primary-constructor properties take part in equals, hashCode and copy. The properties
     * declared in the body (maxLines through iconBackgroundColor) are left out, so copy() gives
     * them their declared defaults again.
     */
    data class Model(
            override val key: String,
            override val title: UiText? = null,
            var required: Boolean = false,
            val value: UiText? = null,
            val hint: UiText? = null,
            val iconResourceId: Int? = null,
            val iconColorFilterId: Int? = null,
            val valueType: ValueType,
            val keyboardAction: Int? = null,
            override var error: UiText? = null,
            var showDivider: Boolean = true,
            var values: List<String>? = null,
            val preferences: List<Preference<String>> = emptyList(),
    ) : BaseFormModel {

        /**
         * Strings are wrapped as DynamicString, and hintResourceId wins over hint. For example,
         * hint = "Name" with hintResourceId = R.string.x gives StringResource(R.string.x).
         */
        @Deprecated("")
        constructor(
                key: String,
                title: UiText? = null,
                required: Boolean = false,
                value: String? = null,
                hint: String? = null,
                hintResourceId: Int? = null,
                iconResourceId: Int? = null,
                iconColorFilterId: Int? = null,
                valueType: ValueType,
                keyboardAction: Int? = null,
                error: UiText? = null,
                showDivider: Boolean = true,
                values: List<String>? = null,
                preferences: List<Preference<String>> = emptyList(),
        ) : this(key, title, required, value?.let { UiText.DynamicString(it) }, hintResourceId?.let { UiText.StringResource(it) } ?: hint?.let { UiText.DynamicString(it) }, iconResourceId, iconColorFilterId, valueType, keyboardAction, error, showDivider, values, preferences)

        /**
         * Takes each name the form builders give a field's parts. A title, hint or value may come
         * as UiText, as text or as a string resource id; the first one given under any of its
         * names is used. The primary constructor wins wherever it fits a call.
         */
        constructor(
                key: String? = null,
                title: Any? = null,
                required: Boolean? = null,
                value: Any? = null,
                hint: Any? = null,
                valueType: ValueType? = null,
                id: String? = null,
                formKey: String? = null,
                label: Any? = null,
                labelText: Any? = null,
                labelResId: Any? = null,
                titleResource: Any? = null,
                titleText: Any? = null,
                titleTextRes: Any? = null,
                titleTextViewHint: Any? = null,
                isRequired: Boolean? = null,
                requiredField: Boolean? = null,
                isRequiredField: Boolean? = null,
                requiredText: Boolean? = null,
                valueText: Any? = null,
                displayValue: Any? = null,
                valueDisplay: Any? = null,
                existingValue: Any? = null,
                data: Any? = null,
                middleTextViewText: Any? = null,
                primaryText: Any? = null,
                subtitle: Any? = null,
                hintRes: Any? = null,
                hintResId: Any? = null,
                hintResourceId: Any? = null,
                hintTextRes: Any? = null,
                placeholderId: Any? = null,
                editPlaceholderTextId: Any? = null,
                placeHolder: Any? = null,
                placeholder: Any? = null,
                primaryHintText: Any? = null,
                prompt: Any? = null,
                quickEntryHint: Any? = null,
                message: Any? = null,
                helpTextId: Any? = null,
                type: ValueType? = null,
                validValueType: ValueType? = null,
                iconResourceId: Int? = null,
                icon: Int? = null,
                iconColorFilterId: Int? = null,
                iconBackgroundColor: Int? = null,
                keyboardAction: Int? = null,
                imeOptions: Int? = null,
                imeAction: Int? = null,
                error: UiText? = null,
                showDivider: Boolean? = null,
                values: List<String>? = null,
                preferences: List<Preference<String>>? = null,
                iconPreference: List<Preference<String>>? = null,
                maxLines: Int? = null,
                maxLength: Int? = null,
                readOnly: Boolean? = null,
                isTopLabel: Boolean? = null,
                isValid: Boolean? = null,
                indicatorEnabled: Boolean? = null,
        ) : this(
                key ?: id ?: formKey ?: "",
                uiTextOf(title ?: label ?: labelText ?: labelResId ?: titleResource ?: titleText ?: titleTextRes ?: titleTextViewHint),
                required ?: isRequired ?: requiredField ?: isRequiredField ?: requiredText ?: false,
                uiTextOf(value ?: valueText ?: displayValue ?: valueDisplay ?: existingValue ?: data ?: middleTextViewText ?: primaryText ?: subtitle),
                uiTextOf(hint ?: hintRes ?: hintResId ?: hintResourceId ?: hintTextRes ?: placeholderId ?: editPlaceholderTextId
                        ?: placeHolder ?: placeholder ?: primaryHintText ?: prompt ?: quickEntryHint ?: message ?: helpTextId),
                iconResourceId ?: icon,
                iconColorFilterId,
                valueType ?: type ?: validValueType ?: ValueType.SINGLE_LINE_TEXT,
                keyboardAction ?: imeOptions ?: imeAction,
                error,
                showDivider ?: true,
                values,
                preferences ?: iconPreference ?: emptyList(),
        ) {
            // A secondary constructor's body runs after the primary constructor and every property
            // initializer. These assignments therefore replace the defaults declared below rather
            // than being overwritten by them.
            this.maxLines = maxLines
            this.maxLength = maxLength
            this.readOnly = readOnly ?: false
            this.isTopLabel = isTopLabel ?: false
            this.isValid = isValid ?: true
            this.indicatorEnabled = indicatorEnabled ?: true
            this.iconBackgroundColor = iconBackgroundColor
        }

        /** Lines the text field may grow to; null keeps the value type's own. */
        var maxLines: Int? = null
        /** Most characters the text field takes; null for no limit. */
        var maxLength: Int? = null
        /** A read-only field shows its value but takes no typing. */
        var readOnly: Boolean = false
        var isTopLabel: Boolean = false
        var isValid: Boolean = true
        var indicatorEnabled: Boolean = true
        /** Color (ARGB) the icon is tinted with, when given. */
        var iconBackgroundColor: Int? = null

        companion object {
            /**
             * Turns the loosely typed builder arguments into UiText. UiText passes through, and
             * any Int is read as a string resource id, so 42 becomes StringResource(42), not the
             * text "42". Every other object becomes DynamicString of its toString().
             */
            private fun uiTextOf(text: Any?): UiText? = when (text) {
                null -> null
                is UiText -> text
                is Int -> UiText.StringResource(text)
                else -> UiText.DynamicString(text.toString())
            }
        }
    }

    /**
     * The adapter calls this on every (re)bind, and a holder may be rebound to a different row's
     * model.
     */
    override fun bind(data: Model) = updateView(data)

    /**
     * The type setup runs first. The editor-action listener is then installed the same way for
     * every type.
     */
    private fun setupEditTextValueType(valueType: ValueType) {
        when (valueType) {
            ValueType.POPOVER -> setupPopoverValueType()
            ValueType.SELECTOR -> setupSearchValueType()
            ValueType.SINGLE_LINE_TEXT -> setupTextInputValueType(false)
            ValueType.MULTI_LINE_TEXT -> setupTextInputValueType(true)
            ValueType.UNEDITABLE -> setupUneditableValueType()
            ValueType.PASSWORD -> setupPasswordValueType()
        }
        binding.itemFormEt.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // DONE hides the keyboard and clears focus. For text types, losing focus fires the
                // focus listener set up in setupTextInputValueType, which reports the typed value.
                // The action is consumed even with no model bound, while other actions return
                // false and keep the default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    model?.let {
                        binding.root.context.hideKeyboard(binding.root)
                        binding.itemFormEt.clearFocus()
                    }
                    true
                }

                else -> false
            }
        }

    }

    /**
     * Builds on the single-line setup, giving TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_SENTENCES |
     * TYPE_TEXT_VARIATION_PASSWORD, so the text is masked.
     */
    private fun setupPasswordValueType() {
        setupTextInputValueType(false)
        binding.itemFormEt.inputType = binding.itemFormEt.inputType or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    /**
     * The field opens no keyboard and takes no focus; a tap is handed to the listener. The touch
     * listener is cleared so a multi-line handler from an earlier bind is not left behind.
     */
    private fun setupPopoverValueType() {
        binding.itemFormEt.setOnClickListener {
            model?.let { listener?.popoverInputSelected(it) }
        }
        binding.itemFormEt.setOnTouchListener(null)
        binding.itemFormEt.isClickable = true
        binding.itemFormEt.isCursorVisible = false
        binding.itemFormEt.isFocusable = false
        binding.itemFormEt.isFocusableInTouchMode = false
        binding.itemFormEt.inputType = InputType.TYPE_NULL
    }

    /**
     * Same as popover except for the callback, and it shows two lines with a multi-line input type
     * so a long chosen value wraps instead of scrolling.
     */
    private fun setupSearchValueType() {
        binding.itemFormEt.setOnClickListener {
            model?.let { listener?.searchInputSelected(it) }
        }
        binding.itemFormEt.setOnTouchListener(null)
        binding.itemFormEt.isClickable = true
        binding.itemFormEt.isCursorVisible = false
        binding.itemFormEt.isFocusable = false
        binding.itemFormEt.isFocusableInTouchMode = false
        binding.itemFormEt.setLines(2)
        binding.itemFormEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    /**
     * Shared by the single-line, multi-line and password types. Every listener and flag another
     * type may have set is overwritten here.
     */
    private fun setupTextInputValueType(isMultiLine: Boolean) {

        binding.itemFormEt.visibility = View.VISIBLE


        // When keyboardAction is null, the EditText's current imeOptions are left as they are.
        model?.keyboardAction?.let {
            binding.itemFormEt.imeOptions = it
        }
        // updateView has already emptied the filters, so this length filter is the only one in
        // place.
        model?.maxLength?.let {
            binding.itemFormEt.filters = arrayOf(android.text.InputFilter.LengthFilter(it))
        }
        // A read-only field can't take focus, so it shows its value but no keyboard opens.
        model?.readOnly?.let {
            binding.itemFormEt.isFocusable = !it
            binding.itemFormEt.isFocusableInTouchMode = !it
        }

        if (isMultiLine) {
            // Setup multi line EditText
            binding.itemFormEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            // Starts at four lines. maxLines, when given, caps how far the field may grow.
            binding.itemFormEt.setLines(4)
            model?.maxLines?.let { binding.itemFormEt.maxLines = it }
            binding.itemFormEt.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET)

            // Keeps the parent from taking the touch so the field can scroll its own text
            binding.itemFormEt.setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // On finger-up the parent may intercept again, so list scrolling works for the
                // next gesture. Returning false lets the EditText still handle the event itself.
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        } else {
            // Setup single line EditText
            binding.itemFormEt.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            binding.itemFormEt.setLines(1)
            binding.itemFormEt.setVerticalScrollBarEnabled(false)
            binding.itemFormEt.setHorizontalScrollBarEnabled(false)
            // Removes the scroll-sharing touch handler a multi-line bind may have left on this
            // recycled view.
            binding.itemFormEt.setOnTouchListener(null)
        }
        // Drops the click handler a popover, selector or uneditable bind may have installed.
        binding.itemFormEt.setOnClickListener(null)
        // The value is reported only when the field loses focus, not on each keystroke. The text
        // is read at that moment, and the model bound at that moment is the one passed.
        binding.itemFormEt.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            val isEditableFocus = view.id == binding.itemFormEt.id
            if (!hasFocus && isEditableFocus) {
                model?.let {
                    listener?.formValueUpdated(it, binding.itemFormEt.text.toString())
                }
            }
        }
        binding.itemFormEt.isClickable  = true
        binding.itemFormEt.isCursorVisible  = true
        // Applied again last, after the steps above, so readOnly decides the final focusability.
        binding.itemFormEt.isFocusable = model?.readOnly != true
        binding.itemFormEt.isFocusableInTouchMode = model?.readOnly != true
    }

    /**
     * Taps are reported through uneditableFieldSelected. updateView shows the lock icon and gray
     * text for this type.
     */
    private fun setupUneditableValueType() {
        binding.itemFormEt.setOnClickListener {
            model?.let {
                listener?.uneditableFieldSelected(it)
            }
        }
        binding.itemFormEt.setOnTouchListener(null)
        binding.itemFormEt.isClickable = true
        binding.itemFormEt.isCursorVisible = false
        binding.itemFormEt.isFocusable = false
        binding.itemFormEt.isFocusableInTouchMode = false
        binding.itemFormEt.inputType = InputType.TYPE_NULL
    }

    /**
     * The model is stored before anything else, so listeners from earlier binds see the new model
     * (or null). The text is set before setupEditTextValueType reconfigures the field.
     */
    private fun updateView(model: Model?) {
        this.model = model
        val context = binding.root.context ?: return

        // The plain .let (not ?.let) runs for a null result too. A null model or title hides the
        // title and sets empty text. Otherwise the title's string gets the model's preferences
        // applied before it is shown.
        model?.let { m -> m.title?.asString(context)?.applyPreferences(m.preferences) }.let {
            binding.itemFormTitle.linearLayoutItemListTitleTxt.isVisible = it != null
            binding.itemFormTitle.linearLayoutItemListTitleTxt.text = it
            binding.itemFormTitle.linearLayoutItemListTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.ink))

            // The lock icon is shown only for UNEDITABLE rows.
            binding.itemFormTitle.linearLayoutItemListTitleIvLock.isVisible = model?.valueType == ValueType.UNEDITABLE
        }

        binding.itemFormEt.hint = model?.hint?.asString(context)
        binding.itemFormTxtIcon.isVisible = model?.iconResourceId != null
        model?.iconResourceId?.let { binding.itemFormTxtIcon.setImageResource(it) }
        // The value is passed as-is to ImageView.setColorFilter(int), which takes a color. With a
        // null value, any filter from an earlier bind stays in place.
        model?.iconColorFilterId?.let { binding.itemFormTxtIcon.setColorFilter(it) }

        // Clears filters from an earlier bind before setText, so a previous row's length limit
        // can't cut this row's value. Text types then add their own filter.
        binding.itemFormEt.filters = arrayOf()
        binding.itemFormEt.setText(model?.value?.asString(context))
        // UNEDITABLE rows always get gray text. Other rows take their color from the cached
        // dark-mode flag.
        binding.itemFormEt.setTextColor(ContextCompat.getColor(context, if (model?.valueType == ValueType.UNEDITABLE) R.color.fl_gray_400 else if (isDarkMode) R.color.placeholder else R.color.fl_gray_975))
        binding.itemFormTitle.linearLayoutItemListTitleRequiredIndicator.isVisible = model?.required == true

        // The error line is gone, taking no space, whenever error is null.
        binding.itemFormTxtError.isGone = model?.error == null
        binding.itemFormTxtError.text = model?.error?.asString(context)
        binding.itemFormDivider.isVisible = model?.showDivider == true
        // With a null model no setup runs. The old listeners stay attached but do nothing, since
        // they read this.model, which is now null.
        model?.let { setupEditTextValueType(it.valueType) }
    }
}
