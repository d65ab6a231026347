package com.norletix.go_app.view_models.vehicle.select_vehicle;

public final class SelectVehicleConfirmViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   /**
    * Same name as the binds key for this view model; the two strings must stay identical.
    */
   public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel";

   // Only references the view model type; never assigned.
   static SelectVehicleConfirmViewModel keepFieldType;
}
