/*
 * Shows a warranty list for one asset in a dialog-styled fragment whose whole UI is a Compose
 * tree. The caller passes the asset id through the secondary constructor into the arguments
 * bundle. onCreateView reads the id back, stores it on the view model, starts loading, and only
 * then sets the Compose content. Screen tracking, app bar, session recording and comment handling
 * come from the delegated interfaces. The lifecycle overrides switch the app bar config and
 * full-screen mode on and off.
 */
package com.norletix.go_app.features.warranties.view.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.comments.CommentsEventHandler
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.fullstory.compose.fsUnmask
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation

@AndroidEntryPoint
class WarrantyFragment() :
    Hilt_WarrantyFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    CommentsEventHandler by CommentsEventHandler.DefaultCommentsEventHandler() {

    companion object {
        /**
         * The stored key string is "vehicle_id", so arguments written elsewhere must use that
         * string.
         */
        private const val ARG_ASSET_ID = "vehicle_id"
    }

    /**
     * Scoped to this fragment, so the state survives view recreation but not removal of the
     * fragment.
     */
    internal val warrantyViewModel by viewModels<WarrantyViewModel>()

    /**
     * A null id is stored in the bundle too, and onCreateView then shows nothing.
     */
    constructor(vehicleId: Int?) : this() {
        arguments = bundleOf(ARG_ASSET_ID to vehicleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run in onCreate, before the dialog is built, or the theme is not applied.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.Theme_App_NorletixDialogTheme,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Masks the whole view for session recording, while the Box below opts its content
            // back in with fsUnmask.
            fsAddClass(this, "fs-mask")

            // Keeps the composition alive across detach and reattach, and drops it only when the
            // fragment's view lifecycle ends.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            val viewModel = warrantyViewModel
            arguments?.getIntOrNull(ARG_ASSET_ID)?.let { assetId ->
                viewModel.assetId = assetId
                // Runs after assetId is set so the load uses the right asset. Without an id,
                // neither the load nor setContent happens.
                warrantyViewModel.loadInitialState()
                setContent {
                    GoTheme {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(NorletixTheme.color.white)
                                .systemBarsPadding()
                                .fsUnmask(),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            WarrantyListScreen(
                                warrantyViewModel,
                                // Navigation events are ignored here
                                { },
                                { dismiss() },
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns off the Compose app bar config while another screen may be in front.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
        // Logs on every resume, not just on first display.
        logScreenView("Warranties", WarrantyFragment::class.java.simpleName)
    }

    override fun onStart() {
        // Runs before super.onStart, and full-screen mode is applied after it.
        ViewInstrumentation.onFragmentStart(this)
        super.onStart()
        setFullScreen()
    }
}
