/*
 * Checks four app-wide helpers against an empty Realm store. Utils.verison_update compares a
 * server version string with the installed one, HttpUtils.DNSUser clears the stored login user
 * when a reply fails, HttpCom.POST hands an unreadable reply to the handler as an error message,
 * and FileUtils.deleteDownloads removes the download folder together with its contents. The store
 * is emptied before every test, so a user left by an earlier test cannot satisfy the logout check.
 */
package com.velteto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velteto.Tools.FileUtils;
import com.velteto.Tools.Utils;
import com.velteto.app.db.RealmHelper;
import com.velteto.bean.UserInfo;

import http.HttpCom;
import http.HttpUtils;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on: the version check, a failed user reply logging out, a bad reply's error, deleting folders. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void emptyStore() {
        // deleteAll inside one transaction clears every Realm model, so the only user present is
        // the one a test stores itself.
        Realm.getDefaultInstance().executeTransaction(Realm::deleteAll);
    }

    @Test
    public void versionCheckComparesServerWithInstalledVersion() {
        // the manifest's versionCode is 1
        assertEquals(1, Utils.verison_update("2", "http://app.example/apk/app.apk"));
        assertEquals(2, Utils.verison_update("1", "http://app.example/apk/app.apk"));
        // With installed code 1, a server string that is not a plain number yields 3, apart from
        // the higher (1), equal (2) and lower (4) cases.
        assertEquals(3, Utils.verison_update("v1.2", "http://app.example/apk/app.apk"));
        assertEquals(4, Utils.verison_update("0", "http://app.example/apk/app.apk"));
    }

    @Test
    public void failedUserInfoReplyLogsOut() {
        storeUser("player01", "t1");
        // A status of -1 makes DNSUser return null, and the next assertion shows it also removed
        // the user stored just above.
        assertNull(HttpUtils.DNSUser("{\"status\":-1,\"msg\":\"token失效\",\"data\":\"\"}"));
        assertNull(Utils.getLoginUser());
    }

    @Test
    public void replyThatIsNotBase64ReachesTheHandlerAsAnError() {
        TestSupport.freshServerAndStore();
        TestSupport.Reply reply = new TestSupport.Reply();
        HttpCom.POST(reply, "https://app.example/app.php/Base/about_us", null, true);
        reply.await();
        // The about_us reply is not Base64, so the handler receives what 2 rather than a decoded
        // body.
        assertEquals(2, reply.message.what);
    }

    @Test
    public void deletingTheDownloadFolderRemovesWhatItHolds() throws IOException {
        File sub = new File(FileUtils.getDownloadDir(), "old");
        // mkdirs and createNewFile return true only when they create something, so this fails if
        // the folder is left over from an earlier run.
        assertTrue(sub.mkdirs() && new File(sub, "1.apk").createNewFile());
        assertTrue(FileUtils.deleteDownloads());
        // The parent is the download folder itself, so this checks that the folder is gone, not
        // just its contents.
        assertFalse(sub.getParentFile().exists());
    }

    static void storeUser(String account, String token) {
        UserInfo user = new UserInfo();
        // Fields are set through the realmSet$ accessors and written synchronously, so the user is
        // stored before DNSUser runs.
        user.realmSet$id(1);
        user.realmSet$account(account);
        user.realmSet$token(token);
        RealmHelper.updateModelsSync(user);
    }
}
