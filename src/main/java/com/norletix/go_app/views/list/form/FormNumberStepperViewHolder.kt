/*
 * Binds a numeric form row with decrement and increment buttons and a typed value field.
 * updateView stores the model, shows its value text, and installs click, focus and editor
 * listeners. The buttons report a proposed new value without changing the field, which shows a new
 * number only when the row is bound again with a model holding it. Typed text is reported raw
 * through valueUpdated when the field loses focus or Next is pressed.
 */
package com.norletix.go_app.views.list.form

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.databinding.ItemFormNumberStepperBinding
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import java.util.Locale

class FormNumberStepperViewHolder(
    private val binding: ItemFormNumberStepperBinding,
    val listener: FormNumberStepperViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FormNumberStepperViewHolder.Model> {

    private var model: FormNumberStepperViewHolder.Model? = null

    override fun bind(data: Model) {
        this.updateView(data)
    }

    fun updateView(model: Model?) {
        this.model = model
        // A null value clears whatever text the recycled field already shows.
        ViewInstrumentation.setTextSafely(binding.itemFormNumberStepperEtValue, model?.value ?: "")
        binding.itemFormNumberStepperDecrement.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            model?.let {
                // A null or unparseable value counts as 0.0, and decrementAmount is added rather
                // than subtracted, so value 5 with the default -1.0 reports the formatted 4.0.
                listener?.decrementInputSelected(it, ((it.value?.parseNumber() ?: 0.0) + it.decrementAmount).formatNumber())
            }
        }
        binding.itemFormNumberStepperBtnIncrement.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            model?.let {
                // Same calculation with incrementAmount: value 5 with the default 1.0 reports the
                // formatted 6.0.
                listener?.incrementInputSelected(it, ((it.value?.parseNumber() ?: 0.0) + it.incrementAmount).formatNumber())
            }
        }
        // Decimal digits are allowed, but no minus sign.
        binding.itemFormNumberStepperEtValue.inputType = InputType.TYPE_CLASS_NUMBER or
                InputType.TYPE_NUMBER_FLAG_DECIMAL
        binding.itemFormNumberStepperEtValue.setTextLocale(Locale.US)
        // The raw text is reported unparsed on every loss of focus, even when it has not changed.
        binding.itemFormNumberStepperEtValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                model?.let {
                    listener?.valueUpdated(it, binding.itemFormNumberStepperEtValue.text.toString())
                }
            }
        }
        binding.itemFormNumberStepperEtValue.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Clearing focus also fires the focus listener above, so valueUpdated is only
                // reported here when the field did not hold focus.
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.root.context.hideKeyboard(binding.root)
                    val hadFocus = binding.itemFormNumberStepperEtValue.hasFocus()
                    binding.itemFormNumberStepperEtValue.clearFocus()
                    if (!hadFocus) model?.let {
                        listener?.valueUpdated(it, binding.itemFormNumberStepperEtValue.text.toString())
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * value is kept as text. Both amounts are added to it, so decrementAmount must be negative for
     * the decrement button to lower the value.
     */
    data class Model(
        override val key: String,
        override val title: UiText? = null,
        override var error: UiText? = null,
        val value: String? = null,
        val decrementAmount: Double = -1.0,
        val incrementAmount: Double = 1.0,
    ) : BaseFormModel
}
