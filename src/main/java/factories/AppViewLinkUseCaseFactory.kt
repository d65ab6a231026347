package factories

import com.norletix.fleetiomultiplatform.core.di.HttpPostModuleName
import deeplink2.AppViewLinkDataSourceImpl
import io.ktor.client.HttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import usecases.AppViewLinkUseCase

/** Builds the use case on the app's POST client (the links are looked up with a POST). */
class AppViewLinkUseCaseFactory : KoinComponent {
    fun create(): AppViewLinkUseCase =
        AppViewLinkUseCase(AppViewLinkDataSourceImpl(get<HttpClient>(named(HttpPostModuleName))))
}
