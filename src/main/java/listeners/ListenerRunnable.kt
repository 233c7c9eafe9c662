package listeners

import camerax.ProcessCameraProviderHostApiImpl
import camerax.ProcessCameraProviderResult
import java.util.concurrent.Future

/**
 * Runs when a future completes. The code builds it only with kind 3: the ProcessCameraProvider the
 * future gives is registered, and its identifier replied (a failed future gives an error reply).
 */
class ListenerRunnable(val host: Any?, val future: Any?, val result: Any?, kind: Int) : Runnable {
    override fun run() {
        val result = result as ProcessCameraProviderResult
        try {
            result.success((host as ProcessCameraProviderHostApiImpl).instanceManager.getIdentifier((future as Future<*>).get()))
        } catch (e: Exception) {
            result.error(e)
        }
    }
}
