/*
 * Hosts the app's settings screens in one activity and routes each menu choice from the settings
 * view model to a dialog, a pushed fragment, a browser tab, an email or another activity. The
 * "state" extra picks the root fragment only on first creation. Results from child screens come
 * back through fragment-result listeners, which finish this activity with a result code, and
 * through an activity-result launcher that records an account switch in the view model. The
 * account-changed flag is later turned into RESULT_OK when the user leaves from the root screen.
 */
package com.norletix.go_app.features.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.instrumentation.ViewInstrumentation
import com.norletix.go.appfeedback.presentation.ProvideAppFeedbackFragment
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.features.notifications.presentation.settings.NotificationsSettingsFragment
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ActivitySettingsBinding
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.email
import com.norletix.go_app.extensions.removeNavigationBarContrast
import com.norletix.go_app.extensions.showChromeCustomTab
import com.norletix.go_app.features.inspection_uploads.InspectionUploadsListFragment
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.login.util.CustomUrls
import com.norletix.go_app.features.settings.labs.LabsFragment
import com.norletix.go_app.features.settings.offline_inspections.OfflineInspectionsSettingsFragmentV2
import com.norletix.go_app.features.settings.photo_quality.PhotoUploadQualityFragment
import com.norletix.go_app.features.settings.photo_quality.PhotoUploadQualityListener
import com.norletix.go_app.features.settings.profile.ProfileFormFragment
import com.norletix.go_app.features.settings.saved_signature.SavedSignatureFragment
import com.norletix.go_app.features.settings.update_password.UpdatePasswordFormFragment
import com.norletix.go_app.features.settings.user_settings.presentation.UserSettingsFragment
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import notification.capture.NotificationCapture

