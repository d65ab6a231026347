package com.norletix.go_app.view_models.vehicle.select_vehicle;

public final class SelectVehicleConfirmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   /**
    * Must equal SelectVehicleConfirmViewModel's fully qualified name, so update it if that class
    * is renamed or moved.
    */
   public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.select_vehicle.SelectVehicleConfirmViewModel";

   // Only references the view model type; never assigned.
   static SelectVehicleConfirmViewModel keepFieldType;
}
