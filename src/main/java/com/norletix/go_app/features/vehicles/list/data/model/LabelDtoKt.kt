package com.norletix.go_app.features.vehicles.list.data.model
