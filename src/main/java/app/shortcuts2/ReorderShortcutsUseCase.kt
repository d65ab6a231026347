/*
 * Holds a shortcut repository as a private constructor property and declares no members.
 */
package app.shortcuts2

class ReorderShortcutsUseCase(
    private val repository: ShortcutRepository2)
