/*
 * isDigit accepts only '0'..'9', and digitValue subtracts '0', so '7' gives 7.
 */
package app.math

internal fun Char.digitValue() = this - '0'
internal fun Char.isDigit() = this in '0'..'9'
