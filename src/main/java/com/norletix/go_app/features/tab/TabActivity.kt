/*
 * Hosts the main tabbed screen. It builds the bottom navigation bar and navigation graph, then
 * routes each incoming intent to a destination, a dialog or an NFC tag write; an intent can be an
 * NFC tag, an app shortcut, a URI deep link or a notification. onCreate wires the views, prepares
 * NFC foreground dispatch, and starts observing four view models and the Android Auto connection
 * type. onResume enables NFC dispatch and asks TabViewModel to refresh its state; onPause disables
 * dispatch and drops any update prompt. Activity results funnel through onActivityResult into
 * handlers that match their own request codes, and EventBus subscribers drive tab-bar visibility
 * and notification navigation.
 */
package com.norletix.go_app.features.tab

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.car.app.connection.CarConnection
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import com.norletix.go.common.event_bus_events.NotificationSelectedEvent
import com.norletix.go.common.event_bus_events.ShowTabBarEvent
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.ui.navigation.BottomNavController
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.WritableTag
import com.norletix.go_app.databinding.ActivityNavigationBinding
import com.norletix.go_app.event_bus_events.PermissionResultEvent
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.pixelsFromDp
import com.norletix.go_app.extensions.isAppShortcut
import com.norletix.go_app.extensions.isNFCIntent
import com.norletix.go_app.extensions.isUriIntent
import com.norletix.go_app.extensions.removeNavigationBarContrast
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.themeColor
import com.norletix.go_app.extensions.toStringMap
import com.norletix.go_app.features.norletix_pay.dialog.AddToWalletResultDialog
import com.norletix.go_app.features.home.HomeFragmentDirections
import com.norletix.go_app.features.inspection_uploads.InspectionUploadsListFragment
import com.norletix.go_app.features.issues_old.form.IssueFormFragment
import com.norletix.go_app.features.login.util.CustomUrls
import com.norletix.go_app.features.start.StartActivity
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.supported_go_versions.UpdatePromptType
import com.norletix.go_app.router.NavRoute
import com.norletix.go_app.services.TabBarVisibilityStateTracker
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.util.MenuItem
import com.norletix.go_app.view_models.nfc.NfcViewModel
import com.norletix.go_app.view_models.tab.TabViewModel
import com.norletix.go_app.view_models.user.UserViewModel
import com.norletix.go_app.view_models.user.UserViewModelEvents
import com.norletix.go_app.view_models.user.UserViewModelUiEffects
import com.norletix.go_app.view_models.user.UserViewModelUiEvents
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.dialog.getUpdatePrompt
import com.norletix.go_app.views.dialog.startInAppUpdate
import com.fullstory.FS
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.perf.FirebasePerformance
import com.stripe.android.pushProvisioning.PushProvisioningActivityStarter
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.RecordType
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.builders.RecordUrlBuilder
import io.heap.core.Heap
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

