package com.norletix.go_app.models.part
