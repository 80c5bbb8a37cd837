@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evsara.golfapp

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.test.TestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import org.robolectric.shadows.ShadowLooper

/**
 * The compose rules' effect dispatcher: on the main thread it is the rule's own unconfined one; a
 * resume from another thread (a view model's state set on a Dispatchers.Default worker) is handed to
 * the main looper, so Compose never draws on the worker. As on a device, the messages posted to the
 * main looper run before the next frame (the rule's clock resumes its frames after a delay), so a
 * screen that acknowledges an event is not drawn again with it. The rules take no other dispatcher
 * than a test one, whose constructor the library keeps to itself.
 */
internal class MainThreadTestDispatcher : TestDispatcher() {
    private val unconfined = UnconfinedTestDispatcher()
    private val main = Handler(Looper.getMainLooper())

    override val scheduler get() = unconfined.scheduler

    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        if (isDispatchNeeded(context)) main.post(block) else unconfined.dispatch(context, block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable {
            ShadowLooper.idleMainLooper()
            with(continuation) { resumeUndispatched(Unit) }
        }
        scheduler.registerEvent(this, timeMillis, resume, continuation.context) { !continuation.isActive }
    }
}
