// Stand-in for the data-binding runtime (not served here): the members the app's bindings use.
package androidx.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class ViewDataBinding protected constructor(val root: View) {
    /**
     * A plain field here; the runtime's setter also observes the owner.
     */
    var lifecycleOwner: LifecycleOwner? = null

    protected abstract fun executeBindings()

    fun executePendingBindings() {
        executeBindings()
    }
}
