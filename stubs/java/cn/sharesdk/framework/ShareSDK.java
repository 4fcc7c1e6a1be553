// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: hands out one Platform per name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** 没有网页授权，也就没有 cookie */
    public static void removeCookieOnAuthorize(boolean remove) {
    }
}
