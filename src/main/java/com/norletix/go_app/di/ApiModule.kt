/*
 * Wires the app's HTTP API interfaces into Hilt's singleton component. Two Retrofit instances are
 * built from the OkHttpClient qualified as bearer_token_http_client and the base URL held by
 * SessionService, and each API interface is then produced from one of them with Retrofit's create.
 * Unqualified provider methods receive the default Retrofit. Methods that carry @Named receive the
 * variant qualified as app_retrofit_nullable, or, for one uploads binding, the one qualified as
 * file_stack_retrofit. Both app Retrofits get the same type adapters, held in a private field. No
 * provider here has a scope annotation, so Dagger calls it again for each injection instead of
 * caching the result.
 */
package com.norletix.go_app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

import org.threeten.bp.OffsetDateTime

import sdk.IssuesSdkApi

import com.norletix.go.common.network.retrofit.RetrofitHelper
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.AccountApi
import com.norletix.go_app.api.AssetApi
import com.norletix.go_app.api.CommentApi
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.api.CustomFieldApi
import com.norletix.go_app.api.DocumentApi
import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.api.EquipmentStatusApi
import com.norletix.go_app.api.EquipmentTypeApi
import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.api.FuelTypeApi
import com.norletix.go_app.api.GroupApi
import com.norletix.go_app.api.HomeApi
import com.norletix.go_app.api.ImageApi
import com.norletix.go_app.api.InventoryAdjustmentReasonApi
import com.norletix.go_app.api.InventoryJournalEntryApi
import com.norletix.go_app.api.IssueApi
import com.norletix.go_app.api.IssueResolutionApi
import com.norletix.go_app.api.LabelApi
import com.norletix.go_app.api.LaborTimeEntryApi
import com.norletix.go_app.api.LocationEntryApi
import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.api.MeasurementUnitApi
import com.norletix.go_app.api.MentionContactsApi
import com.norletix.go_app.api.MeterEntryApi
import com.norletix.go_app.api.MobileDeviceApi
import com.norletix.go_app.api.MobileDevicePushNotificationRegistrationApi
import com.norletix.go_app.api.NotificationApi
import com.norletix.go_app.api.NotificationSettingsApi
import com.norletix.go_app.api.PartApi
import com.norletix.go_app.api.PartCategoryApi
import com.norletix.go_app.api.PartLocationApi
import com.norletix.go_app.api.PartManufacturerApi
import com.norletix.go_app.api.PartSetApi
import com.norletix.go_app.api.PayAsYouGoApi
import com.norletix.go_app.api.PurchaseDetailApi
import com.norletix.go_app.api.RepairPriorityClassApi
import com.norletix.go_app.api.ResolvableIssueApi
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.api.ServiceTaskApi
import com.norletix.go_app.api.SettingsApi
import com.norletix.go_app.api.SupportedGoVersionsApi
import com.norletix.go_app.api.UniversalSearchApi
import com.norletix.go_app.api.UploadsApi
import com.norletix.go_app.api.VehicleAlertApi
import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.api.VehicleRenewalReminderApi
import com.norletix.go_app.api.VehicleRenewalTypeApi
import com.norletix.go_app.api.VehicleStatusApi
import com.norletix.go_app.api.VehicleTypeApi
import com.norletix.go_app.api.VendorApi
import com.norletix.go_app.api.VmrsAssemblyApi
import com.norletix.go_app.api.VmrsComponentApi
import com.norletix.go_app.api.VmrsReasonsForRepairApi
import com.norletix.go_app.api.VmrsSystemApi
import com.norletix.go_app.api.VmrsSystemGroupApi
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.api.WorkOrderStatusApi
import com.norletix.go_app.core.data.remote.ServiceTasksApi
import com.norletix.go_app.core.domain.model.IdDtoSerializer
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.core.typeAdapter.OffsetDateTimeTypeAdapter
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.features.inspections.data.remote.SubmittedInspectionFormApi
import com.norletix.go_app.features.issues.data.RetrofitIssuePrioritiesApi
import com.norletix.go_app.features.issues.data.RetrofitIssuesActivitiesApi
import com.norletix.go_app.features.issues.data.RetrofitIssuesApi
import com.norletix.go_app.features.selectors.assets.AssetDto
import com.norletix.go_app.features.selectors.assets.AssetDtoDeserializer
import com.norletix.go_app.features.selectors.assets.RetrofitAssetsApi
import com.norletix.go_app.features.selectors.contacts.RetrofitContactsApi
import com.norletix.go_app.features.selectors.labels.RetrofitLabelsApi
import com.norletix.go_app.features.submitted_inspection_forms.data.remote.serializers.SubmittedInspectionItemResultValueSerializer
import com.norletix.go_app.features.tires.data.remote.TireApi
import com.norletix.go_app.features.warranties.data.RetrofitWarrantyApi
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.asset.AssetDeserializer
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /**
     * The reified create<AccountApi>() extension passes the interface class to Retrofit. Retrofit
     * returns a dynamic proxy that turns each annotated method into an HTTP call, using the
     * default Retrofit's base URL and configuration.
     */
    @Provides
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create<AccountApi>()

    @Provides
    fun provideAssetApi(retrofit: Retrofit): AssetApi = retrofit.create<AssetApi>()

    /**
     * CommentApi has no unqualified binding. This one is qualified as base_comment_api, so
     * injecting a bare CommentApi will not resolve, and consumers must ask for this name or for
     * comment_api_ignore_null.
     */
    @Provides

    @Named("base_comment_api")
    fun provideCommentApi(retrofit: Retrofit): CommentApi = retrofit.create<CommentApi>()

    /**
     * Same interface as base_comment_api, but built from the app_retrofit_nullable Retrofit.
     * Requests and responses therefore go through that instance's configuration instead of the
     * default one.
     */
    @Provides
    @Named("comment_api_ignore_null")
    fun provideCommentApiIgnoreNull(@Named("app_retrofit_nullable") retrofit: Retrofit): CommentApi = retrofit.create<CommentApi>()

    /**
     * Unqualified VehicleApi on the default Retrofit. The vehicle_api_ignore_null variant below is
     * the only other VehicleApi binding, and it has to be requested by name.
     */
    @Provides
    fun provideVehicleApi(retrofit: Retrofit): VehicleApi = retrofit.create<VehicleApi>()

    @Provides
    @Named("vehicle_api_ignore_null")
    fun provideVehicleApiIgnoreNull(@Named("app_retrofit_nullable") retrofit: Retrofit): VehicleApi = retrofit.create<VehicleApi>()

    @Provides
    fun providesWorkOrderApi(retrofit: Retrofit): WorkOrderApi = retrofit.create<WorkOrderApi>()

    /**
     * Pairs with the unqualified WorkOrderApi above; the two differ only in which Retrofit builds
     * them.
     */
    @Provides
    @Named("work_order_api_ignore_null")
    fun providesWorkOrderApiIgnoreNull(@Named("app_retrofit_nullable") retrofit: Retrofit): WorkOrderApi = retrofit.create<WorkOrderApi>()

    /**
     * Builds seven services from a single Retrofit by calling create directly, not through this
     * module's own providers. The objects inside are therefore separate proxies from those
     * injected one by one as ContactApi, IssueApi and so on, although they are built from the same
     * kind of Retrofit.
     */
    @Provides
    fun providesAttachableApis(
        retrofit: Retrofit
    ): AttachableApis = AttachableApis(
        contactApi = retrofit.create<ContactApi>(),
        equipmentApi = retrofit.create<EquipmentApi>(),
        fuelEntryApi = retrofit.create<FuelEntryApi>(),
        issueApi = retrofit.create<IssueApi>(),
        partApi = retrofit.create<PartApi>(),
        serviceEntryApi = retrofit.create<ServiceEntryApi>(),
        serviceReminderApi = retrofit.create<ServiceReminderApi>()
)
    /**
     * Default, unqualified Retrofit, given to every provider that has no qualifier. Because the
     * method is unscoped, Dagger runs it whenever a Retrofit is injected, and the base URL is read
     * from SessionService at that moment. typeAdapters is passed by name, which leaves the third
     * parameter at its default; the variant below sets that parameter to true.
     */
    @Provides
    fun provideAppRetrofit(@Named("bearer_token_http_client") httpClient: OkHttpClient, sessionService: SessionService): Retrofit =
        RetrofitHelper.buildNorletixRetrofit(sessionService.getBaseApiUrl(), httpClient, typeAdapters = typeAdapters)

    /**
     * Differs from the default Retrofit only by passing true as the third argument of
     * buildNorletixRetrofit; the client, base URL and adapters are the same. Every binding here
     * whose name ends in ignore_null is built from this instance.
     */
    @Provides
    @Named("app_retrofit_nullable")
    fun provideAppRetrofitNullable(@Named("bearer_token_http_client") httpClient: OkHttpClient, sessionService: SessionService): Retrofit =
        RetrofitHelper.buildNorletixRetrofit(sessionService.getBaseApiUrl(), httpClient, true, typeAdapters)

    /**
     * Maps each model class to the adapter object registered for it on both app Retrofits. It is
     * declared after the providers, but as a property initializer it runs during construction, so
     * it is set before Dagger can call any provider on the module instance. Both Retrofits built
     * from one module instance receive the same adapter objects, so any adapter added here is
     * shared between them.
     */
    private val typeAdapters: Set<Pair<Class<*>, Any>> = setOf(
        Asset::class.java to AssetDeserializer(),
        AssetDto::class.java to AssetDtoDeserializer(),
        SubmittedInspectionItemResult.Value::class.java to SubmittedInspectionItemResultValueSerializer(),
        Id::class.java to IdDtoSerializer(),
        OffsetDateTime::class.java to OffsetDateTimeTypeAdapter()
    )

    /**
     * The type argument is inferred from the declared return type, so create() here is the same
     * reified call as the explicit create<AccountApi>() form used above.
     */
    @Provides
    fun providesSettingsApi(retrofit: Retrofit): SettingsApi = retrofit.create()

    @Provides
    fun providesSupportedGoVersionsApi(retrofit: Retrofit): SupportedGoVersionsApi = retrofit.create()

    @Provides
    fun providesHomeApi(retrofit: Retrofit): HomeApi = retrofit.create()

    @Provides
    fun providesNotificationApi(retrofit: Retrofit): NotificationApi = retrofit.create()

    @Provides
    fun providesNotificationSettingsApi(retrofit: Retrofit): NotificationSettingsApi = retrofit.create()

    @Provides
    fun providesMobileDeviceApi(retrofit: Retrofit): MobileDeviceApi = retrofit.create()

    @Provides
    fun providesMobileDevicePushNotificationRegistrationApi(retrofit: Retrofit): MobileDevicePushNotificationRegistrationApi = retrofit.create()

    @Provides
    fun providesUniversalSearchApi(retrofit: Retrofit): UniversalSearchApi = retrofit.create()

    @Provides
    fun providesMentionContactsApi(retrofit: Retrofit): MentionContactsApi = retrofit.create()

    @Provides
    fun providesLabelApi(retrofit: Retrofit): LabelApi = retrofit.create()

    @Provides
    fun providesServiceEntryApi(retrofit: Retrofit): ServiceEntryApi = retrofit.create()

    @Provides
    fun providesFuelEntryApi(retrofit: Retrofit): FuelEntryApi = retrofit.create()

    @Provides
    fun providesInspectionFormApi(retrofit: Retrofit): InspectionFormApi = retrofit.create()

    @Provides
    fun providesSubmittedInspectionFormApi(retrofit: Retrofit): SubmittedInspectionFormApi = retrofit.create()

    @Provides
    fun providesIssueApi(retrofit: Retrofit): IssueApi = retrofit.create()

    @Provides
    fun providesIssuePrioritiesApi(retrofit: Retrofit): RetrofitIssuePrioritiesApi = retrofit.create()

    /**
     * IssuesSdkApi comes from the sdk package rather than the app's api packages, but it is built
     * from the same default Retrofit, so its paths resolve against the session base URL.
     */
    @Provides
    fun providesIssuesSDKApi(retrofit: Retrofit): IssuesSdkApi = retrofit.create()

    @Provides
    fun providesResolvableIssueApi(retrofit: Retrofit): ResolvableIssueApi = retrofit.create()

    @Provides
    fun providesIssueResolutionApi(retrofit: Retrofit): IssueResolutionApi = retrofit.create()

    @Provides
    fun providesRetrofitIssuesApi(retrofit: Retrofit): RetrofitIssuesApi = retrofit.create()

    @Provides
    fun providesRetrofitIssuesActivitiesApi(retrofit: Retrofit): RetrofitIssuesActivitiesApi = retrofit.create()

    @Provides
    fun providesRetrofitContactsApi(retrofit: Retrofit): RetrofitContactsApi = retrofit.create()

    @Provides
    fun providesPartApi(retrofit: Retrofit): PartApi = retrofit.create()

    @Provides
    fun providesPartLocationApi(retrofit: Retrofit): PartLocationApi = retrofit.create()

    @Provides
    fun providesPartCategoryApi(retrofit: Retrofit): PartCategoryApi = retrofit.create()

    @Provides
    fun providesPartSetApi(retrofit: Retrofit): PartSetApi = retrofit.create()

    @Provides
    fun providesPartManufacturerApi(retrofit: Retrofit): PartManufacturerApi = retrofit.create()

    @Provides
    fun providesVendorApi(retrofit: Retrofit): VendorApi = retrofit.create()

    @Provides
    fun providesUploadsApi(retrofit: Retrofit): UploadsApi = retrofit.create()

    @Provides
    fun providesImageApi(retrofit: Retrofit): ImageApi = retrofit.create()

    @Provides
    fun providesWorkOrderStatusApi(retrofit: Retrofit): WorkOrderStatusApi = retrofit.create()

    @Provides
    fun providesCustomFieldApi(retrofit: Retrofit): CustomFieldApi = retrofit.create()

    @Provides
    fun providesDocumentApi(retrofit: Retrofit): DocumentApi = retrofit.create()

    @Provides
    fun providesEquipmentApi(retrofit: Retrofit): EquipmentApi = retrofit.create()

    @Provides
    fun providesEquipmentStatusApi(retrofit: Retrofit): EquipmentStatusApi = retrofit.create()

    @Provides
    fun providesEquipmentTypeApi(retrofit: Retrofit): EquipmentTypeApi = retrofit.create()

    @Provides
    fun providesGroupApi(retrofit: Retrofit): GroupApi = retrofit.create()

    @Provides
    fun providesMeasurementUnitApi(retrofit: Retrofit): MeasurementUnitApi = retrofit.create()

    @Provides
    fun provideVehicleStatusApi(retrofit: Retrofit): VehicleStatusApi = retrofit.create()

    @Provides
    fun provideVehicleAlertApi(retrofit: Retrofit): VehicleAlertApi = retrofit.create()

    @Provides
    fun provideVehicleAssignmentApi(retrofit: Retrofit): VehicleAssignmentApi = retrofit.create()

    @Provides
    fun provideVehicleRenewalReminderApi(retrofit: Retrofit): VehicleRenewalReminderApi = retrofit.create()

    @Provides
    fun provideVehicleRenewalTypeApi(retrofit: Retrofit): VehicleRenewalTypeApi = retrofit.create()

    @Provides
    fun provideVehicleTypeApi(retrofit: Retrofit): VehicleTypeApi = retrofit.create()

    @Provides
    fun providesContactV1Api(retrofit: Retrofit): ContactApi = retrofit.create()

    /**
     * UserApi and EnvironmentApi are written with their full package names instead of imports; the
     * binding key is still just the interface type.
     */
    @Provides
    fun providesUserApi(retrofit: Retrofit): com.norletix.go_app.api.UserApi = retrofit.create()

    @Provides
    fun providesEnvironmentApi(retrofit: Retrofit): com.norletix.go_app.api.EnvironmentApi = retrofit.create()

    @Provides
    fun providesFuelTypeApi(retrofit: Retrofit): FuelTypeApi = retrofit.create()

    @Provides
    fun providesPayAsYouGoApi(retrofit: Retrofit): PayAsYouGoApi = retrofit.create()

    @Provides
    fun providesServiceTaskApi(retrofit: Retrofit): ServiceTaskApi = retrofit.create()

    /**
     * ServiceTasksApi from core.data.remote and ServiceTaskApi above are distinct interfaces, so
     * both unqualified bindings can exist side by side without a duplicate-binding conflict.
     */
    @Provides
    fun provideServiceTaskV2Api(retrofit: Retrofit): ServiceTasksApi = retrofit.create()

    @Provides
    fun providesMaintenanceProviderApi(retrofit: Retrofit): MaintenanceProviderApi = retrofit.create()

    @Provides
    fun providesLaborTimeEntryApi(retrofit: Retrofit): LaborTimeEntryApi = retrofit.create()

    @Provides
    fun providesInventoryAdjustmentReasonApi(retrofit: Retrofit): InventoryAdjustmentReasonApi = retrofit.create()

    @Provides
    fun providesInventoryJournalEntryApi(retrofit: Retrofit): InventoryJournalEntryApi = retrofit.create()

    @Provides
    fun providesPurchaseDetailApi(retrofit: Retrofit): PurchaseDetailApi = retrofit.create()

    @Provides
    fun providesServiceReminderApi(retrofit: Retrofit): ServiceReminderApi = retrofit.create()

    /**
     * Second UploadsApi binding, qualified as file_stack_uploads_api. It is built from the
     * Retrofit qualified as file_stack_retrofit instead of an app Retrofit, so its calls use that
     * instance's base URL and client. The unqualified UploadsApi above still goes through the
     * default Retrofit and the session base URL.
     */
    @Provides
    @Named("file_stack_uploads_api")
    fun providesFileStackUploadsApi(@Named("file_stack_retrofit") retrofit: Retrofit): UploadsApi = retrofit.create()

    @Provides
    fun providesMeterEntryApi(retrofit: Retrofit): MeterEntryApi = retrofit.create()

    @Provides
    fun providesRepairPriorityClassApi(retrofit: Retrofit): RepairPriorityClassApi = retrofit.create()

    @Provides
    fun providesLocationEntryApi(retrofit: Retrofit): LocationEntryApi = retrofit.create()

    @Provides
    fun provideVmrsSystemApi(retrofit: Retrofit): VmrsSystemApi = retrofit.create()

    @Provides
    fun provideVmrsSystemGroupApi(retrofit: Retrofit): VmrsSystemGroupApi = retrofit.create()

    @Provides
    fun provideVmrsAssemblyApi(retrofit: Retrofit): VmrsAssemblyApi = retrofit.create()

    @Provides
    fun provideVmrsComponentApi(retrofit: Retrofit): VmrsComponentApi = retrofit.create()

    @Provides
    fun provideVmrsReasonsForRepairApi(retrofit: Retrofit): VmrsReasonsForRepairApi = retrofit.create()

    @Provides
    fun providesTiresApi(retrofit: Retrofit): TireApi = retrofit.create()

    @Provides
    fun providesRetrofitWarrantyApi(retrofit: Retrofit): RetrofitWarrantyApi = retrofit.create()
    @Provides
    fun providesRetrofitLabelsApi(retrofit: Retrofit): RetrofitLabelsApi = retrofit.create()
    /**
     * RetrofitAssetsApi uses the default Retrofit, whose adapter set registers
     * AssetDtoDeserializer for AssetDto. Any AssetDto passed to that Retrofit's type adapters is
     * handled by that deserializer.
     */
    @Provides
    fun providesRetrofitAssetsApi(retrofit: Retrofit): RetrofitAssetsApi = retrofit.create()

    /**
     * Holds the seven services bundled by providesAttachableApis so that a consumer can take them
     * as one injected value. In this module its fields are filled only by that provider.
     */
    data class AttachableApis(
        val contactApi: ContactApi,
        val equipmentApi: EquipmentApi,
        val fuelEntryApi: FuelEntryApi,
        val issueApi: IssueApi,
        val partApi: PartApi,
        val serviceEntryApi: ServiceEntryApi,
        val serviceReminderApi: ServiceReminderApi
    )

    companion object {
        const val APP_RETROFIT = "AppRetrofit"
        const val APP_RETROFIT_NULLABLE = "AppRetrofitNullable"
    }
}
