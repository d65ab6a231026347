/*
 * Hosts a Compose screen in a Fragment and turns the view model's one-off effects into navigation
 * and dialogs. onCreateView builds the ComposeView, and onViewCreated collects the effect flow
 * tied to the view's lifecycle, mapping each effect to a back-stack pop, an image dialog or an
 * issue screen. onResume and onPause switch the Compose app bar config on and off.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.features.attachments.ImageViewerFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubmittedInspectionFormDetailItemFragment : Hilt_SubmittedInspectionFormDetailItemFragment(), ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation and configuration
     * changes.
     */
    private val viewModel: SubmittedInspectionFormDetailItemScreenViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not the
            // fragment itself, so a view rebuilt from the back stack composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    SubmittedInspectionFormDetailItemScreen()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effect = viewModel.effect
        // The view lifecycle owner is used so collection ends when the view is destroyed even if
        // the fragment stays on the back stack.
        val owner = viewLifecycleOwner
        // Collect effects only while the view is at least started
        owner.lifecycleScope.launch {
            // Cancels the collection below STARTED and restarts it on each return to STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { event ->
                    when (event) {
                        is SubmittedInspectionFormDetailItemScreenContract.Effect.GoBack -> {
                            // A null nav controller makes this a no-op.
                            findNavControllerSafely()?.popBackStack()
                        }
                        is SubmittedInspectionFormDetailItemScreenContract.Effect.ShowImage -> {
                            val dialog = ImageViewerFragment(
                                image = Image(
                                    fileUrl = event.url
                                )
                            )
                            // The child fragment manager ties the dialog to this fragment's
                            // lifetime.
                            dialog.show(childFragmentManager, ImageViewerFragment.TAG)
                        }
                        is SubmittedInspectionFormDetailItemScreenContract.Effect.ViewIssue -> {
                            // A null issue id throws IllegalStateException before navigation
                            // happens.
                            findNavControllerSafely()?.navigate(
                                SubmittedInspectionFormDetailItemFragmentDirections.actionViewIssue(
                                    issueName = event.issue.name,
                                    issueNumber = event.issue.number,
                                    id = event.issue.id ?: error("Issue id is null"),
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Paired with onResume, so the config is on only while resumed.
     */
    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }
}
