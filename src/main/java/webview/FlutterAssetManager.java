package webview;

import android.content.res.AssetManager;

/** The app's assets as the webview plugin lists them. */
public final class FlutterAssetManager {
    public final AssetManager assetManager;

    public FlutterAssetManager(AssetManager assetManager) {
        this.assetManager = assetManager;
    }
}
