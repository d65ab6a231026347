package com.norletix.go.features.notifications.presentation.inbox.home
