/*
 * Names the button styles that callers pass to Button as its variant.
 */
package ui.buttons

enum class ButtonVariant {
    FILLED,
    TONAL,
    OUTLINED,
    ELEVATED,
    TEXT_BUTTON,
}
