/*
 * Supplies a fixed error text for failed ComponentPredicate operations.
 */
package extensions

internal object ComponentPredicateErrorMessage : () -> String {
    override fun invoke() = "Internal operation failed on ComponentPredicate"
}
