package com.norletix.go_app.models.vmrs

/**
 * Lists five categorization levels, declared from ReasonForRepair through Component.
 */
enum class CategorizationType() {
    ReasonForRepair,
    SystemGroup,
    System,
    Assembly,
    Component;
}
