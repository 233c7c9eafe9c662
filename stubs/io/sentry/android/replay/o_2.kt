// Stand-in for Sentry's root views list transform (R8-renamed): copies the list into one that tells the spy of each view added.
package io.sentry.android.replay

import android.view.View

class o_2(private val spy: p_2) : (ArrayList<View>) -> ArrayList<View> {
    override fun invoke(views: ArrayList<View>): ArrayList<View> = object : ArrayList<View>(views) {
        override fun add(element: View): Boolean {
            spy.o.add(element)
            return super.add(element)
        }
    }
}
