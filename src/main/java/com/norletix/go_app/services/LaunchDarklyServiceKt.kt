package com.norletix.go_app.services
