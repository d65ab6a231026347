/*
 * Maps each model first; a null mapping skips the wrapped serializer and yields null.
 */
package app.mapping

import app.serialization.Serializer

public class MappingSerializer<T : Any>(
    private val eventMapper: EventMapper<T>,
    private val serializer: Serializer<T>
) : Serializer<T> {

    override fun serialize(model: T): String? =
        eventMapper.map(model)?.let { serializer.serialize(it) }
}
