/*
 * Declares Realm accessor pairs for a model holding an int id and a String type.
 */
package io.realm;

public interface TypeInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
