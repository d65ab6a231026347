/*
 * Builds one typed flag object per feature from a key, with an optional title, description and
 * default, and binds every one to the single injected FlagProvider. Properties initialize in
 * declaration order. Each Flag constructor asks the provider for that config's source and original
 * source, so building this class makes two provider calls per flag. all() finds the flags by
 * reflection over the class's properties and byKey searches that list, so a new property of a Flag
 * type is picked up with no registry. get reads a boolean straight from the provider and bypasses
 * the flag objects.
 */
package com.norletix.go.common.featureflag

import com.norletix.go.common.featureflag.provider.FlagProvider
import com.norletix.go.common.featureflag.types.AccountFeatureFlag
import com.norletix.go.common.featureflag.types.BooleanFlag
import com.norletix.go.common.featureflag.types.CommaDelimitedStringFlag
import com.norletix.go.common.featureflag.types.GoFeatureFlag
import com.norletix.go.common.featureflag.types.IntFlag
import com.norletix.go.common.featureflag.types.JsonFlag
import com.norletix.go.common.featureflag.types.StringFlag

import kotlin.reflect.full.memberProperties
import javax.inject.Inject

/**
 * provider is a constructor property, so it is set before any of the flag initializers below run,
 * and every flag shares it.
 */
class FeatureFlags @Inject constructor(val provider: FlagProvider) {

    /**
     * Reads any boolean key from the provider directly, whether or not a flag property declares
     * it; when the default is omitted, get("sprig") passes false as the fallback.
     */
    fun get(key: String, defaultValue: Boolean = false): Boolean {
        return provider.get(key, defaultValue)
    }

    /**
     * Uses the shared FEATURE_FLAGS_MENU_KEY constant rather than a literal, so this flag's key
     * always equals that constant wherever else it is referenced.
     */
    val menu = BooleanFlag(
        FlagConfig(
            FEATURE_FLAGS_MENU_KEY,
            title = R.string.common_featureflag_menu,
            desc = R.string.common_featureflag_menu_desc
        ),
        provider
    )

    val kermitMode = BooleanFlag(
        FlagConfig(
            key = "kermit",
            title = R.string.common_featureflag_kermit,
            desc = R.string.common_featureflag_desc
        ),
        provider
    )

    val showBuildTime = BooleanFlag(
        FlagConfig(
            key = "show_build_time",
            title = R.string.common_featureflag_show_build_time,
            desc = R.string.common_featureflag_build_time_desc
        ),
        provider
    )

    val heapLocal = BooleanFlag(
        FlagConfig(
            key = "heap_local",
            title = R.string.common_featureflag_heap_local,
            desc = R.string.common_featureflag_heap_local_desc
        ),
        provider
    )

    val showFeatureAlertsAlways = BooleanFlag(
        FlagConfig(
            key = "show_feature_alerts_always",
            title = R.string.common_featureflag_show_feature_alerts,
            desc = R.string.common_featureflag_show_feature_alerts_desc
        ),
        provider
    )

    val appFeedback = BooleanFlag(
        FlagConfig(
            key = "provide_app_feedback",
            title = R.string.common_featureflag_provide_app_feedback,
            desc = R.string.common_featureflag_provide_app_feedback_desc
        ),
        provider
    )

    val heap = BooleanFlag(
        FlagConfig(
            key = "heap_core_sdk",
            title = R.string.common_featureflag_heap,
            desc = R.string.common_featureflag_heap_desc
        ),
        provider
    )

    val sprig = BooleanFlag(
        FlagConfig(
            key = "sprig",
            title = R.string.common_featureflag_sprig,
            desc = R.string.common_featureflag_sprig_desc
        ),
        provider
    )

    /**
     * Still a member property, so all() returns it and byKey("stateful_token_authentication")
     * finds it despite the deprecation; it gives only a key and leaves title and description to
     * FlagConfig's defaults.
     */
    @Deprecated("")
    val statefulAuth = BooleanFlag(
        FlagConfig(
            key = "stateful_token_authentication"
        ),
        provider
    )

