/*
 * Local name for FlowCollector, used by LabelsMapFlow to wrap its upstream.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import kotlinx.coroutines.flow.FlowCollector

typealias LabelsMapCollector<T> = FlowCollector<T>
