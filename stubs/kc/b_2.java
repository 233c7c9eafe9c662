// Stand-in for the url launcher plugin's host api interface (R8-renamed), served by urllauncher.UrlLauncher.
package kc;

import java.util.Map;

public interface b_2 {
    boolean canLaunchUrl(String url);

    boolean launchUrl(String url, Map<String, String> headers);

    boolean openUrlInApp(String url, boolean allowCustomTab, Map<String, String> headers);

    boolean supportsCustomTabs();
}
