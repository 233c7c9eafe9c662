package injection;

/** Process-wide holder of the Flutter loader, whose app info names the app bundle the engine runs. */
public final class EngineInjector {
    private static EngineInjector instance;
    public final Loader loader = new Loader();

    public static synchronized EngineInjector instance() {
        if (instance == null) instance = new EngineInjector();
        return instance;
    }

    public static final class Loader {
        public final AppInfo appInfo = new AppInfo("flutter_assets");
    }

    public static final class AppInfo {
        public final String bundlePath;

        public AppInfo(String bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}
