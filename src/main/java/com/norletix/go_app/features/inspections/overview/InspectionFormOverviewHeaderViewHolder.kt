/*
 * Fills the header row of an inspection-form overview list from a Model: progress bar, title,
 * description, last-performed and next-due texts, an assignment notice and two action buttons.
 * bind hides views whose values are absent and uses string resources where dates are missing. Each
 * button is set up by setButton from a ButtonAction entry, which gives its label, tint and enabled
 * state. Clicks on enabled buttons go to the optional listener, which gets the entry that was
 * pressed.
 */
package com.norletix.go_app.features.inspections.overview

import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionFormHeaderBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.button.MaterialButton

/**
 * The listener may be null, in which case button clicks are ignored.
 */
class InspectionFormOverviewHeaderViewHolder(
    private val binding: ItemInspectionFormHeaderBinding,
    val listener: InspectionFormOverviewHeaderViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<InspectionFormOverviewHeaderViewHolder.Model> {

    override fun bind(data: Model) {
        // The progress block is hidden only when progress is exactly 0, so a value of 0 hides it
        // and 1 shows it.
        binding.itemInspectionFormHeaderClProgress.root.isVisible = data.progress.progress != 0

        binding.itemInspectionFormHeaderClProgress.linearLayoutInProgressTxt.text = data.progress.text
        binding.itemInspectionFormHeaderClProgress.linearLayoutInProgressPb.progress = data.progress.progress

        binding.itemInspectionFormHeaderTxtTitle.text = data.title
        // The description is hidden for both null and "" text.
        binding.itemInspectionFormHeaderTxtDescription.isVisible = !data.description.isNullOrEmpty()
        binding.itemInspectionFormHeaderTxtDescription.text = data.description
        binding.itemInspectionFormHeaderTxtLastPerformedName.isVisible = data.lastPerformedUserName != null
        binding.itemInspectionFormHeaderTxtLastPerformedName.text = data.lastPerformedUserName
        // A null date shows the "never" string; otherwise the date is put into the last-performed
        // format string.
        binding.itemInspectionFormHeaderTxtLastPerformedDate.text = data.lastPerformedDate?.let {
            binding.root.context.getString(R.string.fragment_inspection_form_overview_last_performed_format, it)
        } ?: binding.root.context.getString(R.string.fragment_inspection_form_overview_never)
        binding.itemInspectionFormHeaderTxtNextDueDay.isVisible = data.nextDueDay != null
        binding.itemInspectionFormHeaderTxtNextDueDay.text = data.nextDueDay
        // A null due date falls back to the "not scheduled" string, while the due-day view is
        // hidden instead.
        binding.itemInspectionFormHeaderTxtNextDueDate.text = data.nextDueDate ?: binding.root.context.getString(R.string.fragment_inspection_form_overview_not_scheduled)

        binding.itemInspectionFormHeaderAssignmentNotice.isVisible = data.willAssignVehicle
        // The notice text is always set, even while hidden, by passing the template string through
        // applyPreferences with the model's preferences.
        binding.itemInspectionFormHeaderAssignmentNotice.text = binding.itemInspectionFormHeaderAssignmentNotice.context.getString(
            R.string.fragment_inspection_form_overview_assignment_notice
        ).applyPreferences(data.preferences)

        // Each button is set up on its own, so either one may be hidden.
        setButton(binding.itemInspectionFormHeaderBtnLeft, data.leftButton)
        setButton(binding.itemInspectionFormHeaderBtnRight, data.rightButton)
    }

    /**
     * Takes a MaterialButton instance and a ButtonAction struct to set it up with.
     * Handles instances where a buttonAction is null, in which case it removes the button from view.
     * Button enabled state is set from the ButtonAction enabled property.
     * If buttonAction objects are enabled, their onClickListener forwards the action to the listener.
     */
    private fun setButton(button: MaterialButton, buttonAction: ButtonAction?) {
        // A null action only hides the button; its previous text, tint and state stay on it.
        button.isVisible = buttonAction != null
        buttonAction?.let { button.text = binding.root.context.getString(it.buttonTitle) }
        buttonAction?.let {
            button.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, it.backgroundColor))
        }
        buttonAction?.let {
            button.isEnabled = it.enabled
            if (it.enabled) {
                // The lambda sends the bound enum entry, so the listener learns which action was
                // pressed.
                button.setOnClickListener { listener?.buttonPressed(buttonAction) }
            }
        }
    }

    data class Model(
        val progress: Progress,
        val title: String?,
        val description: String?,
        val lastPerformedUserName: String?,
        val lastPerformedDate: String?,
        val nextDueDay: String?,
        val nextDueDate: String?,
        val leftButton: ButtonAction?,
        val rightButton: ButtonAction?,
        val willAssignVehicle: Boolean = false,
        val preferences: List<Preference<String>> = emptyList()
    ): ListData

    data class Progress(
        val text: String,
        val progress: Int
    )

    /**
     * buttonTitle is a string resource id; enabled defaults to true, and of these entries only
     * SUBMIT_DISABLED turns it off.
     */
    enum class ButtonAction(val buttonTitle: Int, @ColorRes val backgroundColor: Int, val enabled: Boolean = true) {
        CONTINUE(R.string.continue_plain_text, R.color.primaryButton),
        RESTART(R.string.restart_plain_text,  R.color.fl_gray_25),
        START(R.string.fragment_inspection_form_overview_start_inspection, R.color.primaryButton),
        SUBMIT(R.string.submit_plain_text, R.color.primaryButton),
        SUBMIT_DISABLED(R.string.submit_plain_text, R.color.fl_gray_100, false)
    }
}
