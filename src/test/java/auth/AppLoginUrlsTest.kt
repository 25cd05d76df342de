/*
 * Checks the query parameters and host of the login URL that AppLoginUrls builds.
 */
package auth

import android.net.Uri
import com.zalvalin.launchpad.entity.ProductName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLoginUrlsTest {
    @Test
    fun loginUrlCarriesItsParameters() {
        val url = Uri.parse(AppLoginUrls.INSTANCE.buildLoginUrl(ProductName.DESK, false, "client".toByteArray(),
            "app://callback?x=1", "st&ate", "a@acme.example", null))
        // With the second argument false, the URL without its query is the login page on the main
        // host.
        assertEquals("https://www.service.example/launchpad/login", url.buildUpon().clearQuery().build().toString())
        // Each value decodes back to what was passed, so the & inside the state was escaped, and
        // the client id bytes arrive as text.
        assertEquals(mapOf("source" to "android", "product" to ProductName.DESK.value, "client_id" to "client",
            "state" to "st&ate", "redirect_uri" to "app://callback?x=1", "email" to "a@acme.example"),
            url.queryParameterNames.associateWith { url.getQueryParameter(it) })
        // With a null last argument the ignore_installations parameter is left out.
        assertNull(url.getQueryParameter("ignore_installations"))
        // With true the host changes, and an empty client id and a null email are accepted.
        assertEquals("testers.staging.service.example", Uri.parse(AppLoginUrls.INSTANCE.buildLoginUrl(ProductName.DESK,
            true, ByteArray(0), "r", "s", null, "1")).host)
    }
}
