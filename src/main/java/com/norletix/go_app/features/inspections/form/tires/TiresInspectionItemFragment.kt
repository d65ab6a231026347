/*
 * Drives one tire-reading inspection item: it feeds the shared inspection's axle config and
 * vehicle into its own view model, shows a Compose screen for the item, and acts on one-shot
 * effects the view model sends back. Each result update is written to the shared inspection view
 * model together with the device's last location, and may open a remarks dialog. Axle selection
 * goes through a child dialog whose choice comes back as a fragment result. onCreateView must run
 * before showItem, because showItem uses the lateinit binding.
 */
package com.norletix.go_app.features.inspections.form.tires

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemTiresBinding
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.fresh
import com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorDialog
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.inspection.TiresInspectionItemViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TiresInspectionItemFragment : Hilt_TiresInspectionItemFragment() {
    /**
     * Holds the tire screen's state and effects, separate from the shared inspectionViewModel it
     * reports to.
     */
    private val viewModel: TiresInspectionItemViewModel by viewModels()

    private lateinit var inspectionItemTiresBinding: InspectionItemTiresBinding
    override fun getLayoutId(): Int =
        R.layout.inspection_item_tires

    /**
     * If the shared inspection has no axle config or no vehicle, no event is sent for it, and this
     * view model keeps whatever it had.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        inspectionItemTiresBinding = InspectionItemTiresBinding.bind(view)
        inspectionViewModel.axleConfig?.let {
            viewModel.onEvent(TiresInspectionItemContract.Event.SetAxleConfig(it.fresh()))
        }
        inspectionViewModel.selectedVehicle?.let {
            viewModel.onEvent(TiresInspectionItemContract.Event.SetVehicle(it))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.effect
        val owner = viewLifecycleOwner
        // Collect effects only while the view lifecycle is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and starts again on each return to
            // STARTED, so no effect is handled while the fragment is off screen.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is TiresInspectionItemContract.Effect.ResultUpdated -> {
                            activity?.let {
                                // submittedInspectionItem is read when the location callback runs,
                                // not when the effect arrived; if it is null by then, the result
                                // is not saved.
                                LocationService(it).getLastLocation { location ->
                                    submittedInspectionItem?.let { submittedItem ->
                                        inspectionViewModel.updateSubmittedInspectionItemResult(
                                            submittedInspectionItem = submittedItem,
                                            value = effect.result,
                                            location = location,
                                        )
                                        inspectionViewModel.inspectionItemUpdated(submittedItem)
                                        // The remarks prompt is only considered once the item is
                                        // complete and the effect is not flagged as focused, so
                                        // updates made while still editing are saved without a
                                        // prompt. For example, a failed, unfocused, complete
                                        // reading passes FAILED to needsRemark.
                                        if (submittedItem.isCompleted() && !effect.isFocused) {
                                            val responseState = if (effect.isFailed) {
                                                ResponseState.FAILED
                                            } else {
                                                ResponseState.PASSED
                                            }
                                            if (needsRemark(responseState, submittedItem)) {
                                                showRemarksDialog(
                                                    markedAsFailure = effect.isFailed,
                                                    value = SubmittedInspectionItemResult.Value.TireReadingValue(effect.result),
                                                    submittedInspectionItem = submittedItem,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        is TiresInspectionItemContract.Effect.ChooseAxleConfig -> {
                            // The listener is registered before the dialog is shown, so the
                            // dialog's result has a receiver. Registering again for the same key
                            // on a later ChooseAxleConfig replaces the earlier listener.
                            childFragmentManager.setFragmentResultListener("FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION", viewLifecycleOwner) { _, bundle ->
                                val axleConfiguration: AxleConfigTemplate? = bundle.getParcelable("com.norletix.go_app.axle_configuration")
                                // A bundle without a parcelable under this key yields null, and
                                // then no selection is sent.
                                axleConfiguration?.let {
                                    viewModel.onEvent(TiresInspectionItemContract.Event.SelectVehicleConfig(it))
                                }
                            }

                            AxleConfigurationSelectorDialog()
                                .show(childFragmentManager, AxleConfigurationSelectorDialog.TAG)
                        }
                        is TiresInspectionItemContract.Effect.AxleConfigCreated -> {
                            // The created config goes to the shared inspection view model, which
                            // is also where onCreateView reads axleConfig from.
                            inspectionViewModel.setAxleConfig(effect.axleConfig)
                        }
                        is TiresInspectionItemContract.Effect.ShowToast -> {
                            // If the fragment is detached, context is null and the toast is
                            // skipped.
                            context?.let {
                                Toast.makeText(it, effect.text.asString(it), Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // Initialize is sent before the Compose content is set, so the view model has received the
        // item before the screen is composed.
        viewModel.onEvent(TiresInspectionItemContract.Event.Initialize(submittedInspectionItem))
        inspectionItemTiresBinding.inspectionItemTiresCv.apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view rather than kept alive past it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme { TiresInspectionItemView() }
            }
        }
    }

    companion object {
        /**
         * Null arguments are left out of the bundle. The issue id is stored only when both the
         * issue and its id are non-null, and the two keys differ in form, one with the package
         * prefix and one without.
         */
        fun newInstance(inspectionItemId: Int?, inspectionItemIssue: InspectionItemIssue?): InspectionItemFragment {
            val tiresInspectionItemFragment = TiresInspectionItemFragment()
            val bundle = Bundle()
            inspectionItemIssue?.id?.let {
                bundle.putInt("com.norletix.go_app.inspection_item_issue_id", it)
            }

            inspectionItemId?.let {
                bundle.putInt("inspection_item_id", it)
            }
            tiresInspectionItemFragment.arguments = bundle
            return tiresInspectionItemFragment
        }
    }
}
