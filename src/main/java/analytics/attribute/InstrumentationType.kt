/*
 * Instrumentation kinds, each an attribute stored under the view-scope instrumentation-type key.
 */
package analytics.attribute

enum class InstrumentationType : Attribute {
    MANUAL,
    COMPOSE,
    ACTIVITY,
    FRAGMENT;

    override val key = AttributeKey.VIEW_SCOPE_INSTRUMENTATION_TYPE
}
