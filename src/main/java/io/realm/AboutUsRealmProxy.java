/*
 * Maps the AboutUs model onto a Realm table with 13 columns: an int primary key id and twelve
 * nullable String columns. A proxy instance reads and writes its own table row through proxyState,
 * using column indices held in an AboutUsColumnInfo, rather than through the inherited Java
 * fields. Static helpers move data into managed form from several sources: JSON objects and
 * streams, unmanaged AboutUs instances (copyOrUpdate, copy, update) and bulk insert/insertOrUpdate
 * paths that write through native Table calls. A proxy can be used only after
 * realm$injectObjectContext has loaded realm, row and column info from BaseRealm.objectContext.
 * Callers set that context just before `new` and clear it in a finally block.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.velteto.bean.AboutUs;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed subclass of AboutUs whose values live in a Realm row. It also implements
 * AboutUsRealmProxyInterface, and the static helpers call the realmGet$/realmSet$ methods of that
 * interface on both managed and plain AboutUs objects, as the casts in createUsingJsonStream and
 * createDetachedCopy show. The same copy code therefore works in either direction.
 */
public class AboutUsRealmProxy extends com.velteto.bean.AboutUs
    implements RealmObjectProxy, AboutUsRealmProxyInterface {

    /**
     * Holds the column index of each AboutUs property, looked up by name once, so the accessors
     * never search by name when they read or write. The 13 long fields must stay in step with
     * FIELD_NAMES, createExpectedObjectSchemaInfo and copy(ColumnInfo, ColumnInfo). A property
     * added in one place but not in the others keeps its index at the default 0.
     */
    static final class AboutUsColumnInfo extends ColumnInfo {
        /**
         * This is the primary key column. Every lookup by id in this class searches it, through
         * findFirstLong or nativeFindFirstInt.
         */
        long idIndex;
        long version_nameIndex;
        long version_haoIndex;
        long versionUrlIndex;
        long gongzhonghaoIndex;
        long kefuQQIndex;
        long guanwangIndex;
        long iconUrlIndex;
        long appnameIndex;
        long wanjiaqunIndex;
        long wanjiaqunkeyIndex;
        long kefuWxIndex;
        long qqIndex;

        /**
         * Resolves each index from the live schema. super(13) receives the property count, which
         * matches the 13 addColumnDetails calls below. "AboutUs" must match the name used by
         * getSimpleClassName and the schema builder.
         */
        AboutUsColumnInfo(OsSchemaInfo schemaInfo) {
            super(13);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AboutUs");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.version_nameIndex = addColumnDetails("version_name", objectSchemaInfo);
            this.version_haoIndex = addColumnDetails("version_hao", objectSchemaInfo);
            this.versionUrlIndex = addColumnDetails("versionUrl", objectSchemaInfo);
            this.gongzhonghaoIndex = addColumnDetails("gongzhonghao", objectSchemaInfo);
            this.kefuQQIndex = addColumnDetails("kefuQQ", objectSchemaInfo);
            this.guanwangIndex = addColumnDetails("guanwang", objectSchemaInfo);
            this.iconUrlIndex = addColumnDetails("iconUrl", objectSchemaInfo);
            this.appnameIndex = addColumnDetails("appname", objectSchemaInfo);
            this.wanjiaqunIndex = addColumnDetails("wanjiaqun", objectSchemaInfo);
            this.wanjiaqunkeyIndex = addColumnDetails("wanjiaqunkey", objectSchemaInfo);
            this.kefuWxIndex = addColumnDetails("kefuWx", objectSchemaInfo);
            this.qqIndex = addColumnDetails("qq", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). super handles whatever the base class keeps, and
         * copy(src, this) then fills the 13 index fields declared here, which the base class
         * cannot see.
         */
        AboutUsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AboutUsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AboutUsColumnInfo src = (AboutUsColumnInfo) rawSrc;
            final AboutUsColumnInfo dst = (AboutUsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.version_nameIndex = src.version_nameIndex;
            dst.version_haoIndex = src.version_haoIndex;
            dst.versionUrlIndex = src.versionUrlIndex;
            dst.gongzhonghaoIndex = src.gongzhonghaoIndex;
            dst.kefuQQIndex = src.kefuQQIndex;
            dst.guanwangIndex = src.guanwangIndex;
            dst.iconUrlIndex = src.iconUrlIndex;
            dst.appnameIndex = src.appnameIndex;
            dst.wanjiaqunIndex = src.wanjiaqunIndex;
            dst.wanjiaqunkeyIndex = src.wanjiaqunkeyIndex;
            dst.kefuWxIndex = src.kefuWxIndex;
            dst.qqIndex = src.qqIndex;
        }
    }

    /**
     * Assigned only in realm$injectObjectContext. It stays null on an instance that has not been
     * injected, and then every accessor fails on its first dereference.
     */
    private AboutUsColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag and the default-value setting for this
     * proxy. Every accessor, hashCode, equals and toString go through it.
     */
    private ProxyState<com.velteto.bean.AboutUs> proxyState;

    /**
     * Built once, when the class is initialised. It is declared before the FIELD_NAMES static
     * block, so it is created first; createExpectedObjectSchemaInfo does not read FIELD_NAMES, so
     * the order does not matter here.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Property names in schema order, wrapped as unmodifiable so that the list returned by
     * getFieldNames cannot be changed by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // The capacity of 13 matches the number of add calls, and the order mirrors
        // AboutUsColumnInfo and the schema builder.
        List<String> fieldNames = new ArrayList<>(13);
        fieldNames.add("id");
        fieldNames.add("version_name");
        fieldNames.add("version_hao");
        fieldNames.add("versionUrl");
        fieldNames.add("gongzhonghao");
        fieldNames.add("kefuQQ");
        fieldNames.add("guanwang");
        fieldNames.add("iconUrl");
        fieldNames.add("appname");
        fieldNames.add("wanjiaqun");
        fieldNames.add("wanjiaqunkey");
        fieldNames.add("kefuWx");
        fieldNames.add("qq");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * This constructor dereferences proxyState, so realm$injectObjectContext must already have run
     * for this instance. The field has no initializer, so a value assigned earlier in construction
     * is kept. Once construction is marked finished, the setters stop taking the default-value
     * path and start doing live writes with validity checks, and realmSet$id begins to throw.
     */
    AboutUsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once if proxyState is already set, so a second call never rebinds the proxy to
     * another row. Otherwise it copies the realm, row, column info and default-value settings from
     * the context that the creating code filled with objectContext.set just before constructing
     * this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to carry column info for this class. The callers here pass
        // realm.getSchema().getColumnInfo(AboutUs.class).
        this.columnInfo = (AboutUsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.velteto.bean.AboutUs>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every String setter reads acceptDefaultValue while the proxy is still under
        // construction, to decide whether values assigned at that time reach the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the integer column as a long and narrows it to int. The write paths here always supply
     * an int key, so the cast gives back the stored value. checkIfValid runs first, so a read on
     * an unusable Realm fails before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The key is fixed when the row is created, because createObjectInternal and
     * createRowWithPrimaryKey receive it. A value passed during construction is therefore dropped.
     * Any later call throws RealmException after the validity check, whatever value it carries.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * The pattern shared by all String getters: validity check, then the row's value at this
     * column's index. The column is nullable in the schema, so a null cell comes back as null.
     */
    public String realmGet$version_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.version_nameIndex);
    }

    /**
     * Takes one of two paths, chosen by the construction flag. While the proxy is being built, a
     * value is written only if acceptDefaultValue is set, and the write goes through the Table
     * with an explicit row index and a trailing true flag. Otherwise that value is dropped. After
     * construction the Realm is checked and the value goes through the Row. A null value maps to
     * setNull in both paths, which the nullable column allows.
     */
    public void realmSet$version_name(String value) {
        if (proxyState.isUnderConstruction()) {
            // For example, copy() creates objects with acceptDefaultValue false, so a value
            // assigned while AboutUs is being constructed would not reach the row. The JSON-object
            // path passes true, so there such a value is written first and then overwritten by any
            // JSON key that is present.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.version_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.version_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, the validity check comes before the write, so a write on an
        // unusable Realm fails before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.version_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.version_nameIndex, value);
        }
    }

    /**
     * The version_hao getter and setter repeat the version_name pattern exactly, with
     * version_haoIndex in its place. A change to that pattern has to be made in all twelve String
     * pairs.
     */
    public String realmGet$version_hao() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.version_haoIndex);
    }

    public void realmSet$version_hao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.version_haoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.version_haoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.version_haoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.version_haoIndex, value);
        }
    }

    /**
     * versionUrl follows the same read/write pattern on versionUrlIndex, including null handling
     * and the construction-time default check.
     */
    public String realmGet$versionUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionUrlIndex);
    }

    public void realmSet$versionUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.versionUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.versionUrlIndex, value);
        }
    }

    /**
     * gongzhonghao uses the same getter/setter pattern on gongzhonghaoIndex. While the object is
     * under construction its value lands only when acceptDefaultValue is true.
     */
    public String realmGet$gongzhonghao() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gongzhonghaoIndex);
    }

    public void realmSet$gongzhonghao(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gongzhonghaoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.gongzhonghaoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gongzhonghaoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.gongzhonghaoIndex, value);
        }
    }

    /**
     * kefuQQ uses the shared pattern on kefuQQIndex. After construction a write goes through the
     * Row, and a null value clears the cell.
     */
    public String realmGet$kefuQQ() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kefuQQIndex);
    }

    public void realmSet$kefuQQ(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kefuQQIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.kefuQQIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kefuQQIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kefuQQIndex, value);
        }
    }

    /**
     * guanwang follows the same accessor pattern on guanwangIndex.
     */
    public String realmGet$guanwang() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.guanwangIndex);
    }

    public void realmSet$guanwang(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guanwangIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.guanwangIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guanwangIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.guanwangIndex, value);
        }
    }

    /**
     * iconUrl follows the same accessor pattern on iconUrlIndex. Reads on an invalid Realm fail in
     * checkIfValid.
     */
    public String realmGet$iconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconUrlIndex);
    }

    public void realmSet$iconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.iconUrlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.iconUrlIndex, value);
        }
    }

    /**
     * appname follows the same accessor pattern on appnameIndex.
     */
    public String realmGet$appname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.appnameIndex);
    }

    public void realmSet$appname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appnameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appnameIndex, value);
        }
    }

    /**
     * wanjiaqun follows the same accessor pattern on wanjiaqunIndex.
     */
    public String realmGet$wanjiaqun() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.wanjiaqunIndex);
    }

    public void realmSet$wanjiaqun(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wanjiaqunIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wanjiaqunIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wanjiaqunIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.wanjiaqunIndex, value);
        }
    }

    /**
     * wanjiaqunkey follows the same accessor pattern on wanjiaqunkeyIndex.
     */
    public String realmGet$wanjiaqunkey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.wanjiaqunkeyIndex);
    }

    public void realmSet$wanjiaqunkey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wanjiaqunkeyIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wanjiaqunkeyIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wanjiaqunkeyIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.wanjiaqunkeyIndex, value);
        }
    }

    /**
     * kefuWx follows the same accessor pattern on kefuWxIndex.
     */
    public String realmGet$kefuWx() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kefuWxIndex);
    }

    public void realmSet$kefuWx(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.kefuWxIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.kefuWxIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.kefuWxIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.kefuWxIndex, value);
        }
    }

    /**
     * qq is the last String pair and follows the same pattern on qqIndex. A new column would need
     * its own pair like this one, plus an entry in every static helper below.
     */
    public String realmGet$qq() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.qqIndex);
    }

    public void realmSet$qq(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qqIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.qqIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qqIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.qqIndex, value);
        }
    }

    /**
     * Declares the schema this proxy expects: 13 persisted properties and 0 computed ones. For id
     * the three flags are true (primary key, indexed, required). For the twelve Strings all three
     * flags are false, which is why the setters and insertOrUpdate may store null in them. The
     * property order matches FIELD_NAMES and AboutUsColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AboutUs", 13, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("version_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("version_hao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("versionUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gongzhonghao", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("kefuQQ", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("guanwang", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("iconUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("appname", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wanjiaqun", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("wanjiaqunkey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("kefuWx", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("qq", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation, so every caller gets the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info on every call by resolving the indices against the given schema.
     * Nothing is cached here.
     */
    public static AboutUsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AboutUsColumnInfo(schemaInfo);
    }

    /**
     * Must equal the class name used in AboutUsColumnInfo and createExpectedObjectSchemaInfo,
     * since all three refer to the same table.
     */
    public static String getSimpleClassName() {
        return "AboutUs";
    }

    /**
     * Returns the unmodifiable list, so any attempt to modify it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates a managed AboutUs from a JSONObject. With update true and a non-null id
     * that matches a row, the proxy wraps that existing row; otherwise a new object is created
     * with the JSON id. Only keys present in the JSON are written. A missing key leaves the column
     * as it was, or at its initial value for a new row, while an explicit JSON null stores null.
     * For example, with update true, {"id":5,"qq":"x"} against an existing row 5 changes only qq.
     */
    public static com.velteto.bean.AboutUs createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This list is empty, so no field is excluded when a new object takes its
        // construction-time values below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.velteto.bean.AboutUs obj = null;
        if (update) {
            Table table = realm.getTable(com.velteto.bean.AboutUs.class);
            AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull also returns true when the key is absent, so a missing id and a
            // null id both skip the lookup and fall through to the creation branch.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only while the constructor runs. acceptDefaultValue false
                    // keeps construction from resetting the existing row's columns, and clearing
                    // in finally stops a later construction from picking up this row, even if the
                    // constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class), false, Collections.<String> emptyList());
                    obj = new io.realm.AboutUsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the id key; without it the method throws
            // IllegalArgumentException. acceptDefaultValue is true here, so values assigned while
            // the object is being constructed are written to the new row before the JSON fields
            // overwrite them.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.AboutUsRealmProxy) realm.createObjectInternal(com.velteto.bean.AboutUs.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.AboutUsRealmProxy) realm.createObjectInternal(com.velteto.bean.AboutUs.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is now either a new managed object or a proxy over an existing row. In both cases
        // the proxy has finished construction, so each realmSet$ call below is a live write to the
        // row.
        final AboutUsRealmProxyInterface objProxy = (AboutUsRealmProxyInterface) obj;
        // Every String key is handled the same way: absent means untouched, JSON null stores null,
        // and anything else is read with getString. On Android, getString turns non-string JSON
        // values such as numbers into their string form.
        if (json.has("version_name")) {
            if (json.isNull("version_name")) {
                objProxy.realmSet$version_name(null);
            } else {
                objProxy.realmSet$version_name((String) json.getString("version_name"));
            }
        }
        if (json.has("version_hao")) {
            if (json.isNull("version_hao")) {
                objProxy.realmSet$version_hao(null);
            } else {
                objProxy.realmSet$version_hao((String) json.getString("version_hao"));
            }
        }
        if (json.has("versionUrl")) {
            if (json.isNull("versionUrl")) {
                objProxy.realmSet$versionUrl(null);
            } else {
                objProxy.realmSet$versionUrl((String) json.getString("versionUrl"));
            }
        }
        if (json.has("gongzhonghao")) {
            if (json.isNull("gongzhonghao")) {
                objProxy.realmSet$gongzhonghao(null);
            } else {
                objProxy.realmSet$gongzhonghao((String) json.getString("gongzhonghao"));
            }
        }
        if (json.has("kefuQQ")) {
            if (json.isNull("kefuQQ")) {
                objProxy.realmSet$kefuQQ(null);
            } else {
                objProxy.realmSet$kefuQQ((String) json.getString("kefuQQ"));
            }
        }
        if (json.has("guanwang")) {
            if (json.isNull("guanwang")) {
                objProxy.realmSet$guanwang(null);
            } else {
                objProxy.realmSet$guanwang((String) json.getString("guanwang"));
            }
        }
        if (json.has("iconUrl")) {
            if (json.isNull("iconUrl")) {
                objProxy.realmSet$iconUrl(null);
            } else {
                objProxy.realmSet$iconUrl((String) json.getString("iconUrl"));
            }
        }
        if (json.has("appname")) {
            if (json.isNull("appname")) {
                objProxy.realmSet$appname(null);
            } else {
                objProxy.realmSet$appname((String) json.getString("appname"));
            }
        }
        if (json.has("wanjiaqun")) {
            if (json.isNull("wanjiaqun")) {
                objProxy.realmSet$wanjiaqun(null);
            } else {
                objProxy.realmSet$wanjiaqun((String) json.getString("wanjiaqun"));
            }
        }
        if (json.has("wanjiaqunkey")) {
            if (json.isNull("wanjiaqunkey")) {
                objProxy.realmSet$wanjiaqunkey(null);
            } else {
                objProxy.realmSet$wanjiaqunkey((String) json.getString("wanjiaqunkey"));
            }
        }
        if (json.has("kefuWx")) {
            if (json.isNull("kefuWx")) {
                objProxy.realmSet$kefuWx(null);
            } else {
                objProxy.realmSet$kefuWx((String) json.getString("kefuWx"));
            }
        }
        // This is the last property block. A new String column needs a matching block here, in
        // createUsingJsonStream, copy, update, both insert methods, both insertOrUpdate methods,
        // createDetachedCopy and toString.
        if (json.has("qq")) {
            if (json.isNull("qq")) {
                objProxy.realmSet$qq(null);
            } else {
                objProxy.realmSet$qq((String) json.getString("qq"));
            }
        }
        // In the update case this is a fresh proxy instance over the existing row, not any proxy
        // the caller may already hold for it.
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static com.velteto.bean.AboutUs createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This is a plain instance, not a proxy, so its realmSet$ methods are the AboutUs ones and
        // the values collect in the Java object until copyToRealm.
        final com.velteto.bean.AboutUs obj = new com.velteto.bean.AboutUs();
        final AboutUsRealmProxyInterface objProxy = (AboutUsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // skipValue consumes the null token before the exception is thrown. The exception
                // still aborts the whole read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // The flag is set only after nextInt succeeds, so a non-numeric id makes nextInt
                // throw before the flag changes.
                jsonHasPrimaryKey = true;
            } else if (name.equals("version_name")) {
                // The String fields accept null, but the null token must still be consumed with
                // skipValue so that the next nextName call lands on a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$version_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$version_name(null);
                }
            } else if (name.equals("version_hao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$version_hao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$version_hao(null);
                }
            } else if (name.equals("versionUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$versionUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$versionUrl(null);
                }
            } else if (name.equals("gongzhonghao")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gongzhonghao((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gongzhonghao(null);
                }
            } else if (name.equals("kefuQQ")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kefuQQ((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kefuQQ(null);
                }
            } else if (name.equals("guanwang")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guanwang((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guanwang(null);
                }
            } else if (name.equals("iconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$iconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$iconUrl(null);
                }
            } else if (name.equals("appname")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$appname((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$appname(null);
                }
            } else if (name.equals("wanjiaqun")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wanjiaqun((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wanjiaqun(null);
                }
            } else if (name.equals("wanjiaqunkey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wanjiaqunkey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wanjiaqunkey(null);
                }
            } else if (name.equals("kefuWx")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$kefuWx((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$kefuWx(null);
                }
            } else if (name.equals("qq")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qq((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qq(null);
                }
            } else {
                // Unrecognised keys are skipped whole by skipValue, including nested objects or
                // arrays, which keeps the loop aligned on property names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // This check runs after endObject, so a missing id is reported only once the whole object
        // has been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm returns a new managed copy, and that copy is what the caller gets, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed counterpart of object in realm. An object already managed by a Realm
     * with the same path is returned unchanged, and one managed by a Realm on another thread is
     * rejected. With update true and an existing row with the same id, that row is overwritten
     * column by column through update; otherwise copy creates a new row.
     */
    public static com.velteto.bean.AboutUs copyOrUpdate(Realm realm, com.velteto.bean.AboutUs object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only managed objects have a Realm in their proxy state, so plain AboutUs instances skip
        // this block.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives in this Realm, so no copy
            // is made. A different path on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already produced for it in this
        // operation, so the same source yields a single managed object however often it is
        // reached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.velteto.bean.AboutUs) cachedRealmObject;
        } else {
            com.velteto.bean.AboutUs realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.velteto.bean.AboutUs.class);
                AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Looks up the row by the source's int id. If there is no match, canUpdate becomes
                // false and the call turns into a plain copy.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((AboutUsRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Uses the same bracket as the JSON path: the context is set only for the
                        // constructor, acceptDefaultValue is false so the existing row is not
                        // reset, and the context is cleared in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.AboutUsRealmProxy();
                        // The proxy is cached before update runs, so any re-entry for the same
                        // source during the update finds this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update rewrites the found row and keeps its id, while copy creates a new row keyed
            // by the source's id.
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row keyed by the source's id and fills the twelve String columns from
     * it. id is not set again, because createObjectInternal already received it and the proxy
     * setter would throw. acceptDefaultValue is false, so every column ends up with the source's
     * value, null included.
     */
    public static com.velteto.bean.AboutUs copy(Realm realm, com.velteto.bean.AboutUs newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.velteto.bean.AboutUs) cachedRealmObject;
        } else {
            com.velteto.bean.AboutUs realmObject = realm.createObjectInternal(com.velteto.bean.AboutUs.class, ((AboutUsRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // The object is cached before its fields are copied, so a lookup of newObject during
            // the copy resolves to this object instead of creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            AboutUsRealmProxyInterface realmObjectSource = (AboutUsRealmProxyInterface) newObject;
            AboutUsRealmProxyInterface realmObjectCopy = (AboutUsRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$version_name(realmObjectSource.realmGet$version_name());
            realmObjectCopy.realmSet$version_hao(realmObjectSource.realmGet$version_hao());
            realmObjectCopy.realmSet$versionUrl(realmObjectSource.realmGet$versionUrl());
            realmObjectCopy.realmSet$gongzhonghao(realmObjectSource.realmGet$gongzhonghao());
            realmObjectCopy.realmSet$kefuQQ(realmObjectSource.realmGet$kefuQQ());
            realmObjectCopy.realmSet$guanwang(realmObjectSource.realmGet$guanwang());
            realmObjectCopy.realmSet$iconUrl(realmObjectSource.realmGet$iconUrl());
            realmObjectCopy.realmSet$appname(realmObjectSource.realmGet$appname());
            realmObjectCopy.realmSet$wanjiaqun(realmObjectSource.realmGet$wanjiaqun());
            realmObjectCopy.realmSet$wanjiaqunkey(realmObjectSource.realmGet$wanjiaqunkey());
            realmObjectCopy.realmSet$kefuWx(realmObjectSource.realmGet$kefuWx());
            realmObjectCopy.realmSet$qq(realmObjectSource.realmGet$qq());
            return realmObject;
        }
    }

    /**
     * Adds object as a new row through native Table calls, bypassing the proxy setters, and
     * returns its row index. An object already managed by a Realm with the same path is not
     * written again; its existing row index is returned instead. An id that already exists raises
     * the duplicate-key exception rather than overwriting the row.
     */
    public static long insert(Realm realm, com.velteto.bean.AboutUs object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.velteto.bean.AboutUs.class);
        // The column writes below are static native calls on this pointer, not proxy setters, so
        // setter rules such as the construction check do not apply.
        long tableNativePtr = table.getNativePtr();
        AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns an int, which is boxed here, so primaryKeyValue is never null and
        // the lookup below always runs.
        Object primaryKeyValue = ((AboutUsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AboutUsRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row receives its key at creation, which is why no column write for id
            // appears below. nativeFindFirstInt returned Table.NO_MATCH to reach this branch.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (int) ((AboutUsRealmProxyInterface) object).realmGet$id());
        } else {
            // insert never overwrites. A found row means the id is a duplicate, and
            // throwDuplicatePrimaryKeyException ends the call before any column is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its row index. The iterator overload uses these entries to
        // skip objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$version_name = ((AboutUsRealmProxyInterface) object).realmGet$version_name();
        // A null value is skipped rather than written, because the row is new and its nullable
        // column has not yet received a value. Every nativeSetString here passes false as the last
        // flag, whereas the setters pass true during construction.
        if (realmGet$version_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.version_nameIndex, rowIndex, realmGet$version_name, false);
        }
        String realmGet$version_hao = ((AboutUsRealmProxyInterface) object).realmGet$version_hao();
        if (realmGet$version_hao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.version_haoIndex, rowIndex, realmGet$version_hao, false);
        }
        String realmGet$versionUrl = ((AboutUsRealmProxyInterface) object).realmGet$versionUrl();
        if (realmGet$versionUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, realmGet$versionUrl, false);
        }
        String realmGet$gongzhonghao = ((AboutUsRealmProxyInterface) object).realmGet$gongzhonghao();
        if (realmGet$gongzhonghao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, realmGet$gongzhonghao, false);
        }
        String realmGet$kefuQQ = ((AboutUsRealmProxyInterface) object).realmGet$kefuQQ();
        if (realmGet$kefuQQ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, realmGet$kefuQQ, false);
        }
        String realmGet$guanwang = ((AboutUsRealmProxyInterface) object).realmGet$guanwang();
        if (realmGet$guanwang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guanwangIndex, rowIndex, realmGet$guanwang, false);
        }
        String realmGet$iconUrl = ((AboutUsRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        }
        String realmGet$appname = ((AboutUsRealmProxyInterface) object).realmGet$appname();
        if (realmGet$appname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appnameIndex, rowIndex, realmGet$appname, false);
        }
        String realmGet$wanjiaqun = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqun();
        if (realmGet$wanjiaqun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, realmGet$wanjiaqun, false);
        }
        String realmGet$wanjiaqunkey = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqunkey();
        if (realmGet$wanjiaqunkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, realmGet$wanjiaqunkey, false);
        }
        String realmGet$kefuWx = ((AboutUsRealmProxyInterface) object).realmGet$kefuWx();
        if (realmGet$kefuWx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, realmGet$kefuWx, false);
        }
        // qq is the last column. The index returned next is the one just stored in cache for this
        // object.
        String realmGet$qq = ((AboutUsRealmProxyInterface) object).realmGet$qq();
        if (realmGet$qq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qqIndex, rowIndex, realmGet$qq, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are fetched once for the
     * whole iterator. Objects already in cache are skipped, so a repeated element is inserted only
     * once. A duplicate id stops the loop at that element with an exception, after the earlier
     * elements have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.velteto.bean.AboutUs.class);
        long tableNativePtr = table.getNativePtr();
        AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.velteto.bean.AboutUs object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only AboutUs instances; any other RealmModel
            // fails with ClassCastException.
            object = (com.velteto.bean.AboutUs) objects.next();
            if(!cache.containsKey(object)) {
                // A proxy from a Realm with the same path is recorded under its existing row index
                // and is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AboutUsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AboutUsRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (int) ((AboutUsRealmProxyInterface) object).realmGet$id());
                } else {
                    // As in the single-object insert, a second object with an id already in the
                    // table throws here instead of overwriting.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$version_name = ((AboutUsRealmProxyInterface) object).realmGet$version_name();
                if (realmGet$version_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.version_nameIndex, rowIndex, realmGet$version_name, false);
                }
                String realmGet$version_hao = ((AboutUsRealmProxyInterface) object).realmGet$version_hao();
                if (realmGet$version_hao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.version_haoIndex, rowIndex, realmGet$version_hao, false);
                }
                String realmGet$versionUrl = ((AboutUsRealmProxyInterface) object).realmGet$versionUrl();
                if (realmGet$versionUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, realmGet$versionUrl, false);
                }
                String realmGet$gongzhonghao = ((AboutUsRealmProxyInterface) object).realmGet$gongzhonghao();
                if (realmGet$gongzhonghao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, realmGet$gongzhonghao, false);
                }
                String realmGet$kefuQQ = ((AboutUsRealmProxyInterface) object).realmGet$kefuQQ();
                if (realmGet$kefuQQ != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, realmGet$kefuQQ, false);
                }
                String realmGet$guanwang = ((AboutUsRealmProxyInterface) object).realmGet$guanwang();
                if (realmGet$guanwang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guanwangIndex, rowIndex, realmGet$guanwang, false);
                }
                String realmGet$iconUrl = ((AboutUsRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                }
                String realmGet$appname = ((AboutUsRealmProxyInterface) object).realmGet$appname();
                if (realmGet$appname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appnameIndex, rowIndex, realmGet$appname, false);
                }
                String realmGet$wanjiaqun = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqun();
                if (realmGet$wanjiaqun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, realmGet$wanjiaqun, false);
                }
                String realmGet$wanjiaqunkey = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqunkey();
                if (realmGet$wanjiaqunkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, realmGet$wanjiaqunkey, false);
                }
                String realmGet$kefuWx = ((AboutUsRealmProxyInterface) object).realmGet$kefuWx();
                if (realmGet$kefuWx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, realmGet$kefuWx, false);
                }
                String realmGet$qq = ((AboutUsRealmProxyInterface) object).realmGet$qq();
                if (realmGet$qq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qqIndex, rowIndex, realmGet$qq, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a matching id reuses the existing row, and every String column is
     * written, with a null source value cleared by nativeSetNull. For example, a row with id 3 and
     * qq "a", given an object with id 3 and qq null, ends with qq null. insert would instead have
     * thrown for the duplicate id.
     */
    public static long insertOrUpdate(Realm realm, com.velteto.bean.AboutUs object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.velteto.bean.AboutUs.class);
        long tableNativePtr = table.getNativePtr();
        AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((AboutUsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AboutUsRealmProxyInterface) object).realmGet$id());
        }
        // A row is created only when none matches. A found row is kept and overwritten below, so
        // no duplicate-key check is made.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (int) ((AboutUsRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        String realmGet$version_name = ((AboutUsRealmProxyInterface) object).realmGet$version_name();
        if (realmGet$version_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.version_nameIndex, rowIndex, realmGet$version_name, false);
        } else {
            // This null write is explicit because the row may already exist; skipping it, as
            // insert does, would keep the old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.version_nameIndex, rowIndex, false);
        }
        String realmGet$version_hao = ((AboutUsRealmProxyInterface) object).realmGet$version_hao();
        if (realmGet$version_hao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.version_haoIndex, rowIndex, realmGet$version_hao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.version_haoIndex, rowIndex, false);
        }
        String realmGet$versionUrl = ((AboutUsRealmProxyInterface) object).realmGet$versionUrl();
        if (realmGet$versionUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, realmGet$versionUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, false);
        }
        String realmGet$gongzhonghao = ((AboutUsRealmProxyInterface) object).realmGet$gongzhonghao();
        if (realmGet$gongzhonghao != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, realmGet$gongzhonghao, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, false);
        }
        String realmGet$kefuQQ = ((AboutUsRealmProxyInterface) object).realmGet$kefuQQ();
        if (realmGet$kefuQQ != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, realmGet$kefuQQ, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, false);
        }
        String realmGet$guanwang = ((AboutUsRealmProxyInterface) object).realmGet$guanwang();
        if (realmGet$guanwang != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.guanwangIndex, rowIndex, realmGet$guanwang, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guanwangIndex, rowIndex, false);
        }
        String realmGet$iconUrl = ((AboutUsRealmProxyInterface) object).realmGet$iconUrl();
        if (realmGet$iconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
        }
        String realmGet$appname = ((AboutUsRealmProxyInterface) object).realmGet$appname();
        if (realmGet$appname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appnameIndex, rowIndex, realmGet$appname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appnameIndex, rowIndex, false);
        }
        String realmGet$wanjiaqun = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqun();
        if (realmGet$wanjiaqun != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, realmGet$wanjiaqun, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, false);
        }
        String realmGet$wanjiaqunkey = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqunkey();
        if (realmGet$wanjiaqunkey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, realmGet$wanjiaqunkey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, false);
        }
        String realmGet$kefuWx = ((AboutUsRealmProxyInterface) object).realmGet$kefuWx();
        if (realmGet$kefuWx != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, realmGet$kefuWx, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, false);
        }
        String realmGet$qq = ((AboutUsRealmProxyInterface) object).realmGet$qq();
        if (realmGet$qq != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qqIndex, rowIndex, realmGet$qq, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qqIndex, rowIndex, false);
        }
        // Returns the reused or newly created row index, which is also the value stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same skip rules as the bulk insert: objects already in
     * cache are ignored, and proxies from a Realm with the same path are only recorded. Two
     * distinct objects with the same id both target one row, so the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.velteto.bean.AboutUs.class);
        long tableNativePtr = table.getNativePtr();
        AboutUsColumnInfo columnInfo = (AboutUsColumnInfo) realm.getSchema().getColumnInfo(com.velteto.bean.AboutUs.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.velteto.bean.AboutUs object = null;
        while (objects.hasNext()) {
            // As in the bulk insert, the cast requires every element to be an AboutUs.
            object = (com.velteto.bean.AboutUs) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((AboutUsRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AboutUsRealmProxyInterface) object).realmGet$id());
                }
                // If no row matches, one is created with the id set; otherwise the existing row is
                // overwritten column by column below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, (int) ((AboutUsRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$version_name = ((AboutUsRealmProxyInterface) object).realmGet$version_name();
                if (realmGet$version_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.version_nameIndex, rowIndex, realmGet$version_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.version_nameIndex, rowIndex, false);
                }
                String realmGet$version_hao = ((AboutUsRealmProxyInterface) object).realmGet$version_hao();
                if (realmGet$version_hao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.version_haoIndex, rowIndex, realmGet$version_hao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.version_haoIndex, rowIndex, false);
                }
                String realmGet$versionUrl = ((AboutUsRealmProxyInterface) object).realmGet$versionUrl();
                if (realmGet$versionUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, realmGet$versionUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionUrlIndex, rowIndex, false);
                }
                String realmGet$gongzhonghao = ((AboutUsRealmProxyInterface) object).realmGet$gongzhonghao();
                if (realmGet$gongzhonghao != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, realmGet$gongzhonghao, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gongzhonghaoIndex, rowIndex, false);
                }
                String realmGet$kefuQQ = ((AboutUsRealmProxyInterface) object).realmGet$kefuQQ();
                if (realmGet$kefuQQ != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, realmGet$kefuQQ, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kefuQQIndex, rowIndex, false);
                }
                String realmGet$guanwang = ((AboutUsRealmProxyInterface) object).realmGet$guanwang();
                if (realmGet$guanwang != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.guanwangIndex, rowIndex, realmGet$guanwang, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.guanwangIndex, rowIndex, false);
                }
                String realmGet$iconUrl = ((AboutUsRealmProxyInterface) object).realmGet$iconUrl();
                if (realmGet$iconUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, realmGet$iconUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconUrlIndex, rowIndex, false);
                }
                String realmGet$appname = ((AboutUsRealmProxyInterface) object).realmGet$appname();
                if (realmGet$appname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appnameIndex, rowIndex, realmGet$appname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appnameIndex, rowIndex, false);
                }
                String realmGet$wanjiaqun = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqun();
                if (realmGet$wanjiaqun != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, realmGet$wanjiaqun, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wanjiaqunIndex, rowIndex, false);
                }
                String realmGet$wanjiaqunkey = ((AboutUsRealmProxyInterface) object).realmGet$wanjiaqunkey();
                if (realmGet$wanjiaqunkey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, realmGet$wanjiaqunkey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wanjiaqunkeyIndex, rowIndex, false);
                }
                String realmGet$kefuWx = ((AboutUsRealmProxyInterface) object).realmGet$kefuWx();
                if (realmGet$kefuWx != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, realmGet$kefuWx, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.kefuWxIndex, rowIndex, false);
                }
                String realmGet$qq = ((AboutUsRealmProxyInterface) object).realmGet$qq();
                if (realmGet$qq != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qqIndex, rowIndex, realmGet$qq, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qqIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds a plain AboutUs holding a managed object's values, limited by depth. Returns null
     * when realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0 a
     * call at depth 0 copies and a call at depth 1 returns null. The cache keeps one copy per
     * source, together with the shallowest depth at which it was reached.
     */
    public static com.velteto.bean.AboutUs createDetachedCopy(com.velteto.bean.AboutUs realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.velteto.bean.AboutUs unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.velteto.bean.AboutUs();
            // The new copy is recorded at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.velteto.bean.AboutUs) cachedObject.object;
            }
            // The object is being reached at a shallower depth than before, so the same instance
            // is refilled and minDepth is lowered. For example, cached at 2 and now reached at 1,
            // minDepth becomes 1.
            unmanagedObject = (com.velteto.bean.AboutUs) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        AboutUsRealmProxyInterface unmanagedCopy = (AboutUsRealmProxyInterface) unmanagedObject;
        AboutUsRealmProxyInterface realmSource = (AboutUsRealmProxyInterface) realmObject;
        // id is copied here, unlike in copy and update, because the target is a plain AboutUs with
        // no row to hold its key.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$version_name(realmSource.realmGet$version_name());
        unmanagedCopy.realmSet$version_hao(realmSource.realmGet$version_hao());
        unmanagedCopy.realmSet$versionUrl(realmSource.realmGet$versionUrl());
        unmanagedCopy.realmSet$gongzhonghao(realmSource.realmGet$gongzhonghao());
        unmanagedCopy.realmSet$kefuQQ(realmSource.realmGet$kefuQQ());
        unmanagedCopy.realmSet$guanwang(realmSource.realmGet$guanwang());
        unmanagedCopy.realmSet$iconUrl(realmSource.realmGet$iconUrl());
        unmanagedCopy.realmSet$appname(realmSource.realmGet$appname());
        unmanagedCopy.realmSet$wanjiaqun(realmSource.realmGet$wanjiaqun());
        unmanagedCopy.realmSet$wanjiaqunkey(realmSource.realmGet$wanjiaqunkey());
        unmanagedCopy.realmSet$kefuWx(realmSource.realmGet$kefuWx());
        unmanagedCopy.realmSet$qq(realmSource.realmGet$qq());

        return unmanagedObject;
    }

    /**
     * Overwrites the twelve String columns of the managed realmObject with newObject's values,
     * null included, and returns realmObject. id is left alone, since both objects already share
     * it and the proxy setter would throw if asked to change it.
     */
    static com.velteto.bean.AboutUs update(Realm realm, com.velteto.bean.AboutUs realmObject, com.velteto.bean.AboutUs newObject, Map<RealmModel, RealmObjectProxy> cache) {
        AboutUsRealmProxyInterface realmObjectTarget = (AboutUsRealmProxyInterface) realmObject;
        AboutUsRealmProxyInterface realmObjectSource = (AboutUsRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$version_name(realmObjectSource.realmGet$version_name());
        realmObjectTarget.realmSet$version_hao(realmObjectSource.realmGet$version_hao());
        realmObjectTarget.realmSet$versionUrl(realmObjectSource.realmGet$versionUrl());
        realmObjectTarget.realmSet$gongzhonghao(realmObjectSource.realmGet$gongzhonghao());
        realmObjectTarget.realmSet$kefuQQ(realmObjectSource.realmGet$kefuQQ());
        realmObjectTarget.realmSet$guanwang(realmObjectSource.realmGet$guanwang());
        realmObjectTarget.realmSet$iconUrl(realmObjectSource.realmGet$iconUrl());
        realmObjectTarget.realmSet$appname(realmObjectSource.realmGet$appname());
        realmObjectTarget.realmSet$wanjiaqun(realmObjectSource.realmGet$wanjiaqun());
        realmObjectTarget.realmSet$wanjiaqunkey(realmObjectSource.realmGet$wanjiaqunkey());
        realmObjectTarget.realmSet$kefuWx(realmObjectSource.realmGet$kefuWx());
        realmObjectTarget.realmSet$qq(realmObjectSource.realmGet$qq());
        return realmObject;
    }

    /**
     * Produces one line of the form AboutUs = proxy[{id:1},{version_name:null},...,{qq:...}], or
     * "Invalid object" when RealmObject.isValid is false, so logging an object that can no longer
     * be read does not reach the getters. Each non-null String getter is called twice, once for
     * the test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AboutUs = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version_name:");
        stringBuilder.append(realmGet$version_name() != null ? realmGet$version_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version_hao:");
        stringBuilder.append(realmGet$version_hao() != null ? realmGet$version_hao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionUrl:");
        stringBuilder.append(realmGet$versionUrl() != null ? realmGet$versionUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gongzhonghao:");
        stringBuilder.append(realmGet$gongzhonghao() != null ? realmGet$gongzhonghao() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kefuQQ:");
        stringBuilder.append(realmGet$kefuQQ() != null ? realmGet$kefuQQ() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guanwang:");
        stringBuilder.append(realmGet$guanwang() != null ? realmGet$guanwang() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iconUrl:");
        stringBuilder.append(realmGet$iconUrl() != null ? realmGet$iconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appname:");
        stringBuilder.append(realmGet$appname() != null ? realmGet$appname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wanjiaqun:");
        stringBuilder.append(realmGet$wanjiaqun() != null ? realmGet$wanjiaqun() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wanjiaqunkey:");
        stringBuilder.append(realmGet$wanjiaqunkey() != null ? realmGet$wanjiaqunkey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kefuWx:");
        stringBuilder.append(realmGet$kefuWx() != null ? realmGet$kefuWx() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qq:");
        stringBuilder.append(realmGet$qq() != null ? realmGet$qq() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row; they use it to decide whether
     * an object is already managed and where it lives.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row (Realm path, table name and row index) rather than the field
     * values, so it agrees with equals. The 64-bit index is folded into 32 bits by XOR of its two
     * halves: index 5 gives 5, and index 2^32 gives 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17/31 combination, where a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file, whatever their field values. getClass must match exactly, so a plain AboutUs never
     * equals a proxy, even with identical data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AboutUsRealmProxy aAboutUs = (AboutUsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAboutUs.proxyState.getRealm$realm().getPath();
        // The comparison is null-aware, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAboutUs.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last: the same path and table with a different row still means
        // a different object.
        if (proxyState.getRow$realm().getIndex() != aAboutUs.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
