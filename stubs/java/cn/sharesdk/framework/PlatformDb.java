// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: what a platform keeps of the signed-in user.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    final Map<String, String> data = new HashMap<>();

    public String getUserId() {
        return data.get("userID");
    }

    public String getToken() {
        return data.get("token");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    /** 以 JSON 文本导出 */
    public String exportData() {
        return new JSONObject(data).toString();
    }
}
