package com.online.peliculas

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until condition holds: the backend answers on another thread. */
fun waitFor(condition: () -> Boolean) {
    // Up to 200 tries about 25 ms apart, roughly five seconds, before the final assert.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
    assertTrue("condition not met in time", condition())
}
