package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.zalvalin.desk.core.AppStartTest
import com.zalvalin.desk.core.HomeActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer

/**
 * The README's start command: with the stand-in server up, Robolectric creates DeskApplication from
 * the manifest and launches the launcher activity; the screen that shows (the launcher, or the
 * screen it hands on to) is printed and saved as target/start-screen.png. With
 * -Dstart.account=true the stand-in's user is stored first, so the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val standIn = StandInServer.start()
        if (System.getProperty("start.account").toBoolean()) {
            AppStartTest.storeActiveAccount(standIn.issueAccessToken())
        }
        var activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        val next: Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (activity.isFinishing && next?.component != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(next.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(screen, next).setup().get()
            settle()
        }
        println("Screen: ${activity.javaClass.name}")
        describe(activity.window.decorView, "  ")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    /** Runs the main looper until the app's background work (the web session, the page) has settled. */
    private fun settle() {
        val until = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun describe(view: View, indent: String) {
        // A hidden WebView is still listed, with the URL it loads.
        if (view.visibility != View.VISIBLE && view !is WebView) return
        val text = when (view) {
            is TextView -> " \"${view.text}\""
            is WebView -> " url=${shadowOf(view).lastLoadedUrl}" + if (view.visibility != View.VISIBLE) " (hidden while loading)" else ""
            else -> ""
        }
        val id = if (view.id != View.NO_ID) " #" + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()) else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup && view !is WebView) {
            for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
        }
    }
}
