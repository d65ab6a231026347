/*
 * Two constants, SHOP and CONTACT, naming the kinds of repair order call.
 */
package com.norletix.go_app.features.repairOrders

enum class RepairOrderCallType {
  SHOP,
  CONTACT
}
