/*
 * Keeps the signed-in session and many app settings in one SharedPreferences store: credentials,
 * the selected account and user as Gson JSON, server choice, language, counters, search histories
 * and prompt flags. Most setters write with a synchronous commit, and getters read straight from
 * the store with a fallback default, so this class holds no setting value in memory. Selecting an
 * account or logging out also fans out side effects: events on accountEventFlow and EventBus, and
 * updates to Datadog, Firebase, Sprig and app shortcuts. The Kotlin properties near the end only
 * forward to the get/set functions, and accountLock serialises account reads against setAccount's
 * write.
 */
package com.norletix.go.common.session.services

import dagger.hilt.android.qualifiers.ApplicationContext

import org.greenrobot.eventbus.EventBus
import app.auth.NorletixNetworkManager as AuthManager
import settings.AuthSettingsStore
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ShortcutManager
import androidx.core.content.edit

import com.norletix.go.common.event_bus_events.AccountChangedEvent
import com.norletix.go.common.event_bus_events.ClearDatabaseEvent
import com.norletix.go.common.event_bus_events.LoadShortcutsEvent
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.User
import com.norletix.go.common.services.DatadogService
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go_app.models.Filter
import com.norletix.go_app.services.SharedPreferencesService
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.fullstory.FS
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Injected with the application context and a store; the secondary constructor opens the plain
 * "session" file instead, which is the same file shouldMigrate compares against.
 */
