/*
 * Base class for the app's activities. onCreate locks rotation, runs a root check, can host one
 * fragment in the fragment frame, and registers a connectivity receiver and this instance as an
 * EventBus subscriber; onDestroy undoes both registrations. The banner that shows offline state
 * and pending uploads is set only by updateAppBanner. updateAppBanner runs from EventBus events or
 * from updateAppBannerCount, and it combines the queued submitted forms with whether an inspection
 * screen is visible. Hooks route a record to its comments, documents or photos, and the other
 * subscribers handle session expiry, app shortcuts, feedback and database reset.
 */
package com.norletix.go_app

import com.norletix.go.appfeedback.domain.model.GoAppFeedback
import com.norletix.go.appfeedback.domain.repository.GoAppFeedbackRepository
import com.norletix.go.common.event_bus_events.ClearDatabaseEvent
import com.norletix.go.common.event_bus_events.EnvironmentCheckEvent
import com.norletix.go.common.event_bus_events.LoadShortcutsEvent
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.network.retrofit.SessionExpiredEvent
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.databinding.ActivityFragmentBinding
import com.norletix.go_app.databinding.OfflineAppBannerBinding
import com.norletix.go_app.delegate.ChangeLanguageWrapper
import com.norletix.go_app.delegate.ChangeLanguageWrapperDelegate
import com.norletix.go_app.event_bus_events.PermissionResultEvent
import com.norletix.go_app.event_bus_events.SubmittedInspectionFormsChangedEvent
import com.norletix.go_app.event_bus_events.UpdateBannerConnected
import com.norletix.go_app.event_bus_events.UpdateBannerCount
import com.norletix.go_app.extensions.lockPhoneRotation
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.comments.list.remote.RemoteCommentListFragment
import com.norletix.go_app.features.attachments.documents.DocumentsActivity
import com.norletix.go_app.features.attachments.photos.PhotosActivity
import com.norletix.go_app.features.inspections.form.InspectionFormFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.receiver.NetworkReceiver
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.usecase.InspectionQueueUseCase
import com.norletix.go_app.usecase.IsDeviceRootedUseCase
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.attachments.comments.CommentViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.instrumentation.ViewInstrumentation
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notification.capture.NotificationCapture
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(), ChangeLanguageWrapper {

    /**
     * Hilt fills these injected fields during super.onCreate. Code that reads them, such as
     * performRootCheck's logger and updateAppBanner, must run after that call.
     */
    @Inject
    lateinit var inspectionQueueUseCase: InspectionQueueUseCase

    @Inject
    lateinit var sessionService: SessionService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var submittedInspectionFormRepository: SubmittedInspectionFormRepository

    @Inject
    lateinit var feedbackRepository: GoAppFeedbackRepository

    /**
     * The receiver is created and registered in onCreate and unregistered in onDestroy. It is
     * lateinit, so onDestroy relies on onCreate having reached the registration.
     */
    private lateinit var networkReceiver: NetworkReceiver
    private val changeLanguageDelegate = ChangeLanguageWrapperDelegate()

    /**
     * This flag belongs to one activity instance. Repeated SessionExpiredEvents delivered to the
     * same instance show the toast only once, and each new instance starts at false.
     */
    private var showedSessionTimeoutToast = false

    /**
     * The binding stays null until setBinding runs. Every banner write goes through ?., so
     * updateAppBanner changes nothing on screen for an activity that never set a binding.
     */
    protected var offlineBannerBinding: OfflineAppBannerBinding? = null
        get

    open fun setupAppBanner() {}

    /**
     * Takes the activity's fragment frame (container, offline banner, custom-URL banner); its
     * offline banner becomes the one updateAppBanner shows and hides.
     */
    fun setBinding(binding: ActivityFragmentBinding) {
        offlineBannerBinding = binding.offlineAppBanner
    }

    /**
     * The BaseFragment on top of supportFragmentManager (the last one added), or null.
     */
    val topFragment: BaseFragment?
        get() = supportFragmentManager.fragments.lastOrNull { it is BaseFragment } as? BaseFragment

    // The attachment picker a record screen shows (set by the activity before showing it).
    lateinit var assetPickerFragment: AssetPickerFragment

    // The one fragment an activity of a single record type hosts (onCreate puts it in the fragment
    // frame); null for the others.
    open fun createFragment(): Fragment? = null

    /**
     * The activity-scoped comment view model, the instance the comment list and form fragments
     * read with requireActivity().
     */
    val sharedCommentViewModel: CommentViewModel by lazy {
        // The provider keeps one CommentViewModel per activity, across configuration changes. The
        // factory lambda runs only when none is stored yet, and lazy defers that lookup until the
        // first read.
        ViewModelProvider(this, BaseViewModelFactory { CommentViewModel() })[CommentViewModel::class.java]
    }

    // Hooks of the activities that show a record's attachments: open the record's form, and
    // refresh after an attachment changed. They do nothing by default.
    open fun showForm(attachable: Attachable, vehicle: Vehicle?) {}

    open fun updateViews(attachable: Attachable, resultCode: Int) {}

    // Shows the record's comments: the record goes to the shared comment view model, then the
    // remote comment list opens in the fragment frame.
    open fun viewComments(attachable: Attachable, vehicle: Vehicle?) {
        // The record is handed to the shared view model before the list fragment is added. The
        // list then finds the selected record when it reads the activity's view model.
        sharedCommentViewModel.attachableSelected(attachable)
        addFragment(RemoteCommentListFragment.newInstance())
    }

    // Open the record's documents (request code 2) and photos (request code 3), named after the
    // vehicle when there is one.
    open fun viewDocuments(attachable: Attachable, vehicle: Vehicle?) {
        startActivityForResult(DocumentsActivity.newIntent(this, attachable, vehicle?.name, false, true), 2)
    }

    open fun viewPhotos(attachable: Attachable, vehicle: Vehicle?) {
        startActivityForResult(PhotosActivity.newIntent(this, attachable, vehicle?.name, false, true, true, false), 3)
    }

    /**
     * This looks up nav_host_fragment and takes the last fragment in its child fragment manager.
     * It returns false when the layout has no NavHostFragment or that child is not visible. It
     * returns true only when the child is visible and is an InspectionFormOverviewFragment or an
     * InspectionFormFragment.
     */
    private fun isOnInspectionScreen(): Boolean {
        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val currentFragment = (navFragment as? NavHostFragment)
            ?.childFragmentManager
            ?.fragments
            ?.lastOrNull()

        if (currentFragment?.isVisible == true && currentFragment is InspectionFormOverviewFragment) {
            return true
        }

        if (currentFragment?.isVisible == true && currentFragment is InspectionFormFragment) {
            return true
        }

        return false
    }

    /**
     * Nothing changes unless the fragment sets updateActionBar to true. Null home-button flags
     * count as false, and every call does nothing when the activity has no support action bar.
     */
    fun updateActionBar(fragment: BaseFragment?) {
        if (fragment?.updateActionBar == true) {
            supportActionBar?.title = fragment.supportActionBarTitle
            supportActionBar?.subtitle = fragment.supportActionBarSubtitle
            supportActionBar?.setDisplayHomeAsUpEnabled(fragment.setDisplayHomeAsUpEnabled ?: false)
            supportActionBar?.setHomeButtonEnabled(fragment.setHomeButtonEnabled ?: false)
        }
    }

    /**
     * Connectivity is read fresh from NetworkService at call time. onUpdateConnectedBanner instead
     * passes along the value carried by its event.
     */
    fun updateAppBannerCount() {
        val connected = NetworkService(this).hasConnection()

        updateAppBanner(connected)
    }

    /**
     * The use case gets the application context, the package manager and a logger lambda, and
     * invoke() returns true for a rooted device. The logger sends the result text to Timber, to
     * AnalyticsService with a millisecond timestamp as a string, and to Firebase Analytics. On
     * true, a dialog is shown.
     */
    private fun performRootCheck() {
        if (IsDeviceRootedUseCase(
                getContext = { applicationContext },
                packageManager = packageManager,
                logger = { results ->
                    Timber.tag("BaseActivity").i(results)

                    // Record root detection results
                    analyticsService.track("root_detection", mapOf(
                        "root_detection_results" to results,
                        "timestamp" to System.currentTimeMillis().toString()
                    ))

                    FirebaseAnalytics.getInstance(applicationContext).logEvent("root_detection", Bundle().apply {
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "string")
                        putString("content", results)
                    })
                }
            ).invoke()
        ) {
            // The dialog's OK button records the click through ViewInstrumentation and then
            // finishes this activity.
            MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                .setTitle(R.string.device_rooted_warning_title)
                .setMessage(R.string.device_rooted_warning_message)
                .setPositiveButton(R.string.ok_plain_text) { dialog, which ->
                    ViewInstrumentation.onDialogClick(dialog, which)
                    finish()
                }
                .show()
        }
    }

    /**
     * The banner state is chosen from the connection flag and the list of queued submitted forms;
     * only the list's size is displayed.
     */
    fun updateAppBanner(isConnected: Boolean) {
        // Worked cases: connected with 3 queued forms and no inspection screen shows the pending
        // text for 3 and "tap for more info". Disconnected with 0 forms shows the offline title.
        // Disconnected with 2 forms and no inspection screen shows the offline title, with a
        // message joining the pending text for 2 and the tap text.
        submittedInspectionFormRepository.fetchQueuedSubmittedInspectionForms { inspectionFormCount ->

            // scenario 1: connected, has submitted inspections, not on inspection screen
            if (isConnected && inspectionFormCount.isNotEmpty() && !isOnInspectionScreen()) {
                // show a banner if there are any form which need to upload
                offlineBannerBinding?.offlineAppBanner?.visibility = View.VISIBLE
                offlineBannerBinding?.offlineAppBannerTitle?.let {
                    ViewInstrumentation.setTextSafely(
                        it,
                        getString(
                            R.string.activity_base_inspection_submissions_pending_format,
                            inspectionFormCount.size
                        )
                    )
                }
                offlineBannerBinding?.offlineAppBannerMessage?.let {
                    ViewInstrumentation.setTextSafely(it, getText(R.string.activity_base_tap_for_more_info))
                }
            } else if (!isConnected && inspectionFormCount.isEmpty()) {

                // scenario 2: disconnected, no submitted inspections
                offlineBannerBinding?.offlineAppBanner?.visibility = View.VISIBLE
                offlineBannerBinding?.offlineAppBannerTitle?.let {
                    ViewInstrumentation.setTextSafely(it, getString(R.string.error_offline))
                }

                offlineBannerBinding?.offlineAppBannerMessage?.let {
                    ViewInstrumentation.setTextSafely(it, getString(R.string.activity_base_tap_for_more_info))
                }
            } else if (!isConnected && inspectionFormCount.isNotEmpty() && !isOnInspectionScreen()) {

                // scenario 3: disconnected, has submitted inspections, not on inspection screen
                offlineBannerBinding?.offlineAppBanner?.visibility = View.VISIBLE
                offlineBannerBinding?.offlineAppBannerTitle?.let {
                    ViewInstrumentation.setTextSafely(it, getString(R.string.error_offline))
                }
                // In this case the message joins the pending count and the tap hint into one
                // string, because the title is already taken by the offline text.
                val bannerContent = getString(
                    R.string.activity_base_inspection_submissions_pending_format,
                    inspectionFormCount.size
                )
                val moreInfoContent = getString(R.string.activity_base_tap_for_more_info)

                offlineBannerBinding?.offlineAppBannerMessage?.let {
                    ViewInstrumentation.setTextSafely(
                        it,
                        getString(R.string.string_concatenation_format, bannerContent, moreInfoContent)
                    )
                }
            } else {
                // Every other combination hides the banner. Examples are connected with no queued
                // forms, or any queued forms while an inspection form or its overview is visible.
                offlineBannerBinding?.offlineAppBanner?.visibility = View.GONE
            }
        }
    }

    /**
     * Rotation lock and the root check come after super.onCreate, so the injected analyticsService
     * is ready for the root check's logger.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NotificationCapture.handleActivityCreate(this)

        super.onCreate(savedInstanceState)

        lockPhoneRotation()
        performRootCheck()

        // An activity that hosts one fragment shows it in the fragment frame; on a re-creation the
        // fragment manager restores the one it had.
        createFragment()?.let { fragment ->
            val binding = ActivityFragmentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            setBinding(binding)
            if (savedInstanceState == null) {
                // A full-screen form sizes its own dialog's window, so it is shown as a dialog.
                if (fragment is com.norletix.go_app.views.dialog.FullScreenDialogFragment) fragment.show(supportFragmentManager, fragment.javaClass.name)
                else supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commit()
            }
        }

        // CONNECTIVITY_ACTION broadcasts reach NetworkReceiver. The flag-taking registerReceiver
        // overload and RECEIVER_EXPORTED exist from API 33. Older versions use the two-argument
        // form, and its lint warning is suppressed.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver = NetworkReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            registerReceiver(networkReceiver, filter)
        }

        // From here until onDestroy, this instance receives every event matching its @Subscribe
        // methods. Several live activities each get their own delivery.
        EventBus.getDefault().register(this)
    }

    /**
     * This pairs with the receiver and EventBus registrations made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        unregisterReceiver(networkReceiver)

        EventBus.getDefault().unregister(this)
    }

    /**
     * Language changes are handed to ChangeLanguageWrapperDelegate, which this class creates once
     * per instance.
     */
    override fun changeApplicationLanguage(context: Context, language: SessionService.Language) {
        changeLanguageDelegate.changeApplicationLanguage(context, language)
    }

    /**
     * EventBus runs this off the main thread: on a background thread when the event is posted from
     * main, otherwise on the posting thread. ShortcutManager needs API 25, which is why the method
     * is marked N_MR1.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun onLoadShortcuts(event: LoadShortcutsEvent) {
        val account = event.account

        // The !! throws a NullPointerException if the system returns no ShortcutManager.
        val shortcutManager = getSystemService(ShortcutManager::class.java)!!
        val shortcuts = mutableListOf<ShortcutInfo>()

        // Each shortcut opens TabActivity with an action string equal to the shortcut's id. The
        // account's permissions decide which of the two are built, so the list holds zero, one or
        // two shortcuts.
        if (account.canNavigate(PermissionTypes.INSPECTIONS)) {
            val startInspectionShortcutIntent =
                Intent(this, TabActivity::class.java).apply {
                    action = "start_inspection_app_shortcut"
                }

            val startInspectionShortcut =
                ShortcutInfo.Builder(
                    this,
                    "start_inspection_app_shortcut"
                )
                    .setShortLabel(getString(R.string.service_session_start_inspection))
                    .setLongLabel(getString(R.string.service_session_start_inspection))
                    .setIcon(
                        Icon.createWithResource(this, R.drawable.ic_line_inspection)
                    )
                    .setIntent(startInspectionShortcutIntent)
                    .build()

            shortcuts.add(startInspectionShortcut)
        }

        if (account.canCreate(PermissionTypes.ISSUES)) {
            val startCreateIssue =
                Intent(this, TabActivity::class.java).apply {
                    action = "create_issue_app_shortcut"
                }

            val createIssueShortcut =
                ShortcutInfo.Builder(
                    this,
                    "create_issue_app_shortcut"
                )
                    .setShortLabel(getString(R.string.service_session_create_issue))
                    .setLongLabel(getString(R.string.service_session_create_issue))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_line_alert))
                    .setIntent(startCreateIssue)
                    .build()

            shortcuts.add(createIssueShortcut)
        }

        // The dynamic shortcut set is replaced as a whole. A permission the account lost removes
        // its shortcut, and an empty list clears them all. take caps the list at the launcher's
        // per-activity maximum; for example, with a maximum of 4 both shortcuts are kept.
        shortcutManager.dynamicShortcuts =
            shortcuts.take(shortcutManager.maxShortcutCountPerActivity)
    }

    /**
     * After the framework handles the result, the request code, permissions and grant results are
     * posted as lists on EventBus. Subscribers elsewhere, fragments for example, can then react
     * without overriding this method.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        EventBus.getDefault().post(
            PermissionResultEvent(
                requestCode,
                permissions.toList(),
                grantResults.toList()
            )
        )
    }

    /**
     * This runs on the main thread. It logs out through SessionService, then starts LoginActivity
     * with CLEAR_TASK and NEW_TASK, which removes the existing task's activities, this one
     * included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSessionTimeout(@Suppress("UNUSED_PARAMETER") event: SessionExpiredEvent) {
        sessionService.logout()

        val signInIntent = Intent(this, LoginActivity::class.java)
        signInIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(signInIntent)

        if (!showedSessionTimeoutToast) {
            showedSessionTimeoutToast = true
            Toast.makeText(this, R.string.session_timed_out, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Delivered on the main thread. It re-reads connectivity and recounts queued forms through
     * updateAppBannerCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmittedInspectionFormsChangedEvent(@Suppress("UNUSED_PARAMETER") event: SubmittedInspectionFormsChangedEvent) {
        updateAppBannerCount()
    }

    /**
     * Neither of these two subscribers names a thread mode. EventBus therefore calls them on the
     * thread that posted the event.
     */
    @Subscribe
    fun onUpdateConnectedBanner(event: UpdateBannerConnected) {
        updateAppBanner(event.connected)
    }

    @Subscribe
    fun onUpdateBannerCount(@Suppress("UNUSED_PARAMETER") event: UpdateBannerCount) {
        updateAppBannerCount()
    }

    /**
     * The feedback is sent in a new IO coroutine scope that is not tied to this activity's
     * lifecycle. The event message goes out with a fixed label, and the event is also logged at
     * error level.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @Suppress("unused")
    fun environmentCheckEvent(event: EnvironmentCheckEvent) {
        Timber.e("EnvironmentCheckEvent: $event")
        CoroutineScope(Dispatchers.IO).launch {
            feedbackRepository.submitGoAppFeedback(
                GoAppFeedback(
                    event.message,
                    "LaunchDarkly Environment Check"
                )
            )
        }
    }

    /**
     * This runs off the main thread. It resets AppDatabase and then cancels all WorkManager work
     * tagged "TAG_INSPECTION_UPLOAD". Every registered activity receives the event, so these steps
     * run once for each live instance.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun clearDatabaseEvent(@Suppress("UNUSED_PARAMETER") event: ClearDatabaseEvent) {
        AppDatabase.reset()
        WorkManager.getInstance(this).cancelAllWorkByTag("TAG_INSPECTION_UPLOAD")
    }
}
