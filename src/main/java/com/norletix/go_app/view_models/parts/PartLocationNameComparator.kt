/*
 * Orders part locations by location name; compareValues sorts null names before any non-null name.
 */
package com.norletix.go_app.view_models.parts

import com.norletix.go.common.model.PartLocation

class PartLocationNameComparator<T> : Comparator<PartLocation> {

    override fun compare(first: PartLocation, second: PartLocation): Int {
        return compareValues(first.partLocationName, second.partLocationName)
    }

}
