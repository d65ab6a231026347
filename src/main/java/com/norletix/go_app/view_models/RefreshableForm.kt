/*
 * Contract for forms that can redraw single rows. itemRefreshed carries one-shot RefreshItem
 * events holding the row position, its new ListData and whether the item change should be
 * notified.
 */
package com.norletix.go_app.view_models

import androidx.lifecycle.LiveData
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.views.list.form.ListData

interface RefreshableForm {

    val itemRefreshed: LiveData<SingularEvent<RefreshItem>>

    data class RefreshItem(
        val position: Int,
        val listData: ListData?,
        val notifyItemChanged: Boolean
    )

    fun reloadSection(formKey: String, listData: ListData, notifyItemChanged: Boolean)
}
