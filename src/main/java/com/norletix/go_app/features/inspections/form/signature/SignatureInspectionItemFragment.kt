/*
 * Displays a signature inspection item in one of three states: a saved remote signature, a local
 * signature file, or a prompt to sign. In the prompt state, if the user's preferences hold a
 * profile signature URL, the main button applies it and a secondary button opens the signature
 * pad; otherwise the main button opens the pad. The pad's result returns through
 * `onActivityResult`. When offline, the file is stored as `localUri` on the item's result and the
 * whole item is sent to `inspectionViewModel`. When online, it goes through `updateResult`, the
 * same call used for deleting and for applying the profile signature.
 */
package com.norletix.go_app.features.inspections.form.signature

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.R
import com.norletix.go_app.databinding.InspectionItemSignatureBinding
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.extensions.loadImageFromUri
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.features.inspections.form.InspectionItemFragment
import com.norletix.go_app.features.signature_pad.SignaturePadActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.services.UserPreferencesService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignatureInspectionItemFragment : Hilt_SignatureInspectionItemFragment() {

    /**
     * Injected by Hilt when the fragment attaches, so it is ready by the time `showItem` runs.
     */
    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    private lateinit var signatureBinding: InspectionItemSignatureBinding

    override fun getLayoutId(): Int {
        return R.layout.inspection_item_signature
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        signatureBinding = InspectionItemSignatureBinding.bind(view)

        return view
    }

    override fun showItem(submittedInspectionItem: SubmittedInspectionItem) {
        // One listener is shared by the main and secondary buttons. Connectivity is checked at
        // click time, and the last `newIntent` argument is true when offline.
        val launchSignatureFragment = View.OnClickListener {
            context?.apply {
                val hasConnection = networkService.hasConnection()
                val intent = SignaturePadActivity.newIntent(this, true, !hasConnection)
                // The result comes back in `onActivityResult`, which acts on it by result code.
                startActivityForResult(intent, NorletixConstants.SIGNATURE_PAD_SAVED)
            }
        }

        val signatureFileUrl = submittedInspectionItem.result?.signatureFileUrl
        // Opposite to the photo item, a remote signature URL here takes priority over a local URI.
        if (signatureFileUrl != null) {
            signatureBinding.inspectionItemSignatureLlSign.visibility = View.GONE
            signatureBinding.inspectionItemSignatureClView.visibility = View.VISIBLE
            signatureBinding.inspectionItemSignatureImg.loadImageFromUrl(
                signatureFileUrl,
                null,
                ImageTransformation.NONE
            )
            signatureBinding.inspectionItemSignatureBtnDelete.setOnClickListener {
                // Deleting sends null to `updateResult`, which puts the item back into the
                // sign-prompt state once it is shown again.
                updateResult(null)
            }
        } else {
            val localUri = submittedInspectionItem.result?.localUri
            if (localUri != null) {
                signatureBinding.inspectionItemSignatureLlSign.visibility = View.GONE
                signatureBinding.inspectionItemSignatureClView.visibility = View.VISIBLE
                signatureBinding.inspectionItemSignatureImg.loadImageFromUri(localUri)
                signatureBinding.inspectionItemSignatureBtnDelete.setOnClickListener {
                    updateResult(null)
                }
            } else {
                signatureBinding.inspectionItemSignatureLlSign.visibility = View.VISIBLE
                signatureBinding.inspectionItemSignatureClView.visibility = View.GONE
                // Read on every `showItem` call, so a profile signature saved in the meantime
                // shows up the next time the item is rendered.
                val profileSignatureUrl = userPreferencesService.getSignatureUrl()
                if (profileSignatureUrl != null) {
                    signatureBinding.inspectionItemSignatureTxtOr.visibility = View.VISIBLE
                    signatureBinding.inspectionItemSignatureBtnSecondarySign.visibility = View.VISIBLE
                    // Both branches set the label, visibility and listener of the same buttons, so
                    // re-rendering never leaves a label or action from the other branch.
                    signatureBinding.inspectionItemSignatureBtnSign.setText(R.string.fragment_inspection_item_use_my_signature)
                    signatureBinding.inspectionItemSignatureBtnSign.setOnClickListener {
                        // The profile signature is applied as a URL through `updateResult` without
                        // opening the pad, even when offline.
                        updateResult(profileSignatureUrl)
                    }
                    signatureBinding.inspectionItemSignatureBtnSecondarySign.setOnClickListener(launchSignatureFragment)
                } else {
                    signatureBinding.inspectionItemSignatureTxtOr.visibility = View.GONE
                    signatureBinding.inspectionItemSignatureBtnSecondarySign.visibility = View.GONE
                    signatureBinding.inspectionItemSignatureBtnSign.setText(R.string.fragment_inspection_item_sign)
                    signatureBinding.inspectionItemSignatureBtnSign.setOnClickListener(launchSignatureFragment)
                }
            }
        }
    }

    /**
     * Connectivity is checked again when the result arrives, so the stored form can differ from
     * the offline flag given to the pad at launch. `localUri` is null if the intent or its extra
     * is missing.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result code of SignaturePadActivity.RESULT_SIGNATURE_SAVED is acted on; any other
        // outcome, cancellation included, leaves the item unchanged.
        if (resultCode == SignaturePadActivity.RESULT_SIGNATURE_SAVED) {
            val localUri = data?.getStringExtra("com.norletix.go_app.signature")
            val hasConnection = networkService.hasConnection()
            if (!hasConnection) {
                // Without a connection, the signature is kept as a local URI on the result.
                submittedInspectionItem?.let {
                    if (it.result == null) {
                        it.result = SubmittedInspectionItemResult(localUri = localUri)
                    } else {
                        it.result?.localUri = localUri
                    }

                    inspectionViewModel.updateSubmittedInspectionItemResult(it)
                }
            } else {
                // When online, the local URI is handed to `updateResult`, the same path used by
                // delete and by the profile-signature button.
                updateResult(localUri)
            }
        }
    }

    companion object {
        /**
         * Same argument layout as the photo fragment: each id is stored only when non-null, under
         * a package-prefixed issue key and a plain item key.
         */
        fun newInstance(inspectionItemId: Int?, inspectionItemIssue: InspectionItemIssue?): InspectionItemFragment {
            val fragment = SignatureInspectionItemFragment()
            val args = Bundle()
            inspectionItemIssue?.id?.let {
                args.putInt("com.norletix.go_app.inspection_item_issue_id", it)
            }
            inspectionItemId?.let {
                args.putInt("inspection_item_id", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
