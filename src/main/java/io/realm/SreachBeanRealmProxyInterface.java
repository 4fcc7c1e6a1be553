/*
 * Declares Realm accessor pairs for a model holding an int id and a String name.
 */
package io.realm;

public interface SreachBeanRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