class SessionService @Inject constructor(
        @ApplicationContext private val context: Context,
        internal val sharedPreferences: SharedPreferences
) : SharedPreferencesService {
    /**
     * Each language keeps a language code and a region; ENGLISH and SPANISH share the region "US".
     * Only the code is stored by the app-language setter and matched when the stored value is read
     * back.
     */
    enum class Language(val code: String, val region: String) {
        ENGLISH("en", "US"),
        SPANISH("es", "US"),
        FRENCH_CANADIAN("fr", "CA");

        companion object {
            /**
             * Exact, case-sensitive match on code; anything else, including "" or "es-MX", falls
             * back to ENGLISH. For example "fr" gives FRENCH_CANADIAN and "de" gives ENGLISH.
             */
            fun fromCode(code: String): Language {
                return when (code) {
                    SPANISH.code -> SPANISH
                    FRENCH_CANADIAN.code -> FRENCH_CANADIAN
                    else -> ENGLISH
                }
            }
        }
    }

    /**
     * Created once with the injected context; setAccountAndToken and setUser send ids through it,
     * while logout builds its own instance.
     */
    private val sprigService: SprigService = SprigService(context)
    /**
     * Returned by getDefaultBaseUrl; it is the same address as the fallback branch of
     * getBaseApiUrl, the one DEFAULT uses.
     */
    private val defaultBaseUrl = "https://secure.service.example/"
    /**
     * Monitor shared by getAccount and the write block of setAccount, so a read never runs on
     * another thread while setAccount's EventBus posts and JSON write are in progress.
     */
    private val accountLock: Any = Any()

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread, and the getters then return their defaults.
     */
    private val BEARER_TOKEN_KEY: String = "access_token"
    private val ACCOUNT_ID_KEY: String = "account_id"
    private val ACCOUNT_TOKEN_KEY: String = "account_token"
    private val APP_OPEN_COUNT_KEY: String = "app_open_count"
    private val ENABLE_PUSH_NOTIFICATIONS: String = "enable_push_notifications"
    private val SHOW_SETUP_NORLETIX_PAY_PROMPT: String = "show_setup_norletix_pay_prompt"
    private val NORLETIX_CARD_ISSUED_STATE: String = "norletix_card_issued_state"
    private val INSPECTION_SUBMISSION_COUNT_KEY: String = "inspection_submission_count"
    private val HAS_UNSEEN_NOTIFICATIONS: String = "has_unseen_notifications"
    private val HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG: String =
            "hide_nearby_shops_location_request_msg"
    private val NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT: String =
            "nearby_shops_location_request_view_count"
    /**
     * Internal rather than private and handed out by getISSUE_FILTER; this class never reads or
     * writes a value under it.
     */
    internal val ISSUE_FILTER: String = "issue_filter"
    private val WORK_ORDER_FILTER: String = "work_order_filter"
    private val ACTIVE_PART_LOCATION_KEY: String = "active_part_location"
    private val ISSUE_SEARCH_HISTORY: String = "issue_search_history"
    private val LAST_VERSION_CHECKED_FOR_REVIEW: String = "last_version_checked_for_review"
    private val USER_KEY: String = "user"
    private val LAST_RESYNC_DATE: String = "last_resync_date"
    private val LAST_REVIEW_PROMPT_DATE: String = "last_review_promot_date"
    private val PUSH_NOTIFICATION_TOKEN: String = "push_notification_token"
    private val SERVER_INSTANCE_KEY: String = "server_instance"
    private val UNIVERSAL_SEARCH_HISTORY: String = "universal_search_history"
    private val VEHICLE_VIEW_COUNT_KEY: String = "vehicle_view_count"
    private val WORK_ORDER_SEARCH_HISTORY: String = "work_order_search_history"
    private val HAS_MULTIPLE_ACCOUNTS: String = "has_multiple_accounts"
    private val CAPTURE_ANDROID_AUTO_USAGE = "captured_android_auto_usage"
    private val USER_DEFINED_API_URL: String = "user_defined_api_url"
    private val LOGGED_IN_WITH_SAML: String = "logged_in_with_saml"
    private val SAML_ID_TOKEN: String = "saml_id_token"
    private val SAML_PROVIDER_ID: String = "saml_provider_id"
    private val FIRST_RUN: String = "first_run"
    private val APP_UPDATE_RECOMMENDATION_TIME: String = "app_update_recommendation_time"
    private val FORCE_ACCOUNT_RESYNC: String = "force_account_resync"
    private val NORLETIX_APP_LANGUAGE: String = "norletix_app_language"
    private val LOCAL_CONFIRMED: String = "local_confirmed"
    private val APPEARANCE: String = "go_appereance"
    private val HAS_SEEN_REPAIR_ORDER_ANNOUNCEMENT: String = "has_seen_repair_announcement"

    /**
     * Stored by enum name under SERVER_INSTANCE_KEY; getServerInstance maps any unrecognised or
     * missing name back to DEFAULT.
     */
    enum class ServerInstance {
        DEFAULT,
        TEST,
        STAGING,
        DEMO,
        USER_DEFINED
    }

    // MARK: - Initialization
    constructor(context: Context) : this(
            context,
            context.getSharedPreferences(SESSION_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
    )

    /**
     * The plain "session" file, read only as the source for migration.
     */
    private val unencryptedSharedPreferences: SharedPreferences by lazy {
        // Opened lazily, so the plain file is loaded only when shouldMigrate or the migration
        // first touches it.
        context.getSharedPreferences(SESSION_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
    }

    /**
     * False when the flag is off, when the store is the plain file itself (nothing to move: the
     * migration would clear it) or when the plain file holds no entries.
     */
    override val shouldMigrate: Boolean
        get() = MobileFeatureFlag.EncryptedPreferences.enabled &&
            unencryptedSharedPreferences !== sharedPreferences && unencryptedSharedPreferences.all.isNotEmpty()

    /**
     * Passes the plain file as source and the injected store as target to
     * migrateSharedPreferences; shouldMigrate is the check that tells whether there is anything to
     * move.
     */
    override fun migrateToEncryptedSharedPreferences() {
        migrateSharedPreferences(unencryptedSharedPreferences, sharedPreferences)
    }

    /**
     * Assigning an empty list removes every dynamic shortcut the app has published; if the service
     * is unavailable the safe call skips the step. Called from logout.
     */
    private fun clearShortcuts() {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        shortcutManager?.dynamicShortcuts = listOf()
    }
    /**
     * Delegates to getAccount; an exception escaping it is logged at debug level and returned as
     * null instead of thrown.
     */
    fun accountOrEmpty(): Account? {
        return try {
            getAccount()
        } catch (e: Exception) {
            Timber.d(e, "No Account")
            null
        }
    }
    /**
     * The set from getStringSet is copied into a fresh HashSet before adding, because the instance
     * held by SharedPreferences must not be modified. Being a set, repeating a search adds nothing
     * and no order or recency is kept. The universal and work-order variants below follow the same
     * steps.
     */
    fun addToIssueSearchHistory(search: String) {
        val issueSearchHistory = getIssueSearchHistory()
        val newIssueSearchHistory = HashSet<String>()
        newIssueSearchHistory.addAll(issueSearchHistory)
        newIssueSearchHistory.add(search)

        sharedPreferences.edit(commit = true) {
            putStringSet(ISSUE_SEARCH_HISTORY, newIssueSearchHistory)
        }
    }
    fun addToUniversalSearchHistory(search: String) {
        val universalSearchHistory = getUniversalSearchHistory()
        val newUniversalSearchHistory = HashSet<String>()
        newUniversalSearchHistory.addAll(universalSearchHistory)
        newUniversalSearchHistory.add(search)

        sharedPreferences.edit(commit = true) {
            putStringSet(UNIVERSAL_SEARCH_HISTORY, newUniversalSearchHistory)
        }
    }
    fun addToWorkOrderSearchHistory(search: String) {
        val workOrderSearchHistory = getWorkOrderSearchHistory()
        val newWorkOrderSearchHistory = HashSet<String>()
        newWorkOrderSearchHistory.addAll(workOrderSearchHistory)
        newWorkOrderSearchHistory.add(search)

        sharedPreferences.edit(commit = true) {
            putStringSet(WORK_ORDER_SEARCH_HISTORY, newWorkOrderSearchHistory)
        }
    }
    /**
     * Only posts ClearDatabaseEvent; the clearing is done by whatever subscribes to it, and this
     * method removes nothing itself.
     */
    fun clearDatabase() {
        EventBus.getDefault().post(ClearDatabaseEvent)
    }
    /**
     * Writes an empty set rather than removing the key; getIssueSearchHistory returns an empty set
     * either way.
     */
    fun clearIssueSearchHistory() {
        sharedPreferences.edit(commit = true) {
            putStringSet(ISSUE_SEARCH_HISTORY, emptySet())
        }
    }
    fun clearUniversalSearchHistory() {
        sharedPreferences.edit(commit = true) {
            putStringSet(UNIVERSAL_SEARCH_HISTORY, emptySet())
        }
    }
    fun clearWorkOrderSearchHistory() {
        sharedPreferences.edit(commit = true) {
            putStringSet(WORK_ORDER_SEARCH_HISTORY, emptySet())
        }
    }
    /**
     * Under the new auth scheme the token comes from AuthSettingsStore and BEARER_TOKEN_KEY is not
     * read, so setAccessToken does not change the result. Otherwise a missing key gives "", which
     * isLoggedIn treats as signed out.
     */
    fun getAccessToken(): String? {
        return if (AuthManager().isNewAuthScheme()) {
            AuthSettingsStore().accessToken
        } else {
            // If not using the new auth scheme, fetch from SharedPreferences
            sharedPreferences.getString(BEARER_TOKEN_KEY, "")
        }
    }
    /**
     * Reads the JSON under "account" while holding accountLock. A missing key yields "", which
     * Gson parses to null, so the IllegalStateException path runs; that and malformed JSON are
     * caught by runCatching, logged, and an empty Account() is returned. The result is therefore
     * never null, even after logout removes the key.
     */
    fun getAccount(): Account {
        return synchronized(accountLock) {
            val result = runCatching {
                val json = sharedPreferences.getString("account", "")
                Gson().fromJson(json, Account::class.java) ?: throw IllegalStateException("No Account")
            }

            result.onFailure { t ->
                Timber.d(t, "Error getting account")
            }

            result.getOrDefault(Account())
        }
    }
    fun getAccountToken(): String? {
        return sharedPreferences.getString(ACCOUNT_TOKEN_KEY, "")
    }
    fun getAppOpenCount(): Int {
        return sharedPreferences.getInt(APP_OPEN_COUNT_KEY, 0)
    }
    /**
     * Falls back to "SYSTEM" both when the key is absent and when the store hands back null;
     * setAppearance accepts any string, so the value is not checked against a fixed set here.
     */
    fun getAppearance(): String {
        return sharedPreferences.getString(APPEARANCE, "SYSTEM") ?: "SYSTEM"
    }
    /**
     * Chooses by getServerInstance. USER_DEFINED returns the URL saved by setUserDefinedApiUrl, or
     * "" when none is saved; DEFAULT and any unknown stored name take the last branch.
     */
    fun getBaseApiUrl(): String {
        val url = when (getServerInstance()) {
            ServerInstance.STAGING -> "https://stage.service.example/"
            ServerInstance.DEMO -> "https://demo.service.example/"
            ServerInstance.TEST -> "https://test.service.example/"
            ServerInstance.USER_DEFINED -> sharedPreferences.getString(USER_DEFINED_API_URL, "") ?: ""
            else -> "https://secure.service.example/"
        }
        return url
    }
    fun getCapturedAndroidAutoUsage(): Boolean {
        return sharedPreferences.getBoolean(CAPTURE_ANDROID_AUTO_USAGE, false)
    }
    fun getDefaultBaseUrl(): String {
        return defaultBaseUrl
    }
    /**
     * Reads any caller-chosen key from the same store; a key equal to one of the names above, such
     * as "first_run", reads that same entry.
     */
    fun getFlag(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }
    /**
     * Same mapping as Language.fromCode: no stored value defaults to "en" and unknown codes give
     * ENGLISH. logout removes this key, so after logout the result is ENGLISH.
     */
    fun getNorletixAppLanguage(): Language {
        return when(sharedPreferences.getString(
                NORLETIX_APP_LANGUAGE,
                Language.ENGLISH.code
        )) {
            Language.SPANISH.code -> Language.SPANISH
            Language.FRENCH_CANADIAN.code -> Language.FRENCH_CANADIAN
            else -> Language.ENGLISH
        }
    }
    /**
     * Unlike getBaseApiUrl there is no USER_DEFINED case, so a user-defined server still gets the
     * default OAuth address.
     */
    fun getNorletixOauthUrl(): String {
        return when (getServerInstance()) {
            ServerInstance.STAGING -> "https://stage.service.example/oauth"
            ServerInstance.DEMO -> "https://demo.service.example/oauth"
            ServerInstance.TEST -> "https://test.service.example/oauth"
            else -> "https://secure.service.example/oauth"
        }
    }
    fun getForceResyncAccount(): Boolean {
        return sharedPreferences.getBoolean(FORCE_ACCOUNT_RESYNC, false)
    }
    fun getGoAppUpdateRecommendationTime(): Long {
        return sharedPreferences.getLong(APP_UPDATE_RECOMMENDATION_TIME, 0L)
    }
    fun getHasFirstRun(): Boolean {
        return sharedPreferences.getBoolean(FIRST_RUN, false)
    }
    fun getHasMultipleAccounts(): Boolean {
        return sharedPreferences.getBoolean(HAS_MULTIPLE_ACCOUNTS, false)
    }
    fun getHasSeenRepairAnnouncement(): Boolean {
        return sharedPreferences.getBoolean(HAS_SEEN_REPAIR_ORDER_ANNOUNCEMENT, false)
    }
    fun getHasUnseenNotifications(): Boolean {
        return sharedPreferences.getBoolean(HAS_UNSEEN_NOTIFICATIONS, false)
    }
    fun getHideNearbyShopsLocationRequestMsg(): Boolean {
        return sharedPreferences.getBoolean(HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG, false)
    }
    /**
     * Returns the key name itself, not a stored filter value.
     */
    fun getISSUE_FILTER(): String {
        return ISSUE_FILTER
    }
    fun getInspectionSubmissionCount(): Int {
        return sharedPreferences.getInt(INSPECTION_SUBMISSION_COUNT_KEY, 0)
    }
    /**
     * Asks for null as the default and substitutes an empty set, so callers never receive null.
     * The returned set may be the store's own instance, which is why the add methods copy it
     * before changing it.
     */
    fun getIssueSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(ISSUE_SEARCH_HISTORY, null) ?: emptySet()
    }
    fun getIssuedCardState(): Boolean {
        return sharedPreferences.getBoolean(NORLETIX_CARD_ISSUED_STATE, false)
    }
    /**
     * Returns DEFAULT_LAST_ACCOUNT_ID (-1000) when no id has been saved, so callers can tell
     * "never set" apart from a real id.
     */
    fun getLastAccountId(): Int {
        return sharedPreferences.getInt(ACCOUNT_ID_KEY, SessionService.DEFAULT_LAST_ACCOUNT_ID)
    }
    fun getLastResyncDate(): String? {
        return sharedPreferences.getString(LAST_RESYNC_DATE, "")
    }
    fun getLastReviewPromptDate(): String? {
        return sharedPreferences.getString(LAST_REVIEW_PROMPT_DATE, "")
    }
    /**
     * Defaults to "0.0.0" when nothing is stored; setLastVersionCheckedForReview ignores null, so
     * once written this never returns to the default.
     */
    fun getLastVersionCheckedForReview(): String? {
        return sharedPreferences.getString(LAST_VERSION_CHECKED_FOR_REVIEW, "0.0.0")
    }
    fun getLocalConfirmed(): Boolean {
        return sharedPreferences.getBoolean(LOCAL_CONFIRMED, false)
    }
    fun getLoggedInWithSaml(): Boolean {
        return sharedPreferences.getBoolean(LOGGED_IN_WITH_SAML, false)
    }
    fun getNearbyShopsLocationRequestViewCount(): Int {
        return sharedPreferences.getInt(NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT, 0)
    }
    fun getPushNotificationToken(): String? {
        return sharedPreferences.getString(PUSH_NOTIFICATION_TOKEN, "")
    }
    /**
     * Defaults to null, unlike most string getters here; logout's setSamlProviderId(null) removes
     * the key, so this reads null again after logout.
     */
    fun getSamlProviderId(): String? {
        return sharedPreferences.getString(SAML_PROVIDER_ID, null)
    }
    /**
     * Maps the stored enum name back by exact match; a missing key defaults to "DEFAULT", and any
     * other unknown name, e.g. "staging" in lower case, also ends at DEFAULT.
     */
    fun getServerInstance(): ServerInstance {
        return when (sharedPreferences.getString(SERVER_INSTANCE_KEY, ServerInstance.DEFAULT.name)) {
            ServerInstance.STAGING.name -> ServerInstance.STAGING
            ServerInstance.DEMO.name -> ServerInstance.DEMO
            ServerInstance.TEST.name -> ServerInstance.TEST
            ServerInstance.USER_DEFINED.name -> ServerInstance.USER_DEFINED
            else -> ServerInstance.DEFAULT
        }
    }
    /**
     * Exposes the backing store itself; writes made through it skip the event, flow and analytics
     * work that setAccount and setUser do.
     */
    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }
    /**
     * Defaults to true, so the prompt is shown until false is saved; the pay prompt getter below
     * uses the same default.
     */
    fun getShowEnablePushNotificationPrompt(): Boolean {
        return sharedPreferences.getBoolean(ENABLE_PUSH_NOTIFICATIONS, true)
    }
    fun getShowSetupNorletixPayPrompt(): Boolean {
        return sharedPreferences.getBoolean(SHOW_SETUP_NORLETIX_PAY_PROMPT, true)
    }
    fun getUniversalSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(UNIVERSAL_SEARCH_HISTORY, null) ?: emptySet()
    }
    /**
     * A missing key reads as "", which Gson turns into null, so null means no user has been saved
     * or logout removed it. Gson errors from malformed JSON are not caught here.
     */
    fun getUser(): User? {
        return Gson().fromJson(sharedPreferences.getString(USER_KEY, ""), User::class.java)
    }
    fun getUserDefinedApiUrl(): String? {
        return sharedPreferences.getString(USER_DEFINED_API_URL, null)
    }
    fun getVehicleViewCount(): Int {
        return sharedPreferences.getInt(VEHICLE_VIEW_COUNT_KEY, 0)
    }
    fun getWorkOrderSearchHistory(): Set<String> {
        return sharedPreferences.getStringSet(WORK_ORDER_SEARCH_HISTORY, null) ?: emptySet()
    }
    /**
     * Read, then write: a stored 4 becomes 5, and a missing key counts as 0 so the first call
     * stores 1. At Int.MAX_VALUE the addition wraps to Int.MIN_VALUE. The other increment methods
     * follow the same steps.
     */
    fun incrementAppOpenCount() {
        val appOpenCount = getAppOpenCount()
        val newAppOpenCount = appOpenCount + 1

        sharedPreferences.edit(commit = true) {
            putInt(APP_OPEN_COUNT_KEY, newAppOpenCount)
        }
    }
    fun incrementInspectionSubmissionCount() {
        val inspectionSubmissionCount = getInspectionSubmissionCount()
        val newInspectionSubmissionCount = inspectionSubmissionCount + 1

        sharedPreferences.edit(commit = true) {
            putInt(INSPECTION_SUBMISSION_COUNT_KEY, newInspectionSubmissionCount)
        }
    }
    fun incrementNearbyShopsLocationRequestViewCount() {
        val viewCount = getNearbyShopsLocationRequestViewCount()
        val newViewCount = viewCount + 1

        sharedPreferences.edit {
            putInt(NEARBY_SHOPS_LOCATION_REQUEST_VIEW_COUNT, newViewCount)
            commit()
        }
    }
    fun incrementVehicleViewCount() {
        val vehicleViewCount = getVehicleViewCount()
        val newVehicleViewCount = vehicleViewCount + 1

        sharedPreferences.edit(commit = true) {
            putInt(VEHICLE_VIEW_COUNT_KEY, newVehicleViewCount)
        }
    }
    /**
     * Builds a FlagProvider from the current account, which parses the account JSON on every call.
     * With statefulAuth on, the answer is only whether the new auth scheme is active; otherwise
     * both tokens must be non-empty, e.g. access token "abc" with account token "" gives false.
     */
    fun isLoggedIn(): Boolean {
        val flagProvider = FlagProvider.defaultInstance(context, getAccount())
        return if (FeatureFlags(flagProvider).statefulAuth.enabled) AuthManager().isNewAuthScheme() else getAccessToken() != "" && getAccountToken() != ""
    }
    /**
     * Short-circuits: when logged out the account is not checked for TRANSLATIONS. GetAppLanguage
     * combines this with isLoggedIn to decide whether a stored language applies.
     */
    fun isTranslationEnabled(): Boolean {
        return isLoggedIn() && getAccount().hasFeature(Account.AccountFeatures.TRANSLATIONS)
    }
    /**
     * Order matters. Subscribers learn there is no account first, then the database clear is
     * requested, then credentials are removed. Language and local confirmation are removed too, so
     * getNorletixAppLanguage falls back to English. Only the DEMO server instance is reset;
     * STAGING, TEST and a user-defined URL survive logout.
     */
    fun logout() {
        Timber.d("Logging out")
        // Emitted on its own coroutine and not awaited, so collectors may run before or after the
        // credentials below are removed.
        CoroutineScope(Dispatchers.Default).launch {
            accountEventFlow.emit(AccountEvent.Logout)
        }
        EventBus.getDefault().post(AccountChangedEvent.NoAccount)

        // Clear user and account data from Datadog
        DatadogService.resetSessionProperties()
        clearDatabase()
        // All six removals go in one synchronous commit. "account" here is the same literal that
        // getAccount and setAccount use.
        sharedPreferences.edit(commit = true) {
            remove(BEARER_TOKEN_KEY)
            remove(ACCOUNT_TOKEN_KEY)
            remove("account")
            remove(USER_KEY)
            remove(NORLETIX_APP_LANGUAGE)
            remove(LOCAL_CONFIRMED)
        }
        clearShortcuts()
        // setSamlProviderId(null) removes the key rather than storing a value, while
        // setLoggedInWithSaml(false) stores an explicit false.
        setLoggedInWithSaml(false)
        setSamlProviderId(null)
        if (getServerInstance() == ServerInstance.DEMO) {
            setServerInstance(ServerInstance.DEFAULT)
        }
        SprigService(context).logout()
        // runBlocking holds the calling thread until refreshAuth returns, so logout blocks for
        // that whole time and FS.anonymize runs only afterwards.
        runBlocking {
            AuthManager().refreshAuth()
        }
        FS.anonymize()
    }
    fun resetAppOpenCount() {
        sharedPreferences.edit(commit = true) {
            putInt(APP_OPEN_COUNT_KEY, 0)
        }
    }
    fun resetInspectionSubmissionCount() {
        sharedPreferences.edit(commit = true) {
            putInt(INSPECTION_SUBMISSION_COUNT_KEY, 0)
        }
    }
    fun resetVehicleViewCount() {
        sharedPreferences.edit(commit = true) {
            putInt(VEHICLE_VIEW_COUNT_KEY, 0)
        }
    }
    /**
     * A null value removes the key, after which getAccessToken (old scheme) reads "".
     */
    fun setAccessToken(value: String?) {
        sharedPreferences.edit(commit = true) {
            putString(BEARER_TOKEN_KEY, value)
        }
    }
    /**
     * The flow emit runs on its own coroutine outside the lock and is not awaited, so collectors
     * can see AccountSelected before or after the JSON below is written.
     */
    fun setAccount(account: Account) {
        CoroutineScope(Dispatchers.Default).launch {
            accountEventFlow.emit(AccountEvent.AccountSelected(account))
        }
        synchronized(accountLock) {
            val currentUser = getUser()
            // AccountChangedEvent needs a user, so it is skipped when none is stored, while the
            // Datadog tracking and LoadShortcutsEvent below still happen. It is posted before the
            // new JSON is written, so a subscriber delivered on this thread that calls getAccount
            // re-enters the lock and gets the previous account.
            if (currentUser != null) {
                EventBus.getDefault().post(AccountChangedEvent.AccountSelected(account, currentUser))
            }
            sharedPreferences.edit(commit = true) {
                putString("account", Gson().toJson(account))
            }
            DatadogService.trackAccountProperties(account)
            EventBus.getDefault().post(LoadShortcutsEvent(account))
        }
    }
    /**
     * Order: setAccount fires its events first, then ids go to Crashlytics and Sprig, then
     * analytics, and the account token is saved last. Listeners reacting to setAccount at once may
     * still see the previous account token. A null token or id skips that step and leaves earlier
     * values in place.
     */
    fun setAccountAndToken(account: Account, analyticsService: AnalyticsService) {
        setAccount(account)
        account.id?.let {
            Firebase.crashlytics.setCustomKey("account_id", it.toInt())
            sprigService.setAccountId(it.toInt())
        }

        analyticsService.trackAccount(account)

        account.token?.let {
            setAccountToken(it)
        }
    }
    fun setAccountToken(value: String?) {
        sharedPreferences.edit(commit = true) {
            putString(ACCOUNT_TOKEN_KEY, value)
        }
    }
    fun setAppearance(value: String) {
        sharedPreferences.edit {
            putString(APPEARANCE, value)
            commit()
        }
    }
    fun setCapturedAndroidAutoUsage(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(CAPTURE_ANDROID_AUTO_USAGE, value)
            commit()
        }
    }
    /**
     * Shares the store with all the named keys; see getFlag.
     */
    fun setFlag(key: String, value: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(key, value)
        }
    }
    /**
     * Stores only the code; the region is not saved and comes back from the enum when the value is
     * read.
     */
    fun setNorletixAppLanguage(value: Language) {
        sharedPreferences.edit(commit = true) {
            putString(NORLETIX_APP_LANGUAGE, value.code)
        }
    }
    fun setForceResyncAccount(value: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(FORCE_ACCOUNT_RESYNC, value)
        }
    }
    fun setGoAppUpdateRecommendationTime(value: Long) {
        sharedPreferences.edit {
            putLong(APP_UPDATE_RECOMMENDATION_TIME, value)
            commit()
        }
    }
    fun setHasFirstRun(value: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(FIRST_RUN, value)
        }
    }
    fun setHasMultipleAccounts(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(HAS_MULTIPLE_ACCOUNTS, value)
            commit()
        }
    }
    fun setHasSeenRepairAnnouncement(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(HAS_SEEN_REPAIR_ORDER_ANNOUNCEMENT, value)
            commit()
        }
    }
    fun setHasUnseenNotifications(hasUnseenNotifications: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(HAS_UNSEEN_NOTIFICATIONS, hasUnseenNotifications)
        }
    }
    fun setHideNearbyShopsLocationRequestMsg(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(HIDE_NEARBY_SHOPS_LOCATION_REQUEST_MSG, value)
            commit()
        }
    }
    fun setIssuedCardState(cardIssued: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(NORLETIX_CARD_ISSUED_STATE, cardIssued)
        }
    }
    fun setLastAccountId(accountId: Int) {
        sharedPreferences.edit(commit = true) {
            putInt(ACCOUNT_ID_KEY, accountId)
        }
    }
    fun setLastResyncDate(resyncDate: String) {
        sharedPreferences.edit(commit = true) {
            putString(LAST_RESYNC_DATE, resyncDate)
        }
    }
    fun setLastReviewPromptDate(lastReviewPromptDate: String) {
        sharedPreferences.edit(commit = true) {
            putString(LAST_REVIEW_PROMPT_DATE, lastReviewPromptDate)
        }
    }
    /**
     * A null argument is ignored and the earlier value kept; the property setter passes null
     * through, so assigning null to the property changes nothing.
     */
    fun setLastVersionCheckedForReview(lastVersionCheckedForReview: String?) {
        if (lastVersionCheckedForReview != null) {
            sharedPreferences.edit(commit = true) {
                putString(LAST_VERSION_CHECKED_FOR_REVIEW, lastVersionCheckedForReview)
            }
        }
    }
    /**
     * When true, GetAppLanguage uses the stored language instead of the device language; logout
     * removes this key.
     */
    fun setLocalConfirmed(value: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(LOCAL_CONFIRMED, value)
        }
    }
    fun setLoggedInWithSaml(usingSaml: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(LOGGED_IN_WITH_SAML, usingSaml)
        }
    }
    fun setPushNotificationToken(pushNotificationToken: String) {
        sharedPreferences.edit(commit = true) {
            putString(PUSH_NOTIFICATION_TOKEN, pushNotificationToken)
        }
    }
    /**
     * null removes the key, so getSamlProviderId returns null afterwards.
     */
    fun setSamlProviderId(id: String?) {
        sharedPreferences.edit(commit = true) {
            putString(SAML_PROVIDER_ID, id)
        }
    }
    /**
     * Stores the enum name; both URL getters read it on every call, so their next call picks up
     * the change.
     */
    fun setServerInstance(value: ServerInstance) {
        sharedPreferences.edit(commit = true) {
            putString(SERVER_INSTANCE_KEY, value.name)
        }
    }
    fun setShowEnablePushNotificationPrompt(enablePushNotifications: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(ENABLE_PUSH_NOTIFICATIONS, enablePushNotifications)
        }
    }
    fun setShowSetupNorletixPayPrompt(showPrompt: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(SHOW_SETUP_NORLETIX_PAY_PROMPT, showPrompt)
        }
    }
    /**
     * Analytics ids are set only when user.id is non-null, but the JSON is stored in every case.
     * Unlike setAccount, this posts no events.
     */
    fun setUser(user: User) {
        // Track user in Datadog
        DatadogService.trackUserProperties(user)
        // Track user in Firebase
        user.id?.let {
            Firebase.crashlytics.setUserId(it.toInt().toString())
            Firebase.analytics.setUserId(it.toInt().toString())
            sprigService.setUserId(it.toInt().toString())
        }
        sharedPreferences.edit(commit = true) {
            putString(USER_KEY, Gson().toJson(user))
        }
    }
    /**
     * null removes the key; with USER_DEFINED selected, getBaseApiUrl then returns "".
     */
    fun setUserDefinedApiUrl(url: String?) {
        sharedPreferences.edit(commit = true) {
            putString(USER_DEFINED_API_URL, url)
        }
    }
    // Property forms of the accessors above, for Kotlin callers that read and set them as
    // properties; each one goes through its get/set function, so both forms share one store.
    // The JVM names keep them apart from the functions of the same JVM signature.
    var account: Account
        /**
         * Each read parses the stored JSON into a new object, so changing its fields does not
         * reach the store until it is assigned back, and that assignment runs setAccount with all
         * its events.
         */
        @JvmName("accountProperty") get() = getAccount()
        @JvmName("accountProperty") set(value) { setAccount(value) }
    val user: User?
        @JvmName("userProperty") get() = getUser()
    var accessToken: String?
        @JvmName("accessTokenProperty") get() = getAccessToken()
        @JvmName("accessTokenProperty") set(value) { setAccessToken(value) }
    var accountToken: String?
        @JvmName("accountTokenProperty") get() = getAccountToken()
        @JvmName("accountTokenProperty") set(value) { setAccountToken(value) }
    val baseApiUrl: String
        @JvmName("baseApiUrlProperty") get() = getBaseApiUrl()
    var userDefinedApiUrl: String?
        @JvmName("userDefinedApiUrlProperty") get() = getUserDefinedApiUrl()
        @JvmName("userDefinedApiUrlProperty") set(value) { setUserDefinedApiUrl(value) }
    var serverInstance: ServerInstance
        @JvmName("serverInstanceProperty") get() = getServerInstance()
        @JvmName("serverInstanceProperty") set(value) { setServerInstance(value) }
    var showEnablePushNotificationPrompt: Boolean
        @JvmName("showEnablePushNotificationPromptProperty") get() = getShowEnablePushNotificationPrompt()
        @JvmName("showEnablePushNotificationPromptProperty") set(value) { setShowEnablePushNotificationPrompt(value) }
    var showSetupNorletixPayPrompt: Boolean
        @JvmName("showSetupNorletixPayPromptProperty") get() = getShowSetupNorletixPayPrompt()
        @JvmName("showSetupNorletixPayPromptProperty") set(value) { setShowSetupNorletixPayPrompt(value) }
    var pushNotificationToken: String?
        @JvmName("pushNotificationTokenProperty") get() = getPushNotificationToken()
        /**
         * null is saved as "", so reading back gives "" rather than null.
         */
        @JvmName("pushNotificationTokenProperty") set(value) { setPushNotificationToken(value ?: "") }
    var issuedCardState: Boolean
        @JvmName("issuedCardStateProperty") get() = getIssuedCardState()
        @JvmName("issuedCardStateProperty") set(value) { setIssuedCardState(value) }
    var goAppUpdateRecommendationTime: Long
        @JvmName("goAppUpdateRecommendationTimeProperty") get() = getGoAppUpdateRecommendationTime()
        @JvmName("goAppUpdateRecommendationTimeProperty") set(value) { setGoAppUpdateRecommendationTime(value) }
    var norletixAppLanguage: Language
        @JvmName("norletixAppLanguageProperty") get() = getNorletixAppLanguage()
        @JvmName("norletixAppLanguageProperty") set(value) { setNorletixAppLanguage(value) }
    var lastVersionCheckedForReview: String?
        @JvmName("lastVersionCheckedForReviewProperty") get() = getLastVersionCheckedForReview()
        @JvmName("lastVersionCheckedForReviewProperty") set(value) { setLastVersionCheckedForReview(value) }
    var lastReviewPromptDate: String?
        @JvmName("lastReviewPromptDateProperty") get() = getLastReviewPromptDate()
        /**
         * null becomes "", matching the getter's default for a missing key; lastResyncDate below
         * does the same.
         */
        @JvmName("lastReviewPromptDateProperty") set(value) { setLastReviewPromptDate(value ?: "") }
    var lastResyncDate: String?
        @JvmName("lastResyncDateProperty") get() = getLastResyncDate()
        @JvmName("lastResyncDateProperty") set(value) { setLastResyncDate(value ?: "") }
    var forceResyncAccount: Boolean
        @JvmName("forceResyncAccountProperty") get() = getForceResyncAccount()
        @JvmName("forceResyncAccountProperty") set(value) { setForceResyncAccount(value) }
    var capturedAndroidAutoUsage: Boolean
        @JvmName("capturedAndroidAutoUsageProperty") get() = getCapturedAndroidAutoUsage()
        @JvmName("capturedAndroidAutoUsageProperty") set(value) { setCapturedAndroidAutoUsage(value) }
    var appearance: String
        @JvmName("appearanceProperty") get() = getAppearance()
        @JvmName("appearanceProperty") set(value) { setAppearance(value) }
    var hasSeenRepairAnnouncement: Boolean
        @JvmName("hasSeenRepairAnnouncementProperty") get() = getHasSeenRepairAnnouncement()
        @JvmName("hasSeenRepairAnnouncementProperty") set(value) { setHasSeenRepairAnnouncement(value) }
    var hasMultipleAccounts: Boolean
        @JvmName("hasMultipleAccountsProperty") get() = getHasMultipleAccounts()
        @JvmName("hasMultipleAccountsProperty") set(value) { setHasMultipleAccounts(value) }
    var hasUnseenNotifications: Boolean
        @JvmName("hasUnseenNotificationsProperty") get() = getHasUnseenNotifications()
        @JvmName("hasUnseenNotificationsProperty") set(value) { setHasUnseenNotifications(value) }
    var hasFirstRun: Boolean
        @JvmName("hasFirstRunProperty") get() = getHasFirstRun()
        @JvmName("hasFirstRunProperty") set(value) { setHasFirstRun(value) }
    var loggedInWithSaml: Boolean
        @JvmName("loggedInWithSamlProperty") get() = getLoggedInWithSaml()
        @JvmName("loggedInWithSamlProperty") set(value) { setLoggedInWithSaml(value) }
    var samlProviderId: String?
        @JvmName("samlProviderIdProperty") get() = getSamlProviderId()
        /**
         * Unlike the date setters above, null is passed through and removes the key.
         */
        @JvmName("samlProviderIdProperty") set(value) { setSamlProviderId(value) }
    var localConfirmed: Boolean
        @JvmName("localConfirmedProperty") get() = getLocalConfirmed()
        @JvmName("localConfirmedProperty") set(value) { setLocalConfirmed(value) }
    var lastAccountId: Int
        @JvmName("lastAccountIdProperty") get() = getLastAccountId()
        @JvmName("lastAccountIdProperty") set(value) { setLastAccountId(value) }
    var hideNearbyShopsLocationRequestMsg: Boolean
        @JvmName("hideNearbyShopsLocationRequestMsgProperty") get() = getHideNearbyShopsLocationRequestMsg()
        @JvmName("hideNearbyShopsLocationRequestMsgProperty") set(value) { setHideNearbyShopsLocationRequestMsg(value) }
    val vehicleViewCount: Int
        @JvmName("vehicleViewCountProperty") get() = getVehicleViewCount()
    val appOpenCount: Int
        @JvmName("appOpenCountProperty") get() = getAppOpenCount()
    val inspectionSubmissionCount: Int
        @JvmName("inspectionSubmissionCountProperty") get() = getInspectionSubmissionCount()
    /**
     * Re-evaluated on each read, including a parse of the account JSON and a feature-flag lookup;
     * nothing is cached.
     */
    val isLoggedIn: Boolean
        @JvmName("isLoggedInProperty") get() = isLoggedIn()
    val isTranslationEnabled: Boolean
        @JvmName("isTranslationEnabledProperty") get() = isTranslationEnabled()
    /** The work-order list's filter, stored by name; ALL when none (or an unknown name) is stored. */
    var workOrderFilter: Filter
        get() {
            val name = sharedPreferences.getString(WORK_ORDER_FILTER, Filter.ALL.name)
            return name?.let { Filter.filterFromName(it) } ?: Filter.ALL
        }
        set(filter) {
            sharedPreferences.edit().putString(WORK_ORDER_FILTER, filter.name).commit()
        }

    /** The part location the parts list is filtered to, stored as JSON; null when none is set. */
    var activePartLocationFilter: PartLocation?
        get() {
            val json = sharedPreferences.getString(ACTIVE_PART_LOCATION_KEY, "")
            return Gson().fromJson(json, PartLocation::class.java)
        }
        set(partLocation) {
            // A null argument skips serialisation and putString(null) removes the key, so the
            // getter then reads "" and Gson returns null.
            val serializedPartLocation = partLocation?.let { Gson().toJson(it) }
            sharedPreferences.edit().putString(ACTIVE_PART_LOCATION_KEY, serializedPartLocation).commit()
        }

    /** Events published on [accountEventFlow] when an account is selected or the user logs out. */
    sealed class AccountEvent {
        data class AccountSelected(val account: Account) : AccountEvent()
        object Logout : AccountEvent()
    }

    /**
     * Created with default settings, so nothing is replayed or buffered: emit suspends until every
     * current collector takes the event, an event emitted with no collector is lost, and a
     * collector that starts late never sees earlier events. setAccount and logout launch emit on
     * Dispatchers.Default, so their callers do not wait on collectors.
     */
    val accountEventFlow = MutableSharedFlow<AccountEvent>()

    companion object {
        // Name of the plain preferences file opened by the secondary constructor and by
        // unencryptedSharedPreferences; changing it would stop both from reaching data already in
        // that file.
        private const val SESSION_PREFERENCES_FILENAME: String = "session"
        const val DEFAULT_LAST_ACCOUNT_ID: Int = -1000
        const val CREATE_ISSUE_APP_SHORTCUT_ACTION: String = "create_issue_app_shortcut"
        const val START_INSPECTION_APP_SHORTCUT_ACTION: String = "start_inspection_app_shortcut"
    }
}

/**
 * Same value as the literal key used by getAccount, setAccount and logout; those methods use the
 * literal, not this constant, so a change must be made in both places.
 */
const val ACCOUNT_KEY = "account"
