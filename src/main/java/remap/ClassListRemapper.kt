/*
 * Renames each class mapping through the given remapper, then sorts the results by name.
 */
package remap

import app.tracking.ClassMapping

fun List<ClassMapping>.remapList(deobfuscator: ClassNameRemapper, classMap: Map<String, String>): List<ClassMapping> {
    return map { deobfuscator.map(it, classMap) }.sortedBy { it.name }
}
