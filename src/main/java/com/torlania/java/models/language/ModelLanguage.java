/*
 * Realm-stored language entry keyed by languageId. It records what the language offers (the
 * compiler, program and course flags), its reference and tag, and the state fields learning,
 * pursuing, downloaded, progress and ongoing subtopic. Public accessors call the
 * realmGet$/realmSet$ methods, so a Realm-managed proxy reads and writes the database, while the
 * two @Ignore color fields are read straight from their fields. Equality and hashing both use
 * languageId alone, so sets and maps treat entries with the same id as one.
 */
package com.torlania.java.models.language;

import com.torlania.java.models.BackgroundGradient;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;
import realmcore.ModelLanguageRealmProxyInterface;

public class ModelLanguage extends RealmObject implements ModelLanguageRealmProxyInterface, Serializable {

    /**
     * index has no getX method here and is reached only through realmGet$index.
     */
    private int index;
    private String name;
    /**
     * Primitive int key, so an unset id is 0; because Realm keeps the key unique, two unmanaged
     * entries both left at 0 collide when saved.
     */
    @PrimaryKey
    private int languageId;
    private String icon;
    private String reference;
    private boolean compiler;
    private boolean program;
    private boolean course;
    private String tag;
    private boolean learning;
    private boolean pursuing;
    private boolean downloaded;
    /**
     * A linked Realm object; on a managed entry the getter returns the stored BackgroundGradient,
     * which may be null if none was linked.
     */
    private BackgroundGradient backgroundGradient;
    private int progress;
    private String ongoingSubtopic;
    @Ignore
    private String topcolor;
    @Ignore
    private String bottomcolor;

    public ModelLanguage() {
    }

    public String getName() {
        return realmGet$name();
    }

    public int getLanguageId() {
        return realmGet$languageId();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public String getReference() {
        return realmGet$reference();
    }

    public boolean isCompiler() {
        return realmGet$compiler();
    }

    public boolean isProgram() {
        return realmGet$program();
    }

    public boolean isCourse() {
        return realmGet$course();
    }

    public String getTag() {
        return realmGet$tag();
    }

    public boolean isLearning() {
        return realmGet$learning();
    }

    /**
     * On a managed entry, setters write to the database and must run inside a Realm write
     * transaction, or Realm throws IllegalStateException.
     */
    public void setLearning(boolean learning) {
        realmSet$learning(learning);
    }

    public boolean isPursuing() {
        return realmGet$pursuing();
    }

    public void setPursuing(boolean pursuing) {
        realmSet$pursuing(pursuing);
    }

    public boolean isDownloaded() {
        return realmGet$downloaded();
    }

    public void setDownloaded(boolean downloaded) {
        realmSet$downloaded(downloaded);
    }

    public BackgroundGradient getBackgroundGradient() {
        return realmGet$backgroundGradient();
    }

    public int getProgress() {
        return realmGet$progress();
    }

    /**
     * There is no range check, so any int is stored as given, including negative values.
     */
    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    /**
     * Only a setter is offered here; the value is read back through realmGet$ongoingSubtopic.
     */
    public void setOngoingSubtopic(String ongoingSubtopic) {
        realmSet$ongoingSubtopic(ongoingSubtopic);
    }

    public String getTopcolor() {
        return topcolor;
    }

    public String getBottomcolor() {
        return bottomcolor;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$index(int value) {
        index = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public int realmGet$languageId() {
        return languageId;
    }

    @Override
    public void realmSet$languageId(int value) {
        languageId = value;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String value) {
        icon = value;
    }

    @Override
    public String realmGet$reference() {
        return reference;
    }

    @Override
    public void realmSet$reference(String value) {
        reference = value;
    }

    @Override
    public boolean realmGet$compiler() {
        return compiler;
    }

    @Override
    public void realmSet$compiler(boolean value) {
        compiler = value;
    }

    @Override
    public boolean realmGet$program() {
        return program;
    }

    @Override
    public void realmSet$program(boolean value) {
        program = value;
    }

    @Override
    public boolean realmGet$course() {
        return course;
    }

    @Override
    public void realmSet$course(boolean value) {
        course = value;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String value) {
        tag = value;
    }

    @Override
    public boolean realmGet$learning() {
        return learning;
    }

    @Override
    public void realmSet$learning(boolean value) {
        learning = value;
    }

    @Override
    public boolean realmGet$pursuing() {
        return pursuing;
    }

    @Override
    public void realmSet$pursuing(boolean value) {
        pursuing = value;
    }

    @Override
    public boolean realmGet$downloaded() {
        return downloaded;
    }

    @Override
    public void realmSet$downloaded(boolean value) {
        downloaded = value;
    }

    @Override
    public BackgroundGradient realmGet$backgroundGradient() {
        return backgroundGradient;
    }

    @Override
    public void realmSet$backgroundGradient(BackgroundGradient value) {
        backgroundGradient = value;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$progress(int value) {
        progress = value;
    }

    @Override
    public String realmGet$ongoingSubtopic() {
        return ongoingSubtopic;
    }

    @Override
    public void realmSet$ongoingSubtopic(String value) {
        ongoingSubtopic = value;
    }

    /**
     * Languages are the same when their ids are, so one listed under several groups counts once.
     */
    @Override
    public boolean equals(Object o) {
        // Compares through getLanguageId rather than the field; a null argument or any other type
        // fails the instanceof check and returns false.
        return o instanceof ModelLanguage && ((ModelLanguage) o).getLanguageId() == getLanguageId();
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashing consistent with equals: two entries with languageId 7
        // both hash to 7, so a HashSet keeps only the first.
        return getLanguageId();
    }
}
