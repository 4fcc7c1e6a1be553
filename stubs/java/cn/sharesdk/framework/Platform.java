// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (QQ sign-in; the service is not reachable
// here). showUser answers as a user who cancelled: onCancel on the main thread after showUser
// returns. A test may call answerWithUser first; showUser then fills the db and answers onComplete.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;

    /** 测试设定的登录用户 {userID, token, nickname}；null 表示用户取消 */
    private static String[] answer;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform() {
    }

    public static void answerWithUser(String userId, String token, String nickname) {
        answer = userId == null ? null : new String[]{userId, token, nickname};
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        final String[] user = answer;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (user == null) {
                    listener.onCancel(Platform.this, ACTION_USER_INFOR);
                    return;
                }
                db.data.put("userID", user[0]);
                db.data.put("token", user[1]);
                db.data.put("nickname", user[2]);
                HashMap<String, Object> res = new HashMap<>();
                res.put("nickname", user[2]);
                listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
            }
        });
    }
}
