/*
 * Shows an attachment in a dialog, either in an embedded web view or by handing it to another app,
 * as the view model decides. The view is built by inflating the dialog layout, nesting the web
 * view layout in its frame, and binding both. A lifecycle-bound collector then reacts to the view
 * model's events by loading a URL, opening the file externally, or showing a load-failure alert.
 */
package com.norletix.go_app.features.attachments.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.FragmentWebViewBinding
import com.norletix.go_app.extensions.openFile
import com.norletix.go_app.view_models.attachments.DocumentViewerViewModel
import com.norletix.go_app.view_models.attachments.DocumentViewerViewModel.DocumentViewerEvent
import com.fullstory.FS
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.instrumentation.ViewInstrumentation
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DocumentViewerFragment : Hilt_DocumentViewerFragment() {

    private lateinit var dialogBinding: DialogFragmentBinding
    private lateinit var webViewBinding: FragmentWebViewBinding

    private val documentViewerViewModel: DocumentViewerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)
        setupUi(container)
        // Must run after setupUi, because ShowWebView handling reads the lateinit webViewBinding
        // and would throw if it were not yet assigned.
        setObservers()

        return dialogBinding.root
    }

    private fun setupUi(container: ViewGroup?) {
        dialogBinding.toolbar.apply {
            // The title stays empty when the view model has no document.
            title = documentViewerViewModel.document()?.fileName
            navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_left)
            setNavigationOnClickListener {
                ViewInstrumentation.onViewClick(it)
                dismiss()
            }
        }

        dialogBinding.frameLayout.addView(View.inflate(requireContext(), R.layout.fragment_web_view, container))

        // Binds against the dialog root, so the web view and progress bar ids are found in the
        // nested layout added to the frame above.
        webViewBinding = FragmentWebViewBinding.bind(dialogBinding.root)
        with(webViewBinding.fragmentWebViewWv) {
            // Together these lay the page out at its own width and zoom out so the whole page fits
            // the screen.
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
        }
    }

    private fun setObservers() {
        val events = documentViewerViewModel.events
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and a new collection begins
            // each time it returns there.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is DocumentViewerEvent.ShowDocument -> {
                            // When the fragment is attached, the file opens in another app;
                            // otherwise the alert is the fallback. The dialog is dismissed in both
                            // cases.
                            val context = context
                            if (context != null) {
                                context.openFile(event.documentIntentData.uri, event.documentIntentData.mimeType)
                            } else {
                                showAlert(event.documentIntentData.mimeType)
                            }
                            dismiss()
                        }

                        is DocumentViewerEvent.ShowWebView -> {
                            // The progress bar is hidden before the page starts loading.
                            webViewBinding.fragmentWebViewPb.visibility = View.GONE

                            val webView = webViewBinding.fragmentWebViewWv
                            FS.trackWebView(webView)
                            webView.loadUrl(event.url)
                        }

                        is DocumentViewerEvent.ShowError -> showAlert(event.mimeType)
                    }
                }
            }
        }
    }

    private fun showAlert(mimeType: String?) {
        // When the MIME type is known, the message names it; otherwise a generic message is used.
        val message = if (mimeType != null) {
            resources.getString(R.string.activity_documents_load_failed_message_with_type, mimeType)
        } else {
            resources.getString(R.string.activity_documents_load_failed_message)
        }

        with(MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)) {
            setTitle(R.string.activity_documents_load_failed)
            setMessage(message)
            // A null listener means OK only closes the alert.
            setPositiveButton(R.string.ok_plain_text, null)
            show()
        }
    }

}
