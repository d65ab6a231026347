package com.norletix.fleetiomultiplatform.core.filesystem

import android.content.Context
import java.io.File
import java.io.FileOutputStream

/**
 * Class for reading, writing and deleting files from the Internal
 * Storage directory created for this application. Files written
 * using this class are only available to this application.
 */

class FileSystem(context: Any?) {
    /**
     * The cast throws if context is not an Android Context, so construction fails immediately.
     */
    private val androidContext: Context = context as Context

    /**
     * Writes the given ByteArray to a new file with the given filename
     * inside the given directory. Returns true if successful.
     *
     * @param byteArray ByteArray. Content to be written to the file
     * @param directory String, name of the directory in which to write the file
     * @param filename String, name of the file including its extension, e.g.  "data.und"
     */
    fun writeFile(byteArray: ByteArray, directory: String, filename: String): Boolean {
        var success = false
        var file: File
        // getDir creates the directory when it is missing and prefixes its name with "app_".
        val directoryFile = androidContext.getDir(directory, Context.MODE_PRIVATE)

        if (!directoryFile.exists()) {
            // The mkdir result is ignored; the exists check below decides whether to write.
            directoryFile.mkdir()
        }
        if (directoryFile.exists()) {
            try {
                file = File(directoryFile, filename)
                // FileOutputStream truncates an existing file, so a write replaces earlier
                // content.
                FileOutputStream(file).use { it.write(byteArray) }
                // Any exception leaves success false, and the cause is dropped.
                success = true
            } catch (e: Exception) {
            }
        }
        return success
    }

    /**
     * Reads the contents of a file with the given filename
     * from the given directory. Returns the data as a ByteArray
     * or null if the read operation was unsuccessful.
     *
     * @param directory String, name of the directory from which to read the file
     * @param filename String, name of the file including its extension, e.g. "data.und"
     */
    fun readFile(directory: String, filename: String): ByteArray? {
        var result: ByteArray? = null
        var file: File
        val directoryFile = androidContext.getDir(directory, Context.MODE_PRIVATE)
        if (directoryFile.exists()) {
            try {
                file = File(directoryFile, filename)
                // A missing or unreadable file throws here and is returned as null.
                result = file.readBytes()
            } catch (e: Exception) {
            }
        }
        return result
    }

    /**
     * Deletes a file from the given directory. Returns true
     * if the operation was successful.
     *
     * @param directory String, name of the directory from which to delete the file
     * @param filename String, name of the file including its extension, e.g. "data.und"
     */
    fun deleteFile(directory: String, filename: String): Boolean {
        var success = false
        var file: File
        val directoryFile = androidContext.getDir(directory, Context.MODE_PRIVATE)

        if (directoryFile.exists()) {
            file = File(directoryFile, filename)
            // delete returns false when the file does not exist.
            success = file.delete()
        }
        return success
    }

    /**
     * Gets a list of filenames within a given directory
     *
     * @param directory String, name of the directory from which to list files
     */
    fun listFilenamesInDirectory(directory: String): List<String> {
        val result = mutableListOf<String>()
        val directoryFile = androidContext.getDir(directory, Context.MODE_PRIVATE)

        if (directoryFile.exists()) {
            // walkTopDown yields the directory itself first and also descends into subdirectories,
            // so nested file names are included.
            directoryFile.walkTopDown().forEach {
                if (it.isFile) {
                    result.add(it.name)
                }
            }
        }
        // Empty when the directory does not exist.
        return result
    }
}
