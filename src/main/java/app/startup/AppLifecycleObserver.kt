/*
 * On each start of the observed lifecycle owner, launches the application's timestamp sync on its
 * coroutine scope without blocking.
 */
package app.startup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication

class AppLifecycleObserver(private val application: IxveLioApplication) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        application.applicationScope.launch { application.SafeInitCoroutine() }
    }
}
