/*
 * Bundles the shortcut use cases into one object; count and reorder are private, so callers cannot
 * reach them.
 */
package app.shortcuts2

class ShortcutUseCases(
    val create: CreateShortcutUseCase,
    val list: ListShortcutsUseCase,
    private val count: CountShortcutsUseCase,
    val get: GetShortcutUseCase,
    val delete: DeleteShortcutUseCase,
    val find: FindShortcutUseCase,
    val update: UpdateShortcutUseCase,
    private var reorder: ReorderShortcutsUseCase,
)
