package com.norletix.go_app.view_models.vehicle.overview;

public final class VehicleOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   /**
    * Must equal VehicleOverviewViewModel's fully qualified name, so update it if that class is
    * renamed or moved.
    */
   public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.overview.VehicleOverviewViewModel";

   // Only references the view model type; never assigned.
   static VehicleOverviewViewModel keepFieldType;
}