@AndroidEntryPoint
class TabActivity :
    Hilt_TabActivity(),
    BottomNavController {

    /**
     * Built once in initializeNfc and reused by onResume each time foreground dispatch is
     * re-enabled.
     */
    private var nfcPendingIntent: PendingIntent? = null
    /**
     * Stays null on devices without NFC, and every use goes through ?. so those devices skip all
     * dispatch calls.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Holds a single NDEF_DISCOVERED filter for text/plain, built in initializeNfc.
     */
    private var intentFiltersArray: Array<IntentFilter>? = null
    /**
     * Set by onDisplayUpdatePrompt and cleared in onPause, so a prompt is dismissed whenever the
     * screen stops being in front.
     */
    private var appUpdateDialog: BottomSheetDialog? = null

    /**
     * Read by setupTabBar for the shops tab, and by the notification handlers for Heap tracking
     * and route building.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Fills the custom URL banner once in onCreate.
     */
    @Inject
    lateinit var customUrls: CustomUrls
    /**
     * Inflated in onCreate; every helper that touches views assumes onCreate has already assigned
     * it.
     */
    private lateinit var binding: ActivityNavigationBinding

    /**
     * The four view models are activity-scoped and created lazily by the viewModels delegate on
     * first access.
     */
    private val userViewModel: UserViewModel by viewModels()
    private val nfcViewModel: NfcViewModel by viewModels()
    private val tabViewModel: TabViewModel by viewModels()
    private val assetViewModel: AssetViewModel by viewModels()

    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    /**
     * The set of top-level destinations, where the toolbar shows no Up arrow. setupTabBar assigns
     * it and onSupportNavigateUp reads it.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * The order of steps matters. binding must be assigned before any setup call, because they all
     * reach views through it. setupTabBar installs the nav graph before handleIntent, so a launch
     * intent can navigate. offlineBannerBinding is set before setupAppBanner reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The performance trace spans the whole of onCreate and is stopped as its last step.
        val trace = FirebasePerformance.startTrace("onCreateTabActivityTrace")
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        removeNavigationBarContrast()
        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Exempts the root views from FullStory's default masking in session capture.
        FS.unmask(binding.root)
        FS.unmask(binding.rootConstraintLayout)
        offlineBannerBinding = binding.offlineAppBanner

        setSupportActionBar(binding.toolbar)

        // The bar colour comes from the application context's background colour. changeAppBarColor
        // then applies it again without a title colour, so the title keeps its themed colour.
        val navBarColor = getApplicationContext().backgroundColor()
        binding.appBar.setBackgroundColor(navBarColor)
        binding.toolbar.setBackgroundColor(navBarColor)
        changeAppBarColor(getApplicationContext().backgroundColor())

        setupTabBar()
        setupAppBanner()
        initializeNfc()
        setObservers()
        // Only the launch intent is handled here; later intents reach handleIntent through
        // onNewIntent.
        val intent = intent
        handleIntent(intent)

        val urlBanner = binding.customUrlBanner
        customUrls.updateCustomUrlBanner(urlBanner)
        logLightDarkMode()

        // CarConnection.type is LiveData observed with this activity as owner, so updates stop
        // when the activity is destroyed.
        val carConnection = CarConnection(this)
        carConnection.type.observe(this) {
            onAndroidAutoConnectionUpdate(it)
        }
        trace.stop()
    }

    /**
     * Changes the color of the activity app bar.
     *
     * @param backgroundColor the [ColorInt] to be used for the app bar background color
     * @param toolBarTileColor an optional [ColorInt] which if provided will be used for the
     * tool bar title color and subtitle color.
     */
    @SuppressLint("RestrictedApi")
    fun changeAppBarColor(@ColorInt backgroundColor: Int, @ColorInt toolBarTileColor: Int? = null) {
        binding.appBar.setBackgroundColor(backgroundColor)
        binding.toolbar.setBackgroundColor(backgroundColor)

        // Passing null leaves the toolbar's current title and subtitle colours unchanged.
        if (toolBarTileColor != null) {
            binding.toolbar.setTitleTextColor(toolBarTileColor)
            binding.toolbar.setSubtitleTextColor(toolBarTileColor)
        }
    }

    /**
     * Runs on every onResume. It only acts when Play reports an update the app already started is
     * still in progress, and then it restarts the IMMEDIATE flow so the update resumes. The
     * outcome returns to onActivityResult with request code 16, which onAppUpdate handles.
     */
    private fun checkUpdateState() {
        // A new manager and info task are created on each call, and the listener runs only when
        // the task succeeds.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    this@TabActivity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    16
                )
            }
        }
    }

    /**
     * Called for every CarConnection type value. The sessionService flag makes the event fire
     * once: for example, values 2 and then 1 track has_android_auto only on the 2.
     */
    internal fun onAndroidAutoConnectionUpdate(connectionState: Int) {
        // If connectionState is greater than 0, the user has had at least one instance where Android Auto was used
        if (connectionState > 0 && !sessionService.capturedAndroidAutoUsage) {
            sessionService.capturedAndroidAutoUsage = true
            analyticsService.track("has_android_auto", null)
        }
    }

    /**
     * Dispatches on the exact action string; any other action is ignored without navigation or
     * tracking.
     */
    private fun handleAppShortcuts(intent: Intent) {
        when (intent.action) {
            "start_inspection_app_shortcut" -> {
                analyticsService.track("selected_app_quick_action", mapOf("action" to "start_inspection"))
                val action = HomeFragmentDirections.actionSelectInspectionForm()
                // safeNavigate is used because the shortcut may arrive while the current
                // destination has no matching action.
                navController().safeNavigate(action)
            }
            "create_issue_app_shortcut" -> {
                analyticsService.track("selected_app_quick_action", mapOf("action" to "create_issue"))
                // Shows the issue form as a dialog through the fragment manager rather than
                // through the nav graph.
                val dialog = IssueFormFragment.newInstance(null, null, null, true, true)
                dialog.show(supportFragmentManager, IssueFormFragment.TAG)
            }
        }
    }

    /**
     * Handles `android.intent.action.VIEW` deep links. Dashboard links are only logged, any other
     * link is resolved in the lifecycle scope.
     */
    private fun handleDeepLinks(intent: Intent) {
        val action = intent.action
        val uri: Uri? = intent.data
        if (uri != null && action == "android.intent.action.VIEW") {
            val uriAsString = uri.toString()
            if (uriAsString.startsWith("alvivio://dashboard")) {
                Timber.i("Dashboard URL deep linked")
                return
            } else {
                // Launched in lifecycleScope, so resolving the link is cancelled if the activity
                // is destroyed first.
                lifecycleScope.launch {
                    handleDeepLinkUri(uri)
                }
            }
        }
    }

    /**
     * Navigation's own deep-link parsing is tried first, and any exception it throws is logged and
     * treated as not handled. Every non-null action is tracked as a notification open, whether or
     * not it was handled. Only unhandled intents with an action fall back to NavRoute directions,
     * which are built from the action and the extras flattened into strings.
     */
    private fun handleDeepLinksAndPushNotifications(intent: Intent) {
        var handled = false
        try {
            handled = navController().handleDeepLink(intent)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        // make sure the action bar is visible
        supportActionBar?.show()

        val action = intent.action
        if (action != null) {
            analyticsService.track("NotificationOpenAndroid", mapOf("notification_type" to action))
            if (featureFlags.heap.enabled) {
                Heap.track("NotificationOpenAndroid", mapOf("notification_type" to action))
            }
        }

        if (!handled && action != null) {
            val navDirections = NavRoute.Builder.buildFromNotification(
                action,
                intent.extras?.toStringMap() ?: mapOf(),
                featureFlags
            ).directions
            navController().navigate(navDirections)
        }
    }

    /**
     * Identify if the intent came from an NFC tag, an app shortcut, a deep link or a
     * notification and handle it accordingly.
     */
    private fun handleIntent(intent: Intent) {
        // The checks run in priority order, so an intent matching several predicates goes only to
        // the first branch that matches, starting with NFC.
        when {
            intent.isNFCIntent() -> handleNfcIntent(intent)
            intent.isAppShortcut() -> handleAppShortcuts(intent)
            intent.isUriIntent() -> handleDeepLinks(intent)
            else -> handleDeepLinksAndPushNotifications(intent)
        }
    }

    /**
     * Takes the activity explicitly as the toast context; every caller passes this.
     */
    private fun handleNavRouteShowToast(tabActivity: TabActivity, message: String) {
        Toast.makeText(tabActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Works in two modes. When nfcViewModel reports a resource type enabled for encoding, the tag
     * is written; otherwise the intent is treated as a scan and passed to handleNfcRead.
     */
    private fun handleNfcIntent(intent: Intent) {
        val nfcResourceType = nfcViewModel.encodingEnabledNfcResourceType()
        if (nfcResourceType != null) {
            val recordType = when (nfcViewModel.encodingEnabledNfcResourceType()) {
                NfcViewModel.NfcResourceType.VEHICLE -> RecordType.Vehicle
                NfcViewModel.NfcResourceType.EQUIPMENT -> RecordType.Equipment
                else -> RecordType.Unknown
            }
            // A missing resource id is encoded as 0. Any resource type other than VEHICLE or
            // EQUIPMENT gets RecordType.Unknown.
            val deepLinkString =
                RecordUrlBuilder().buildUrl(recordType, nfcViewModel.encodingEnabledNfcResourceId()?.toLong() ?: 0L)

            @Suppress("DEPRECATION")
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            // A missing tag does nothing. An exception while writing is reported as a failure.
            tag?.let {
                try {
                    val writableTag = WritableTag(tag)
                    val ndefRecord = NdefRecord.createUri(deepLinkString)
                    val ndefMessage = NdefMessage(arrayOf(ndefRecord))
                    // A null tagId throws inside the try, so it ends in nfcTagEncodedFailure like
                    // any other write error. writeData's Boolean result selects between success
                    // and failure.
                    if (writableTag.writeData(writableTag.tagId!!, ndefMessage)) {
                        nfcViewModel.nfcTagEncodedSuccess()
                    } else {
                        nfcViewModel.nfcTagEncodedFailure()
                    }
                } catch (ex: Exception) {
                    nfcViewModel.nfcTagEncodedFailure()
                }
            }
        } else {
            handleNfcRead(intent)
        }
    }

    /**
     * Does nothing when no user is logged in. A tag without NDEF messages opens a chooser dialog;
     * a tag with messages is decoded and opened as a vehicle or equipment screen.
     */
    private fun handleNfcRead(intent: Intent) {
        if (sessionService.isLoggedIn) {
            @Suppress("DEPRECATION")
            val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            if (rawMsgs == null) {
                // Account preferences rewrite the vehicle label and title text; the equipment and
                // cancel labels are used as-is.
                val preferences = getPreferences(sessionService.account)
                val options = arrayOf<CharSequence>(
                    getString(R.string.vehicle_plain_text).applyPreferences(preferences),
                    getString(R.string.equipment_plain_text),
                    getString(R.string.cancel_plain_text)
                )
                val title = TextView(this).apply {
                    text = context.getString(R.string.nfc_non_encoded_scanned)
                        .applyPreferences(preferences)
                    setTypeface(null, Typeface.BOLD)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    setTextColor(getColor(R.color.fl_gray_900))
                    // 16 dp is converted to pixels for the current density and applied to all four
                    // sides.
                    val padding = 16.pixelsFromDp
                    setPadding(padding, padding, padding, padding)
                }
                // The dialog is not cancelable, so back or an outside tap cannot close it. It
                // closes only when an item is picked, where index 0 opens vehicles, 1 opens
                // equipment and 2 dismisses.
                MaterialAlertDialogBuilder(this, R.style.NorletixAlertDialog)
                    .setCustomTitle(title)
                    .setCancelable(false)
                    .setItems(options) { dialog, which ->
                        when (which) {
                            0 -> {
                                val action = HomeFragmentDirections.actionVehicleList()
                                this.navController().safeNavigate(action)
                            }
                            1 -> {
                                val action = HomeFragmentDirections.actionEquipmentFragment()
                                this.navController().safeNavigate(action)
                            }
                            else -> dialog.dismiss()
                        }
                    }
                    .show()
            } else if (rawMsgs.isNotEmpty()) {
                val msgs = arrayOfNulls<NdefMessage>(rawMsgs.size)
                for (i in msgs.indices) {
                    msgs[i] = rawMsgs[0] as NdefMessage
                }
                // Only the first message and its first record are read; any other records are
                // ignored.
                val ndefMessage = msgs[0]
                val ndefRecords = ndefMessage!!.records
                if (ndefRecords.isNotEmpty()) {
                    val firstRecord = ndefRecords[0]
                    // The whole payload is decoded as UTF-8 text and parsed as a URI.
                    val record = firstRecord.payload.toString(Charsets.UTF_8)
                    val uri = Uri.parse(record)

                    val actionBar = getSupportActionBar()
                    actionBar?.show()

                    // Gives the status bar the theme's colorPrimaryDark with light icons, since
                    // light-status-bar appearance is turned off.
                    window.statusBarColor = themeColor(androidx.appcompat.R.attr.colorPrimaryDark)
                    val controller = WindowInsetsControllerCompat(window, window.decorView)
                    controller.isAppearanceLightStatusBars = false

                    // The host prefix chooses the destination. For example, host "vehicles" with
                    // vehicleId=7 navigates to the vehicle overview for 7. A missing id parameter
                    // skips navigation, and other hosts do nothing.
                    if (uri.host?.startsWith("vehicles") == true) {
                        val vehicleId = uri.getQueryParameter("vehicleId")?.toInt()
                        vehicleId?.let {
                            val action =
                                HomeFragmentDirections.actionGlobalViewVehicleOverview(it, null)
                            this.navController().navigate(action)
                        }
                    } else if (uri.host?.startsWith("equipments") == true) {
                        val equipmentId = uri.getQueryParameter("equipmentId")?.toInt()
                        equipmentId?.let {
                            val action =
                                HomeFragmentDirections.actionGlobalViewEquipmentDetail(it, null)
                            this.navController().navigate(action)
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepares the state that onResume uses for foreground dispatch. SINGLE_TOP makes a tag
     * scanned while this screen is on top arrive through onNewIntent instead of creating a new
     * instance.
     */
    private fun initializeNfc() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        nfcPendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, TabActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        )
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        try {
            // addDataType throws only for a malformed MIME type, and that exception is rethrown
            // unchecked so it fails onCreate.
            ndef.addDataType("text/plain")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            throw RuntimeException("fail", e)
        }
        intentFiltersArray = arrayOf(ndef)
    }

    /**
     * Tracks whether the device is in light or dark mode.
     */
    private fun logLightDarkMode() {
        // uiMode is masked down to its night bits. A null resources or configuration gives null,
        // which maps to "undefined".
        val currentNightMode =
            resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        val displayMode = when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> "light"
            Configuration.UI_MODE_NIGHT_YES -> "dark"
            else -> "undefined"
        }
        analyticsService.track("display_mode", mapOf("display_mode_type" to displayMode))
    }

    /**
     * Looked up fresh on each call instead of cached. The cast throws if nav_host_fragment is not
     * yet in the fragment manager.
     */
    private fun navController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    private fun onAppUpdate(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            // request code of the in-app update flow started in checkUpdateState()
            16 -> {
                // Only result code 1 from the request-16 flow leads to startInAppUpdate; every
                // other result is ignored.
                if (resultCode == 1) {
                    startInAppUpdate()
                }
            }
        }
    }

    /**
     * Shows a toast only when getContentIfNotHandled returns content. Only the vehicle label has
     * the account preferences applied.
     */
    private fun onAssetLocationLogged(event: SingularEvent<Asset.AssetType>) {
        event.getContentIfNotHandled()?.let {
            val preferences = getPreferences(sessionService.account)
            val singular = when (it) {
                Asset.AssetType.VEHICLE -> getString(R.string.vehicle_plain_text).applyPreferences(preferences)
                Asset.AssetType.EQUIPMENT -> getString(R.string.equipment_plain_text)
            }
            Toast.makeText(
                this,
                getString(R.string.asset_location_logged, singular),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * getUpdatePrompt may return null, in which case nothing is shown. The dialog is stored so
     * onPause can dismiss it, and it is shown on the UI thread.
     */
    private fun onDisplayUpdatePrompt(updateType: UpdatePromptType) {
        getUpdatePrompt(this, updateType)?.let {
            appUpdateDialog = it
            this.runOnUiThread {
                appUpdateDialog?.show()
            }
        }
    }

    /**
     * Every result is handed to all four handlers in turn. Each of the first three filters on its
     * own request codes, while onLocationRequestResult posts an event for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        onAppUpdate(requestCode, resultCode)
        onPushProvisioningResult(requestCode, resultCode, data)
        onSettingsActivityResult(requestCode, resultCode, data)
        onLocationRequestResult(requestCode, resultCode)
    }

    /**
     * Triggered by nfcViewModel.enableNfcEncoding. Null filters and tech lists route every tag to
     * this activity. The IllegalStateException raised when the activity is not resumed is
     * swallowed, so no dispatch is enabled in that case.
     */
    private fun onEnableNfcEncoding(it: Unit) {
        try {
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                Intent(this, this::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
            )
            nfcAdapter = NfcAdapter.getDefaultAdapter(this)
            nfcAdapter?.enableForegroundDispatch(this, pendingIntent, null, null)
        } catch (ignore: IllegalStateException) {
            // foreground dispatch can only be enabled while the activity is resumed
        }
    }

    private fun onLocationRequestResult(requestCode: Int, resultCode: Int) {
        // Wraps any activity result as a permission result, with an empty permission list and the
        // result code as its only grant value.
        EventBus.getDefault().post(PermissionResultEvent(requestCode, listOf(), listOf(resultCode)))
    }

    /**
     * For request 15, RESULT_OK shows success only when the token id extra is present, and
     * RESULT_CANCELED shows failure with a cancel message. For request 8000 with non-null data,
     * RESULT_OK shows success, and result 500 shows the message from the error that the Stripe
     * push-provisioning library decodes from the intent. Any other combination shows nothing.
     */
    private fun onPushProvisioningResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 15) {
            if (resultCode == Activity.RESULT_OK) {
                val tokenId = data?.getStringExtra("extra_issuer_token_id")
                if (tokenId != null) {
                    AddToWalletResultDialog(true).show(supportFragmentManager, "AddToWalletResultDialog")
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val message = getString(R.string.add_card_to_wallet_canceled)
                AddToWalletResultDialog(false, message).show(supportFragmentManager, "AddToWalletResultDialog")
            }
        } else if (requestCode == 8000 && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                AddToWalletResultDialog(true).show(supportFragmentManager, "AddToWalletResultDialog")
            } else if (resultCode == 500) {
                val error = PushProvisioningActivityStarter.Error.fromIntent(data)
                val message = error.message
                AddToWalletResultDialog(false, message).show(supportFragmentManager, "AddToWalletResultDialog")
            }
        }
    }

    /**
     * For request 18, result 9 opens the submitted inspection detail and result 10 opens the
     * inspection overview. In both cases the returned extras become the destination arguments, and
     * a null data intent gives null arguments.
     */
    private fun onSettingsActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 18) {
            if (resultCode == 9) {
                navController().navigate(R.id.submittedInspectionFormDetailFragment, data?.extras)
            } else if (resultCode == 10) {
                navController().navigate(R.id.inspectionOverview, data?.extras)
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationSelected(event: NotificationSelectedEvent) {
        // Runs on the main thread because the NavController must be driven from there; the event's
        // route is converted into directions and navigated to directly.
        val navRouteBuilder = NavRoute.Builder.buildNavRouteFromRoute(event.route, featureFlags)
        navController().navigate(navRouteBuilder.directions)
    }

    override fun onPause() {
        super.onPause()
        // NFC foreground dispatch has to be disabled before the activity leaves the foreground, so
        // it is done here and mirrored in onResume.
        nfcAdapter?.disableForegroundDispatch(this)
        appUpdateDialog?.dismiss()
        appUpdateDialog = null
    }

    /**
     * Runs on every return to the foreground. It reloads user info, re-enables the NFC dispatch
     * that onPause turned off, refreshes the badge, card and version state, and checks for an
     * interrupted update.
     */
    override fun onResume() {
        super.onResume()
        userViewModel.onEvents(UserViewModelEvents.LoadUserInfo)
        // Null filters and tech lists send every tag to nfcPendingIntent while the activity is
        // resumed.
        nfcAdapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
        tabViewModel.refreshNotificationCount()
        tabViewModel.refreshIssuedCardState()
        tabViewModel.pollSupportedGoVersions()
        checkUpdateState()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowTabBarEvent(event: ShowTabBarEvent) {
        // Animated in both directions; the visibility tracker is updated only when the animation
        // ends.
        if (event.show) {
            showBottomNav(true)
        } else {
            hideBottomNav(true)
        }
    }

    /**
     * Exposes tabViewModel.isFromLogin to callers outside this activity.
     */
    fun isFromLogin(): Boolean {
        return tabViewModel.isFromLogin
    }

    override fun onStart() {
        super.onStart()
        // User settings are reloaded on each start unless tabViewModel.isFromLogin is set.
        if (!tabViewModel.isFromLogin) {
            userViewModel.onEvents(UserViewModelEvents.LoadUserSettings)
        }
    }

    /**
     * Does nothing when offlineBannerBinding or its banner view is null. Each tap re-registers
     * both result listeners, which replaces the earlier ones for the same keys, before showing the
     * uploads list. That way a result set from the list is delivered and navigates with its bundle
     * as arguments.
     */
    override fun setupAppBanner() {
        offlineBannerBinding?.offlineAppBanner?.setOnClickListener(View.OnClickListener { _ ->
            supportFragmentManager.setFragmentResultListener(
                "RESULT_EDIT_INSPECTION",
                this@TabActivity
            ) { _, bundle ->
                val action = R.id.inspectionOverview
                navController().navigate(action, bundle)
            }
            supportFragmentManager.setFragmentResultListener(
                "RESULT_VIEW_INSPECTION",
                this@TabActivity
            ) { _, bundle ->
                val action = R.id.submittedInspectionFormDetailFragment
                navController().navigate(action, bundle)
            }
            InspectionUploadsListFragment.newInstance()
                .show(supportFragmentManager, "InspectionUploadsListFragment")
        })
    }

    /**
     * Attaches the toolbar to the activity which manages the app bar, and exposes the various nav
     * controller destinations through list of bottom nav destinations. Depending on the data
     * available for logged in user, a different set of destinations could be exposed through bottom
     * navigation.
     */
    private fun setupTabBar() {
        try {
            // The pay tab takes precedence over the shops tab, and the menu list below uses the
            // same condition, so the top-level set and the tab items always match. For example,
            // with pay available and the shops flag on, only payFragment is added.
            val appBarCfgBuilder = mutableSetOf<Int>().apply {
                add(R.id.homeFragment)
                add(R.id.browseFragment)
                if (tabViewModel.hasNorletixPay) {
                    add(R.id.payFragment)
                } else if (tabViewModel.hasShopDirectoryPermissions &&
                    featureFlags.shopsTabNavigation.enabled
                ) {
                    add(R.id.shopDirectoryFragment)
                }
                add(R.id.notificationsInboxFragment)
                add(R.id.universalSearchFragment)
            }.toSet()
            appBarConfiguration = AppBarConfiguration(appBarCfgBuilder)

            val navController = navController()
            val graph =
                navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    // Forces homeFragment as start destination before the graph is installed on
                    // the controller.
                    setStartDestination(R.id.homeFragment)
                }
            navController.graph = graph

            val menuLst = mutableListOf<MenuItem>().apply {
                add(
                    MenuItem(
                        R.string.bottom_nav_menu_home,
                        R.drawable.selector_home,
                        R.id.homeFragment
                    )
                )
                add(
                    MenuItem(
                        R.string.bottom_nav_menu_browse,
                        R.drawable.selector_browse,
                        R.id.browseFragment
                    )
                )
                if (tabViewModel.hasNorletixPay) {
                    add(
                        MenuItem(
                            R.string.bottom_nav_menu_pay,
                            R.drawable.ic_wallet,
                            R.id.payFragment,
                            false
                        )
                    )
                } else if (tabViewModel.hasShopDirectoryPermissions &&
                    featureFlags.shopsTabNavigation.enabled
                ) {
                    add(
                        MenuItem(
                            R.string.bottom_nav_menu_shops,
                            R.drawable.ic_shop_directory,
                            R.id.shopDirectoryFragment
                        )
                    )
                }
                add(
                    MenuItem(
                        R.string.bottom_nav_menu_notifications,
                        R.drawable.selector_notifications,
                        R.id.notificationsInboxFragment
                    )
                )
                add(
                    MenuItem(
                        R.string.bottom_nav_menu_search,
                        R.drawable.selector_search,
                        R.id.universalSearchFragment
                    )
                )
            }

            // Each item's id is its destination id, which is how setupWithNavController maps taps
            // to destinations. The list index is used as the order, which preserves the insertion
            // order.
            menuLst.forEachIndexed { index, item ->
                val mi = binding.bottomNavView.menu.add(0, item.destinationId, index, item.label)
                mi.isVisible = item.visible
                mi.setIcon(item.icon)
            }

            binding.bottomNavView.setupWithNavController(navController)
            // Reselecting a tab pops back to that tab's root destination and keeps the root
            // itself, since inclusive is false.
            binding.bottomNavView.setOnItemReselectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.notificationsFragment ->
                        navController.popBackStack(R.id.notificationsFragment, inclusive = false)

                    R.id.notificationsInboxFragment ->
                        navController.popBackStack(R.id.notificationsInboxFragment, inclusive = false)

                    R.id.payFragment ->
                        navController.popBackStack(R.id.payFragment, inclusive = false)

                    R.id.homeFragment ->
                        navController.popBackStack(R.id.homeFragment, inclusive = false)

                    R.id.browseFragment ->
                        navController.popBackStack(R.id.browseFragment, inclusive = false)

                    R.id.universalSearchFragment ->
                        navController.popBackStack(R.id.universalSearchFragment, inclusive = false)

                    R.id.shopDirectoryFragment -> {
                        // The shop tap is tracked only on reselection, because this listener runs
                        // only for an item that is already selected.
                        analyticsService.track("Android || GO || Tab Bar || Shop Tap")
                        navController.popBackStack(R.id.shopDirectoryFragment, inclusive = false)
                    }
                }
            }

            showBottomNav()

            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
            // On every destination change, the listed full-screen destinations hide the bar and
            // all others show it. Arriving at the notifications inbox also marks that tab as seen,
            // and every change is reported to analytics.
            navController.addOnDestinationChangedListener { _, destination: NavDestination, args: Bundle? ->
                when (destination.id) {
                    R.id.inspectionFormFragment,
                    R.id.inspectionFormOverviewFragment,
                    R.id.instructionsInspectionItemFragment,
                    R.id.repairOrderAnnouncementFragment,
                    R.id.webViewFragment,
                    R.id.imageViewerFragment -> {
                        hideBottomNav()
                    }
                    R.id.notificationsInboxFragment -> {
                        showBottomNav()
                        tabViewModel.notificationTabSeen()
                    }
                    else -> {
                        showBottomNav()
                    }
                }
                analyticsService.trackNavigation(destination, args, false)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error setting up navigation")
            val startIntent = Intent(this, StartActivity::class.java)
            startIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(startIntent)
        }
    }

    /**
     * Web routes navigate regardless of account. Unknown and unauthorized routes only show a
     * toast. Any other route navigates only when its account token is null or equals the session's
     * token; for example, route token A with session token B shows the mismatch toast instead.
     */
    fun handleNavRoute(navRoute: NavRoute) {
        val thisAccountToken = navRoute.route?.accountToken
        val sessionAccountToken = sessionService.accountToken
        when (navRoute.route) {
            is ScreenRoute.WebRoute ->
                navController().safeNavigate(navRoute.directions)

            is ScreenRoute.UnknownRoute -> handleNavRouteShowToast(this, getString(R.string.err_unknown_route))

            is ScreenRoute.UnauthorizedRoute -> handleNavRouteShowToast(this, getString(R.string.err_unauthorized))

            else ->
                if (thisAccountToken != null && thisAccountToken != sessionAccountToken) {
                    handleNavRouteShowToast(this, getString(R.string.err_account_doesnt_match))
                } else {
                    navController().safeNavigate(navRoute.directions)
                }
        }
    }

    /**
     * Shows the bottom nav, optionally with a slide-up animation. When animated, the view is made
     * visible as the animation starts and the visibility tracker is updated once it has ended.
     */
    override fun showBottomNav(animate: Boolean) {
        val slideUp: Animation

        if (animate) {
            slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
            slideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.bottomNavView.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    TabBarVisibilityStateTracker.updateCurrentState(true)
                }
            })
            binding.bottomNavView.startAnimation(slideUp)
        } else {
            // The non-animated path sets visibility immediately and leaves
            // TabBarVisibilityStateTracker unchanged.
            binding.bottomNavView.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the bottom nav, optionally with a slide-down animation. When animated, the view is
     * hidden and the visibility tracker is updated once the animation has ended.
     */
    override fun hideBottomNav(animate: Boolean) {
        val slideDown: Animation

        if (animate) {
            slideDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
            slideDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // nothing to do here
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // nothing to do here
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.bottomNavView.visibility = View.GONE
                    TabBarVisibilityStateTracker.updateCurrentState(false)
                }
            })
            binding.bottomNavView.startAnimation(slideDown)
        } else {
            // As in showBottomNav, the non-animated path leaves the visibility tracker unchanged.
            binding.bottomNavView.visibility = View.GONE
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        // The intent is routed before super.onNewIntent runs; this is also where NFC tags from
        // foreground dispatch arrive.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigation first tries to go up using the top-level set; super handles the case when it
        // cannot.
        return navController().navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    private fun setNotificationCount(count: Int) {
        // Zero or a negative count removes the badge. A count of 5, for example, shows 5 on the
        // inbox item, offset by 2 px horizontally and vertically.
        if (count > 0) {
            val badge = binding.bottomNavView.getOrCreateBadge(R.id.notificationsInboxFragment)
            badge.setNumber(count)
            badge.setHorizontalOffset(2)
            badge.setVerticalOffset(2)
        } else {
            binding.bottomNavView.removeBadge(R.id.notificationsInboxFragment)
        }
    }

    /**
     * Each flow gets its own coroutine because collect never returns. repeatOnLifecycle cancels
     * collection below STARTED and restarts it on the next start, while the LiveData observers
     * follow the activity lifecycle.
     */
    private fun setObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.events.collect { uiEvent -> onEvent(uiEvent) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.effect.collect { uiEffect -> onUiEffect(uiEffect) }
            }
        }
        nfcViewModel.enableNfcEncoding.observe(this, this::onEnableNfcEncoding)
        assetViewModel.assetLocationLogged.observe(this, this::onAssetLocationLogged)
        tabViewModel.notificationCount.observe(this, this::setNotificationCount)
        tabViewModel.userHasIssuedCard.observe(this, this::onUserHasIssuedCardUpdate)
        tabViewModel.displayUpdatePrompt.observe(this, this::onDisplayUpdatePrompt)
    }

    private fun onUserHasIssuedCardUpdate(userHasIssuedCard: Boolean?) {
        // The pay item only exists when hasNorletixPay holds, so it is looked up only then.
        if (tabViewModel.hasNorletixPay) {
            // A null value is treated as false and hides the item.
            binding.bottomNavView.menu.findItem(R.id.payFragment).isVisible = userHasIssuedCard == true
        }
    }

    private fun onUiEffect(uiEffect: UserViewModelUiEffects) {
    }

    private fun onEvent(uiEvent: UserViewModelUiEvents) {
    }
}
