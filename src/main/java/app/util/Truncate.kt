package app.util

/**
 * This text cut to at most [maxLength] characters, with true as second value when it was cut.
 */
fun String.truncate(maxLength: Int): Pair<String, Boolean> =
    if (length <= maxLength) Pair(this, false) else Pair(substring(0, maxLength), true)
