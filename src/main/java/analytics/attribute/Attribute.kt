package analytics.attribute

/** A value that knows the attribute key it is recorded under (see withAttribute). */
interface Attribute {
    val key: AttributeKey
}

/** The attribute keys the SDK writes; each is written under its string form. */
enum class AttributeKey(private val value: String) {
    VIEW_SCOPE_INSTRUMENTATION_TYPE("view.scope.instrumentation_type");

    override fun toString(): String = value
}
