package com.norletix.go_app.features.warranties.domain.model
