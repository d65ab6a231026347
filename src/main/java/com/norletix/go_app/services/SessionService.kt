/*
 * Keeps the signed-in session and assorted per-device settings in one SharedPreferences store:
 * each property reads its own key and writes it back with a synchronous commit. Objects such as
 * the account, user and part-list choices are saved as Gson JSON, search histories as string sets,
 * and counters as ints. Selecting an account or logging out also updates other systems (Datadog,
 * FullStory, Firebase, launcher shortcuts, the local database, queued inspection uploads) and
 * emits an AccountEvent on accountEventFlow. A legacy "session" file is kept beside the store so
 * its entries can be moved across when migration is enabled.
 */
package com.norletix.go_app.services

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.work.WorkManager

import com.norletix.go_app.Environment
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.list_filter.PartListAvailabilityFilterOption
import com.norletix.go_app.features.parts.list_filter.PartListSortOption
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.AppDatabase
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.models.part_location.PartLocation
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.models.user.User
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.fullstory.FS
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The primary constructor takes the store explicitly. All properties below read and write
 * sharedPreferences, never the legacy file, which is touched only by shouldMigrate and the
 * migration call.
 */
class SessionService constructor(
    @ApplicationContext val context: Context,
    private val sharedPreferences: SharedPreferences
) : SharedPreferencesService {

    /**
     * These strings are the on-disk key names, so renaming any value orphans what is already
     * stored under the old name. The account entry uses the literal "account" in both the account
     * property and logout rather than a constant here.
     */
    private val ACCESS_TOKEN_KEY = "access_token"
    private val ACCOUNT_ID_KEY = "account_id"
    private val ACCOUNT_TOKEN_KEY = "account_token"
    private val ACTIVE_PART_LOCATION_KEY = "active_part_location"
    private val APP_OPEN_COUNT_KEY = "app_open_count"
    private val ENABLE_PUSH_NOTIFICATIONS = "enable_push_notifications"
    private val SHOW_SETUP_NORLETIX_PAY_PROMPT = "show_setup_norletix_pay_prompt"
    private val NORLETIX_CARD_ISSUED_STATE = "norletix_card_issued_state"
    private val INSPECTION_SUBMISSION_COUNT_KEY = "inspection_submission_count"
    private val HAS_UNSEEN_NOTIFICATIONS = "has_unseen_notifications"
    private val HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG = "hide_nearby_shops_location_request_msg"
    private val NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT = "nearby_shops_location_request_view_count"
    private val ISSUE_FILTER = "issue_filter"
    private val ISSUE_SEARCH_HISTORY = "issue_search_history"
    private val LAST_VERSION_CHECKED_FOR_REVIEW = "last_version_checked_for_review"
    private val USER_KEY = "user"
    private val LAST_RESYNC_DATE = "last_resync_date"
    private val LAST_REVIEW_PROMPT_DATE = "last_review_promot_date"
    private val PART_LIST_AVAILABILITY_KEY = "part_list_availability"
    private val PART_LIST_SORT_KEY = "part_list_sort"
    private val PUSH_NOTIFICATION_TOKEN = "push_notification_token"
    private val SERVER_INSTANCE_KEY = "server_instance"
    private val UNIVERSAL_SEARCH_HISTORY = "universal_search_history"
    private val VEHICLE_VIEW_COUNT_KEY = "vehicle_view_count"
    private val WORK_ORDER_FILTER = "work_order_filter"
    private val WORK_ORDER_SEARCH_HISTORY = "work_order_search_history"
    private val HAS_MULTIPLE_ACCOUNTS = "has_multiple_accounts"
    private val CAPTURE_ANDROID_AUTO_USAGE = "captured_android_auto_usage"
    private val USER_DEFINED_API_URL = "user_defined_api_url"
    private val LOGGED_IN_WITH_SAML = "logged_in_with_saml"
    private val SAML_ID_TOKEN = "saml_id_token"
    private val SAML_PROVIDER_ID = "saml_provider_id"
    private val FIRST_RUN = "first_run"
    private val APP_UPDATE_RECOMMENDATION_TIME = "app_update_recommendation_time"
    /**
     * Opened on the legacy "session" file. It serves only as the migration source and as the left
     * side of the identity check in shouldMigrate.
     */
    @Deprecated(message = "DO NOT USE TO STORE NEW PREFERENCES")
    private val unencryptedSharedPreferences = context.getSharedPreferences(SESSION_PREFERENCES_FILENAME, Context.MODE_PRIVATE)

    /**
     * False when the flag is off, when the store is the legacy file itself (nothing to move: the
     * migration would clear it) or when the legacy file holds no entries, so an empty legacy file
     * never triggers migration.
     */
    override val shouldMigrate: Boolean
        get() =
            MobileFeatureFlag.EncryptedPreferences.enabled &&
                unencryptedSharedPreferences !== sharedPreferences && unencryptedSharedPreferences.all.isNotEmpty()

    /**
     * The injected path passes the legacy "session" file in as the store itself. shouldMigrate's
     * identity check is meant to keep that setup from trying to migrate.
     */
    @Inject
    constructor(@ApplicationContext context: Context) : this(
        context,
        context.getSharedPreferences(
            SESSION_PREFERENCES_FILENAME,
            Context.MODE_PRIVATE
        )
    )

    /**
     * Moves entries from the legacy file into the active store by way of migrateSharedPreferences.
     * Callers are expected to consult shouldMigrate first.
     */
    override fun migrateToEncryptedSharedPreferences() {
        migrateSharedPreferences(unencryptedSharedPreferences, sharedPreferences)
    }

    /**
     * Chosen from serverInstance on every read, so switching instances takes effect on the next
     * request without restarting. For USER_DEFINED with no stored URL, the "" default makes this
     * return an empty string rather than throw.
     */
    val baseApiUrl: String
        get() = when {
        serverInstance == ServerInstance.DEMO -> Environment.getInstance(context).norletixDemoApiUrl as String
        serverInstance == ServerInstance.USER_DEFINED -> sharedPreferences.getString(USER_DEFINED_API_URL, "")!!
        else -> Environment.getInstance(context).norletixDefaultApiUrl as String
    }

    /**
     * Always the default OAuth URL, whatever serverInstance is set to.
     */
    fun getNorletixOauthUrl(): String {
        return Environment.getInstance(context).norletixDefaultOauthUrl as String
    }

    var userDefinedApiUrl: String?
        get() = sharedPreferences.getString(USER_DEFINED_API_URL, null)
        set(url) {
            // Setters here use commit, which writes synchronously, so the value is on disk when
            // the setter returns. The returned success flag is ignored.
            val editor = sharedPreferences.edit()
            editor.putString(USER_DEFINED_API_URL, url)
            editor.commit()
        }

    var loggedInWithSaml: Boolean
        get() = sharedPreferences.getBoolean(LOGGED_IN_WITH_SAML, false)
        set(usingSaml) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(LOGGED_IN_WITH_SAML, usingSaml)
            editor.commit()
        }

    var samlProviderId: String?
        get() = sharedPreferences.getString(SAML_PROVIDER_ID, null)
        set(id) {
            val editor = sharedPreferences.edit()
            editor.putString(SAML_PROVIDER_ID, id)
            editor.commit()
        }

    /**
     * Reads false until something stores true, so a fresh install or a cleared store counts as not
     * having run.
     */
    var hasFirstRun: Boolean
        get() = sharedPreferences.getBoolean(FIRST_RUN, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(FIRST_RUN, value)
            editor.commit()
        }

    /**
     * Both reads default to "" when the key is absent, so a missing token counts as logged out. A
     * cleared token reads as "" too: putString with null removes the key.
     */
    val isLoggedIn: Boolean
        get() = accessToken != "" && accountToken != ""

    /**
     * The Logout event is emitted on a separate coroutine and is not awaited. Collectors may
     * therefore receive it after the entries below are already removed.
     */
    fun logout() {
        CoroutineScope(Dispatchers.Default).launch {
            accountEventFlow.emit(AccountEvent.Logout)
        }

        DatadogService.resetSessionProperties()
        FS.anonymize()
        // Resets the local database and cancels queued inspection uploads before the session keys
        // are dropped.
        clearDatabase()
        // Removes the access token, account token, account and user. lastAccountId,
        // serverInstance, counters and search histories survive logout.
        val editor = sharedPreferences.edit()
        editor.remove(ACCESS_TOKEN_KEY)
        editor.remove(ACCOUNT_TOKEN_KEY)
        editor.remove("account")
        editor.remove(USER_KEY)
        editor.commit()

        // Dynamic shortcuts exist only from API 25, matching the @RequiresApi on clearShortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            clearShortcuts()
        }

        // Each of these setters performs its own commit, so logout writes to disk three times in
        // total.
        loggedInWithSaml = false
        samlProviderId = null
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun clearShortcuts() {
        // Replaces the whole dynamic shortcut list with an empty one, removing both app shortcuts.
        context.getSystemService(ShortcutManager::class.java).apply {
            dynamicShortcuts = emptyList()
        }
    }

    /**
     * The "" default means a missing token reads as an empty string, not null. isLoggedIn depends
     * on that.
     */
    var accessToken: String?
        get() = sharedPreferences.getString(ACCESS_TOKEN_KEY, "")
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(ACCESS_TOKEN_KEY, value)
            editor.commit()
        }

    /**
     * Returns DEFAULT_LAST_ACCOUNT_ID when nothing has been stored. Logout does not remove this
     * key.
     */
    var lastAccountId: Int
        get() = sharedPreferences.getInt(ACCOUNT_ID_KEY, DEFAULT_LAST_ACCOUNT_ID)
        set(accountId) {
            val editor = sharedPreferences.edit()
            editor.putInt(ACCOUNT_ID_KEY, accountId)
            editor.commit()
        }

    var account: Account
        get() {
            // With no stored account the default "" makes Gson return null, which is turned into
            // an exception. That case and malformed JSON both land in the catch below.
            return try {
                val accountJson = sharedPreferences.getString("account", "")
                val gson = Gson()
                gson.fromJson(accountJson, Account::class.java) ?: throw IllegalStateException("No Account")
            } catch (err: Throwable) {
                // Reading the account when none is stored or it cannot be parsed logs the whole
                // session out as a side effect. The caller then gets a blank Account() instead of
                // an exception.
                logout()
                Account()
            }
        }
        set(value) {
            // Emitted on its own coroutine before the write, so a collector may run before the new
            // JSON is committed.
            CoroutineScope(Dispatchers.Default).launch {
                accountEventFlow.emit(AccountEvent.AccountSelected(value))
            }

            val editor = sharedPreferences.edit()
            val gson = Gson()
            editor.putString("account", gson.toJson(value))
            editor.commit()
            DatadogService.trackAccountProperties(value)

            // Rebuilds launcher shortcuts for the new account's permissions on API 25 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                loadShortcuts(value)
            }
        }

    /**
     * Builds zero, one or two shortcuts from the account's permissions. Each shortcut's ID and
     * intent action are the same constant, which TabActivity receives. Assigning dynamicShortcuts
     * replaces the previous set, so an account lacking both permissions ends with no shortcuts.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    private fun loadShortcuts(account: Account) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        val shortcuts = mutableListOf<ShortcutInfo>()

        if (account.canNavigate(PermissionTypes.INSPECTIONS)) {
            val startInspectionShortcut = Intent(context, TabActivity::class.java)
            startInspectionShortcut.action = START_INSPECTION_APP_SHORTCUT_ACTION

            val startInspectionShortcutInfo = ShortcutInfo.Builder(context, START_INSPECTION_APP_SHORTCUT_ACTION)
                .setShortLabel(context.getString(R.string.service_session_start_inspection))
                .setLongLabel(context.getString(R.string.service_session_start_inspection))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_line_inspection))
                .setIntent(startInspectionShortcut)
                .build()
            shortcuts.add(startInspectionShortcutInfo)
        }

        if (account.canCreate(PermissionTypes.ISSUES)) {
            val createIssueShortcut = Intent(context, TabActivity::class.java)
            createIssueShortcut.action = CREATE_ISSUE_APP_SHORTCUT_ACTION

            val createIssueShortcutInfo = ShortcutInfo.Builder(context, CREATE_ISSUE_APP_SHORTCUT_ACTION)
                .setShortLabel(context.getString(R.string.service_session_create_issue))
                .setLongLabel(context.getString(R.string.service_session_create_issue))
                .setIcon(Icon.createWithResource(context, R.drawable.ic_line_alert))
                .setIntent(createIssueShortcut)
                .build()
            shortcuts.add(createIssueShortcutInfo)
        }

        // take caps the list at the launcher limit. If the limit were 1, only the inspection
        // shortcut would be kept, because it is added first.
        val maxShortcuts = shortcutManager.maxShortcutCountPerActivity
        shortcutManager.dynamicShortcuts = shortcuts.take(maxShortcuts)
    }

    var accountToken: String?
        get() = sharedPreferences.getString(ACCOUNT_TOKEN_KEY, "")
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putString(ACCOUNT_TOKEN_KEY, value)
            editor.commit()
        }

    /**
     * Persists the account through the account setter, which also emits AccountSelected, tracks
     * Datadog and loads shortcuts. The token is only overwritten when the account carries one, so
     * a null token leaves the previous accountToken in place.
     */
    fun setAccountAndToken(account: Account) {
        this.account = account
        account.id?.let {
            Firebase.crashlytics.setCustomKey("account_id", it)
        }
        DatadogService.trackAccountProperties(account)
        account.token?.let {
            this.accountToken = it
        }
    }

    /**
     * Stored as the enum name. A missing key or any unrecognised string reads as DEFAULT.
     */
    var serverInstance: ServerInstance
        get() {
            return when (sharedPreferences.getString(SERVER_INSTANCE_KEY, "DEFAULT")) {
                "DEMO" -> ServerInstance.DEMO
                "USER_DEFINED" -> ServerInstance.USER_DEFINED
                else -> ServerInstance.DEFAULT
            }
        }
        set(serverInstance) {
            val editor = sharedPreferences.edit()
            editor.putString(SERVER_INSTANCE_KEY, serverInstance.name)
            editor.commit()
        }

    var pushNotificationToken: String?
        get() = sharedPreferences.getString(PUSH_NOTIFICATION_TOKEN, "")
        set(pushNotificationToken) {
            val editor = sharedPreferences.edit()
            editor.putString(PUSH_NOTIFICATION_TOKEN, pushNotificationToken)
            editor.commit()
        }

    /**
     * Defaults to true, so the prompt shows until something stores false.
     */
    var showEnablePushNotificationPrompt: Boolean
        get() = sharedPreferences.getBoolean(ENABLE_PUSH_NOTIFICATIONS, true)
        set(enablePushNotifications) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(ENABLE_PUSH_NOTIFICATIONS, enablePushNotifications)
            editor.commit()
        }

    var showSetupNorletixPayPrompt: Boolean
        get() = sharedPreferences.getBoolean(SHOW_SETUP_NORLETIX_PAY_PROMPT, true)
        set(showPrompt) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(SHOW_SETUP_NORLETIX_PAY_PROMPT, showPrompt)
            editor.commit()
        }

    var issuedCardState: Boolean
        get() = sharedPreferences.getBoolean(NORLETIX_CARD_ISSUED_STATE, false)
        set(cardIssued) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(NORLETIX_CARD_ISSUED_STATE, cardIssued)
            editor.commit()
        }

    /**
     * Returns null when no user is stored, because Gson yields null for the "" default.
     */
    val user: User?
        get() {
            val json = sharedPreferences.getString(USER_KEY, "")
            return Gson().fromJson(json, User::class.java)
        }

    /**
     * Registers the user id and email with crash reporting, analytics and Datadog before saving.
     * The id is sent as a string only when non-null.
     */
    fun setUser(user: User) {
        DatadogService.trackUserProperties(user)
        user.id?.let {
            Firebase.crashlytics.setUserId(it.toString())
            Firebase.analytics.setUserId(it.toString())
        }
        user.email?.let {
            Firebase.crashlytics.setCustomKey("email", it)
        }
        val editor = sharedPreferences.edit()
        val serializedUser = Gson().toJson(user)
        editor.putString(USER_KEY, serializedUser)
        editor.commit()
    }

    var lastResyncDate: String?
        get() = sharedPreferences.getString(LAST_RESYNC_DATE, "")
        set(resyncDate) {
            val editor = sharedPreferences.edit()
            editor.putString(LAST_RESYNC_DATE, resyncDate)
            editor.commit()
        }

    /**
     * A missing key falls back to ALL's name. The elvis covers filterFromName returning null for a
     * stored name.
     */
    var issueFilter: Filter
        get() {
            val name = sharedPreferences.getString(ISSUE_FILTER, Filter.ALL.name)
            return name?.let { Filter.filterFromName(it) } ?: Filter.ALL
        }
        set(filter) {
            val editor = sharedPreferences.edit()
            editor.putString(ISSUE_FILTER, filter.name)
            editor.commit()
        }

    var activePartLocationFilter: PartLocation?
        get() {
            val json = sharedPreferences.getString(ACTIVE_PART_LOCATION_KEY, "")
            return Gson().fromJson(json, PartLocation::class.java)
        }
        set(partLocation) {
            val editor = sharedPreferences.edit()
            // Passing null stores null, which removes the key, and the getter then parses "" and
            // returns null.
            val serializedPartLocation = partLocation?.let { Gson().toJson(it) }
            editor.putString(ACTIVE_PART_LOCATION_KEY, serializedPartLocation)
            editor.commit()
        }

    /**
     * Saved as Gson JSON. Setting null removes the entry, after which the getter parses the
     * default option's sortValue instead of stored JSON.
     */
    var partListSort: PartListSortOption?
        get() {
            val json = sharedPreferences.getString(PART_LIST_SORT_KEY, PartListSortOption.defaultSortOption().sortValue)
            return Gson().fromJson(json, PartListSortOption::class.java)
        }
        set(partListSort) {
            val editor = sharedPreferences.edit()
            val serializedPartListSort = partListSort?.let { Gson().toJson(it) }
            editor.putString(PART_LIST_SORT_KEY, serializedPartListSort)
            editor.commit()
        }

    /**
     * Same scheme as partListSort: JSON when set, and parsing of the default option's queryKey
     * once the entry is absent.
     */
    var partAvailabilityFilter: PartListAvailabilityFilterOption?
        get() {
            val json = sharedPreferences.getString(
                PART_LIST_AVAILABILITY_KEY, PartListAvailabilityFilterOption
                    .defaultAvailabilityFilterOption().queryKey
            )
            return Gson().fromJson(json, PartListAvailabilityFilterOption::class.java)
        }
        set(partListAvailabilityFilter) {
            val editor = sharedPreferences.edit()
            editor.putString(
                PART_LIST_AVAILABILITY_KEY,
                partListAvailabilityFilter?.let {
                    Gson().toJson(
                        it
                    )
                }
            )
            editor.commit()
        }

    /**
     * Absent history reads as an empty set, never null.
     */
    fun getIssueSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(ISSUE_SEARCH_HISTORY, null) ?: setOf()
    }

    fun addToIssueSearchHistory(search: String) {
        val searches = getIssueSearchHistory()
        // The set returned by getStringSet must not be modified in place, so the entries are
        // copied into a fresh HashSet first. Adding a repeated search leaves the set unchanged.
        // The history has no size cap and no order.
        val newSearches = HashSet<String>()
        newSearches.addAll(searches)
        newSearches.add(search)
        val editor = sharedPreferences.edit()
        editor.putStringSet(ISSUE_SEARCH_HISTORY, newSearches)
        editor.commit()
    }

    fun clearIssueSearchHistory() {
        val editor = sharedPreferences.edit()
        // Stores an empty set rather than removing the key. Reads return an empty set either way.
        editor.putStringSet(ISSUE_SEARCH_HISTORY, setOf())
        editor.commit()
    }

    /**
     * Same fallback rules as issueFilter, under its own key.
     */
    var workOrderFilter: Filter
        get() {
            val name = sharedPreferences.getString(WORK_ORDER_FILTER, Filter.ALL.name)
            return name?.let { Filter.filterFromName(it) } ?: Filter.ALL
        }
        set(filter) {
            val editor = sharedPreferences.edit()
            editor.putString(WORK_ORDER_FILTER, filter.name)
            editor.commit()
        }

    fun getWorkOrderSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(WORK_ORDER_SEARCH_HISTORY, null) ?: setOf()
    }

    /**
     * Copies into a new set before adding, for the same reason as addToIssueSearchHistory.
     */
    fun addToWorkOrderSearchHistory(search: String) {
        val searches = getWorkOrderSearchHistory()
        val newSearches = HashSet<String>()
        newSearches.addAll(searches)
        newSearches.add(search)
        val editor = sharedPreferences.edit()
        editor.putStringSet(WORK_ORDER_SEARCH_HISTORY, newSearches)
        editor.commit()
    }

    fun clearWorkOrderSearchHistory() {
        val editor = sharedPreferences.edit()
        editor.putStringSet(WORK_ORDER_SEARCH_HISTORY, setOf())
        editor.commit()
    }

    fun getUniversalSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(UNIVERSAL_SEARCH_HISTORY, null) ?: setOf()
    }

    /**
     * Copies into a new set before adding. Duplicates collapse and there is no cap on size.
     */
    fun addToUniversalSearchHistory(search: String) {
        val searches = getUniversalSearchHistory()
        val newSearches = HashSet<String>()
        newSearches.addAll(searches)
        newSearches.add(search)
        val editor = sharedPreferences.edit()
        editor.putStringSet(UNIVERSAL_SEARCH_HISTORY, newSearches)
        editor.commit()
    }

    fun clearUniversalSearchHistory() {
        val editor = sharedPreferences.edit()
        editor.putStringSet(UNIVERSAL_SEARCH_HISTORY, setOf())
        editor.commit()
    }

    /**
     * Also called from logout. It cancels only work tagged "TAG_INSPECTION_UPLOAD", leaving other
     * WorkManager jobs queued.
     */
    fun clearDatabase() {
        AppDatabase.reset()
        WorkManager.getInstance(context).cancelAllWorkByTag("TAG_INSPECTION_UPLOAD")
    }

    fun getVehicleViewCount(): Int = sharedPreferences.getInt(VEHICLE_VIEW_COUNT_KEY, 0)

    /**
     * Reads and then writes back one more. A missing key counts as 0, so the first call stores 1.
     */
    fun incrementVehicleViewCount() {
        val count = getVehicleViewCount() + 1
        val editor = sharedPreferences.edit()
        editor.putInt(VEHICLE_VIEW_COUNT_KEY, count)
        editor.commit()
    }

    fun resetVehicleViewCount() {
        val editor = sharedPreferences.edit()
        editor.putInt(VEHICLE_VIEW_COUNT_KEY, 0)
        editor.commit()
    }

    fun getAppOpenCount(): Int = sharedPreferences.getInt(APP_OPEN_COUNT_KEY, 0)

    /**
     * Same read-plus-one-then-write pattern as the vehicle counter.
     */
    fun incrementAppOpenCount() {
        val count = getAppOpenCount() + 1
        val editor = sharedPreferences.edit()
        editor.putInt(APP_OPEN_COUNT_KEY, count)
        editor.commit()
    }

    fun resetAppOpenCount() {
        val editor = sharedPreferences.edit()
        editor.putInt(APP_OPEN_COUNT_KEY, 0)
        editor.commit()
    }

    fun getInspectionSubmissionCount(): Int = sharedPreferences.getInt(INSPECTION_SUBMISSION_COUNT_KEY, 0)

    /**
     * Missing key reads as 0, so after three calls from fresh the stored value is 3.
     */
    fun incrementInspectionSubmissionCount() {
        val count = getInspectionSubmissionCount() + 1
        val editor = sharedPreferences.edit()
        editor.putInt(INSPECTION_SUBMISSION_COUNT_KEY, count)
        editor.commit()
    }

    fun resetInspectionSubmissionCount() {
        val editor = sharedPreferences.edit()
        editor.putInt(INSPECTION_SUBMISSION_COUNT_KEY, 0)
        editor.commit()
    }

    /**
     * Returns "0.0.0" until a version has been stored.
     */
    fun getLastVersionCheckedForReview(): String? =
        sharedPreferences.getString(LAST_VERSION_CHECKED_FOR_REVIEW, "0.0.0")

    /**
     * A null argument is ignored, so the previously stored version stays in place.
     */
    fun setLastVersionCheckedForReview(lastVersionCheckedForReview: String?) {
        lastVersionCheckedForReview?.let {
            val editor = sharedPreferences.edit()
            editor.putString(LAST_VERSION_CHECKED_FOR_REVIEW, lastVersionCheckedForReview)
            editor.commit()
        }
    }

    /**
     * Returns "" when no prompt date has been saved.
     */
    fun getLastReviewPromptDate(): String? = sharedPreferences.getString(LAST_REVIEW_PROMPT_DATE, "")

    fun setLastReviewPromptDate(lastReviewPromptDate: String) {
        val editor = sharedPreferences.edit()
        editor.putString(LAST_REVIEW_PROMPT_DATE, lastReviewPromptDate)
        editor.commit()
    }

    var hasUnseenNotifications: Boolean
        get() = sharedPreferences.getBoolean(HAS_UNSEEN_NOTIFICATIONS, false)
        set(hasUnseenNotifications) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(HAS_UNSEEN_NOTIFICATIONS, hasUnseenNotifications)
            editor.commit()
        }

    /**
     * Defaults to false until written.
     */
    var hasMultipleAccounts: Boolean
        get() = sharedPreferences.getBoolean(HAS_MULTIPLE_ACCOUNTS, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(HAS_MULTIPLE_ACCOUNTS, value)
            editor.commit()
            editor.apply()
        }

    var hideNearbyShopsLocationRequestMsg: Boolean
        get() = sharedPreferences.getBoolean(HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG, value)
            editor.commit()
            editor.apply()
        }

    /**
     * Missing key reads as 0, so the first increment stores 1.
     */
    fun getNearbyShopsLocationRequestViewCount(): Int = sharedPreferences.getInt(NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT, 0)

    fun incrementNearbyShopsLocationRequestViewCount() {
        val count = getNearbyShopsLocationRequestViewCount() + 1
        val editor = sharedPreferences.edit()
        editor.putInt(NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT, count)
        editor.commit()
        editor.apply()
    }

    var capturedAndroidAutoUsage: Boolean
        get() = sharedPreferences.getBoolean(CAPTURE_ANDROID_AUTO_USAGE, false)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putBoolean(CAPTURE_ANDROID_AUTO_USAGE, value)
            editor.commit()
            editor.apply()
        }

    /**
     * Reads 0 until a value has been stored.
     */
    var goAppUpdateRecommendationTime: Long
        get() = sharedPreferences.getLong(APP_UPDATE_RECOMMENDATION_TIME, 0)
        set(value) {
            val editor = sharedPreferences.edit()
            editor.putLong(APP_UPDATE_RECOMMENDATION_TIME, value)
            editor.commit()
            editor.apply()
        }

    /**
     * Published on accountEventFlow: AccountSelected from the account setter and Logout from
     * logout.
     */
    sealed class AccountEvent {
        data class AccountSelected(val account: Account) : AccountEvent()
        object Logout : AccountEvent()
    }

    /**
     * Persisted by name under the server instance key, and read back in serverInstance's getter.
     */
    enum class ServerInstance {
        DEFAULT, DEMO, USER_DEFINED
    }

    companion object {
        /**
         * Value returned by lastAccountId when no account id has been stored.
         */
        const val DEFAULT_LAST_ACCOUNT_ID = -1000
        private const val SESSION_PREFERENCES_FILENAME = "session"
        private const val SECURE_SESSION_PREFERENCES_FILENAME = "secure_session"
        const val START_INSPECTION_APP_SHORTCUT_ACTION = "start_inspection_app_shortcut"
        const val CREATE_ISSUE_APP_SHORTCUT_ACTION = "create_issue_app_shortcut"
    }

    /**
     * Created with no replay and no buffer. Events emitted while nobody is collecting are dropped,
     * so observers must subscribe before the account changes or logout happens to see them.
     */
    val accountEventFlow = MutableSharedFlow<AccountEvent>()
}
