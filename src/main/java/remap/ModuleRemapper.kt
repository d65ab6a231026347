/*
 * Renames the class mappings in a builder's paths and secondaryPaths, changing and returning that
 * same builder. Paths keep their order, secondaryPaths come back sorted by name, and null lists
 * stay null.
 */
package remap

import app.mapping2.NameMapper
import app.tracking.InteractionEventBuilder

class ModuleRemapper : NameMapper<InteractionEventBuilder> {
    companion object {
        private val classRemapper = ClassNameRemapper()
    }

    override fun map(
        obfuscated: InteractionEventBuilder,
        classMap: Map<String, String>
    ): InteractionEventBuilder {
        obfuscated.paths = obfuscated.paths?.map { classRemapper.map(it, classMap) }
        obfuscated.secondaryPaths =
            obfuscated.secondaryPaths?.remapList(
                classRemapper,
                classMap
            )
        return obfuscated
    }
}