@AndroidEntryPoint
class SettingsActivity :
        Hilt_SettingsActivity(),
        PhotoUploadQualityListener,
        FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Value passed in the "state" extra; in this activity only NOTIFICATION changes the root
     * fragment, and DEFAULT and INSPECTION both open the general settings list.
     */
    enum class State {
        DEFAULT,
        INSPECTION,
        NOTIFICATION,
    }

    private lateinit var binding: ActivitySettingsBinding

    @Inject lateinit var userPreferencesService: UserPreferencesService

    @Inject lateinit var featureFlags: FeatureFlags

    @Inject lateinit var customUrls: CustomUrls

    private val settingsViewModel: SettingsViewModel by viewModels()

    /**
     * Assigned at the end of onCreate, which is before the activity reaches STARTED, as
     * registerForActivityResult requires; the SWITCH_ACCOUNTS branch can only run once the
     * activity is started, so it never sees this uninitialized.
     */
    private lateinit var accountChangeCallback: ActivityResultLauncher<Intent>

    /**
     * A missing extra compares unequal to NOTIFICATION, so an intent built without the companion
     * helpers still gets the general settings fragment.
     */
    private fun createSettingsFragment(): Fragment =
            if (intent.getSerializableExtra("state") == State.NOTIFICATION) {
                NotificationsSettingsFragment()
            } else {
                SettingsFragment.newInstance()
            }

    // Another JVM name than BaseActivity's topFragment getter, which finds the top fragment otherwise.
    @JvmName("getContainerTopFragment")
    private fun getTopFragment(): BaseFragment? =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment

    /**
     * Both dialog buttons pass the click to ViewInstrumentation first. The positive button ends
     * the session and opens the login screen with CLEAR_TASK and NEW_TASK, so this activity is
     * removed with the old task. Cancel only records the click.
     */
    internal fun logout(hasPendingInspections: Boolean = false) {
        val title = R.string.log_out_plain_text
        val message =
                if (hasPendingInspections) R.string.dialog_logout_message_w_pending_inspections
                else R.string.dialog_logout_message
        val positiveText =
                if (hasPendingInspections) R.string.continue_plain_text else R.string.log_out_btn_text
        MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText) { dialog, which ->
                    ViewInstrumentation.onDialogClick(dialog, which)
                    SessionService(this).logout()

                    val intent =
                            Intent(this, LoginActivity::class.java).apply {
                                flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                    this.startActivity(intent)
                }
                .setNegativeButton(R.string.cancel_plain_text) { dialog, which ->
                    ViewInstrumentation.onDialogClick(dialog, which)
                }
                .show()
    }

    /**
     * The order here matters: the view must be set before the toolbar and banners are wired, and
     * the result launcher must be registered during creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationCapture.handleActivityCreate(this)
        enableEdgeToEdge()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        fsUnmask(binding.root)

        offlineBannerBinding = binding.offlineAppBanner
        super.onCreate(savedInstanceState)

        removeNavigationBarContrast()
        setSupportActionBar(binding.toolbar)
        // On recreation the fragment manager restores the container's fragment itself, so adding
        // again would stack a second root fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.commit { add(R.id.fragment_container, createSettingsFragment()) }
        }

        // Fires after every push or pop, so the action bar always reflects whichever BaseFragment
        // is now on top; a non-BaseFragment on top yields null.
        supportFragmentManager.addOnBackStackChangedListener {
            updateActionBar(getTopFragment())
        }
        setupAppBanner()
        changeAppBarColor(applicationContext.backgroundColor())

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts on each
            // return, so a pending-inspection event triggers the logout dialog with the
            // pending-inspections wording only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingsViewModel.showPendingInspectionDialog.collect { logout(true) }
            }
        }

        // LiveData delivers only while the activity is started, and it redelivers the latest value
        // to a new observer, for example after rotation.
        settingsViewModel.showSetting.observe(this) {
            when (it) {
                SettingsViewModel.Setting.CONTACT_SUPPORT -> email("help@company.example")
                SettingsViewModel.Setting.EDIT_PROFILE ->
                        ProfileFormFragment.newInstance()
                                .show(supportFragmentManager, ProfileFormFragment.TAG)
                SettingsViewModel.Setting.GIVE_FEEDBACK -> email("feedback@company.example")
                SettingsViewModel.Setting.HELP_CENTER ->
                        showChromeCustomTab(settingsViewModel.urls.helpCenterUrl)
                SettingsViewModel.Setting.PRIVACY_POLICY ->
                        showChromeCustomTab(settingsViewModel.urls.privacyPolicyUrl)
                SettingsViewModel.Setting.NOTIFICATIONS ->
                        addFragment(NotificationsSettingsFragment())
                // Both listeners are bound to this activity's lifecycle and are registered before
                // the list dialog is shown. Registering again for the same key replaces the
                // earlier listener, so repeated taps do not pile them up. Each listener forwards
                // the child's bundle unchanged and finishes with code 10 for edit or 9 for view.
                SettingsViewModel.Setting.INSPECTION_UPLOADS -> {
                    supportFragmentManager.setFragmentResultListener(
                            "RESULT_EDIT_INSPECTION",
                            this,
                    ) { _, bundle ->
                        val resultIntent =
                                Intent().apply {
                                    putExtras(bundle)
                                }
                        setResult(10, resultIntent)
                        finish()
                    }

                    supportFragmentManager.setFragmentResultListener(
                            "RESULT_VIEW_INSPECTION",
                            this,
                    ) { _, bundle ->
                        val resultIntent =
                                Intent().apply {
                                    putExtras(bundle)
                                }
                        setResult(9, resultIntent)
                        finish()
                    }
                    InspectionUploadsListFragment.newInstance().show(supportFragmentManager, "InspectionUploadsListFragment")
                }
                SettingsViewModel.Setting.LOG_OUT -> logout()
                SettingsViewModel.Setting.OFFLINE_INSPECTIONS ->
                        addFragment(OfflineInspectionsSettingsFragmentV2())
                SettingsViewModel.Setting.PHOTO_UPLOAD_QUALITY ->
                        PhotoUploadQualityFragment(this)
                                .show(supportFragmentManager, "photoUploadQuality")
                SettingsViewModel.Setting.RELEASE_NOTES ->
                        showChromeCustomTab(settingsViewModel.urls.releaseNotesUrl)
                SettingsViewModel.Setting.SAVED_SIGNATURE -> {
                    addFragment(SavedSignatureFragment.newInstance())
                }
                // The login activity opened here reports back through accountChangeCallback; only
                // RESULT_OK counts as a switch.
                SettingsViewModel.Setting.SWITCH_ACCOUNTS -> {
                    val intent = LoginActivity.settingsIntent(this)
                    accountChangeCallback.launch(intent)
                }
                SettingsViewModel.Setting.TRAINING_VIDEOS ->
                        showChromeCustomTab(settingsViewModel.urls.trainingVideosUrl)
                SettingsViewModel.Setting.UPDATE_PASSWORD -> {
                    UpdatePasswordFormFragment.newInstance()
                            .show(supportFragmentManager, UpdatePasswordFormFragment.TAG)
                }
                SettingsViewModel.Setting.USER_SETTINGS -> {
                    addFragment(UserSettingsFragment())
                }
                SettingsViewModel.Setting.PROVIDE_APP_FEEDBACK -> {
                    // The navigation-source argument tells the feedback screen it was opened from
                    // settings.
                    addFragment(
                            ProvideAppFeedbackFragment().apply {
                                arguments =
                                        bundleOf(
                                                "navigation_source_key" to
                                                        "SETTINGS",
                                        )
                            },
                    )
                }
                SettingsViewModel.Setting.OFFLINE_HELP_CENTER ->
                        showChromeCustomTab(settingsViewModel.urls.useAlviVioOfflineUrl)
                SettingsViewModel.Setting.EAP -> {
                    addFragment(LabsFragment())
                }
            }
        }

        customUrls.updateCustomUrlBanner(binding.customUrlBanner)

        // On RESULT_OK the flag is set and settings reload so the list shows the new account; any
        // other result code, including a user backing out, leaves the state untouched.
        accountChangeCallback =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                    result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        settingsViewModel.setAccountChanged(true)
                        settingsViewModel.reload()
                    }
                }
    }

    /**
     * The title colors change only when toolBarTileColor is given; with null the toolbar keeps its
     * current title and subtitle colors while the background still changes.
     */
    fun changeAppBarColor(
            @ColorInt backgroundColor: Int,
            @ColorInt toolBarTileColor: Int? = null,
    ) {
        binding.appBar.setBackgroundColor(backgroundColor)
        binding.toolbar.setBackgroundColor(backgroundColor)
        toolBarTileColor?.let {
            binding.toolbar.setTitleTextColor(it)
            binding.toolbar.setSubtitleTextColor(it)
        }
    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so popping to the entry at index 1 also removes that
     * entry and everything above it, leaving only the bottom entry. For example, with entries [A,
     * B, C] the count is 3, B's id is used, and B and C are popped, leaving A. With one or no
     * entries nothing happens.
     */
    fun clearBackStackExceptLast() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            val id = supportFragmentManager.getBackStackEntryAt(1).id
            supportFragmentManager.popBackStack(id, 1)
        }
    }

    /**
     * Up navigation first unwinds pushed fragments one at a time. Only on the root screen does it
     * finish the activity, and only then can the caller learn of an account switch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                // RESULT_OK is set only if an account switch succeeded during this visit;
                // otherwise the caller receives the default canceled result.
                if (settingsViewModel.isAccountChanged()) {
                    setResult(Activity.RESULT_OK)
                }

                finish()
            }
        }

        // Home is not reported as consumed here; whatever super returns is passed through for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Called back by PhotoUploadQualityFragment, which receives this activity as its listener. The
     * preference is saved before the reload so the refreshed list shows the new quality.
     */
    override fun setPhotoUploadQuality(photoUploadQuality: UserPreferencesService.PhotoUploadQuality) {
        userPreferencesService.photoUploadQuality = photoUploadQuality
        settingsViewModel.reload()
    }

    companion object {
        /**
         * Opens the general settings list as the root screen.
         */
        fun newIntent(packageContext: Context): Intent {
            return Intent(packageContext, SettingsActivity::class.java).apply {
                putExtra("state", State.DEFAULT)
            }
        }

        /**
         * Opens the notification settings directly as the root screen, with no general settings
         * list beneath it in the container.
         */
        fun newIntentEnableNotifications(packageContext: Context): Intent {
            return Intent(packageContext, SettingsActivity::class.java).apply {
                putExtra("state", State.NOTIFICATION)
            }
        }
    }
}
