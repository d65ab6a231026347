/*
 * Lists the app's locally toggleable features as enum entries. Each entry carries a preference
 * key, optional title and description string resources, and an optional remote config key. Every
 * entry gets enabled and isRemote by delegating BooleanConfig to its own
 * MobileFeatureFlagBooleanConfig, built from the entry's key and remote key. Reading or writing
 * enabled therefore goes through that object's stored preference and remote fallback. The helper
 * methods branch on enabled at the moment they are called, and the companion lets callers list
 * every flag or look one up by key.
 */
package com.norletix.go_app.util.feature_flag

import com.norletix.go_app.R

/**
 * Touching any entry initialises all of them, which builds one delegate per entry; each delegate
 * fetches the remote config repository and the shared preferences at that moment, so this depends
 * on AlviVioApplication.applicationContext() being usable by then.
 */
@Suppress("KotlinConstantConditions")
enum class MobileFeatureFlag private constructor(
    val key: String,
    val titleResId: Int? = null,
    val descriptionResId: Int? = null,
    val remoteConfigKey: String? = null,
) : BooleanConfig by MobileFeatureFlagBooleanConfig(key, remoteConfigKey) {
    /**
     * Menu has no remote key, and its key must stay equal to MENU_KEY, because the delegate
     * matches on that string to apply the development-mode override.
     */
    Menu(
        key = "test_feature_menu", // MENU_KEY (the companion is not yet initialised here)
        titleResId = R.string.mobile_feature_flag_menu,
        descriptionResId = R.string.mobile_feature_flag_menu_desc,
    ),
    Kermit(
        key = "test_feature_kermit",
        titleResId = R.string.mobile_feature_flag_kermit,
        descriptionResId = R.string.mobile_feature_flag_desc,
    ),
    Pusher(
        key = "test_feature_pusher",
        titleResId = R.string.test_feature_pusher ,
        descriptionResId = R.string.test_feature_pusher_desc,
    ),
    BuildTime(
        key = "show_build_time",
        titleResId = R.string.mobile_feature_flag_show_build_time,
        descriptionResId = R.string.mobile_feature_flag_build_time_desc,
    ),
    DisableEnvironmentBanner(
        key = "disable_environment_banner",
        titleResId = R.string.mobile_feature_flag_show_disable_environment_banner,
        descriptionResId = R.string.mobile_feature_flag_show_disable_environment_banner_desc,
    ),
    /**
     * Entries with a remoteConfigKey fall back to the remote value when no local preference is
     * stored; entries without one fall back to false.
     */
    RequiredCustomFields(
        key = "required_custom_fields",
        titleResId = R.string.mobile_feature_flag_show_required_custom_fields,
        descriptionResId = R.string.mobile_feature_flag__show_required_custom_fields_desc,
        remoteConfigKey = "android_required_custom_fields",
    ),
    InspectionsQueueV2(
        key = "inspections_queue_v2",
        titleResId = R.string.mobile_feature_flag_inspection_queue_v2,
        descriptionResId = R.string.mobile_feature_flag_inspection_queue_v2_desc,
        remoteConfigKey = "android_inspection_queue_v2",
    ),
    ShowFeatureAlertsAlways(
        key = "show_feature_alerts_always",
        titleResId = R.string.mobile_feature_flag_show_feature_alerts,
        descriptionResId = R.string.mobile_feature_flag_show_feature_alerts_desc,
    ),
    DataDog(
        key = "datadog_enabled_android",
        titleResId = R.string.mobile_feature_flag_datadog_android_enabled,
        descriptionResId = R.string.mobile_feature_flag_datadog_android_enabled_desc,
        remoteConfigKey = "datadog_enabled_android",
    ),
    EncryptedPreferences(
        key = "encrypted_preferences",
        titleResId = R.string.mobile_feature_flag_encrypted_preferences,
        descriptionResId = R.string.mobile_feature_flag_encrypted_preferences_desc,
        remoteConfigKey = "android_encrypted_preferences",
    ),
    AddPartToWorkOrderDesignUpdate(
        key = "add_part_to_work_order_update",
        titleResId = R.string.mobile_feature_flag_add_part_to_wo_design,
        descriptionResId = R.string.mobile_feature_flag_add_part_to_wo_design_desc,
        remoteConfigKey = "add_part_to_work_order_update",
    ),
    EquipmentOverviewV2(
        key = "equipment_overview_v2_android",
        titleResId = R.string.mobile_feature_flag_equipment_overview_v2,
        descriptionResId = R.string.mobile_feature_flag_equipment_overview_v2_desc,
        remoteConfigKey = "equipment_overview_v2_android",
    ),
    ContactsFilter(
        key = "contacts_filter_android",
        titleResId = R.string.mobile_feature_flag_contacts_filter,
        descriptionResId = R.string.mobile_feature_flag_contacts_filter_desc,
        remoteConfigKey = "contacts_filter_android",
    ),
    PartsListV2(
        key = "parts_list_v2",
        titleResId = R.string.mobile_feature_flag_parts_list_v2,
        descriptionResId = R.string.mobile_feature_flag_parts_list_v2_desc,
        remoteConfigKey = "parts_list_v2",
    ),
    ServiceRemindersBatchActions(
        key = "feature_sr_batch_actions",
        titleResId = R.string.mobile_feature_flag_service_reminder_batch_actions,
        descriptionResId = R.string.mobile_feature_flag_service_reminder_batch_actions_desc,
        remoteConfigKey = "feature_sr_batch_actions",
    ),
    WorkOrdersV2(
        key = "work_orders_filter_android",
        titleResId = R.string.mobile_feature_flag_work_orders_filter,
        descriptionResId = R.string.mobile_feature_flag_work_orders_filter_desc,
        remoteConfigKey = "work_orders_filter_android",
    ),
    HomeV2(
        key = "home_v2",
        titleResId = R.string.mobile_feature_flag_homev2_actions,
        descriptionResId = R.string.mobile_feature_flag_homev2_actions_desc,
        remoteConfigKey = "home_v2",
    ),
    /**
     * This entry shares the remote key "home_v2" with HomeV2, so without local overrides both
     * flags read the same remote value.
     */
    ContinuousLocationUpdatesOnHome(
        key = "continuous_location_updates",
        titleResId = R.string.mobile_feature_flag_continuous_locations_actions,
        descriptionResId = R.string.mobile_feature_flag_continuous_locations_desc,
        remoteConfigKey = "home_v2",
    ),
    VehiclesV2(
        key = "vehicles_filter_android",
        titleResId = R.string.mobile_feature_flag_vehicles_filter,
        descriptionResId = R.string.mobile_feature_flag_vehicles_filter_desc,
        remoteConfigKey = "vehicles_filter_android",
    ),
    InspectionsIndex(
        key = "inspections_index",
        titleResId = R.string.mobile_feature_flag_inspections_index,
        descriptionResId = R.string.mobile_feature_flag_inspections_index_desc,
        remoteConfigKey = "inspections_index",
    ),
    ForcedAppUpdates(
        key = "forced_app_updates",
        titleResId = R.string.mobile_feature_flag_forced_app_updates,
        descriptionResId = R.string.mobile_feature_flag_forced_app_updates_desc,
        remoteConfigKey = "forced_app_updates"
    );

    /**
     * Reads enabled on each call, so a preference change made between calls is picked up; the
     * block runs only while the flag reads true.
     */
    fun runIf(block: () -> Unit) {
        if (enabled) {
            block()
        }
    }

    /**
     * Exactly one of the two blocks runs, chosen by enabled at call time.
     */
    fun runIfElse(block: () -> Unit, elseBlock: () -> Unit) {
        if (enabled) {
            block()
        } else {
            elseBlock()
        }
    }

    /**
     * Both values are evaluated by the caller before the check, so prefer runIfElse when either
     * side is costly or has side effects; for example, BuildTime.ifElse(1, 0) yields 1 when the
     * flag reads true and 0 otherwise.
     */
    fun <R> ifElse(ifValue: R, elseValue: R): R {
        return if (enabled) {
            ifValue
        } else {
            elseValue
        }
    }

    /**
     * Lets callers write HomeV2() as shorthand for reading enabled.
     */
    operator fun invoke(): Boolean = this.enabled

    companion object {
        /**
         * Must equal the Menu entry's key string, because the delegate recognises the menu flag by
         * comparing against this value.
         */
        const val MENU_KEY = "test_feature_menu"

        /**
         * Entries come back in declaration order, and values() builds a new array on each call, so
         * every call returns a fresh list.
         */
        fun all(): List<MobileFeatureFlag> {
            return MobileFeatureFlag.values().asList()
        }

        /**
         * Linear search over all entries; returns null for an unknown key.
         */
        fun byKey(key: String): MobileFeatureFlag? {
            return all().find { it.key == key }
        }
    }
}
