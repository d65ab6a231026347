/*
 * Shows one inspection item's label and instructions as a card, filling the title at once and the
 * message whenever the view model's instructions update.
 */
package com.norletix.go_app.features.inspections.form.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.norletix.go_app.databinding.ItemInstructionsCardBinding
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.view_models.inspection.form.instruction.InstructionsInspectionItemViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows an inspection item's label and its instructions, which its view model reads from the
 * arguments. Reached through the form's actionViewInspectionItemInstructions direction or
 * newInstance; the card's button goes back.
 */
@AndroidEntryPoint
class InstructionsInspectionItemFragment : Hilt_InstructionsInspectionItemFragment() {
    private lateinit var binding: ItemInstructionsCardBinding
    /**
     * The view model comes from the default factory that the Hilt base class supplies.
     */
    private val viewModel: InstructionsInspectionItemViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemInstructionsCardBinding.inflate(inflater, container, false)
        binding.itemInstructionsCardTxtTitle.text = viewModel.label()
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and resume with
        // a new one.
        viewModel.instructionsLoaded.observe(viewLifecycleOwner) { binding.itemInstructionsCardTxtMessage.text = it }
        binding.itemInstructionsCardBtn.setOnClickListener {
            // Does nothing when the fragment is not attached to an activity.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return binding.root
    }

    companion object {
        /**
         * A null item gives a bundle with a null label and null instructions.
         */
        fun newInstance(inspectionItem: InspectionItem?) = InstructionsInspectionItemFragment().apply {
            arguments = InstructionsInspectionItemFragmentArgs(
                label = inspectionItem?.label,
                instructions = inspectionItem?.instructions,
            ).toBundle()
        }
    }
}
