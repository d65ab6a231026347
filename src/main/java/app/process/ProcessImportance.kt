/*
 * Process importance levels with string forms; fromString maps a string back, returning null when
 * nothing matches, including for null input.
 */
package app.process

enum class ProcessImportance(val asString: String) {
    NONE("NONE"),
    FOREGROUND("FOREGROUND"),
    BACKGROUND("BACKGROUND"),
    APPLICATION_LAUNCH("APPLICATION_LAUNCH"),
    ;

    companion object {
        fun fromString(string: String?): ProcessImportance? {
            return ProcessImportance.values().firstOrNull { it.asString == string }
        }
    }
}
