/*
 * Fixed set of browse entries, each pairing a key with the drawable resource used as its icon.
 */
package com.norletix.go_app.features.browse

import com.norletix.go_app.R

enum class BrowseKey(val iconId: Int) {
    FEATURE_FLAGS(R.drawable.ic_settings),
    CONTACTS(R.drawable.ic_contacts),
    EQUIPMENT(R.drawable.ic_equipment),
    INSPECTIONS(R.drawable.ic_inspections),
    ISSUES(R.drawable.ic_issues),
    SERVICE_REMINDERS(R.drawable.ic_line_alarm_check),
    SHOP_DIRECTORY(R.drawable.ic_shop_directory),
    VEHICLES(R.drawable.ic_vehicle),
    WORK_ORDERS(R.drawable.ic_work_orders),
    PARTS(R.drawable.ic_parts);

    /**
     * Lowercase enum name, so SERVICE_REMINDERS prints as service_reminders; string templates such
     * as the test tags use this form.
     */
    override fun toString(): String {
        return name.lowercase()
    }
}
