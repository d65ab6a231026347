/*
 * Holds fixed string identifiers, named as test tags, for warranty screen elements such as section
 * titles, warranty lists, claim details, the add chip and the show-more control.
 */
package com.norletix.go_app.features.warranties.view.alerts

object TestTag {
    const val ADD_CHIP = "add_chip"
    const val CLAIM_DETAILS = "claim_details"
    const val PART_WARRANTIES = "part_warranties"
    const val SECTION_TITLE_VEHICLE_WARRANTIES = "section_title_vehicle_warranties"
    const val SECTION_TITLE_PART_WARRANTIES = "section_title_part_warranties"
    const val SHOW_MORE = "show_more"
    const val SERVICE_TASK_WARRANTIES = "service_task_warranties"
    const val VEHICLE_WARRANTIES = "vehicle_warranties"
}