    val capturePerformanceMetrics = BooleanFlag(
        FlagConfig(
            key = "capture_performance_metrics",
            title = R.string.common_featureflag_capture_performance_metrics,
            desc = R.string.common_featureflag_capture_performance_metrics_desc
        ),
        provider
    )

    val capturePerformanceMetricsLocal = BooleanFlag(
        FlagConfig(
            key = "capture_performance_metrics_local",
            title = R.string.common_featureflag_capture_performance_metrics_local,
            desc = R.string.common_featureflag_capture_performance_metrics_local_desc
        ),
        provider
    )

    val accountSignup = BooleanFlag(
        FlagConfig(
            key = "account-signup-in-go",
            title = R.string.common_featureflag_account_signup,
            desc = R.string.common_featureflag_account_signup_desc
        ),
        provider
    )

    val shortcutsV1 = BooleanFlag(
        FlagConfig(
            key = "dev_home_shortcuts",
            title = R.string.common_featureflag_dev_shortcuts,
            desc = R.string.common_featureflag_dev_shortcuts_desc
        ),
        provider
    )

    val commentTranslations = BooleanFlag(
        FlagConfig(
            key = "ugc-comments",
            title = R.string.common_featureflag_ugc,
            desc = R.string.common_featureflag_ugc_desc
        ),
        provider
    )

    val useCaching = BooleanFlag(
        FlagConfig(
            key = "ff_use_cache",
            title = R.string.common_featureflag_use_cache,
            desc = R.string.common_featureflag_user_cache_desc
        ),
        provider
    )

    // Testing
    val firebaseTest = BooleanFlag(
        FlagConfig(
            key = "test_feature_flag",
            title = R.string.common_featureflag_test_fb,
            desc = R.string.common_featureflag_test_fb_desc
        ),
        provider
    )
    /**
     * byKey matches keys exactly, so this hyphenated key and the underscored one above are two
     * separate flags: byKey("test-feature-flag") returns this one and byKey("test_feature_flag")
     * returns firebaseTest.
     */
    val launchDarklyTest = BooleanFlag(
        FlagConfig(
            key = "test-feature-flag",
            title = R.string.common_featureflag_test_ld,
            desc = R.string.common_featureflag_test_ld_desc
        ),
        provider
    )

    /**
     * Holds a comma-delimited string value under its own key, separate from the boolean labs flag
     * below.
     */
    val labFlags = CommaDelimitedStringFlag(
        FlagConfig(
            key = "go_labs_enabled_features",
        ),
        provider
    )

    val labs = BooleanFlag(
        FlagConfig(
            key = "go_labs",
            title = R.string.common_featureflag_go_labs,
            desc = R.string.common_featureflag_supported_go_labs_desc
        ),
        provider
    )

    /**
     * JsonFlag takes the provider first and the config second, the reverse of every other flag
     * type here, so keep that argument order when editing.
     */
    val supportedTranslations = JsonFlag(
        provider,
        FlagConfig(
            key = "ff_supported_translations",
            title = R.string.common_featureflag_supported_translations,
            desc = R.string.common_featureflag_supported_translations_desc
        )
    )

    val cloneWorkOrders = BooleanFlag(
        FlagConfig(
            key = "clone-wos",
            title = R.string.common_featureflag_clone_wo,
            desc = R.string.common_featureflag_clone_wo_desc
        ),
        provider
    )

    /**
     * Non-boolean flags such as this StringFlag and the IntFlag below also appear in all(),
     * because it keeps any property whose value is a Flag of any type.
     */
    val helpCenterUrl = StringFlag(
        FlagConfig(
            key = "help_center_url"
        ),
        provider
    )

    val appOpenCountTrigger = IntFlag(
        FlagConfig(
            key = "app_open_count_trigger"
        ),
        provider
    )

    // Modules
    val autoIntegrate = AccountFeatureFlag(
        FlagConfig(
            key = "AUTO_INTEGRATE_MODULE",
        ),
        provider
    )

