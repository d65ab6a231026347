/*
 * Shows a dialog where the user enters an email address and asks for password reset instructions.
 * A view model scoped to this fragment sends the request and reports a NetworkState through
 * LiveData, which the view observes. On success a confirmation alert opens over the dialog, and
 * its button closes this dialog; on error the dialog closes at once; other states change nothing.
 */
package com.norletix.go_app.features.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentForgotPasswordBinding
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.login.ForgotPasswordViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ForgotPasswordDialogFragment : DialogFragment() {

    protected lateinit var binding: DialogFragmentForgotPasswordBinding
    private lateinit var forgotPasswordViewModel: ForgotPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ForgotPasswordDialogStyle)
        // Scoping the view model to this fragment keeps it and its pending result across
        // configuration changes, and ends it when the dialog is finally destroyed.
        forgotPasswordViewModel = ViewModelProvider(
                this,
                BaseViewModelFactory { ForgotPasswordViewModel() })
                .get(ForgotPasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding.apply {
            dialogForgotPasswordBtnBack.setOnClickListener { dismiss() }
            dialogForgotPasswordBtnSendMeInstructions.setOnClickListener {
                sendPasswordResetInstructions()
            }
        }
        // Observing with the view's lifecycle owner stops the callback when the view is destroyed
        // and avoids a second registration when the view is recreated.
        forgotPasswordViewModel.passwordResetInstructionsSent.observe(viewLifecycleOwner) {
            when (it) {
                is NetworkState.Success -> {
                    // When the fragment is no longer attached, context is null, so no success
                    // alert is shown and this dialog stays open.
                    context?.let { context ->
                        MaterialAlertDialogBuilder(context).apply {
                            setTitle(R.string.dialog_fragment_forgot_your_password_success_alert_title)
                            setMessage(R.string.dialog_fragment_forgot_your_password_success_alert_body)
                            setPositiveButton(R.string.dialog_fragment_forgot_your_password_success_alert_dismiss) { _, _ ->
                                dismiss()
                            }
                            show()
                        }
                    }
                }

                is NetworkState.Error -> {
                    dismiss()
                }

                else -> {}
            }
        }
        return binding.root
    }

    // region Actions
    private fun sendPasswordResetInstructions() {
        // The text is null only when the field holds no Editable; an empty field yields an empty
        // string, which is still sent.
        val email = binding.dialogForgotPasswordEtEmailAddress.text?.toString()
        if (email != null) {
            forgotPasswordViewModel.sendPasswordResetInstructions(email)
        }
    }
    // endregion
}
