/*
 * Ordered child setting keys for the expense-entry module, starting with "spacer".
 */
package app.notifications.watch

object ExpenseEntryWatchKeys {
    fun keys(): List<String> = listOf("spacer", "watch_expense_entry_commented")
}
