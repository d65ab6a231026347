/*
 * Shows the settings screen as a list fed by the activity-scoped SettingsViewModel, and turns row
 * taps into calls on that view model. The adapter picks a layout for each row model, and that
 * layout id is the view type onCreateViewHolder switches on, so the two methods must stay in step.
 * Plain rows report taps back through ListViewHolderListener, where the title's string resource
 * picks the action. The fragment also recolours the host SettingsActivity's app bar on resume and
 * pause, shows a snackbar when a feedback result arrives, and lets Norletix users unlock the
 * feature-flag menu by tapping the version row.
 */
package com.norletix.go_app.features.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentSettingsBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSettingsAvatarBinding
import com.norletix.go_app.databinding.ItemVersionBinding
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.settings.SettingsViewModel
import com.norletix.go_app.views.list.AvatarViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.VersionViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), ComposeAppBar by ComposeFragmentAppBar(), ListViewHolderListener {

    companion object {
        /**
         * The fragment takes no arguments bundle, so a plain constructor call is enough.
         */
        fun newInstance() = SettingsFragment()
    }

    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Counts version-row taps across all version holders; as a plain field it starts again at 0
     * whenever the fragment is recreated.
     */
    var enableTestFeatures: Int = 0
    /**
     * Scoped to the host activity, so the same instance is shared with the activity and outlives
     * this fragment's view.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    private lateinit var binding: FragmentSettingsBinding
    private var photoUploadQuality: UserPreferencesService.PhotoUploadQuality? = null
    /**
     * The adapter lives as long as the fragment, so it survives view recreation and is reattached
     * in onCreateView.
     */
    private val settingsAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        // Checks run in order and any other model, such as a ListViewHolder.ListModel, falls
        // through to the plain item layout.
        override fun getLayoutId(position: Int, obj: ListData): Int {
            if (obj is SectionHeaderViewHolder.Model) {
                return R.layout.item_section_header
            }
            if (obj is VersionViewHolder.Model) {
                return R.layout.item_version
            }
            if (obj is AvatarViewHolder.Model) {
                return R.layout.item_settings_avatar
            }
            return R.layout.item
        }

        // Any view type other than the three special layouts gets a ListViewHolder that reports
        // clicks to this fragment's onListViewHolderClick.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.inflate(inflater, parent, false))
                R.layout.item_settings_avatar -> AvatarViewHolder(ItemSettingsAvatarBinding.inflate(inflater, parent, false))
                R.layout.item_version -> {
                    VersionViewHolder(ItemVersionBinding.inflate(inflater, parent, false))
                        .also {
                            // The tap listener is only attached for Norletix users; for everyone
                            // else the version row does nothing when tapped.
                            if (settingsViewModel.isNorletix) {
                                // When a user taps our app version 10 times
                                // we will enable the feature flag menu
                                it.itemView.setOnClickListener {
                                    // For example, taps one to nine only count; the tenth turns
                                    // the flag on, shows the toast and resets, so taps twenty,
                                    // thirty and so on repeat it.
                                    enableTestFeatures++

                                    if (enableTestFeatures == 10) {
                                        // Enable FF menu
                                        featureFlags.menu.enabled = true

                                        Toast.makeText(requireContext(), getString(R.string.common_featureflag_menu_enabled), Toast.LENGTH_LONG).show()
                                        enableTestFeatures = 0
                                    }
                                }
                            }
                        }
                }
                else -> ListViewHolder(ItemBinding.inflate(inflater, parent, false), listModelListener = this@SettingsFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once when the fragment is created, not each time the view is rebuilt.
        photoUploadQuality = userPreferencesService.photoUploadQuality
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new binding is made for every view, replacing the one from any earlier view.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        with(binding.fragmentSettingsRv) {
            // Tells the list that changes to its items never change the list view's own size.
            setHasFixedSize(true)
            // A new manager for each view: a manager stays attached to the list it was first given.
            layoutManager = LinearLayoutManager(activity)
            adapter = settingsAdapter
        }

        // Tied to the view lifecycle, so the observer is dropped with the view and not stacked
        // when the view is recreated; each emission replaces all adapter items.
        settingsViewModel.settings.observe(viewLifecycleOwner) {
            settingsAdapter.setItems(it)
        }

        return binding.root
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Titles that are not string resources give null, and unknown ids match no branch, so such
        // taps do nothing.
        when ((model.title as? UiText.StringResource)?.resId) {
            R.string.fragment_settings_edit_profile -> settingsViewModel.editProfileSelected()
            R.string.fragment_settings_update_password -> settingsViewModel.updatePasswordSelected()
            R.string.fragment_settings_user_settings -> settingsViewModel.userSettingsSelected()
            R.string.fragment_settings_notifications -> settingsViewModel.notificationSettingSelected()
            R.string.fragment_settings_switch_accounts -> settingsViewModel.switchAccountsSelected()
            R.string.fragment_settings_photo_upload_quality -> settingsViewModel.photoUploadQualitySelected()
            R.string.fragment_settings_saved_signature -> settingsViewModel.savedSigantureSelected()
            R.string.fragment_settings_offline_inspections -> settingsViewModel.offlineInspectionSettingSelected()

            R.string.fragment_settings_help_center -> settingsViewModel.helpCenterSelected()
            R.string.fragment_settings_tutorial_videos -> settingsViewModel.trainingVideosSelected()
            R.string.fragment_settings_contact_support -> settingsViewModel.contactSupportSelected()
            R.string.fragment_settings_give_feedback -> settingsViewModel.giveFeedbackSelected()
            R.string.fragment_settings_privacy_policy -> settingsViewModel.privacyPolicySelected()
            R.string.fragment_settings_release_notes -> settingsViewModel.releaseNotesSelected()
            R.string.fragment_settings_provide_app_feedback -> {
                settingsViewModel.provideAppFeedbackSelected()
            }
            R.string.fragment_settings_log_out -> settingsViewModel.logout()
            R.string.fragment_settings_go_labs -> {
                settingsViewModel.eapSelected()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as SettingsActivity).changeAppBarColor(requireContext().backgroundColor())
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(false)
        (requireActivity() as SettingsActivity).changeAppBarColor(ContextCompat.getColor(requireContext(), R.color.paper))
        setFragmentResultListener("PROVIDE_APP_FEEDBACK") { _, bundle ->
            if (bundle.getBoolean("PROVIDE_APP_FEEDBACK_RESULT")) {
                Snackbar.make(binding.root, com.norletix.go.common.ui.R.string.provide_app_feedback_success, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset is left at 0 while left, right and bottom follow the navigation bar and
        // cutout; returning CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentSettingsRv) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
            // Pad the list by the navigation bar and display cutout insets
            v.setPadding(insets.left, 0, insets.right, insets.bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override val supportActionBarTitle: String?
        get() = context?.getString(R.string.settings_plain_text)

    override val supportActionBarSubtitle: String?
        get() = null
}
