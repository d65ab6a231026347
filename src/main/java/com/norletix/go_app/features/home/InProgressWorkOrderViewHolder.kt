/*
 * Binds an in-progress work order row: a status label with a tinted icon, the vehicle name, the
 * number and issue date, a joined summary of line-item names and a button whose text shows elapsed
 * labor time. When the order has an active labor entry, a java.util.Timer refreshes that text once
 * a minute, hopping to the UI thread for each update. The start time is kept in a field so the
 * attach listener can restart the timer when the row returns to the window. Detaching or rebinding
 * without active labor cancels it. Both the row and its button report the same work order to the
 * listener.
 */
package com.norletix.go_app.features.home

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInProgressWorkOrderBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formattedDifference
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import org.jetbrains.anko.runOnUiThread

class InProgressWorkOrderViewHolder(
    private val binding: ItemInProgressWorkOrderBinding,
    private val listener: InProgressWorkOrderViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<InProgressWorkOrderViewHolder.Model> {

    data class Model(
        val contactId: Int?,
        val workOrder: WorkOrder
    ) : ListData

    /**
     * Non-null only while a per-minute refresh is scheduled; startTimer and stopTimer are the only
     * places that change it.
     */
    private var timer: Timer? = null

    /**
     * Start time of the labor shown by the last bind, used to resume the timer on reattach.
     */
    private var laborStartedAt: String? = null

    init {
        // Keeps the timer tied to visibility: it stops when the row leaves the window and restarts
        // from the saved start time when the row returns.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                val startedAt = laborStartedAt
                // The null check on timer avoids replacing a timer that bind already started
                // before the view was attached.
                if (startedAt != null && timer == null) startTimer(startedAt)
            }

            override fun onViewDetachedFromWindow(v: View) {
                stopTimer()
            }
        })
    }

    override fun bind(data: Model) {
        // Inside run, this is the WorkOrder, so both click handlers pass the bound order to the
        // listener.
        data.workOrder.run {
            setStatus(workOrderStatusColor, workOrderStatusName)
            binding.itemInProgressWorkOrderTxtTitle.text = vehicleName
            binding.itemInProgressWorkOrderTxtSubtitle.text = binding.root.context.getString(
                R.string.fragment_home_work_order_number_date_format,
                number,
                issuedAt?.parseTimeStamp()?.formatToMonthDayYear()
            )

            // A null start time, meaning no active labor entry, makes setLaborButton stop any
            // timer left from a previous bind.
            val laborStartedAt = activeLaborTimeEntry?.startedAt
            setLaborButton(laborStartedAt)

            setWorkOrderLineItems(lineItems())

            binding.root.setOnClickListener {
                listener?.onInProgressWorkOrder(this)
            }

            binding.itemInProgressWorkOrderBtn.setOnClickListener {
                listener?.onInProgressWorkOrder(this)
            }
        }
    }

    private fun setLaborButton(date: String?) {
        // Saved before the branch so the attach listener resumes from the same start time, or does
        // nothing when it is null.
        laborStartedAt = date
        if (date != null) {
            startTimer(date)
        } else {
            stopTimer()
        }
    }

    private fun setStatus(color: String?, status: String?) {
        binding.itemInProgressWorkOrderTxtStatus.text = status

        // ColorService maps the status color string to a color resource ID, which getColor turns
        // into the tint.
        val statusColor = ColorService().statusColor(color)
        val context = binding.root.context
        if (context != null) {
            ImageViewCompat.setImageTintList(
                binding.itemInProgressWorkOrderImgStatus,
                ColorStateList.valueOf(ContextCompat.getColor(context, statusColor))
            )
        }
    }

    private fun setWorkOrderLineItems(lineItems: List<WorkOrderLineItem>?) {
        if (lineItems != null) {
            // The summary container is hidden when the list is empty or null, so a blank row never
            // shows.
            binding.itemInProgressWorkOrderClLineItems.visibility =
                if (lineItems.isNotEmpty()) View.VISIBLE else View.GONE

            // if more than 5 items then show +N at the end
            val lineItemsText = when {
                // Only the first five names are joined and the rest are counted: with 8 items the
                // text ends with " · +3". Items with a null name are skipped but still count
                // toward the five.
                lineItems.size > 5 -> {
                    var text = ""
                    for (i in 0 until 5) {
                        lineItems[i].itemName?.let {
                            text += if (text.isNotEmpty()) " · $it" else it
                        }
                    }
                    text += " · +${lineItems.size - 5}"
                    text
                }
                else -> {
                    // Same joining for five or fewer items: names ["Oil", null, "Filter"] give
                    // "Oil · Filter".
                    lineItems.fold("") { acc, lineItem ->
                        val itemName = lineItem.itemName ?: return@fold acc

                        if (acc.isEmpty()) {
                            itemName
                        } else {
                            "$acc · $itemName"
                        }
                    }
                }
            }

            binding.itemInProgressWorkOrderTxtLineItems.text = lineItemsText
        } else {
            binding.itemInProgressWorkOrderClLineItems.visibility = View.GONE
        }
    }

    private fun startTimer(startedAt: String) {
        // A recycled holder may still have a timer running for a previous work order
        stopTimer()
        // Delay 0 shows the elapsed time at once, and then it refreshes every 60000 ms (one
        // minute).
        timer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's background thread, so updateCounter must not touch views
                    // directly.
                    updateCounter(startedAt)
                }
            }, 0, 60000)
        }
    }

    private fun stopTimer() {
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    private fun updateCounter(startedAt: String) {
        // Moves the text update onto the main thread, because the views can only be changed there.
        binding.root.context.runOnUiThread {
            binding.itemInProgressWorkOrderBtn.text =
                Date().formattedDifference(startedAt).asString(binding.root.context)
        }

    }

}
