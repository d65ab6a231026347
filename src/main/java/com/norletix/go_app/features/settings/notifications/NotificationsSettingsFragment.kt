/*
 * Shows the user's notification settings as a pull-to-refresh list of section headers and on/off
 * switches, loading them through NotificationSettingsViewModel and sending each switch toggle back
 * to it. Loading starts in onCreate, and the view then observes three LiveData streams: the
 * settings list, the result of a setting update, and push-notification registration. Every update
 * result, success or error, triggers a fresh reload of the list, so the switches show what the
 * view model reports back. An argument flag set by newInstance asks the view model to enable
 * notifications after a successful load, and is then cleared. After each observed change,
 * connectivity is checked to switch between the online and offline panels.
 */
package com.norletix.go_app.features.settings.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentRefreshableListBinding
import com.norletix.go_app.databinding.ItemFormSwitchBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.notification_settings.NotificationSettings
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.settings.NotificationSettingsViewModel
import com.norletix.go_app.views.compose.ComposableViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.MessageBoxViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

/**
 * App bar and screen tracking are supplied by ComposeFragmentAppBar and DefaultScreenTracker
 * through delegation, so this class only overrides the title, subtitle and screen name.
 */
@AndroidEntryPoint
class NotificationsSettingsFragment :
    Hilt_NotificationsSettingsFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    FormSwitchViewHolderListener,
    ComposeAppBar by ComposeFragmentAppBar(),
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker {
    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: FragmentRefreshableListBinding
    private val notificationSettingsViewModel: NotificationSettingsViewModel by viewModels()

    /**
     * The view type for each row is its layout resource id, which onCreateView uses to pick the
     * holder; for example a SectionHeaderViewHolder.Model gets R.layout.item_section_header and is
     * bound by a SectionHeaderViewHolder.
     */
    private val listAdapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // Any item that is neither a section header nor matched by the message-box check falls
            // through to the switch layout.
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int =
                when (obj) {
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is MessageBoxViewHolder -> ID_FOR_MESSAGE_BOX
                    else -> R.layout.item_form_switch
                }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }

                    ID_FOR_MESSAGE_BOX -> ComposableViewHolder(parent.context, content = { _: ListData? -> })
                    else -> {
                        val binding = ItemFormSwitchBinding.inflate(inflater, parent, false)
                        // The fragment is passed as the listener, so toggling a switch reaches
                        // onCheckedChanged below.
                        FormSwitchViewHolder(binding, this@NotificationsSettingsFragment)
                    }
                }
            }
        }

    // region Lifecycle Functions

    companion object {
        /**
         * Negative, so it cannot equal a layout resource id used as a view type by the adapter.
         */
        const val ID_FOR_MESSAGE_BOX = -1

        /**
         * The flag is stored under the same key that onNotificationSettingsListChanged reads and
         * then clears.
         */
        fun newInstance(enableNotifications: Boolean) =
            NotificationsSettingsFragment().apply {
                arguments =
                    bundleOf(
                        "com.norletix.go_app.enable_notifications" to enableNotifications,
                    )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useComposeAppbarConfig(false)
        // Started here rather than in onCreateView, so it runs once per fragment instance; a
        // recreated view receives the latest value the LiveData already holds when it starts
        // observing.
        notificationSettingsViewModel.loadNotificationSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setup and observers run, because both touch its views.
        binding = FragmentRefreshableListBinding.inflate(inflater, container, false)
        setupRefreshableRecyclerView()
        setObservers()
        return binding.root
    }

    // endregion

    // region ComposeAppBar Functions

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_notification_settings)

    override val supportActionBarSubtitle: String?
        get() = null

    // endregion

    // region ScreenTracker Functions

    override val screenName: String
        get() = getString(R.string.fragment_notification_settings)

    // endregion

    // region FormSwitchViewHolderListener Functions

    override fun formValueUpdated(
        model: BaseFormModel,
        value: String,
    ) {
    }

    override fun onCheckedChanged(
        model: FormSwitchViewHolder.Model,
        isChecked: Boolean,
    ) {
        // The outcome arrives through the notificationSettingsUpdated observer, which reloads the
        // list.
        notificationSettingsViewModel.onCheckedChanged(model, isChecked)
    }

    // endregion

    // region SwipeRefreshLayout.OnRefreshListener Functions

    override fun onRefresh() {
        // Also reached from the offline panel's try-again button.
        notificationSettingsViewModel.loadNotificationSettings()
    }

    // endregion

    // region Private Functions

    private fun setObservers() {
        with(notificationSettingsViewModel) {
            // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed and
            // never write to a binding that is gone.
            getNotificationSettings().observe(viewLifecycleOwner, onNotificationSettingsListChanged())
            notificationSettingsUpdated.observe(viewLifecycleOwner, onNotificationSettingsUpdated())
            pushNotificationRegistration.observe(
                viewLifecycleOwner,
                onPushNotificationRegistrationChanges(),
            )
        }
    }

    private fun setupRefreshableRecyclerView() {
        with(binding.refreshableList) {
            // This screen uses neither the empty-list text nor the floating action button of the
            // shared layout.
            blankTextView.root.setVisibility(android.view.View.GONE)
            binding.fab.setVisibility(android.view.View.GONE)
            swipeRefreshLayout.setOnRefreshListener(this@NotificationsSettingsFragment)
        }

        binding.offlineConstraintLayout.offlineTitleTextView.text = getString(R.string.offline_title)
        binding.offlineConstraintLayout.offlineMessageTextView.text = getString(R.string.offline_message)
        // Retrying reloads the settings; the observer then re-checks connectivity and swaps the
        // panels.
        binding.offlineConstraintLayout.tryAgainButton.setOnClickListener {
            onRefresh()
        }

        with(binding.refreshableList.recyclerView) {
            setHasFixedSize(true)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.fl_gray_50))
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }

        // Sets the initial panel before any data arrives; each observer repeats the check
        // afterwards.
        checkConnectionStatus()
    }

    private fun checkConnectionStatus() {
        // A new NetworkService is built for each check from the fragment's current context.
        val networkService = NetworkService(context)

        if (networkService.hasConnection()) {
            binding.onlineConstraintLayout.setVisibility(View.VISIBLE)
            binding.offlineConstraintLayout.root.setVisibility(View.INVISIBLE)
        } else {
            binding.onlineConstraintLayout.setVisibility(View.INVISIBLE)
            binding.offlineConstraintLayout.root.setVisibility(View.VISIBLE)
            // The no-permission panel is hidden only when offline; the online branch leaves its
            // visibility unchanged.
            binding.noPermissionConstraintLayout.setVisibility(View.INVISIBLE)
        }
    }

    // endregion

    // region LiveData Observers

    private fun onNotificationSettingsListChanged(): Observer<NetworkState<List<ListData>>> =
        Observer { networkState ->
            binding.refreshableList.progressBar.setVisibility(if (networkState is NetworkState.Loading) View.VISIBLE else View.INVISIBLE)
            // The pull-to-refresh spinner is stopped on Success or Error. On Loading it keeps
            // its current state.
            if (binding.refreshableList.swipeRefreshLayout.isRefreshing && (networkState is NetworkState.Success || networkState is NetworkState.Error)) binding.refreshableList.swipeRefreshLayout.isRefreshing =
                false
            if (networkState is NetworkState.Error) {
                // The alert is built from the error's response body.
                showErrorAlert(networkState.responseBody)
            }

            if (networkState is NetworkState.Success) {
                // A null list on success is shown as an empty list.
                listAdapter.setItems(networkState.data ?: emptyList())
                // requireArguments throws if the fragment was created without arguments, so
                // instances are expected to come from newInstance.
                if (requireArguments().getBoolean(
                        "com.norletix.go_app.enable_notifications",
                    )
                ) {
                    notificationSettingsViewModel.enableNotifications()
                    // Clearing the flag keeps later successes, from a pull-to-refresh or the
                    // reload after a toggle, from enabling notifications again; since fragment
                    // arguments are saved with the fragment, the cleared value also holds after
                    // recreation.
                    arguments?.putBoolean("com.norletix.go_app.enable_notifications", false)
                }
            }
            checkConnectionStatus()
        }

    private fun onNotificationSettingsUpdated(): Observer<NetworkState<NotificationSettings>> =
        Observer { networkState ->
            if (networkState is NetworkState.Loading) {
                binding.refreshableList.progressBar.setVisibility(android.view.View.VISIBLE)
                // While loading, it returns early, so neither the connectivity check nor the
                // reload runs until the update finishes.
                return@Observer
            } else {
                binding.refreshableList.progressBar.setVisibility(android.view.View.INVISIBLE)
            }
            if (networkState is NetworkState.Error) {
                Toast
                    .makeText(
                        context,
                        R.string.fragment_notification_settings_notification_setting_update_failed,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
            checkConnectionStatus()
            // Reloads after both success and error, so a toggle that failed is replaced by
            // whatever the reload returns.
            notificationSettingsViewModel.loadNotificationSettings()
        }

    private fun onPushNotificationRegistrationChanges(): Observer<NetworkState<MobileDevice>> =
        Observer { networkState ->
            binding.refreshableList.progressBar.setVisibility(if (networkState is NetworkState.Loading) View.VISIBLE else View.INVISIBLE)
            if (networkState is NetworkState.Error) {
                showErrorAlert(networkState.responseBody)
            }
            if (networkState is NetworkState.Success) {
                // Skipped when the fragment has no context; otherwise the enable-push prompt is
                // turned off once registration succeeds.
                context?.let { SessionService(it).setShowEnablePushNotificationPrompt(false) }
                Toast
                    .makeText(
                        context,
                        R.string.fragment_notification_settings_push_notifications_enabled,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
            // Runs for every state, including Loading, so the online or offline panel follows each
            // registration step.
            checkConnectionStatus()
        }

    // endregion
}
