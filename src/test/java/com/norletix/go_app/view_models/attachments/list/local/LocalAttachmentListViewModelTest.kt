/*
 * Drives a LocalAttachmentListViewModel subclass whose repository throws on access, so any server
 * use fails the test. Forever observers set up in init record every list published on
 * localAttachmentList and localAttachmentDeleted. The assertions read the latest of each.
 */
package com.norletix.go_app.view_models.attachments.list.local

import android.app.Application
import com.norletix.go.common.model.Image
import com.norletix.go_app.repositories.image.ImageRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Photos of a record being edited: added, replaced and removed on the device until the record is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalAttachmentListViewModelTest {
    /** The local photo list as the form uses it; the server is never asked while the record is unsaved. */
    private class LocalPhotos : LocalAttachmentListViewModel<Image, ImageRepository>() {
        /**
         * Any local edit that reaches the repository makes the case fail.
         */
        override val repository: ImageRepository get() = error("no server calls for local photos")
    }

    private val photos = LocalPhotos()
    private val shown = mutableListOf<List<Image>>()
    private val deleted = mutableListOf<List<Image>>()

    init {
        photos.localAttachmentList.observeForever { shown += it }
        photos.localAttachmentDeleted.observeForever { deleted += it }
    }

    @Test
    fun aPhotoTakenAgainAtTheSameMomentReplacesTheFirst() {
        photos.loadAttachments(arrayListOf(Image(createdAt = "2026-01-01T10:00:00Z", id = 5, fileName = "saved.jpg")))
        photos.attachmentSaved(Image(createdAt = "2026-01-01T10:05:00Z", fileName = "new.jpg"))
        photos.attachmentSaved(Image(createdAt = "2026-01-01T10:05:00Z", fileName = "new-cropped.jpg"))
        // A second save with the same createdAt replaces the first unsaved photo; the saved photo
        // with id 5 keeps its place ahead of it.
        assertEquals(listOf("saved.jpg", "new-cropped.jpg"), shown.last().map { it.fileName })
    }

    @Test
    fun deletingHidesThePhotoButKeepsASavedOneMarkedForTheServer() {
        val saved = Image(createdAt = "2026-01-01T10:00:00Z", id = 5, fileName = "saved.jpg")
        val unsaved = Image(createdAt = "2026-01-01T10:05:00Z", fileName = "new.jpg")
        photos.loadAttachments(arrayListOf(saved, unsaved))
        photos.deleteAttachment(unsaved)
        // A copy rather than the same instance still removes the saved photo, so matching is not
        // by reference.
        photos.deleteAttachment(saved.copy())
        assertEquals(emptyList<Image>(), shown.last())
        val kept = deleted.last().single()
        assertEquals(5, kept.id)
        // The saved photo leaves the shown list but is published as deleted with destroy set. The
        // unsaved one is not published, since deleted holds a single photo.
        assertEquals(true, kept.destroy)
    }
}
