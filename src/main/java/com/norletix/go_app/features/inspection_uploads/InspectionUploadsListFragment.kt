/*
 * Shows the user's inspection uploads in a list and lets them act on one through a bottom sheet.
 * The view model's inspectionUploads stream fills the adapter, and tapping a row opens showOptions
 * for that item. Viewing or editing sends a fragment result keyed by the companion constants and
 * then closes this fragment. Retry and delete go to the view model and leave the list open. Failed
 * retries reported by the view model show up as a long toast.
 */
package com.norletix.go_app.features.inspection_uploads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogBottomSheetSelectInspectionUploadBinding
import com.norletix.go_app.databinding.DialogInspectionsUploadListBinding
import com.norletix.go_app.databinding.ItemInspectionUploadBinding
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.inspection.InspectionUploadViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InspectionUploadsListFragment : Hilt_InspectionUploadsListFragment() {

    /**
     * A new dialog replaces this one on each call to showOptions, so it only refers to the sheet
     * most recently opened.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Inflates item_inspection_upload rows into InspectionUploadViewHolder and attaches a tap
     * handler to each row as it is bound.
     */
    private val inspectionUploadAdapter =
        object : ListItemRecyclerViewAdapter<InspectionUploadModel>() {
            override fun getLayoutId(position: Int, obj: InspectionUploadModel): Int = R.layout.item_inspection_upload

            override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
            ) {
                super.onBindViewHolder(holder, position)
                holder.itemView.setOnClickListener {
                    // getOrNull returns null if position lies past the end of items, and in that
                    // case the tap does nothing.
                    items.getOrNull(position)?.let { item ->
                        showOptions(item)
                    }
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ) = InspectionUploadViewHolder(
                ItemInspectionUploadBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }

    private val viewModel: InspectionUploadViewModel by viewModels()

    private fun showOptions(data: InspectionUploadModel) {
        val context = context ?: return
        bottomSheetDialog = BottomSheetDialog(context)
        val dialogView = DialogBottomSheetSelectInspectionUploadBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(dialogView.root)

        dialogView.dialogBottomSheetSelectInspectionUploadBtnView.setOnClickListener {
            // The receiver of RESULT_VIEW_INSPECTION gets the submitted form's id, with is_local
            // always set to true.
            setFragmentResult(
                RESULT_VIEW_INSPECTION,
                bundleOf(
                    "id" to data.submittedInspectionForm.id,
                    "is_local" to true,
                ),
            )
            bottomSheetDialog.dismiss()
            this.dismiss()
        }

        // The retry and edit buttons are shown only once the upload has finished processing; until
        // then both are gone from the sheet.
        dialogView.dialogBottomSheetSelectInspectionUploadBtnRetry.visibility =
            if (data.finishedProcessing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        dialogView.dialogBottomSheetSelectInspectionUploadBtnRetry.setOnClickListener {
            viewModel.retrySubmission(data.submittedInspectionForm)
            bottomSheetDialog.dismiss()
        }

        dialogView.dialogBottomSheetSelectInspectionUploadBtnEdit.visibility =
            if (data.finishedProcessing) {
                View.VISIBLE
            } else {
                View.GONE
            }
        dialogView.dialogBottomSheetSelectInspectionUploadBtnEdit.setOnClickListener {
            // Edit sends the form's inspectionFormId and vehicleId, not the submitted form id that
            // the view action sends.
            setFragmentResult(
                RESULT_EDIT_INSPECTION,
                bundleOf("inspection_form_id" to data.submittedInspectionForm.inspectionFormId, "vehicle_id" to data.submittedInspectionForm.vehicleId),
            )
            bottomSheetDialog.dismiss()
            this.dismiss()
        }

        dialogView.dialogBottomSheetSelectInspectionUploadBtnDelete.setOnClickListener {
            // Connectivity is checked at the moment of the tap and passed to the view model along
            // with the form.
            viewModel.deleteSubmission(
                NetworkService(it.context).hasConnection(),
                data.submittedInspectionForm,
            )
            bottomSheetDialog.dismiss()
        }

        dialogView.dialogBottomSheetSelectInspectionUploadBtnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = DialogInspectionsUploadListBinding.inflate(inflater, container, false)
        val mLayoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        view.fragmentListRv.apply {
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            adapter = inspectionUploadAdapter
        }

        view.toolbar.setNavigationOnClickListener { this.dismiss() }

        // A null list returns early, leaving the adapter and blank message as they were. An empty
        // list shows the blank message, and any other list hides it.
        viewModel.inspectionUploads.observe(viewLifecycleOwner) {
            inspectionUploadAdapter.setItems(it ?: return@observe)
            view.fragmentListTxtBlank.root.text =
                getString(R.string.fragment_inspection_uploads_list_empty_message)
            view.fragmentListTxtBlank.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        // Shows a long toast each time the view model reports a failed retry, and skips it if the
        // fragment has no context.
        viewModel.inspectionRetryFailed.observe(viewLifecycleOwner) {
            context?.let { context ->
                Toast.makeText(context, R.string.activity_inspections_submission_failed, Toast.LENGTH_LONG).show()
            }
        }
        return view.root
    }

    companion object {
        const val TAG = "InspectionUploadsListFragment"
        /**
         * These are the request keys for setFragmentResult; a listener must register with the same
         * string to receive the view or edit bundle.
         */
        const val RESULT_VIEW_INSPECTION = "RESULT_VIEW_INSPECTION"
        const val RESULT_EDIT_INSPECTION = "RESULT_EDIT_INSPECTION"

        fun newInstance(): InspectionUploadsListFragment = InspectionUploadsListFragment()
    }
}
