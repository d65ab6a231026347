/*
 * Returns a copy of a class mapping with its name replaced by its classMap entry, or the input
 * itself when its name is missing.
 */
package remap

import app.mapping2.NameMapper
import app.tracking.ClassMapping

class ClassNameRemapper : NameMapper<ClassMapping> {
    override fun map(obfuscated: ClassMapping, classMap: Map<String, String>): ClassMapping {
        val name = classMap[obfuscated.name] ?: return obfuscated
        return obfuscated.copy(name = name)
    }
}
