/*
 * Opens the default Realm before each test and writes unmanaged object graphs built by two
 * helpers, then reads them back. copyToRealm and insert store a language with a nested gradient,
 * or a subtopic whose screens hold lists of strings, integers and child objects. copyFromRealm
 * detaches what was stored, whole or at depth 0. Because every language built here has id 11, the
 * later tests can check that the update calls overwrite the one row. They also check that plain
 * insert and copyToRealm reject a second object with that id.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torlania.java.models.BackgroundGradient;
import com.torlania.java.models.course.HighlightData;
import com.torlania.java.models.course.InfoContentData;
import com.torlania.java.models.course.InteractionContentData;
import com.torlania.java.models.course.ModelScreensContent;
import com.torlania.java.models.course.ModelSubtopic;
import com.torlania.java.models.course.QuestionData;
import com.torlania.java.models.language.ModelLanguage;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import realminternal.RealmObjectProxy;

/**
 * Stored objects are copied in, inserted, updated and detached through the app's
 * DefaultRealmModuleMediator and the model proxies.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultRealmModuleMediatorTest {

    /**
     * Opened fresh in setUp for each test; every write below runs inside an explicit begin/commit
     * pair on it.
     */
    private Realm realm;

    @Before
    public void setUp() {
        // Realm.init has to run before the default configuration is read on the next line.
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getInstance(Realm.getDefaultConfiguration());
    }

    /**
     * Always uses language id 11, so two results of this helper collide on the same primary key;
     * only the name and the gradient's top color vary between calls.
     */
    private static ModelLanguage ruby(String name, String topColor) {
        BackgroundGradient gradient = new BackgroundGradient();
        gradient.realmSet$topcolor(topColor);
        gradient.realmSet$bottomcolor("#0000FF");
        ModelLanguage language = new ModelLanguage();
        language.realmSet$languageId(11);
        language.realmSet$name(name);
        language.realmSet$learning(true);
        language.realmSet$progress(25);
        language.realmSet$backgroundGradient(gradient);
        return language;
    }

    /**
     * Builds a three-level graph. The first screen holds info content with a string list and a
     * highlight list; the second holds an interaction with a question list and an integer list.
     * Each list is set to a new RealmList before the getter adds to it.
     */
    private static ModelSubtopic subtopicWithScreens() {
        HighlightData highlight = new HighlightData();
        highlight.realmSet$keyTitle("puts");
        InfoContentData info = new InfoContentData();
        info.realmSet$type("CODE");
        info.realmSet$displayOrder(1);
        info.realmSet$codeParts(new RealmList<>());
        info.getCodeParts().addAll(Arrays.asList("puts", "\"hi\""));
        info.realmSet$highlightData(new RealmList<>());
        info.getHighlightData().add(highlight);
        QuestionData question = new QuestionData();
        question.realmSet$infoText("What does puts print?");
        InteractionContentData interaction = new InteractionContentData();
        interaction.realmSet$type("MCQ");
        interaction.realmSet$answerIndex(1);
        interaction.realmSet$questionData(new RealmList<>());
        interaction.getQuestionData().add(question);
        interaction.realmSet$multiAnswer(new RealmList<>());
        interaction.getMultiAnswer().addAll(Arrays.asList(2, 0));

        ModelScreensContent first = new ModelScreensContent();
        first.realmSet$uriKey("screen-1");
        first.realmSet$infoContentData(new RealmList<>());
        first.getInfoContentData().add(info);
        ModelScreensContent second = new ModelScreensContent();
        second.realmSet$uriKey("screen-2");
        second.realmSet$interactionContentData(interaction);

        ModelSubtopic subtopic = new ModelSubtopic();
        subtopic.realmSet$uriKey("ruby-intro");
        subtopic.realmSet$subtopicName("Hello Ruby");
        subtopic.realmSet$modelScreensContent(new RealmList<>());
        subtopic.getModelScreensContent().addAll(Arrays.asList(first, second));
        return subtopic;
    }

    @Test
    public void m18_languageWithGradient_comesBackAsAnEqualDetachedCopy() {
        // Confirms the default configuration routes through the app's mediator, so the copies
        // below exercise it.
        assertTrue(realm.getConfiguration().getSchemaMediator() instanceof DefaultRealmModuleMediator);
        realm.beginTransaction();
        // The returned object and its nested gradient are both managed proxies, which the next two
        // asserts check.
        ModelLanguage managed = realm.copyToRealm(ruby("Ruby", "#FF0000"));
        realm.commitTransaction();
        assertTrue(managed instanceof com_torlania_java_models_language_ModelLanguageRealmProxy);
        assertTrue(managed.getBackgroundGradient() instanceof RealmObjectProxy);

        // copyFromRealm gives plain objects at every level, so neither the language nor its
        // gradient is a proxy.
        ModelLanguage copy = realm.copyFromRealm(realm.where(ModelLanguage.class).findFirst());
        assertFalse(copy instanceof RealmObjectProxy);
        assertFalse(copy.getBackgroundGradient() instanceof RealmObjectProxy);
        assertEquals("Ruby", copy.getName());
        assertEquals(11, copy.getLanguageId());
        assertTrue(copy.isLearning());
        assertEquals(25, copy.getProgress());
        assertEquals("#FF0000", copy.getBackgroundGradient().getTopcolor());
        assertEquals("#0000FF", copy.getBackgroundGradient().getBottomcolor());
        // The gradient was stored once, as part of the language, not as a separate top-level copy.
        assertEquals(1, realm.where(BackgroundGradient.class).count());
    }

    @Test
    public void m18_subtopicWithScreensContent_comesBackAsAnEqualDetachedCopy() {
        realm.beginTransaction();
        // insert returns nothing, so the stored subtopic is read back with a query.
        realm.insert(subtopicWithScreens());
        realm.commitTransaction();

        // Without a depth the whole graph is detached, and list order survives: multiAnswer comes
        // back as 2, 0, not sorted.
        ModelSubtopic copy = realm.copyFromRealm(realm.where(ModelSubtopic.class).findFirst());
        assertEquals("Hello Ruby", copy.getSubtopicName());
        assertEquals(2, copy.getModelScreensContent().size());
        ModelScreensContent first = copy.getModelScreensContent().get(0);
        assertEquals("screen-1", first.getUriKey());
        assertEquals(Arrays.asList("puts", "\"hi\""), first.getInfoContentData().get(0).getCodeParts());
        assertEquals("puts", first.getInfoContentData().get(0).getHighlightData().get(0).getKeyTitle());
        assertEquals(Integer.valueOf(1), first.getInfoContentData().get(0).getDisplayOrder());
        InteractionContentData interaction = copy.getModelScreensContent().get(1).getInteractionContentData();
        assertEquals("MCQ", interaction.getType());
        assertEquals(1, interaction.getAnswerIndex());
        assertEquals(Arrays.asList(2, 0), interaction.getMultiAnswer());
        assertEquals("What does puts print?", interaction.getQuestionData().get(0).getInfoText());

        // Depth 0 detaches the subtopic alone; its list is left out.
        assertNull(realm.copyFromRealm(realm.where(ModelSubtopic.class).findFirst(), 0).getModelScreensContent());
    }

    @Test
    public void m18_updateByPrimaryKey_replacesTheStoredObject() {
        realm.beginTransaction();
        // Both calls use key 11, so the second finds the row the first made and overwrites it
        // rather than adding a row.
        ModelLanguage first = realm.copyToRealmOrUpdate(ruby("Ruby", "#FF0000"));
        ModelLanguage second = realm.copyToRealmOrUpdate(ruby("Ruby 3", "#00FF00"));
        realm.commitTransaction();
        // Equal object keys show both managed references point at one row, which is why first now
        // reads "Ruby 3".
        assertEquals(((RealmObjectProxy) first).realmGet$proxyState().row.getObjectKey(),
                ((RealmObjectProxy) second).realmGet$proxyState().row.getObjectKey());
        assertEquals("Ruby 3", first.getName());

        realm.beginTransaction();
        // insertOrUpdate with an unmanaged object also overwrites row 11, gradient included. The
        // count stays 1 and the earlier managed reference sees "Ruby 3.3" and "#FFFFFF".
        realm.insertOrUpdate(ruby("Ruby 3.3", "#FFFFFF"));
        realm.commitTransaction();
        assertEquals(1, realm.where(ModelLanguage.class).count());
        assertEquals("Ruby 3.3", first.getName());
        assertEquals("#FFFFFF", first.getBackgroundGradient().getTopcolor());
    }

    @Test
    public void m18_insertOfAnExistingKey_failsAsInRealm() {
        realm.beginTransaction();
        // The first insert of key 11 succeeds; the two writes after it in the same transaction
        // reuse that key.
        realm.insert(ruby("Ruby", "#FF0000"));
        try {
            realm.insert(ruby("Ruby again", "#000000"));
            fail();
        } catch (RealmPrimaryKeyConstraintException expected) {
            // insert never writes over a stored object
        }
        try {
            realm.copyToRealm(ruby("Ruby again", "#000000"));
            fail();
        } catch (RealmPrimaryKeyConstraintException expected) {
            // nor does copyToRealm
        }
        // The transaction is still open after the caught exceptions, so committing keeps only the
        // first insert, named "Ruby".
        realm.commitTransaction();
        assertEquals("Ruby", realm.where(ModelLanguage.class).findFirst().getName());
    }
}
