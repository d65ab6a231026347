package com.norletix.go_app.features.inspections.form.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.ItemInstructionsCardBinding
import com.norletix.go_app.models.inspection_item.InspectionItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows an inspection item's label and its instructions. Reached through the form's
 * actionViewInspectionItemInstructions direction or newInstance; the card's button goes back.
 */
@AndroidEntryPoint
class InstructionsInspectionItemFragment : Hilt_InstructionsInspectionItemFragment() {
    private lateinit var binding: ItemInstructionsCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemInstructionsCardBinding.inflate(inflater, container, false)
        val args = InstructionsInspectionItemFragmentArgs.fromBundle(requireArguments())
        binding.itemInstructionsCardTxtTitle.text = args.label
        binding.itemInstructionsCardTxtMessage.text = args.instructions
        binding.itemInstructionsCardBtn.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        return binding.root
    }

    companion object {
        fun newInstance(inspectionItem: InspectionItem?) = InstructionsInspectionItemFragment().apply {
            arguments = InstructionsInspectionItemFragmentArgs(
                label = inspectionItem?.label,
                instructions = inspectionItem?.instructions,
            ).toBundle()
        }
    }
}
