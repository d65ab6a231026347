/*
 * Builds the rows of the part work order form list. Each ListData item's model class picks a view
 * type, and that type picks the view holder. Layout rows get their binding plus the fragment,
 * while two rows are drawn with compose. The part sets row reads the fragment's part set view
 * model state, shows its alert, copies its part sets into the fragment's view model, and sends
 * quantity edits back as events.
 */
package com.norletix.go_app.features.parts.part_work_order_form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemFormBinding
import com.norletix.go_app.databinding.ItemFormInlineBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.features.parts.sets.quantity.PartSetsEvent
import com.norletix.go_app.features.parts.sets.quantity.PartSetsQuantity
import com.norletix.go_app.features.parts.sets.quantity.PartSetsState
import com.norletix.go_app.features.parts.validation.PartQuantityInputValidation
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.validation.ValidationResult
import com.norletix.go_app.views.compose.ComposableViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class PartWorkOrderFormAdapter(
    private val fragment: PartWorkOrderFormFragment
) : ListItemRecyclerViewAdapter<ListData>() {

    /**
     * The first matching branch wins, and any unmatched item falls back to the plain item layout.
     * The value returned here is the viewType that onCreateViewHolder switches on.
     */
    override fun getLayoutId(position: Int, obj: ListData): Int {
        return when (obj) {
            is FormViewHolder.Model -> R.layout.item_form
            is FormInlineViewHolder.Model -> R.layout.item_form_inline
            is FormSwitchViewHolder.Model -> R.layout.item_form_switch
            is PartSetsState -> ViewType.PART_SETS_STATE
            is PartWorkOrderFormFragment.TotalState -> ViewType.TOTAL_STATE
            else -> R.layout.item
        }
    }

    /**
     * Layout-based types are the layout resource ids themselves, so each branch inflates the
     * matching binding. Any unknown type gets a plain ListViewHolder with no fragment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_form_switch -> {
                FormSwitchViewHolder(ItemFormSwitchBinding.inflate(inflater, parent, false), fragment)
            }
            R.layout.item_form -> {
                FormViewHolder(ItemFormBinding.inflate(inflater, parent, false), fragment)
            }
            R.layout.item_form_inline -> {
                FormInlineViewHolder(ItemFormInlineBinding.inflate(inflater, parent, false), fragment)
            }
            ViewType.TOTAL_STATE -> {
                ComposableViewHolder(parent.context, content = PartWorkOrderFormFragmentComposables.`lambda-1`)
            }
            ViewType.PART_SETS_STATE -> {
                // The row renders the part set view model's state rather than the bound item.
                ComposableViewHolder<PartSetsState>(parent.context) { _ ->
                    val partSetsState = fragment.partSetViewModel.state.collectAsStateWithLifecycle().value
                    // While the state holds an error, the alert is requested on each
                    // recomposition. Dismissing it sends DismissAlert to the part set view model.
                    partSetsState.error?.let { alert ->

                        fragment.showAlert(
                            alert,
                            dismiss = {  fragment.partSetViewModel.onEvent(PartSetsEvent.DismissAlert) },
                        )
                    }
                    // Any exception thrown by this assignment is caught and dropped, so the row
                    // still renders.
                    runCatching { fragment.viewModel.partSets = partSetsState.partSets }
                    // isValid pairs the typed value with the current quantity and accepts it only
                    // on Pass. Edits that don't parse as a number send nothing, so "2.5" requests
                    // 2.5 parts and "abc" is ignored.
                    PartSetsQuantity(
                        state = partSetsState,
                        isValid = { value -> PartQuantityInputValidation.apply(value to partSetsState.quantity) is ValidationResult.Pass },
                        onValueChange = { qty -> (qty.toDoubleOrNull())?.let { value -> fragment.partSetViewModel.onEvent(PartSetsEvent.RequestParts(value)) } },
                    )
                }
            }
            else -> ListViewHolder(ItemBinding.inflate(inflater, parent, false), null)
        }
    }

    // View types of the compose-based rows, kept apart from the layout ids.
    object ViewType {
        /**
         * Negative values cannot clash with layout resource ids, which are positive.
         */
        const val TOTAL_STATE = -2; const val PART_SETS_STATE = -1
    }

}
