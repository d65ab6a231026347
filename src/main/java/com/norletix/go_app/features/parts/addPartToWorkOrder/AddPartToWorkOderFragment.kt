/*
 * Hosts the add-part-to-work-order Compose screen inside a fragment and reports a successful save
 * back to the previous destination. The ComposeView content gets the screen's view model through
 * Hilt and collects its state with lifecycle awareness. It then hands both to
 * AddPartToWorkOrderScreen with back and saved callbacks. The Compose app bar config is switched
 * on in onCreate and off in onDestroy, bracketing the fragment's whole lifetime.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import app.theme.ThemeColorsProvider

@AndroidEntryPoint
class AddPartToWorkOderFragment : Hilt_AddPartToWorkOderFragment(), ScreenTracker by FirebaseScreenTracker(), ComposeAppBar by ComposeFragmentAppBar() {

    companion object {
        /**
         * Key under which a successful save is published; a listener in the previous destination
         * must register under this same string, and the bundle it receives is empty.
         */
        const val REQUEST_PART_ADDED_TO_WO = "REQUEST_PART_ADDED_TO_WO"
    }

    /**
     * Returns the saved callback instead of running it, and is called during composition, so each
     * recomposition builds a new lambda. The result is set before the back stack is popped so it
     * is already pending when the previous destination resumes.
     */
    @Composable
    fun finishSuccessfully(): () -> Unit = {
        setFragmentResult(REQUEST_PART_ADDED_TO_WO, Bundle())
        Toast.makeText(context, R.string.fragment_part_work_order_form_success_toast, Toast.LENGTH_LONG).show()
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useComposeAppbarConfig(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The superclass result is discarded; the ComposeView built below is the fragment's only
        // view.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Ties disposal to the fragment's view lifecycle rather than window detachment, so the
            // composition is torn down when the view is destroyed, for example on the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so
                // recomposition reuses the same view model.
                val viewModel: AddPartToWorkOrderViewModel = hiltViewModel()
                val uiState by viewModel.state.collectAsStateWithLifecycle()
                val uiLibraryColor = if (isSystemInDarkTheme()) {
                    ThemeColorsProvider.darkColors
                } else {
                    ThemeColorsProvider.lightColors
                }

                GoTheme {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(NorletixTheme.color.white)
                                .safeDrawingPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Resolved on the ComposeView, not the fragment
                        val navController = findNavController()
                        AddPartToWorkOrderScreen(
                            viewModel = viewModel,
                            uiState = uiState,
                            onNavigateBack = navController::popBackStack,
                            onSaved = finishSuccessfully(),
                            uiLibraryColor = uiLibraryColor,
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        useComposeAppbarConfig(false)
        super.onDestroy()
    }
}
