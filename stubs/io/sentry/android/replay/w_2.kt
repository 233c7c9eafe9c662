// Stand-in for Sentry's window manager spy (R8-renamed): b_4 is WindowManagerGlobal, c_4 its mViews field; null when not found.
package io.sentry.android.replay

import java.lang.reflect.Field

object w_2 {
    private val global by lazy { runCatching { Class.forName("android.view.WindowManagerGlobal") }.getOrNull() }

    @JvmField
    val b_4: Lazy<Any?> = lazy { runCatching { global?.getMethod("getInstance")?.invoke(null) }.getOrNull() }

    @JvmField
    val c_4: Lazy<Field?> = lazy { runCatching { global?.getDeclaredField("mViews")?.apply { isAccessible = true } }.getOrNull() }
}
