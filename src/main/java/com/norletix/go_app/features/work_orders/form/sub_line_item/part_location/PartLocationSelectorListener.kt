package com.norletix.go_app.features.work_orders.form.sub_line_item.part_location

import com.norletix.go.common.model.PartLocation

/**
 * Callback that receives the location chosen on Done, possibly null.
 */
fun interface PartLocationSelectorListener {
  fun partLocationSelected(partLocation: PartLocation?)
}