    /**
     * AccountFeatureFlag above and GoFeatureFlag here use uppercase keys; byKey compares
     * case-sensitively, so "work_order_detail" would not match this flag.
     */
    val workOrderDetail = GoFeatureFlag(
        FlagConfig(
            key = "WORK_ORDER_DETAIL"
        ),
        provider
    )

    /**
     * Same as the other boolean flags, written on one line with only a key and no title or
     * description.
     */
    val submittedInspectionFormRedesign = BooleanFlag(FlagConfig(key = "submitted_inspection_form_redesign"), provider)

    val scheduledWorkOrderNotifications = BooleanFlag(
        FlagConfig(
            key = "ff_scheduled_wo_notifications",
            title = R.string.common_featureflag_scheduled_wo_notifications,
            desc = R.string.common_featureflag_scheduled_wo_notifications_desc
        ),
        provider
    )

    val partsLaborMarkupMvp = BooleanFlag(
        FlagConfig(
            key = "ff_parts_labor_markup_mvp",
            title = R.string.common_featureflag_parts_labor_markup_mvp,
            desc = R.string.common_featureflag_parts_labor_markup_mvp_desc
        ),
        provider
    )

    val partWarrantyOpportunities = BooleanFlag(
        FlagConfig(
            key = "ff_parts_warranties"
        ),
        provider
    )

    val tireManagementV3 = BooleanFlag(
        FlagConfig(
            key = "tire_management_v3",
            title = R.string.common_featureflag_tire_management_v2,
            desc = R.string.common_featureflag_tire_management_v2_desc
        ),
        provider
    )

    val addPartToWorkOrderDesignUpdate = BooleanFlag(
        FlagConfig(
            key = "add_part_to_work_order_update",
            title = R.string.common_featureflag_add_part_to_wo_design,
            desc = R.string.common_featureflag_add_part_to_wo_design_desc
        ),
        provider
    )

    val warrantiesVMRS = BooleanFlag(
        FlagConfig(
            key = "ff_warranties_vmrs",
            title = R.string.common_featureflag_warranties_vmrs,
            desc = R.string.common_featureflag_warranties_vmrs_desc
        ),
        provider
    )

    /**
     * Sets FlagConfig's default to true, unlike the flags that omit it and keep FlagConfig's own
     * default.
     */
    val webAppPurchaseOrders = BooleanFlag(
        FlagConfig(
            key = "web_app_purchase_orders",
            default = true
        ),
        provider
    )

    val sortableHomeScreenWidgets = BooleanFlag(
        FlagConfig(
            key = "sortable_home_screen_widget",
            default = true
        ),
        provider
    )

    val customizeShortcuts = BooleanFlag(
        FlagConfig(
            key = "homescreen_shortcuts",
            title = R.string.common_featureflag_customize_shortcuts,
            desc = R.string.common_featureflag_customize_shortcuts_desc
        ),
        provider
    )

    val prePostTripInspections = BooleanFlag(
        FlagConfig(
            key = "ff_pre_post_trip_inspections",
            title = R.string.common_featureflag_pre_post_trip_inspections,
            desc = R.string.common_featureflag_pre_post_trip_inspections_desc
        ),
        provider
    )

    val shopsTabNavigation = BooleanFlag(
        FlagConfig(
            key = "shops-tab-navigation",
            title = R.string.common_featureflag_shops_tab,
            desc = R.string.common_featureflag_shops_tab_desc
        ),
        provider
    )

    // Collects every property of this class whose value is a Flag
    fun all(): List<Flag<*>> = FeatureFlags::class.memberProperties
        .mapNotNull { it.getter.call(this) as? Flag<*> }

    /**
     * Returns null when no flag has the key; if two flags shared a key, the first one in all()'s
     * order would win.
     */
    fun byKey(key: String): Flag<*>? {
        // Each call rebuilds the list through reflection, so one lookup invokes every property
        // getter before the scan starts.
        return all().firstOrNull { it.config.key == key }
    }
}
