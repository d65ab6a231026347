/*
 * Immutable value wrapping one Shop, so two instances are equal when their Shops are equal.
 */
package com.norletix.go_app.event_bus_events

import com.norletix.go_app.models.shop.Shop

data class ShopPreferredStatusUpdatedEvent(val shop: Shop)
