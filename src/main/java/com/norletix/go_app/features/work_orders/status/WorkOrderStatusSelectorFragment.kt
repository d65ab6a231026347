/*
 * Shows the status picker as a full-screen dialog whose content is a Compose screen driven by
 * WorkOrderStatusSelectorViewModel. The optional preselected id travels in the arguments. While
 * the view is at least started, the fragment collects the view model's events. Done becomes a
 * fragment result followed by a dismiss; Close is a plain dismiss.
 */
package com.norletix.go_app.features.work_orders.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewEvent
import com.norletix.go_app.view_models.work_order.status.WorkOrderStatusSelectorViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Full-screen list of work order statuses. Done hands the chosen status back under
 * REQUEST_KEY_WORK_ORDER_STATUS ("selected_status"), which WorkOrderFormFragment and
 * WorkOrderDetailFragment listen for; the view model reads the preselected id from
 * "selected_status_id".
 */
@AndroidEntryPoint
class WorkOrderStatusSelectorFragment() : Hilt_WorkOrderStatusSelectorFragment() {

    /**
     * Created lazily on first use and scoped to this fragment; the Hilt base class supplies its
     * factory.
     */
    private val viewModel: WorkOrderStatusSelectorViewModel by viewModels()

    /**
     * The id goes into arguments, which survive re-creation through the no-argument constructor.
     */
    constructor(selectedStatusId: Int?) : this() {
        // A null id is stored as a null value under the key, not left out.
        arguments = bundleOf(ARG_SELECTED_STATUS_ID to selectedStatusId)
    }

    companion object {
        const val ARG_SELECTED_STATUS_ID = "selected_status_id"
        const val REQUEST_KEY_WORK_ORDER_STATUS = "request_key_work_order_status"
        const val BUNDLE_KEY_WORK_ORDER_STATUS = "selected_status"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext() returns the Hilt base's wrapped context and throws if the fragment is
        // detached.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper)
                            .systemBarsPadding()
                    ) {
                        WorkOrderStatusSelectorScreen(viewModel)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart(), by which point DialogFragment has shown its dialog, so the
        // dialog's window exists.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle scope, so collection ends when the view is destroyed and a
        // re-created view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is WorkOrderStatusSelectorViewEvent.Done -> {
                            // The result is set before dismiss() so the caller receives it.
                            setFragmentResult(
                                REQUEST_KEY_WORK_ORDER_STATUS,
                                bundleOf(BUNDLE_KEY_WORK_ORDER_STATUS to event.status),
                            )
                            // Dismissing removes the dialog and its view, which ends the
                            // collection above.
                            dismiss()
                        }
                        is WorkOrderStatusSelectorViewEvent.Close -> dismiss()
                    }
                }
            }
        }
    }
}
