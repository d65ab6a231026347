/*
 * Shows the offline inspections settings screen as Compose content and turns the view model's
 * one-off effects into navigation, a signature pad launch or calls on the activity-scoped settings
 * view model. A back-stack listener added when the view is created and removed when it is
 * destroyed watches for this fragment's class name to be the top entry again. When it is, the
 * listener re-enables the Compose app bar and asks the view model to re-check vehicles to sync.
 * The app bar is also enabled in onResume and disabled in onStop. A saved signature from the pad
 * is reported back to the view model as an event.
 */
package com.norletix.go_app.features.settings.offline_inspections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync.VehiclesToSyncSelectorFragment
import com.norletix.go_app.features.signature_pad.SignaturePadActivity
import com.norletix.go_app.view_models.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class OfflineInspectionsSettingsFragmentV2 :
    Hilt_OfflineInspectionsSettingsFragmentV2(),
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker() {

    /**
     * Scoped to this fragment, unlike settingsViewModel below, which is shared with the host
     * activity and its other fragments.
     */
    private val viewModel: OfflineInspectionsSettingsViewModel by viewModels()
    private val settingsViewModel by activityViewModels<SettingsViewModel>()

    override val supportActionBarSubtitle: String?
        get() = null

    override val supportActionBarTitle: String?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on each view creation; onDestroyView removes the listener, so at most one listener
        // is registered per view.
        listenToBackstackChanges()
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle is destroyed rather than when the
            // view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposableSingletonsOfflineInspectionsSettingsFragmentV2.lambda_2()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the disable in onStop, so the Compose app bar config is on only while this
        // screen is between resume and stop.
        useComposeAppbarConfig(enabled = true)
    }

    override fun onStop() {
        ViewInstrumentation.onFragmentStop(this)
        super.onStop()
        useComposeAppbarConfig(enabled = false)
    }

    private fun listenToBackstackChanges() {
        val listener = FragmentManager.OnBackStackChangedListener {
            val fragmentClassName = getStackTopName()
            // Only the top entry is checked, so back-stack changes that leave another fragment on
            // top do nothing here.
            if (fragmentClassName == OfflineInspectionsSettingsFragmentV2::class.java.name) {
                useComposeAppbarConfig(enabled = true)
                viewModel.onEvent(OfflineInspectionsSettingsContract.Event.CheckVehiclesToSync)
            }
        }
        // Kept in a field so onDestroyView can remove this exact listener instance.
        backStackListener = listener
        parentFragmentManager.addOnBackStackChangedListener(listener)
    }

    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onDestroyView() {
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    private fun getStackTopName(): String? {
        // Any exception from the fragment manager yields null, which the listener treats as "not
        // this fragment". For example, with 3 entries the name at index 2 is read, and with 0
        // entries the result is null.
        return runCatching {
            val count: Int = parentFragmentManager.backStackEntryCount
            val backStackEntry =
                if (count > 0) parentFragmentManager.getBackStackEntryAt(count - 1) else null
            backStackEntry?.name
        }.getOrNull()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val effects = viewModel.effect
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so no effect is handled while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    when (effect) {
                        is OfflineInspectionsSettingsContract.Effect.Dismiss -> {
                            parentFragmentManager.popBackStack()
                        }
                        is OfflineInspectionsSettingsContract.Effect.OpenSignatureEditor -> {
                            (activity as? SettingsActivity)?.let {
                                val intent = SignaturePadActivity.newIntent(it, false, false)
                                startSignaturePadActivityForResult.launch(intent)
                            }
                        }
                        is OfflineInspectionsSettingsContract.Effect.OpenInspectionUploads -> {
                            // Hands navigation to the shared settings view model instead of adding
                            // a fragment here.
                            settingsViewModel.inspectionUploadSelected()
                        }
                        is OfflineInspectionsSettingsContract.Effect.EditVehiclesToSync -> {
                            (activity as? SettingsActivity)?.let { activity ->
                                activity.addFragment(VehiclesToSyncSelectorFragment())
                            }
                        }
                        // Opened by the screen's OpenWebEffectCollector.
                        is OfflineInspectionsSettingsContract.Effect.OpenWeb -> Unit
                    }
                }
            }
        }
    }

    /**
     * Declared as a property initializer so registration happens when the fragment is constructed,
     * before it is created, as the Activity Result API requires; any result code other than
     * RESULT_SIGNATURE_SAVED is ignored.
     */
    private val startSignaturePadActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        // The signature pad reports a saved signature with result code
        // SignaturePadActivity.RESULT_SIGNATURE_SAVED
        if (resultCode == SignaturePadActivity.RESULT_SIGNATURE_SAVED) {
            viewModel.onEvent(OfflineInspectionsSettingsContract.Event.SignatureAdded)
        }
    }
}
