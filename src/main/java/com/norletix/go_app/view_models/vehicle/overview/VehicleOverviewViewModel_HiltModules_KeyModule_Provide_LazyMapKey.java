package com.norletix.go_app.view_models.vehicle.overview;

public final class VehicleOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   /**
    * Same name as the binds key; the two strings must stay identical.
    */
   public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel";

   // Only references the view model type; never assigned.
   static VehicleOverviewViewModel keepFieldType;
}
