/*
 * Collects static helpers for name lookups, string building, channel setup and error wrapping, and
 * also serves as one callback object. Its instances ignore the constructor argument, so
 * PigeonHelpers(kind) behaves the same for every kind. Handlers such as the camera info and live
 * data APIs pass instances wherever a reply callback is needed, and the reply and accept methods
 * do nothing.
 */
package camerax.pigeon;

import com.google.firebase.datatransport.TransportRegistrar;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class PigeonHelpers implements TypedCallback, ValueCallback, CameraApi.FlutterApi.Reply,
    CameraApi.ObserverFlutterApi.Reply, CallbackHandler, sc.s1_2, io.sentry.util.e_2.a_2, io.sentry.util.c_2.a_2,
    a9.f_2 {

  public PigeonHelpers(int kind) {
  }

  public PigeonHelpers() {
  }

  /**
   * Maps codes 1 through 11 to Dart TextInputType names, for example 5 gives
   * "TextInputType.number". Any other code, including 0, throws NullPointerException through throw
   * null.
   */
  public static String textInputTypeName(int textInputType) {
    switch (textInputType) {
      case 1:
      return "TextInputType.text";
      case 2:
      return "TextInputType.datetime";
      case 3:
      return "TextInputType.name";
      case 4:
      return "TextInputType.address";
      case 5:
      return "TextInputType.number";
      case 6:
      return "TextInputType.phone";
      case 7:
      return "TextInputType.multiline";
      case 8:
      return "TextInputType.emailAddress";
      case 9:
      return "TextInputType.url";
      case 10:
      return "TextInputType.visiblePassword";
      case 11:
      return "TextInputType.none";
      default:
      throw null;
    }
  }

  public static String concat3(String first, String second, String third) {
    return first + second + third;
  }

  /**
   * Appends to the caller's builder, so the builder keeps both strings afterwards, and the
   * returned text also includes anything it held before.
   */
  public static String appendAndToString(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  /** Registers the url launcher message handlers, or clears them when {@code api} is null. */
  public static void setUpUrlLauncherApi(BinaryMessenger binaryMessenger, kc.b_2 api) {
    // All five channels share this codec and the same api argument, so the handlers for
    // canLaunchUrl, launchUrl, openUrlInApp, supportsCustomTabs and closeWebView are always set or
    // cleared together.
    kc.a_2.c_2 codec = kc.a_2.c_2.d;
    BasicMessageChannel canLaunchChannel = new BasicMessageChannel<>(binaryMessenger,
        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl", codec, null);
    if (api != null) {
      canLaunchChannel.setMessageHandler(new androidx.camera.core.impl.utils.futures.a_2(28, api));
    } else {
      canLaunchChannel.setMessageHandler(null);
    }
    BasicMessageChannel launchChannel = new BasicMessageChannel<>(binaryMessenger,
        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl", codec, null);
    if (api != null) {
      launchChannel.setMessageHandler(new v.LaunchUrlHandler(26, api));
    } else {
      launchChannel.setMessageHandler(null);
    }
    BasicMessageChannel openInAppChannel = new BasicMessageChannel<>(binaryMessenger,
        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp", codec, null);
    if (api != null) {
      openInAppChannel.setMessageHandler(new v.OpenUrlInAppHandler(22, api));
    } else {
      openInAppChannel.setMessageHandler(null);
    }
    BasicMessageChannel customTabsChannel = new BasicMessageChannel<>(binaryMessenger,
        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs", codec, null);
    if (api != null) {
      customTabsChannel.setMessageHandler(new androidx.camera.core.g_2(21, api));
    } else {
      customTabsChannel.setMessageHandler(null);
    }
    BasicMessageChannel closeWebViewChannel = new BasicMessageChannel<>(binaryMessenger,
        "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView", codec, null);
    if (api != null) {
      closeWebViewChannel.setMessageHandler(new androidx.camera.camera2.internal.compat.workaround.CallbackDispatcher(22, api));
    } else {
      closeWebViewChannel.setMessageHandler(null);
    }
  }

  @Override
  public void accept(Object data) {
    // no-op
  }

  @Override
  public Object e() {
    // Each call returns a new object rather than a cached one.
    return new io.sentry.metrics.d_2();
  }

  /**
   * 1 maps to BASE and 2 to REALTIME; any other value throws NullPointerException through throw
   * null.
   */
  public static String sourceName(int source) {
    switch (source) {
      case 1:
      return "BASE";
      case 2:
      return "REALTIME";
      default:
      throw null;
    }
  }

  @Override
  public void j(io.sentry.e_2 scope) {
    scope.clear();
  }

  /**
   * The iterator holds exactly one element; a Throwable raised while creating it is rethrown as
   * ServiceConfigurationError, with the original kept as its cause.
   */
  public static Iterator loadServices() {
    try
     {
      return Arrays.asList(new qd.y_2[] {new rd.b_2()}).iterator();
    }
    catch (Throwable throwable) {
      throw new ServiceConfigurationError(throwable.getMessage(), throwable);
    }
  }

  @Override
  public void reply(Object data) {
    // no-op
  }

  @Override
  public Object g(a9.w_2 request) {
    return TransportRegistrar.a(request);
  }

  /**
   * Unlike the other name lookups, unknown codes return the text "null" instead of throwing; for
   * example 3 gives FATAL_ERROR and 0 gives "null".
   */
  public static String uploadResultName(int uploadResult) {
    switch (uploadResult) {
      case 1:
      return "OK";
      case 2:
      return "TRANSIENT_ERROR";
      case 3:
      return "FATAL_ERROR";
      case 4:
      return "INVALID_PAYLOAD";
      default:
      return "null";
    }
  }

  /** The error reply of a failed call: [description, class name, cause and stack trace]. */
  public static java.util.ArrayList<Object> wrapError(Throwable t) {
    // Delegates to pigeon.PigeonUtils, so the layout of the error list is defined there.
    return pigeon.PigeonUtils.wrapError(t);
  }

  public static int[] _values() {
    return a0.g_2.c(11);
  }
}
