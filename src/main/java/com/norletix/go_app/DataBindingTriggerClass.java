package com.norletix.go_app;

/**
 *  Empty marker class for data binding.
 */
public class DataBindingTriggerClass { }
