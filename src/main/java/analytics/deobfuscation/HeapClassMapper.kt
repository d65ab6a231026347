package analytics.deobfuscation

import app.mapping2.NameMapper
import heap.contextinfo.CallbackExecutor
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import logging.Logger

/**
 * A utilty for deobfuizcating classes captured from a packaged app.
 */
object HeapClassMapper {
    private val classMappings = mutableMapOf<String, String>()

    private val executor = CallbackExecutor()

    init {
        executor.execute { loadClassMappings() }
    }

    private fun openMappingReader(): BufferedReader? {
        val path = "/com/heapanalytics/android/internal/heap_class_mappings.txt"
        val inputStream = HeapClassMapper::class.java.getResourceAsStream(path) ?: return null
        return BufferedReader(InputStreamReader(inputStream))
    }

    private fun loadClassMappings() {
        openMappingReader()?.use {
            try {
                val mappings = it.lineSequence()
                mappings.forEach { mapping ->
                    if (mapping.isNotBlank()) {
                        // Every non-blank line loses its final character before splitting, so
                        // "com.app.Main -> a:" yields key "a" and value "com.app.Main". Lines that
                        // do not split into exactly two non-blank parts are skipped.
                        val trimmed = mapping.substring(0, mapping.length - 1) // Drop the last character
                        val parts = trimmed.split("->")
                        if (parts.size == 2 && parts[0].isNotBlank() && parts[1].isNotBlank()) {
                            classMappings[parts[1].trim()] = parts[0].trim()
                        }
                    }
                }
            } catch (e: IOException) {
                Logger.log("Error generating class map.", e = e)
            }
        } ?: Logger.log("Class mapping file not found. Obfuscated classes will not be deobfuscated.")
    }

    fun <T>deobfuscate(obfuscatedObject: T, deobfuscator: NameMapper<T>, callback: (T) -> Unit) {
        executor.execute {
                // An empty map, from a missing file or no valid lines, passes the object through
                // unchanged.
                if (classMappings.isEmpty()) {
                    callback(obfuscatedObject)
                    return@execute
                }
                callback(deobfuscator.map(obfuscatedObject, classMappings))
        }
    }
}
