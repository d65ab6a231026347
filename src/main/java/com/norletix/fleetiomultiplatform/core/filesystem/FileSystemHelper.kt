/*
 * Hands out the FileSystem registered in Koin, resolved lazily on the first get call.
 */
package com.norletix.fleetiomultiplatform.core.filesystem

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

public class FileSystemHelper: KoinComponent {
    private val fileSystem by inject<FileSystem>()

    public fun get(): FileSystem {
        return fileSystem
    }
}
