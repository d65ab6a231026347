/*
 * Shows one labor row in two states: a start button when no work is running, or a stop button, the
 * task name and an elapsed-time label when it is. bind picks the state from whether startedAt is
 * present, then starts or stops a background color pulse and a once-per-second timer. The animator
 * and the timer job are kept in fields, so every start cancels the previous one first, and
 * stopping clears both. Button clicks are passed to the optional listener.
 */
package com.norletix.go_app.features.work_orders.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import android.animation.ObjectAnimator
import android.animation.ValueAnimator

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderRecordLaborBinding
import com.norletix.go_app.extensions.formattedDifference
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

import java.util.Date

class WorkOrderRecordLaborViewHolder(
    private val binding: ItemWorkOrderRecordLaborBinding, private val listener: WorkOrderRecordLaborViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderRecordLaborViewHolder.Model> {

    /**
     * A non-null startedAt means work is running; the string is passed as is to
     * formattedDifference.
     */
    data class Model(val serviceTaskName: Text, val startedAt: String?) : ListData
    private var pulseAnimator: ObjectAnimator? = null
    private var timerJob: Job? = null

    override fun bind(data: Model) {
        if (data.startedAt != null) {
            binding.itemWorkOrderRecordLaborBtnStart.isVisible = false
            binding.itemWorkOrderRecordLaborClStop.isVisible = true
            binding.itemWorkOrderRecordLaborClServiceTask.isVisible = true
            binding.itemWorkOrderRecordLaborTxtServiceTask.text = data.serviceTaskName.build(binding.root.context)
            startPulsing()
            startTimer(data.startedAt)
        } else {
            binding.itemWorkOrderRecordLaborBtnStart.isVisible = true
            binding.itemWorkOrderRecordLaborClStop.isVisible = false
            binding.itemWorkOrderRecordLaborClServiceTask.isVisible = false
            stopTimer()
            stopPulsing()
        }
        // A null listener leaves both buttons doing nothing when clicked.
        binding.itemWorkOrderRecordLaborBtnStart.setOnClickListener { listener?.startWork() }
        binding.itemWorkOrderRecordLaborBtnStop.setOnClickListener { listener?.stopWork() }
    }

    private fun startPulsing() {
        // Cancelling first keeps repeated binds from stacking several animators on the same
        // button.
        stopPulsing()
        val blinkColors = intArrayOf(
            ContextCompat.getColor(binding.root.context, R.color.fl_red_600),
            ContextCompat.getColor(binding.root.context, R.color.fl_red_900),
        )
        val colorAnim = ObjectAnimator.ofArgb(binding.itemWorkOrderRecordLaborBtnStop, "backgroundColor", *blinkColors)
        colorAnim.duration = 1000
        colorAnim.repeatCount = ValueAnimator.INFINITE
        // With reverse mode, the color goes from red_600 to red_900 and back, so one full cycle
        // takes two seconds.
        colorAnim.repeatMode = ValueAnimator.REVERSE
        colorAnim.start()
        pulseAnimator = colorAnim
    }

    private fun startTimer(startedAt: String) {
        // Without this, two loops could write to the same label after a rebind.
        stopTimer()
        // Refreshes the elapsed time once per second until the job is cancelled
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            // Cancelling the job ends the loop either here or inside delay.
            while (isActive) {
                binding.itemWorkOrderRecordLaborTxtTime.text =
                    Date().formattedDifference(startedAt).asString(binding.root.context)
                delay(1000)
            }
        }
    }

    private fun stopPulsing() {
        pulseAnimator?.cancel()
        pulseAnimator = null
    }

    private fun stopTimer() {
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Cancels both so a reused holder does not keep animating or updating a view that now shows
     * other data.
     */
    fun onViewRecycled() {
        stopTimer()
        stopPulsing()
    }
}
