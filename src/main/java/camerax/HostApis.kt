package camerax

import android.content.Context
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import camerax.pigeon.CameraApi
import camerax.pigeon.ContextApiHolder
import camerax.pigeon.InstanceManager
import io.flutter.plugin.common.BasicMessageChannel
import java.util.ArrayList

// CameraX host API implementations; each looks its instances up by identifier.

/** proxy holds the context whose main thread gets the replies. */
class Camera2CameraControlHostApiImpl(val instanceManager: InstanceManager, val proxy: ContextApiHolder.ContextHolder)

class ImageAnalysisHostApiImpl(val instanceManager: InstanceManager)

class ProcessCameraProviderHostApiImpl(val instanceManager: InstanceManager, var context: Context?)

class LookupHostApiImpl(val instanceManager: InstanceManager) {
    /** The identifier of the camera's CameraInfo. */
    fun lookup(cameraId: Long?): Long = instanceManager.getIdentifier((instanceManager.getInstance(cameraId) as Camera).cameraInfo)
}

class EnumOptionHostApiImpl(val instanceManager: InstanceManager) {
    /** The video resolution a camera gives for a quality (constants 1..6), null when it has none. */
    fun resolve(cameraInfoId: Long?, quality: Int): Size? =
        (instanceManager.getInstance(cameraInfoId) as CameraInfo).videoResolutions[quality]
}

class CloseableHostApiImpl(val instanceManager: InstanceManager) {
    fun get(identifier: Long?): AutoCloseable = instanceManager.getInstance(identifier) as AutoCloseable
}

/** Replies [result], or the wrapped error. */
class ProcessCameraProviderResult(val wrapped: ArrayList<Any?>, val reply: BasicMessageChannel.Reply) : CameraApi.ResultCallback {
    override fun success(result: Any?) {
        wrapped.add(0, result)
        reply.reply(wrapped)
    }

    override fun error(t: Throwable) {
        reply.reply(CameraApi.wrapError(t))
    }
}

interface CameraXFlutterApi {
    interface Reply {
        fun reply(value: Any?)
    }
}
