/*
 * Serializable holder for a small account's user id, account, user account and game id, all kept
 * as strings.
 */
package com.weldatra.paysdk.entity;

import java.io.Serializable;

public class SmallAccountEntity implements Serializable {
    private String user_id;
    private String account;
    private String user_account;

    /**
     * The Small-prefixed accessors wrap user_id, account and user_account, while game_id uses
     * setGame_id and getGame_id.
     */
    public String getSmallUserId() {
        return user_id;
    }

    public void setSmallUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getSmallAccount() {
        return account;
    }

    public void setSmallAccount(String account) {
        this.account = account;
    }

    public String getSmallUserAccount() {
        return user_account;
    }

    public void setSmallUserAccount(String user_account) {
        this.user_account = user_account;
    }

    private String game_id;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_id() {
        return game_id;
    }
}
