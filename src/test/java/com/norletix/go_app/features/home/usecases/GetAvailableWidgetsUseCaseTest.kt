/*
 * Calls GetAvailableWidgetsUseCase with Account values built in the test and checks the widget
 * settings it returns. A plain account gets the default widgets switched on, notifications off,
 * and no feature-bound or hidden widgets. The feature and module-setting flags unlock their
 * widgets. Repair orders also need service-entry read permission.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.model.Account
import com.norletix.go_app.features.home.ui.widgets.WidgetKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Home dashboard: which widgets an account can configure, and which start switched on. */
class GetAvailableWidgetsUseCaseTest {
    private val useCase = GetAvailableWidgetsUseCase()

    @Test
    fun plainAccountGetsDefaultsOnNotificationsOffAndNoAccountSpecificOrHiddenWidgets() {
        // Settings are keyed by widget key, so a duplicated key would keep only its last entry.
        val settings = useCase(Account()).associateBy { it.key }
        assertTrue(settings.getValue(WidgetKey.ASSETS).enabled)
        assertTrue(settings.getValue(WidgetKey.TOP).enabled)
        assertFalse(settings.getValue(WidgetKey.NOTIFICATIONS).enabled)
        // None of these keys may appear at all for a plain account, not merely be switched off.
        listOf(WidgetKey.WORK_ORDERS, WidgetKey.REPAIR_ORDERS, WidgetKey.NORLETIX_PAY, WidgetKey.NEARBY_SHOPS,
            WidgetKey.SAMPLE, WidgetKey.ASSETS_MAP).forEach { assertFalse(it.name, it in settings) }
        // A widget with no stored order takes its key's defaultSortOrder as its sort index.
        assertEquals(WidgetKey.WATCHED_ISSUES.defaultSortOrder, settings.getValue(WidgetKey.WATCHED_ISSUES).sortIndex)
    }

    @Test
    fun accountFeaturesAndModuleSettingsUnlockTheirWidgets() {
        val account = Account(
            features = hashMapOf("auto_integrate_module" to true, "norletix_pay" to true),
            moduleSettings = hashMapOf("work_orders" to hashMapOf("labor_clock_in_out" to true)),
        )
        // Only switched-on widgets count, so present but off widgets do not pass.
        val keys = useCase(account).filter { it.enabled }.map { it.key }
        assertTrue(WidgetKey.WORK_ORDERS in keys)
        assertTrue(WidgetKey.NORLETIX_PAY in keys)
        assertTrue(WidgetKey.NEARBY_SHOPS in keys)
        // Repair orders also need read permission on service entries.
        assertFalse(WidgetKey.REPAIR_ORDERS in keys)
    }

    @Test
    fun repairOrdersNeedAutoIntegrateAndServiceEntryReadPermission() {
        // Auto-integrate plus service-entry read permission is the pair the previous test lacked,
        // and here repair orders are on.
        val account = Account(
            features = hashMapOf("auto_integrate_module" to true),
            permissions = hashMapOf("read" to hashMapOf("service_entries" to true)),
        )
        assertTrue(useCase(account).any { it.key == WidgetKey.REPAIR_ORDERS && it.enabled })
    }
}
