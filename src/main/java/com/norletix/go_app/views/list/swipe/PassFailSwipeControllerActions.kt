package com.norletix.go_app.views.list.swipe

import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem

/**
 * What a pass/fail swipe on an inspection item row does: a swipe to the right passes the item, a
 * swipe to the left fails it.
 */
interface PassFailSwipeControllerActions {
    fun onPassClicked(inspectionItem: SubmittedInspectionItem)

    fun onFailClicked(inspectionItem: SubmittedInspectionItem)
}
