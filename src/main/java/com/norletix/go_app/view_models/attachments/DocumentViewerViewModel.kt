/*
 * Shows one document when the view model is created, taking its input from saved state and
 * reporting the outcome as a single event through the delegated event flow. A Document gets a
 * signed URL, which is either sent straight to a WebView (for listed MIME types) or downloaded to
 * a local file and shared as a URI; an FlFile already points to local content, so its URI is sent
 * as is. Any failure on the Document path is logged and becomes ShowError.
 */
package com.norletix.go_app.view_models.attachments

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Document
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.services.FileService
import com.norletix.go_app.util.UriUtil
import com.fullstory.FS
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import javax.inject.Inject

class DocumentViewerViewModel @Inject constructor(
    private val fileService: FileService,
    private val uriUtil: UriUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    savedStateHandle: SavedStateHandle,
) :
    ViewModel(),
    EventFlowEmitter<DocumentViewerViewModel.DocumentViewerEvent> {

    /**
     * Declared before init because a launch on the main scope can call sendEvent synchronously
     * (the FlFile path never suspends), so this must already exist.
     */
    private val eventFlowViewModel = EventFlowViewModel<DocumentViewerEvent>()

    sealed interface DocumentViewerEvent {
        data class ShowDocument(val documentIntentData: DocumentIntentData) :
            DocumentViewerEvent

        data class ShowWebView(val url: String) : DocumentViewerEvent
        data class ShowError(val mimeType: String?) : DocumentViewerEvent
    }

    data class DocumentIntentData(
        val uri: Uri,
        val mimeType: String?,
    )

    /**
     * Checked before flDocument, so a Document in saved state wins when both keys are present.
     */
    private val document: Document? = savedStateHandle["document"]
    private val flDocument: FlFile? = savedStateHandle["ai_invoice_doc"]

    init {
        viewDocument()
    }

    override fun sendEvent(event: DocumentViewerEvent) {
        eventFlowViewModel.sendEvent(event)
    }

    override val events
        get() = eventFlowViewModel.events

    /**
     * Runs on ioDispatcher and throws on a non-success status or missing body, so callers must
     * catch. The caller's type overrides the response's Content-Type, which is cut to
     * type/subtype: "application/pdf; charset=utf-8" becomes "application/pdf".
     */
    private suspend fun downloadDocument(
        url: String,
        name: String,
        type: String? = null,
    ): DocumentIntentData {
        return withContext(ioDispatcher) {
            // A new client is built on each call, with the FS interceptors added before build().
            val builder = OkHttpClient.Builder()
            FS.okhttp_addInterceptors(builder)
            val client = builder.build()
            val request = Request.Builder().get().url(url).build()
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            if (!response.isSuccessful) {
                // Closed before throwing, since the body is never read on this path.
                response.close()
                throw Exception("Response status ${response.code}")
            }
            val responseBody = response.body ?: throw Exception("Response body is null")
            val mimeType = responseBody.contentType()?.run { "${this.type}/$subtype" }
            // The whole body is buffered in memory before being written.
            val bytes = responseBody.bytes()
            val file = fileService.createDocFile(name)
            FileOutputStream(file).use { fos ->
                fos.write(bytes)
            }
            // The sharing URI is turned into a string and parsed again to yield an
            // android.net.Uri.
            val uri = Uri.parse(uriUtil.getUriForSharing(file).toString())
            DocumentIntentData(uri, type ?: mimeType)
        }
    }

    private fun viewDocument() {
        viewModelScope.launch {
            val documentOrFile = document
                ?: flDocument
            if (documentOrFile is Document) {
                try {
                    val url = documentOrFile.fileUrl ?: throw Exception("Document URL is null")

                    val signedUrl = fileService.getSignedFileUrl(url, false, null, null)
                    // Types a WebView can render open directly; anything else is downloaded first.
                    if (SupportedWebViewMimeTypes.entries.any { it.format == documentOrFile.fileMimeType }) {
                        sendEvent(DocumentViewerEvent.ShowWebView(signedUrl))
                    } else {
                        val name = documentOrFile.fileName ?: "document"
                        val data =
                            downloadDocument(signedUrl, name, documentOrFile.fileMimeType)
                        sendEvent(DocumentViewerEvent.ShowDocument(data))
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error viewing document")
                    // The error keeps the document's declared MIME type, which may be null.
                    sendEvent(DocumentViewerEvent.ShowError(documentOrFile.fileMimeType))
                }
            } else if (documentOrFile is FlFile) {
                sendEvent(
                    DocumentViewerEvent.ShowDocument(
                        DocumentIntentData(
                            Uri.parse(documentOrFile.fileUri),
                            documentOrFile.mimeType
                        )
                    )
                )
            }
        }
    }

    /**
     * Returns null when the viewer was opened with an FlFile.
     */
    fun document(): Document? = document

    /**
     * Only the format strings matter; viewDocument checks whether any entry matches, so duplicate
     * formats have no effect.
     */
    enum class SupportedWebViewMimeTypes(val format: String) {
        BOURNE_SHELL_SCRIPT("application/x-sh"),
        CSS("text/css"),
        HTML("text/html"),
        IMAGE_GIF("image/gif"),
        JAVA_SCRIPT("text/javascript"),
        OCTET_STREAM("application/octet-stream"),
        PERSONAL_HOME_PAGE("application/php"),
        PLAIN_TEXT("text/plain"),
        RICH_TEXT_FORMAT("application/rtf"),
        SVG("image/svg+xml"),
        TEXT("text/plain"),
        XHTML("application/xhtml+xml");
    }
}
