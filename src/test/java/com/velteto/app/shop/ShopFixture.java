package com.velteto.app.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.velteto.Tools.Utils;
import com.velteto.app.TestSupport;
import com.velteto.bean.AddressBean;

import http.HttpCom;
import http.HttpUtils;



/** What the shop tests share: the demo account, addresses and points through the stand-in. */
final class ShopFixture {

    private ShopFixture() {
    }

    static void login() {
        TestSupport.signInDemo();
    }

    /**
     * Every address gets the same phone, place and street; only the name and the default flag
     * vary.
     */
    static void addAddress(String name, String isDefault) {
        String reply = TestSupport.post("https://app.gameportal.example/app.php/UserAddress/add", "token", token(),
                "name", name, "phone", "13800001111", "city", "北京市-北京市-东城区", "address", "长安街1号",
                "is_default", isDefault);
        assertTrue(HttpUtils.DNSSaveAddress(reply));
    }

    /** Exchanges a good through the stand-in; a physical one goes to the default address. */
    static void buy(int goodId, int num) {
        String def = TestSupport.post("https://app.example/app.php/UserAddress/get_default", "token", token());
        AddressBean address = HttpUtils.DNSDefAddress(def);
        // With no default address, address_id is sent as "0".
        String reply = TestSupport.post("https://app.example/app.php/PointShop/buy", "token", token(),
                "good_id", "" + goodId, "num", "" + num, "address_id", address == null ? "0" : "" + address.id);
        assertTrue(HttpUtils.DNSBuyshop(reply));
    }

    static void convert(int points) {
        String reply = TestSupport.post(HttpCom.JifenDuiURL, "token", token(), "point", "" + points);
        // Only the raw status is checked; the reply is not parsed.
        assertTrue(reply.contains("\"status\":1"));
    }

    /** Clicks and lets the main looper run (ButterKnife's listeners re-arm there). */
    static void click(View view) {
        // performClick returns false when no listener is set, which fails the step here instead of
        // later.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's points as the stand-in holds them. */
    static String points() {
        String reply = TestSupport.post("https://app.gamecenter.example/app.php/user/get_user_info", "token", token());
        // Points come back as the string the server sent.
        return HttpUtils.DNSUser(reply).realmGet$jifen();
    }

    private static String token() {
        return Utils.getLoginUser().realmGet$token();
    }
}
