package com.velteto.app.settings;

import static org.junit.Assert.assertTrue;

import com.velteto.Tools.Utils;
import com.velteto.app.TestSupport;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.AboutUs;

import http.HttpCom;
import http.HttpUtils;



/** The app's own requests that the settings-area screens rest on, run against the backend stand-in. */
final class Steps {

    /**
     * Only static steps; no instances.
     */
    private Steps() {
    }

    /** What the splash does: about_us from the server, kept as AboutUs id 2. */
    static AboutUs storeAboutUs() {
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "https://app.gameportal.example/app.php/Base/about_us", null, false);
        AboutUs about = HttpUtils.DNSAboutUs(reply.await());
        // Stored under id 2, the id the doc comment says the splash uses. VersionDialog reads it
        // after this.
        about.realmSet$id(2);
        RealmHelper.updateModelsSync(about);
        return about;
    }

    /** The real-name screen's request for the signed-in user. */
    static void realName(String idcard) {
        // A signed-in user is required for the token. Only the id card differs between tests; the
        // name is fixed.
        assertTrue(HttpUtils.DNSYanZheng(TestSupport.post("https://app.gamecenter.example/app.php/User/idcard_change",
                "idcard", idcard, "real_name", "张三", "token", Utils.getLoginUser().realmGet$token())));
    }

    /** What the "my" tab does on resume: the user's data from the server into the store. */
    static void refreshUser() {
        // The parsed user is not used; only its write into the store matters.
        HttpUtils.DNSUser(TestSupport.post("https://app.example/app.php/user/get_user_info",
                "token", Utils.getLoginUser().realmGet$token()));
    }
}
