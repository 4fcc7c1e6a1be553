package com.velteto.app.settings;

import static org.junit.Assert.assertTrue;

import com.velteto.Tools.Utils;
import com.velteto.app.TestSupport;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.AboutUs;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;


/** The app's own requests that the settings-area screens rest on, run against the backend stand-in. */
final class Steps {

    private Steps() {
    }

    /** What the splash does: about_us from the server, kept as AboutUs id 2. */
    static AboutUs storeAboutUs() {
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "http://app.gameportal.example/app.php/Base/about_us", null, false);
        AboutUs about = HttpUtils.DNSAboutUs(reply.await());
        about.realmSet$id(2);
        RealmHelper.updateModelsSync(about);
        return about;
    }

    /** The real-name screen's request for the signed-in user. */
    static void realName(String idcard) {
        Map<String, String> map = new HashMap<>();
        map.put("idcard", idcard);
        map.put("real_name", "张三");
        map.put("token", Utils.getLoginUser().realmGet$token());
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "http://app.gamecenter.example/app.php/User/idcard_change", map, false);
        assertTrue(HttpUtils.DNSYanZheng(reply.await()));
    }

    /** What the "my" tab does on resume: the user's data from the server into the store. */
    static void refreshUser() {
        Map<String, String> map = new HashMap<>();
        map.put("token", Utils.getLoginUser().realmGet$token());
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "http://app.example/app.php/user/get_user_info", map, false);
        HttpUtils.DNSUser(reply.await());
    }
}
