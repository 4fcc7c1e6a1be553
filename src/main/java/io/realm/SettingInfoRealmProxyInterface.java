/*
 * Declares realmGet$ and realmSet$ accessor pairs for a Realm model with four int fields: id,
 * wlti, tan and delete.
 */
package io.realm;

public interface SettingInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$wlti();
    public void realmSet$wlti(int value);
    public int realmGet$tan();
    public void realmSet$tan(int value);
    public int realmGet$delete();
    public void realmSet$delete(int value);
}
