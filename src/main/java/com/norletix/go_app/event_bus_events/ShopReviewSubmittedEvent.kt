/*
 * Immutable value wrapping a Shop plus a Boolean flag that is false unless the caller passes true.
 */
package com.norletix.go_app.event_bus_events

import com.norletix.go_app.models.shop.Shop

data class ShopReviewSubmittedEvent(val shop: Shop, val fromShopRatingForm: Boolean = false)
