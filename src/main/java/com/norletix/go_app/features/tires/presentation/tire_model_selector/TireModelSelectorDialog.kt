/*
 * Shows a full-screen dialog whose content is a Compose UI and turns view model effects into
 * closing the dialog. onCreate sets the dialog theme, onCreateView returns a ComposeView hosting
 * the body, and onStart applies full screen. onViewCreated collects the view model's effect flow
 * while the view is at least started. A selection effect posts a fragment result and closes the
 * dialog; a dismiss effect just closes it.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorScreenContract.Effect
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Full-screen picker of a tire model (a part). The chosen part's id goes back to the parent under
 * FRAGMENT_RESULT_REQUEST_KEY_TIRE_MODELS, key "partId", as TireFormFragment reads it.
 */
@AndroidEntryPoint
class TireModelSelectorDialog : Hilt_TireModelSelectorDialog() {

    /**
     * The factory comes from the Hilt base's getDefaultViewModelProviderFactory, and the view
     * model is scoped to this dialog, not the activity.
     */
    private val viewModel: TireModelSelectorScreenViewModel by viewModels()

    companion object {
        val TAG: String = TireModelSelectorDialog::class.java.simpleName
        // Parents must register their result listener with exactly this string to receive the
        // chosen part.
        const val FRAGMENT_RESULT_REQUEST_KEY_TIRE_MODELS = "FRAGMENT_RESULT_REQUEST_KEY_TIRE_MODELS"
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
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle ties the composition to the fragment's view
            // rather than to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    TireModelSelectorDialogBody()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows its dialog in super.onStart(), so this runs once the dialog is
        // showing, and again on every restart.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes when it returns, so
            // no effect is handled while the view is stopped or after it is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is Effect.Dismiss -> dismiss()
                        is Effect.SelectTireModelResult -> {
                            // The result is set before dismiss() so the parent receives it.
                            setFragmentResult(
                                FRAGMENT_RESULT_REQUEST_KEY_TIRE_MODELS,
                                bundleOf("partId" to effect.part.id),
                            )
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
