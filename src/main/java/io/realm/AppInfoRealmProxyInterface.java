/*
 * Declares realmGet$ and realmSet$ accessor pairs for every field of a larger Realm model, mixing
 * String, int, long, float and one list field. Names keep the field's exact spelling and case, so
 * realmGet$Status and realmGet$TuUrl match fields named Status and TuUrl.
 */
package io.realm;

public interface AppInfoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$iconurl();
    public void realmSet$iconurl(String value);
    /**
     * size is a String, separate from the long zsize field declared further down.
     */
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$packname();
    public void realmSet$packname(String value);
    public String realmGet$introduce();
    public void realmSet$introduce(String value);
    public String realmGet$discount();
    public void realmSet$discount(String value);
    public String realmGet$fanli();
    public void realmSet$fanli(String value);
    public String realmGet$TuUrl();
    public void realmSet$TuUrl(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * jietu is the only collection field; its RealmList holds zero or more Strings rather than a
     * single value.
     */
    public RealmList<String>realmGet$jietu();
    public void realmSet$jietu(RealmList<String>value);
    /**
     * Status, or, role and DownNum are primitive ints, so their getters cannot yield null.
     */
    public int realmGet$Status();
    public void realmSet$Status(int value);
    public int realmGet$or();
    public void realmSet$or(int value);
    public int realmGet$role();
    public void realmSet$role(int value);
    public int realmGet$DownNum();
    public void realmSet$DownNum(int value);
    public String realmGet$spent();
    public void realmSet$spent(String value);
    public int realmGet$sdkversion();
    public void realmSet$sdkversion(int value);
    public String realmGet$kaifang();
    public void realmSet$kaifang(String value);
    public String realmGet$kaifu();
    public void realmSet$kaifu(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$recommend_status();
    public void realmSet$recommend_status(String value);
    /**
     * Collection and position are ints; the capitalized Collection is a field name, unrelated to
     * java.util.Collection.
     */
    public int realmGet$Collection();
    public void realmSet$Collection(int value);
    public int realmGet$position();
    public void realmSet$position(int value);
    /**
     * progress, zsize and update_time are the model's only long fields; unlike the int fields they
     * can hold values above 2,147,483,647.
     */
    public long realmGet$progress();
    public void realmSet$progress(long value);
    public long realmGet$zsize();
    public void realmSet$zsize(long value);
    public long realmGet$update_time();
    public void realmSet$update_time(long value);
    public int realmGet$lishi();
    public void realmSet$lishi(int value);
    public int realmGet$sanlei();
    public void realmSet$sanlei(int value);
    public int realmGet$zhong();
    public void realmSet$zhong(int value);
    public int realmGet$tishi();
    public void realmSet$tishi(int value);
    /**
     * rating is a primitive float, like the other numeric fields; an int score widens to it.
     */
    public float realmGet$rating();
    public void realmSet$rating(float value);
    public String realmGet$features();
    public void realmSet$features(String value);
}
