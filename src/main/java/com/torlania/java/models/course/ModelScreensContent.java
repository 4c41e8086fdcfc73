/*
 * One screen of subtopic content stored in Realm: a key, a list of informational items and one
 * interactive item. Its read-only public getters delegate to the realmGet$ methods, so a managed
 * proxy can serve the stored values.
 */
package com.torlania.java.models.course;

import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.ModelScreensContentRealmProxyInterface;

public class ModelScreensContent extends RealmObject implements ModelScreensContentRealmProxyInterface {

    private String uriKey;
    private RealmList<InfoContentData> infoContentData;
    private InteractionContentData interactionContentData;

    public ModelScreensContent() {
    }

    public String getUriKey() {
        return realmGet$uriKey();
    }

    public RealmList<InfoContentData> getInfoContentData() {
        return realmGet$infoContentData();
    }

    public InteractionContentData getInteractionContentData() {
        return realmGet$interactionContentData();
    }

    @Override
    public String realmGet$uriKey() {
        return uriKey;
    }

    @Override
    public void realmSet$uriKey(String value) {
        uriKey = value;
    }

    @Override
    public RealmList<InfoContentData> realmGet$infoContentData() {
        return infoContentData;
    }

    @Override
    public void realmSet$infoContentData(RealmList<InfoContentData> value) {
        infoContentData = value;
    }

    @Override
    public InteractionContentData realmGet$interactionContentData() {
        return interactionContentData;
    }

    @Override
    public void realmSet$interactionContentData(InteractionContentData value) {
        interactionContentData = value;
    }
}
