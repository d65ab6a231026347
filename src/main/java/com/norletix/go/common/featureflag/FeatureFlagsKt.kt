/*
 * Holds the key used by the menu flag in FeatureFlags.
 */
@file:JvmName("FeatureFlagsKt")

package com.norletix.go.common.featureflag

const val FEATURE_FLAGS_MENU_KEY = "test_feature_menu"
