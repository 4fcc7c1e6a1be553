package com.velteto.app;

import static org.junit.Assert.assertEquals;

import com.velteto.Tools.Utils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own request and parsers against the backend stand-in, over http and https hosts. */
@RunWith(RobolectricTestRunner.class)
public class BackendStandInTest {

    @Before
    public void setUp() {
        TestSupport.freshServerAndStore();
    }

    @Test
    public void registerThenWrongPasswordIsRefusedAndRightOneLogsIn() {
        Map<String, String> map = new HashMap<>();
        map.put("account", "player01");
        map.put("password", "secret1");
        map.put("real_name", "张三");
        map.put("idcard", "11010519491231002X");
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "http://app.gamecenter.example/app.php/user/user_register_account", map, false);
        assertEquals(1, HttpUtils.DNSRegister(reply.await()));

        assertEquals(-10021, login("player01", "wrong1"));
        assertEquals(1, login("player01", "secret1"));
        assertEquals("player01", Utils.getLoginUser().realmGet$account());
    }

    private static int login(String account, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "https://app.gamecenter.example/app.php/user/user_login", map, false);
        return HttpUtils.DNSLogin(reply.await());
    }
}
