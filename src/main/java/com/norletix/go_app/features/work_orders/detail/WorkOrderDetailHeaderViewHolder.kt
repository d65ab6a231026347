/*
 * Renders the header of a work order detail list. bind takes a Model and fills in the title, the
 * issued subtitle, status, repair priority class, assignee, watcher count, description and a
 * horizontal label list. Each section has its own private setter, which bind calls in a fixed
 * order. Each setter also wires click handlers that forward to the optional
 * WorkOrderDetailHeaderListener. Handlers are reassigned on every bind, so a recycled holder
 * reports values from the current Model. Labels go through a nested adapter and layout manager
 * that this holder owns and reuses across binds.
 */
package com.norletix.go_app.features.work_orders.detail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemLabelBinding
import com.norletix.go_app.databinding.ItemWorkOrderDetailHeaderBinding
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.LabelViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * A null listener makes every click handler below a no-op.
 */
class WorkOrderDetailHeaderViewHolder(
    private val binding: ItemWorkOrderDetailHeaderBinding,
    val listener: WorkOrderDetailHeaderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderDetailHeaderViewHolder.Model> {
    /**
     * Created on first use only, when a Model with labels is bound, and then kept for later binds
     * of this holder.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false) }
    /**
     * Every label uses the same layout, so the view type passed to onCreateViewHolder is ignored.
     */
    private val labelsAdapter = object : ListItemRecyclerViewAdapter<LabelViewHolder.Model>() {
        override fun getLayoutId(position: Int, obj: LabelViewHolder.Model): Int = R.layout.item_label

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return LabelViewHolder(ItemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun bind(data: Model) = with(binding) {
        itemWorkOrderDetailHeaderTxtTitle.text =
            root.context.getString(
                R.string.fragment_work_order_details_work_order_number_format,
                data.workOrderNumber
            )

        // The subtitle is the issued text, with the issued-by text appended only when issuedBy is
        // non-null. If issuedBy is null, only the issued text is shown.
        var issuedAtText = root.context.getString(R.string.fragment_work_order_details_issued_format, data.issuedAt)
        data.issuedBy?.let {
            root.context.getString(R.string.fragment_work_order_details_issued_by_format, it)
                .let { str -> issuedAtText += str }
        }

        itemWorkOrderDetailHeaderTxtSubtitle.text = issuedAtText

        setStatus(data.status, data.statusColor, data.statusEditable)
        setRepairPriorityClass(data.repairPriorityClass)
        setAssigned(data.assignedTo, data.assignedToEditable)
        setWatchers(data.watchersCount)
        setDescription(data.description)
        setLabels(data.labels)

    }

    /**
     * A null assignedTo shows the unassigned string in the placeholder color.
     */
    private fun setAssigned(assignedTo: String?, assignedToEditable: Boolean) = with(binding) {
        itemWorkOrderDetailHeaderTxtAssigned.setTextColor(
            if (assignedTo == null)
                ContextCompat.getColor(root.context, R.color.placeholder)
            else
                ContextCompat.getColor(root.context, R.color.fl_gray_900)
        )
        itemWorkOrderDetailHeaderTxtAssigned.text =
            assignedTo
                ?: binding.root.context.getString(R.string.fragment_work_order_details_unassigned)
        itemWorkOrderDetailHeaderImgAssignedChevron.visibility =
            if (assignedToEditable) View.VISIBLE else View.GONE
        // Clicks are always attached but are forwarded only when assignedToEditable is true, which
        // matches the chevron's visibility.
        val assignedSelected: View.OnClickListener = View.OnClickListener {
            if (assignedToEditable)
                listener?.assignedToSelected(assignedTo)
        }
        itemWorkOrderDetailHeaderTxtAssigned.setOnClickListener(assignedSelected)
        itemWorkOrderDetailHeaderImgAssignedChevron.setOnClickListener(assignedSelected)
    }

    private fun setDescription(description: String?) = binding.apply {
        // Both null and empty descriptions hide the whole description container.
        itemWorkOrderDetailHeaderClDescription.visibility =
            if (description == null || description == "") View.GONE else View.VISIBLE
        itemWorkOrderDetailHeaderTxtDescription.text = description
    }

    private fun setLabels(labels: List<Label>?) = with(binding) {
        // When the section is hidden, the adapter keeps its previous items.
        if (labels == null || labels.isEmpty()) {
            itemWorkOrderDetailHeaderClLabels.visibility = View.GONE
        } else {
            itemWorkOrderDetailHeaderClLabels.visibility = View.VISIBLE
            itemWorkOrderDetailHeaderRvLabels.layoutManager = linearLayoutManager
            itemWorkOrderDetailHeaderRvLabels.adapter = labelsAdapter
            labelsAdapter.setItems(labels.map {
                // Every label gets the same fixed pair of color resources, whatever label it is.
                LabelViewHolder.Model(
                    it.name,
                    R.color.fl_gray_50,
                    R.color.fl_gray_600
                )
            })
        }

        // Forces a Unit result whatever the if/else branches evaluate to.
        Unit
    }

    private fun setRepairPriorityClass(rpc: RepairPriorityClass?) = with(binding) {
        if (rpc == null) {
            itemWorkOrderDetailHeaderImgRpcColor.visibility = View.GONE
            itemWorkOrderDetailHeaderTxtRpc.text = itemWorkOrderDetailHeaderTxtRpc.context.getText(R.string.placeholder_uncategorized)
            itemWorkOrderDetailHeaderTxtRpc.setTextColor(ContextCompat.getColor(itemWorkOrderDetailHeaderTxtRpc.context, R.color.placeholder))
        } else {
            itemWorkOrderDetailHeaderImgRpcColor.visibility = View.VISIBLE
            // rpc.color must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise
            // it throws IllegalArgumentException.
            DrawableCompat.setTint(itemWorkOrderDetailHeaderImgRpcColor.drawable, Color.parseColor(rpc.color))
            itemWorkOrderDetailHeaderTxtRpc.text = rpc.displayText()
            itemWorkOrderDetailHeaderTxtRpc.setTextColor(ContextCompat.getColor(itemWorkOrderDetailHeaderTxtRpc.context, R.color.fl_gray_900))
        }

        // Unlike status and assignee, there is no editable flag here. Clicks are forwarded even
        // when rpc is null.
        itemWorkOrderDetailHeaderTxtRpc.setOnClickListener { listener?.rpcSelected(rpc) }
        itemWorkOrderDetailHeaderImgRpcChevron.setOnClickListener { listener?.rpcSelected(rpc) }

        Unit
    }

    private fun setStatus(status: String?, statusColor: String?, statusEditable: Boolean) = with(binding) {
        // A null statusColor hides the dot, but the tint is still computed from whatever
        // ColorService returns for null.
        itemWorkOrderDetailHeaderImgStatusColor.visibility = if (statusColor == null) View.GONE else View.VISIBLE
        DrawableCompat.setTint(
            itemWorkOrderDetailHeaderImgStatusColor.drawable,
            ContextCompat.getColor(binding.root.context, ColorService().statusColor(statusColor))
        )
        itemWorkOrderDetailHeaderTxtStatus.text = status
        itemWorkOrderDetailHeaderImgStatusChevron.visibility =
            if (statusEditable) View.VISIBLE else View.GONE
        // Forwarded only when statusEditable is true. When it is false, the chevron is hidden too.
        val statusSelectedListener = View.OnClickListener {
            if (statusEditable)
                listener?.statusSelected(status)
        }
        itemWorkOrderDetailHeaderTxtStatus.setOnClickListener(statusSelectedListener)
        itemWorkOrderDetailHeaderImgStatusChevron.setOnClickListener(statusSelectedListener)
    }

    private fun setWatchers(watchersCount: Int?) = with(binding){
        // A null count is shown as "0".
        itemWorkOrderDetailHeaderTxtWatchersCount.text = (watchersCount?.toString() ?: "0")
        itemWorkOrderDetailHeaderTxtWatchers.setOnClickListener{ listener?.watchersSelected() }
        itemWorkOrderDetailHeaderImgWatchersChevron.setOnClickListener{ listener?.watchersSelected() }
        Unit
    }

    /**
     * Row data for this holder. Every field but the two editable flags may be null, and each
     * setter defines its own fallback.
     */
    data class Model(
        val workOrderNumber: String?,
        val issuedAt: String?,
        val issuedBy: String?,
        val status: String?,
        val statusColor: String?,
        val statusEditable: Boolean,
        val repairPriorityClass: RepairPriorityClass?,
        val assignedTo: String?,
        val assignedToEditable: Boolean,
        val watchersCount: Int?,
        val description: String?,
        val labels: List<Label>?
    ) : ListData
}
