package camerax.pigeon

import android.content.BroadcastReceiver
import android.content.Context
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.ZoomState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.lifecycle.Observer
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.view.TextureRegistry
import owners.LifecycleSource

// The camera plugin's host API implementations; each looks its instances up by identifier.

class CameraControlHost(val instanceRegistry: InstanceManager) {
    val binder = CameraControlBinder()

    fun getCameraControlInstance(identifier: Long?): CameraControl = instanceRegistry.getInstance(identifier) as CameraControl

    /** Holds the context whose main thread gets the replies. */
    class CameraControlBinder {
        var context: Context? = null
    }
}

class CameraSelectorHost(val instanceRegistry: InstanceManager) {
    /** The identifiers of the listed camera infos that the selector accepts. */
    fun filter(identifier: Long?, cameraInfoIds: List<Any?>?): List<Long> =
        (instanceRegistry.getInstance(identifier) as CameraSelector)
            .filter(cameraInfoIds!!.map { instanceRegistry.getInstance((it as Number).toLong()) as CameraInfo })
            .map { instanceRegistry.getIdentifier(it) }
}

class DeviceOrientationHost {
    var orientationWatcher: OrientationWatcher? = null

    /** Watches orientation changes through a receiver registered on the context. */
    class OrientationWatcher(val context: Context) {
        var receiver: BroadcastReceiver? = null
    }
}

class ImageProxyHost(val instanceRegistry: InstanceManager)

class VideoCaptureHost(val instanceRegistry: InstanceManager)

class LiveDataHost(val instanceRegistry: InstanceManager) {
    var lifecycleOwner: LifecycleSource? = null
}

class ObserverHost(val messenger: BinaryMessenger, val instanceRegistry: InstanceManager) {
    /** Sends each new camera or zoom state to Dart, then tells Dart's observer its identifier. */
    class ForwardingObserver<T>(val messenger: BinaryMessenger, val registry: InstanceManager) : Observer<T> {
        override fun onChanged(value: T) {
            when (value) {
                is CameraState -> CameraStateFlutterApiWrapper(messenger, registry)
                    .sendCameraState(value, CameraStateFlutterApiWrapper.typeName(value.type), value.error) {}
                is ZoomState -> ZoomStateFlutterApiWrapper(messenger, registry).sendZoomState(value) {}
            }
            CameraApi.ObserverFlutterApi(messenger).onChanged(registry.getIdentifier(this), registry.getIdentifier(value)) {}
        }
    }
}

class PreviewHost(val instanceRegistry: InstanceManager, val textureRegistry: TextureRegistry) {
    lateinit var surfaceProducer: TextureRegistry.SurfaceProducer
}

/** The surface provider of a preview drawn into a Flutter texture. */
class PreviewSurfaceProvider(val host: PreviewHost, val producer: TextureRegistry.SurfaceProducer) : Preview.SurfaceProvider

class CameraProviderHost(val instanceRegistry: InstanceManager) {
    var lifecycleOwner: LifecycleSource? = null
    private var provider: ProcessCameraProvider? = null
    private var selector: CameraSelector? = null
    private var useCases = emptyArray<UseCase>()

    /** Binds the use cases to the camera the selector picks and gives the camera's identifier. */
    fun bind(identifier: Long?, selectorIdentifier: Long?, useCaseIds: List<Any?>?): Long {
        val provider = instanceRegistry.getInstance(identifier) as ProcessCameraProvider
        val selector = instanceRegistry.getInstance(selectorIdentifier) as CameraSelector
        val useCases = useCaseIds!!.map { instanceRegistry.getInstance((it as Number).toLong()) as UseCase }.toTypedArray()
        val camera = provider.bindToLifecycle(lifecycleOwner, selector, *useCases)
        this.provider = provider
        this.selector = selector
        this.useCases = useCases
        return instanceRegistry.getIdentifier(camera)
    }

    /** Unbinds the use cases. */
    fun dispose() {
        provider?.unbindAll()
    }

    /** Binds the last bound use cases anew. */
    fun refresh() {
        provider?.run {
            unbindAll()
            bindToLifecycle(lifecycleOwner, selector, *useCases)
        }
    }
}

class InstanceCreatorHost(val instanceRegistry: InstanceManager) {
    /** Adds a Recorder under the identifier Dart chose. */
    fun create(identifier: Long?, aspectRatio: Long?, bitRate: Long?, qualitySelectorId: Long?) {
        instanceRegistry.addInstance(identifier, Recorder(aspectRatio, bitRate, qualitySelectorId?.let { instanceRegistry.getInstance(it) }))
    }
}

class RecordingHost(val instanceRegistry: InstanceManager) {
    fun getRecording(identifier: Long?): Recording = instanceRegistry.getInstance(identifier) as Recording
}
