/*
 * Hosts the user settings screen as a Compose UI inside a fragment and connects its view model to
 * navigation, selection dialogs and app-wide settings. The view model's uiState drives the
 * composable tree. Its events flow is collected here for actions that need the activity or
 * fragment manager, and the same flow is also handed to the composables. Selection dialogs report
 * back through onItemSelected, which turns the choice into a menu action or an error event. The
 * app bar config is switched on in onResume and off in onDestroy, and the observer is started in
 * onViewCreated so it follows the view lifecycle.
 */
package com.norletix.go_app.features.settings.user_settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.rememberLoggingNavController
import com.norletix.go_app.features.settings.SettingsActivity
import com.norletix.go_app.features.settings.user_settings.domain.model.Appearance
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.MenuState
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsEvents
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsNavigationEvents
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsUiState
import com.norletix.go_app.features.settings.user_settings.presentation.user_settings.UserSettingsViewModel
import com.norletix.go_app.models.fuel_economy_unit.FuelEconomyUnit
import com.norletix.go_app.models.time_zone.TimeZone
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.fuel_economy_unit.SelectFuelEconomyUnitDialogFragment
import com.norletix.go_app.views.dialog.select.types.time_zone.SelectTimeZoneDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen tracking, the Compose app bar and the fs helpers come from delegated interfaces, so
 * logScreenView, useComposeAppbarConfig and fsAddClass are called directly on the fragment.
 */
@AndroidEntryPoint(Fragment::class)
class UserSettingsFragment :
    Hilt_UserSettingsFragment(),
    SingleSelectableItemListener,
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is shared by the composables and the dialog callback.
     */
    private val userSettingsViewModel: UserSettingsViewModel by viewModels()

    private fun setupObserver() {
        // Uses viewLifecycleOwner rather than the fragment, so collection ends when the view is
        // destroyed even if the fragment instance stays on the back stack.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so events are not
            // handled while the screen is in the background.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Event types not matched below fall through to else and are ignored here.
                userSettingsViewModel.events.collect { event ->
                    when (event) {
                        is UserSettingsNavigationEvents.NavigateBack -> {
                            (requireActivity() as SettingsActivity).clearBackStackExceptLast()
                            // The activity's back stack is trimmed first and then the top entry is
                            // popped. Both casts require the host to be SettingsActivity, or a
                            // ClassCastException is thrown.
                            requireActivity().supportFragmentManager.popBackStack()
                        }

                        is UserSettingsNavigationEvents.NavigateToFuelEconomyUnits -> selectFuelEconomyUnits(event.fuelEconomyUnit)
                        is UserSettingsNavigationEvents.NavigateToTimeZone -> selectTimeZone(event.timezone)
                        is UserSettingsNavigationEvents.ChangeApplicationLanguage -> (requireActivity() as SettingsActivity).changeApplicationLanguage(
                            requireContext(),
                            event.language
                        )

                        is UserSettingsNavigationEvents.ChangeAppearance -> {
                            // setDefaultNightMode applies process-wide and can recreate running
                            // AppCompat activities, so this screen may be rebuilt right after the
                            // change.
                            AppCompatDelegate.setDefaultNightMode(
                                when (event.appearance) {
                                    Appearance.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
                                    Appearance.DARK -> AppCompatDelegate.MODE_NIGHT_YES
                                    Appearance.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                                }
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded, and the returned ComposeView is the whole view hierarchy.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            fsAddClass(this, "fs-unmask")
            // Ties disposal of the composition to the fragment view's lifecycle, so it does not
            // outlive the view when the fragment moves to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    val navController = rememberLoggingNavController()
                    val uiState by userSettingsViewModel.uiState.collectAsStateWithLifecycle()

                    UserSettingsNavigation(
                        navController = navController,
                        uiState = uiState,
                        onEvent = remember(userSettingsViewModel) { userSettingsViewModel::onEvent },
                        uiEvents = userSettingsViewModel.events
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // The app bar config is turned off only when the fragment is destroyed, not when it
        // pauses.
        useComposeAppbarConfig(enabled = false)
        super.onDestroy()
    }

    /**
     * Called by both selection dialogs with the form key given to newInstance. A non-null item
     * becomes MenuState.Done for that key. A null item logs the key and emits an error message
     * event instead.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        selectedItem?.let {
            userSettingsViewModel.onEvent(
                event = UserSettingsEvents.MenuAction(
                    menuState = MenuState.Done(key, it)
                )
            )
        } ?: run {
            Timber.e("$key: Selected item is null")
            userSettingsViewModel.sendEvent(
                UserSettingsNavigationEvents.ErrorMessage(
                    UiText.StringResource(R.string.user_settings_error_selecting_item)
                )
            )
        }
    }

    override fun onResume() {
        useComposeAppbarConfig(enabled = true)
        super.onResume()
        // Runs on every resume, so each return to this screen logs another view.
        logScreenView("User Settings", UserSettingsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after the view exists, because setupObserver reads viewLifecycleOwner, which
        // throws when there is no view.
        setupObserver()
    }

    private fun selectFuelEconomyUnits(fuelEconomyUnit: FuelEconomyUnit?) {
        SelectFuelEconomyUnitDialogFragment.newInstance(
            R.string.fragment_user_settings_form_select_fuel_economy_units,
            UserSettingsUiState.FormKey.FUEL_ECONOMY_UNITS.key,
            arrayListOf<com.norletix.go.common.model.Selectable>().apply {
                // Preselects the current unit only when its value is non-empty. A null unit or an
                // empty value gives an empty list, so nothing is preselected.
                if (!fuelEconomyUnit?.value.isNullOrEmpty()) {
                    fuelEconomyUnit?.let { add(it) }
                }
            },
            Searchable.Query.SEARCHABLE_BY_NAME,
            arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
            this,
        ).show(requireActivity().supportFragmentManager, "SelectFuelEconomyUnitDialog")
    }

    private fun selectTimeZone(timeZone: TimeZone?) {
        SelectTimeZoneDialogFragment.newInstance(
            R.string.fragment_user_settings_form_select_time_zone,
            UserSettingsUiState.FormKey.TIME_ZONE.key,
            arrayListOf<Selectable>().apply {
                // Here only a null zone or a null value is skipped, so a time zone whose value is
                // an empty string is still preselected.
                if (timeZone?.value != null) {
                    add(timeZone)
                }
            },
            Searchable.Query.SEARCHABLE_BY_NAME,
            arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
            this,
        ).show(requireActivity().supportFragmentManager, "SelectTimeZoneDialogFragment")
    }
}
