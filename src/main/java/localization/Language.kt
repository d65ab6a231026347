/*
 * Maps two-letter language codes to the languages the app supports.
 */
package localization

enum class Language(val code: String) {
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr");

    companion object {
        /**
         * Any code not matched exactly, such as "EN" or an empty string, yields ENGLISH.
         */
        fun fromCode(code: String) =
            when (code) {
                ENGLISH.code -> ENGLISH
                SPANISH.code -> SPANISH
                FRENCH.code -> FRENCH
                else -> ENGLISH
            }
    }
}
