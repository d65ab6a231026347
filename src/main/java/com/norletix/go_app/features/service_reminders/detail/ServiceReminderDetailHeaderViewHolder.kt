/*
 * Renders the header row of a service reminder detail list: the task name and two add buttons
 * whose visibility follows the flags in the model. A list adapter calls create to inflate the row,
 * then bind to push a Model into it. Taps on either button go to the optional listener. With no
 * listener, the buttons still show but a tap does nothing.
 */
package com.norletix.go_app.features.service_reminders.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

class ServiceReminderDetailHeaderViewHolder(itemView: View, val listener: ServiceReminderDetailHeaderViewHolderListener?) :
    RecyclerView.ViewHolder(itemView),
    ListItemRecyclerViewAdapter.Binder<ServiceReminderDetailHeaderViewHolder.Model> {

    /**
     * Carries display state only; the two flags control whether each button is visible, not
     * whether its clicks are handled.
     */
    data class Model(
        val serviceTaskName: String?,
        val canCreateServiceEntry: Boolean,
        val canCreateWorkOrder: Boolean,
    ) : ListData

    companion object {
        /** Create a new instance of [ViewHolder] */
        fun create(
            parent: ViewGroup?,
            listener: ServiceReminderDetailHeaderViewHolderListener? = null,
        ): ServiceReminderDetailHeaderViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val view = inflater.inflate(R.layout.item_service_reminder_detail_header, parent, false)
            return ServiceReminderDetailHeaderViewHolder(view, listener)
        }
    }

    /**
     * Click handlers are set again on every bind, whether or not the button is shown, and they
     * only call the listener captured when the holder was built.
     */
    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_service_reminder_detail_header_txt_service_task_name).text =
            data.serviceTaskName

        itemView.findViewById<MaterialButton>(R.id.item_service_reminder_detail_header_btn_add_service_entry)
            .isVisible = data.canCreateServiceEntry
        itemView.findViewById<MaterialButton>(R.id.item_service_reminder_detail_header_btn_add_service_entry)
            .setOnClickListener { listener?.addServiceEntryButtonPressed() }

        itemView.findViewById<MaterialButton>(R.id.item_service_reminder_detail_header_btn_add_work_order)
            .isVisible = data.canCreateWorkOrder
        itemView.findViewById<MaterialButton>(R.id.item_service_reminder_detail_header_btn_add_work_order)
            .setOnClickListener { listener?.addWorkOrderButtonPressed() }
    }
}
