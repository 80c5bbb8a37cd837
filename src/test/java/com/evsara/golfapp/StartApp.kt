package com.evsara.golfapp

import android.graphics.Bitmap
import android.graphics.Canvas
import com.evsara.golfapp.presentation.ui.app.AppActivity
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start (see README): launches AppActivity under Robolectric as a fresh install would,
 * against the backend stand-in (stubs/server), lets it settle, and saves a picture of the screen
 * to the path it prints. Not part of the test run: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class StartApp {

    @get:Rule
    val backendRule = BackendRule()

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        repeat(50) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot", "target/start-screen.png")).absoluteFile
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start screen saved to $file")
    }
}
