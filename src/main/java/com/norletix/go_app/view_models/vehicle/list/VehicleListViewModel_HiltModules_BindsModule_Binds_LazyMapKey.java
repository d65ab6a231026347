package com.norletix.go_app.view_models.vehicle.list;

public final class VehicleListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   /**
    * Must equal VehicleListViewModel's fully qualified name, so update it if that class is renamed
    * or moved.
    */
   public static String lazyClassKeyName = "com.norletix.go_app.view_models.vehicle.list.VehicleListViewModel";

   // Only references the view model type; never assigned.
   static VehicleListViewModel keepFieldType;
}
