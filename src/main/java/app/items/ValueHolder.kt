package app.items

/** Holds a value. */
interface ValueHolder {
    /**
     * Non-null by type, so implementers must always supply a String.
     */
    val value: String
}
