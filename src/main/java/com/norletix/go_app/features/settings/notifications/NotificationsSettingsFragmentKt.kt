package com.norletix.go_app.features.settings.notifications
