package com.norletix.go_app.view_models.attachments

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.model.Document
import com.norletix.go_app.services.FileService
import com.norletix.go_app.util.UriUtil
import com.norletix.go_app.view_models.attachments.DocumentViewerViewModel.DocumentViewerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Documents: opening an attached document, signed for viewing in the web view, or an error naming its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentViewerViewModelTest {
    /** Outer boundary: the file service that signs storage URLs (a network call, so it suspends). */
    private class FakeFiles(val refuse: Boolean = false) : FileService {
        /**
         * Base URLs passed to successful signings, in call order.
         */
        val signed = mutableListOf<String>()
        override val defaultDimen: Int? = null
        override suspend fun getSignedFileUrl(baseUrl: String, rotate: Boolean, width: Int?, height: Int?, fit: FileService.FitType): String {
            // Gives up the thread once, so signing cannot finish within the coroutine's first run
            // and has to resume when the looper is idled.
            yield()
            // Refusal is thrown before recording, so signed stays empty.
            if (refuse) throw IllegalStateException("policy refused")
            signed += baseUrl
            return "$baseUrl?signature=abc"
        }
        /**
         * None of these members is expected to be called by the cases here; each throws
         * NotImplementedError.
         */
        override fun getFullFileUrl(baseUrl: String, rotate: Boolean, width: Int?, height: Int?, fit: FileService.FitType) = TODO()
        override suspend fun uploadBitmap(bitmap: Bitmap) = TODO()
        override fun uploadBitmap(bitmap: Bitmap, filename: String, onSuccess: (String, String?) -> Unit, onFailure: (Exception) -> Unit) = TODO()
        override suspend fun uploadAsset(uri: Uri, type: com.norletix.go.common.model.Attachment.AttachmentType, fileName: String) = TODO()
        override fun uploadAsset(uri: Uri, type: com.norletix.go.common.model.Attachment.AttachmentType, fileName: String, onSuccess: (String, String?) -> Unit, onFailure: (Exception) -> Unit) = TODO()
        override fun createAssetAttachmentObject(attachmentType: com.norletix.go.common.model.Attachment.AttachmentType, uri: Uri, attachableId: Int?, attachableType: String, onSuccess: (com.norletix.go.common.model.AssetAttachment) -> Unit, onFailure: (Exception?) -> Unit) = TODO()
        override suspend fun createAssetAttachmentObject(attachmentType: com.norletix.go.common.model.Attachment.AttachmentType, uri: Uri, attachableId: Int?, attachableType: String) = TODO()
        override fun createDocFile(fileName: String) = TODO()
        override fun createTempDocFile(prefix: String, suffix: String?) = TODO()
    }

    private fun open(files: FakeFiles, document: Document): List<DocumentViewerEvent> {
        val vm = DocumentViewerViewModel(
            files, UriUtil(ApplicationProvider.getApplicationContext()), Dispatchers.Main, SavedStateHandle(mapOf("document" to document)),
        )
        val events = mutableListOf<DocumentViewerEvent>()
        // Collection starts in viewModelScope before the looper is idled, so events emitted while
        // idling reach the list.
        vm.viewModelScope.launch { vm.events.collect { events += it } }
        // Runs all queued main-thread work, including the resume after the fake's yield.
        shadowOf(Looper.getMainLooper()).idle()
        return events
    }

    @Test
    fun textDocumentOpensInTheWebViewFromItsSignedAddress() {
        val files = FakeFiles()
        val events = open(files, Document(fileUrl = "https://cdn.example/f/1", fileMimeType = "text/plain", fileName = "notes.txt"))
        // The raw fileUrl is signed exactly once.
        assertEquals(listOf("https://cdn.example/f/1"), files.signed)
        // A text/plain document yields exactly one ShowWebView event, with the signed URL.
        assertEquals(listOf<DocumentViewerEvent>(DocumentViewerEvent.ShowWebView("https://cdn.example/f/1?signature=abc")), events)
    }

    @Test
    fun refusedSigningShowsAnErrorWithTheType() {
        // When signing throws, the only event is ShowError carrying the MIME type.
        assertEquals(listOf<DocumentViewerEvent>(DocumentViewerEvent.ShowError("text/html")),
            open(FakeFiles(refuse = true), Document(fileUrl = "https://cdn.example/f/2", fileMimeType = "text/html")))
    }
}
