/*
 * Reads the application that Robolectric created from the manifest, then checks the static hooks
 * it set up. It casts to Hilt's generated singleton component and pulls the garage use case to
 * inspect which repository, data source and event bus were injected into it.
 */
package kr.co.valratec

import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import java.net.CookieHandler
import kr.co.valratec.controller.UserController
import kr.co.valratec.data.datasource.remote.GarageDataSourceImpl
import kr.co.valratec.data.repository.GarageRepositoryImpl
import kr.co.valratec.net.ValratecAPIClientCore
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The application named in the manifest starts, readies what the app's classes rely on, and its
 * component builds a use case over the repository and data source that the modules pair.
 */
@RunWith(RobolectricTestRunner::class)
class ValratecApplicationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            LocalBackend.start()
        }
    }

    @Test
    fun startsFromTheManifestAndBuildsItsComponent() {
        val app = ApplicationProvider.getApplicationContext<ValratecApplication>()

        assertSame(app, ValratecApplication.instance)
        assertSame(app, ValratecApplication.appContext)
        assertSame(app, UserController.application)
        // HttpURLConnection-based code picks up the process-wide CookieHandler, so this is the
        // cookie store that such requests share.
        assertSame(ValratecApplication.cookieManager, CookieHandler.getDefault())
        assertNotNull(ValratecAPIClientCore.instance.requestQueue)

        // The cast fails with ClassCastException if the component is of a different generated
        // class.
        val component = app.generatedComponent() as DaggerValratecApplication_HiltComponents_SingletonCSingletonCImpl
        val garageUseCase = component.provideGarageUseCaseProvider.get()
        val repository = garageUseCase.garageRepository as GarageRepositoryImpl
        assertTrue(repository.dataSource is GarageDataSourceImpl)
        // The same instance shows the repository got the component's event bus, not a separate
        // one.
        assertSame(component.provideEventBusProvider.get(), repository.eventBus)
    }
}
