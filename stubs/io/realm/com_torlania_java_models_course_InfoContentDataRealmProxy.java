// Stands in for the proxy class Realm's annotation processor generates for InfoContentData:
// a managed InfoContentData, whose fields are read from and written to its stored row.
package io.realm;

import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.ListHighlightData;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.Set;

import realminternal.RealmObjectProxy;

/**
 * Accessors use fixed slot indexes 0 to 12 on proxyState, with list fields through getList and
 * setList, unlike Realm's generated proxy, which reads its row through column keys from its column
 * info.
 */
public class com_torlania_java_models_course_InfoContentDataRealmProxy extends InfoContentData implements RealmObjectProxy {

    static final ModelProxySpec<InfoContentData> SPEC = new ModelProxySpec<>(InfoContentData.class, InfoContentData::new)
            .string("type", InfoContentData::realmGet$type, InfoContentData::realmSet$type)
            .integer("displayOrder", true, InfoContentData::realmGet$displayOrder, InfoContentData::realmSet$displayOrder)
            .string("url", InfoContentData::realmGet$url, InfoContentData::realmSet$url)
            .string("code", InfoContentData::realmGet$code, InfoContentData::realmSet$code)
            .string("data", InfoContentData::realmGet$data, InfoContentData::realmSet$data)
            .list("highlightData", () -> com_torlania_java_models_course_HighlightDataRealmProxy.SPEC, InfoContentData::realmGet$highlightData, InfoContentData::realmSet$highlightData)
            .list("listHighlightData", () -> com_torlania_java_models_course_ListHighlightDataRealmProxy.SPEC, InfoContentData::realmGet$listHighlightData, InfoContentData::realmSet$listHighlightData)
            .stringList("codeParts", InfoContentData::realmGet$codeParts, InfoContentData::realmSet$codeParts)
            .string("output", InfoContentData::realmGet$output, InfoContentData::realmSet$output)
            .string("content", InfoContentData::realmGet$content, InfoContentData::realmSet$content)
            .string("audio", InfoContentData::realmGet$audio, InfoContentData::realmSet$audio)
            .string("filePath", InfoContentData::realmGet$filePath, InfoContentData::realmSet$filePath)
            .string("thumbnailPng", InfoContentData::realmGet$thumbnailPng, InfoContentData::realmSet$thumbnailPng);

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = SPEC.schemaInfo();

    public static final class InfoContentDataColumnInfo extends ProxyColumnInfo {
        InfoContentDataColumnInfo(OsSchemaInfo schemaInfo) {
            super(SPEC, schemaInfo);
        }
    }

    private final ProxyState<InfoContentData> proxyState = new ProxyState<>(this);

    /**
     * Empty here, while Realm's generated version sets up the column info and proxy state from the
     * realm context, so in this stub proxyState exists from construction.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    @Override
    public ProxyState<InfoContentData> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String realmGet$type() {
        return proxyState.getString(0);
    }

    @Override
    public void realmSet$type(String value) {
        proxyState.set(0, value);
    }

    @Override
    public Integer realmGet$displayOrder() {
        return proxyState.getInteger(1);
    }

    @Override
    public void realmSet$displayOrder(Integer value) {
        proxyState.set(1, value);
    }

    @Override
    public String realmGet$url() {
        return proxyState.getString(2);
    }

    @Override
    public void realmSet$url(String value) {
        proxyState.set(2, value);
    }

    @Override
    public String realmGet$code() {
        return proxyState.getString(3);
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.set(3, value);
    }

    @Override
    public String realmGet$data() {
        return proxyState.getString(4);
    }

    @Override
    public void realmSet$data(String value) {
        proxyState.set(4, value);
    }

    @Override
    public RealmList<HighlightData> realmGet$highlightData() {
        return proxyState.getList(HighlightData.class, 5);
    }

    @Override
    public void realmSet$highlightData(RealmList<HighlightData> value) {
        proxyState.setList(HighlightData.class, 5, value);
    }

    @Override
    public RealmList<ListHighlightData> realmGet$listHighlightData() {
        return proxyState.getList(ListHighlightData.class, 6);
    }

    @Override
    public void realmSet$listHighlightData(RealmList<ListHighlightData> value) {
        proxyState.setList(ListHighlightData.class, 6, value);
    }

    @Override
    public RealmList<String> realmGet$codeParts() {
        return proxyState.getList(String.class, 7);
    }

    @Override
    public void realmSet$codeParts(RealmList<String> value) {
        proxyState.setList(String.class, 7, value);
    }

    @Override
    public String realmGet$output() {
        return proxyState.getString(8);
    }

    @Override
    public void realmSet$output(String value) {
        proxyState.set(8, value);
    }

    @Override
    public String realmGet$content() {
        return proxyState.getString(9);
    }

    @Override
    public void realmSet$content(String value) {
        proxyState.set(9, value);
    }

    @Override
    public String realmGet$audio() {
        return proxyState.getString(10);
    }

    @Override
    public void realmSet$audio(String value) {
        proxyState.set(10, value);
    }

    @Override
    public String realmGet$filePath() {
        return proxyState.getString(11);
    }

    @Override
    public void realmSet$filePath(String value) {
        proxyState.set(11, value);
    }

    @Override
    public String realmGet$thumbnailPng() {
        return proxyState.getString(12);
    }

    @Override
    public void realmSet$thumbnailPng(String value) {
        proxyState.set(12, value);
    }

    /**
     * columnInfo goes unused here and the copy is left wholly to SPEC, unlike Realm's version,
     * which copies each field through its column keys.
     */
    public static InfoContentData copyOrUpdate(Realm realm, InfoContentDataColumnInfo columnInfo, InfoContentData object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return SPEC.copyOrUpdate(realm, object, update, cache, flags);
    }

    public static InfoContentData createDetachedCopy(InfoContentData realmObject, int currentDepth, int maxDepth,
                                       Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return SPEC.createDetachedCopy(realmObject, currentDepth, maxDepth, cache);
    }

    public static long insert(Realm realm, InfoContentData object, Map<RealmModel, Long> cache) {
        return SPEC.insert(realm, object, cache);
    }

    public static long insertOrUpdate(Realm realm, InfoContentData object, Map<RealmModel, Long> cache) {
        return SPEC.insertOrUpdate(realm, object, cache);
    }
}
