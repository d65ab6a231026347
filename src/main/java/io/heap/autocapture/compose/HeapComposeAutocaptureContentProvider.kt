/*
 * Runs as a content provider so that its onCreate loads service implementations during app
 * startup; it serves no data. It registers the first FaultInjector that ServiceLoader finds and
 * adds every processor factory it finds to ComposeInstrumentation's shared list. Any failure is
 * reported and does not escape provider creation.
 */
package io.heap.autocapture.compose

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.errors.ErrorReporter
import app.faults.FaultInjector
import io.heap.autocapture.compose.tree.interfaces.ProcessableGroupCallProcessor
import java.util.ServiceLoader
import app.compose.wrappers.ComposeInstrumentation

/**
 * Initializes the [FaultInjector] and [ComposeInstrumentation]
 */
class HeapComposeAutocaptureContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // ThreadDeath is rethrown so a thread stop still proceeds; any other throwable is reported
        // and onCreate returns false.
        return try {
            loadServices()
        } catch (death: ThreadDeath) {
            throw death
        } catch (crash: Throwable) {
            ErrorReporter.reportExceptionWithThrowable(crash)
            false
        }
    }

    private fun loadServices(): Boolean {
        ServiceLoader.load(FaultInjector::class.java).firstOrNull()?.let {
            FaultInjector.register(it)
        }

        // Factories are appended in ServiceLoader discovery order, with no check for ones already
        // in the list.
        for (factory in
        ServiceLoader.load(ProcessableGroupCallProcessor.Factory::class.java)) {
            ComposeInstrumentation.processorFactories.add(factory)
        }
        return true
    }

    /**
     * The insert, query, update, delete and getType overrides are inert: nothing is stored, so
     * they return null or zero.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int  = 0

    override fun getType(uri: Uri): String? = null
}
