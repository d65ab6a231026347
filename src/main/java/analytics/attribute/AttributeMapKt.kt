/*
 * Helpers that store an attribute in a string-keyed map under its key's toString() text, returning
 * the same map so calls can chain.
 */
package analytics.attribute

fun MutableMap<String, Any?>.withAttribute(attribute: Attribute): MutableMap<String, Any?> =
    putAttribute(attribute.key, attribute)

fun MutableMap<String, Any?>.putAttributeIfNotNull(key: AttributeKey, value: Any?): MutableMap<String, Any?> =
    if (value != null) {
        putAttribute(key, value)
    } else {
        this
    }

fun MutableMap<String, Any?>.putAttribute(key: AttributeKey, value: Any?): MutableMap<String, Any?> =
    apply { put(key.toString(), value) }
