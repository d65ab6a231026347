/*
 * Builds the widget settings an account can configure on the home screen, giving each WidgetKey an
 * enabled flag and its default sort order. Always-on and default-on keys come enabled.
 * Account-specific keys are kept only when their feature or permission check passes, and all other
 * keys come disabled. A final filter keeps only keys marked availableForConfig.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionCapabilities
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.features.home.ui.widgets.WidgetKey
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetSetting
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModuleFeature

class GetAvailableWidgetsUseCase {
    operator fun invoke(account: Account): List<WidgetSetting> {
        val isLaborClockInEnabled = account.hasModuleFeature(WorkOrdersModule(), WorkOrdersModule.Features.LaborClockInOut)
        val isAutoIntegrationEnabled = account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE)
        val isNorletixPayEnabled = account.hasFeature(Account.AccountFeatures.NORLETIX_PAY)
        val canCreateServiceEntry =
            account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) &&
                account.hasPermission(PermissionCapabilities.READ.value, PermissionTypes.SERVICE_ENTRIES)

        // mapNotNull drops any account-specific key whose check fails, so it is left out of the
        // list rather than listed as disabled.
        return WidgetKey.entries.mapNotNull { widgetKey ->
            when {
                // This branch is tested first, so a key that is also in accountSpecific is always
                // enabled.
                widgetKey in WidgetKey.alwaysOn() || widgetKey in WidgetKey.defaultOn() ->
                    WidgetSetting(widgetKey, true, widgetKey.defaultSortOrder)

                widgetKey in WidgetKey.accountSpecific() -> {
                    when (widgetKey) {
                        WidgetKey.WORK_ORDERS -> if (isLaborClockInEnabled) WidgetSetting(widgetKey, true, widgetKey.defaultSortOrder) else null
                        // An account with auto integration but no read permission on service
                        // entries loses REPAIR_ORDERS yet still gets NEARBY_SHOPS.
                        WidgetKey.REPAIR_ORDERS -> if (canCreateServiceEntry) WidgetSetting(widgetKey, true, widgetKey.defaultSortOrder) else null
                        WidgetKey.NORLETIX_PAY -> if (isNorletixPayEnabled) WidgetSetting(widgetKey, true, widgetKey.defaultSortOrder) else null
                        WidgetKey.NEARBY_SHOPS -> if (isAutoIntegrationEnabled) WidgetSetting(widgetKey, true, widgetKey.defaultSortOrder) else null
                        else -> null
                    }
                }

                else -> WidgetSetting(widgetKey, false, widgetKey.defaultSortOrder)
            }
        }.filter { it.key.availableForConfig }
    }
}
