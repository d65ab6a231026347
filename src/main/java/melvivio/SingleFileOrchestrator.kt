/*
 * Serves one fixed file for every writable, readable and listing request, first creating its
 * parent directory when the file has one. It never offers a recent or reusable file, and
 * forceNewFile has no effect, so writers always get the same file.
 */
package melvivio

import logging.InternalLogger
import androidx.annotation.WorkerThread
import java.io.File
import storage.FileOrchestrator
import storage.FileUtils

/**
 * Orchestrates file operations for a single file.
 */
internal class SingleFileOrchestrator(
    private val file: File,
    private val internalLogger: InternalLogger
) : FileOrchestrator {

    // region FileOrchestrator

    @WorkerThread
    override fun getWritableFile(forceNewFile: Boolean): File {
        file.parentFile?.let { FileUtils.ensureDirectoryExists(it, internalLogger) }
        return file
    }

    @WorkerThread
    override fun getRecentFile(): File? {
        return null
    }

    @WorkerThread
    override fun getReadableFile(excludeFiles: Set<File>): File? {
        file.parentFile?.let { FileUtils.ensureDirectoryExists(it, internalLogger) }
        // Null means the one file is in the excluded set, so no other file can be offered.
        return if (file in excludeFiles) {
            null
        } else {
            file
        }
    }

    @WorkerThread
    override fun getReusableFile(file: File): File? {
        return null
    }

    @WorkerThread
    override fun getAllFiles(): List<File> {
        file.parentFile?.let { FileUtils.ensureDirectoryExists(it, internalLogger) }
        return listOf(file)
    }

    // endregion
}
