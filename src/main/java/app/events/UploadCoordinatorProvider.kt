/*
 * Exposes a service provider as a plain function, fetching the upload coordinator service from it
 * on each call.
 */
package app.events

import app.storage.UploadCoordinatorService

internal class UploadCoordinatorProvider(
    private val uploadCoordinatorServiceProvider: UploadCoordinatorService.Provider
) : () -> UploadCoordinatorService {

  override fun invoke(): UploadCoordinatorService = uploadCoordinatorServiceProvider.get()
}
