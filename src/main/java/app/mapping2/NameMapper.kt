package app.mapping2

/**
 * Contract for rewriting a value of type T using a string-to-string class map.
 */
interface NameMapper<T> {
    fun map(obfuscated: T, classMap: Map<String, String>): T
}
