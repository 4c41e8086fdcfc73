/*
 * Realm-stored interactive exercise: a type plus question text, code, content, options and the
 * answer data that different kinds of question need. That data includes a single answer index,
 * lists of answer indexes, tap options, left and right string lists with answer pairs, and
 * explanations for right and wrong answers. Every public getter reads through its realmGet$
 * accessor and none has a public setter, so values arrive only through realmSet$ or when Gson
 * fills the fields. It is also Parcelable: writeToParcel turns the object into one JSON string and
 * CREATOR rebuilds a new object from that string, so the two must stay paired.
 */
package com.torlania.java.models.course;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import io.realm.RealmList;
import io.realm.RealmObject;
import realmcore.InteractionContentDataRealmProxyInterface;

public class InteractionContentData extends RealmObject implements InteractionContentDataRealmProxyInterface, Parcelable {

    private String type;
    private String fibType;
    private String code;
    private String content;
    private String output;
    private String questionText;
    /**
     * componentData and questionData both hold QuestionData lists.
     */
    private RealmList<QuestionData> componentData;
    private RealmList<QuestionData> questionData;
    private RealmList<String> option;
    private String optionType;
    /**
     * A plain int, so an exercise without an answer index reads 0, the same value as an answer at
     * index 0.
     */
    private int answerIndex;
    /**
     * multiAnswer and answerList both hold Integer indexes and are null until set.
     */
    private RealmList<Integer> multiAnswer;
    private RealmList<Integer> answerList;
    private RealmList<String> tapOption;
    private String answerText;
    private String correctExplanation;
    private String incorrectExplanation;
    /**
     * lhs, rhs and answerPairs are all string lists; nothing here checks their sizes against each
     * other.
     */
    private RealmList<String> lhs;
    private RealmList<String> rhs;
    private RealmList<String> answerPairs;

    public InteractionContentData() {
    }

    public String getType() {
        return realmGet$type();
    }

    public String getFibType() {
        return realmGet$fibType();
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getOutput() {
        return realmGet$output();
    }

    public String getQuestionText() {
        return realmGet$questionText();
    }

    public RealmList<QuestionData> getComponentData() {
        return realmGet$componentData();
    }

    public RealmList<QuestionData> getQuestionData() {
        return realmGet$questionData();
    }

    public RealmList<String> getOption() {
        return realmGet$option();
    }

    public String getOptionType() {
        return realmGet$optionType();
    }

    public int getAnswerIndex() {
        return realmGet$answerIndex();
    }

    public RealmList<Integer> getMultiAnswer() {
        return realmGet$multiAnswer();
    }

    public RealmList<Integer> getAnswerList() {
        return realmGet$answerList();
    }

    public RealmList<String> getTapOption() {
        return realmGet$tapOption();
    }

    public String getAnswerText() {
        return realmGet$answerText();
    }

    public String getCorrectExplanation() {
        return realmGet$correctExplanation();
    }

    public String getIncorrectExplanation() {
        return realmGet$incorrectExplanation();
    }

    public RealmList<String> getLhs() {
        return realmGet$lhs();
    }

    public RealmList<String> getRhs() {
        return realmGet$rhs();
    }

    public RealmList<String> getAnswerPairs() {
        return realmGet$answerPairs();
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public String realmGet$fibType() {
        return fibType;
    }

    @Override
    public void realmSet$fibType(String value) {
        fibType = value;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(String value) {
        code = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public String realmGet$output() {
        return output;
    }

    @Override
    public void realmSet$output(String value) {
        output = value;
    }

    @Override
    public String realmGet$questionText() {
        return questionText;
    }

    @Override
    public void realmSet$questionText(String value) {
        questionText = value;
    }

    @Override
    public RealmList<QuestionData> realmGet$componentData() {
        return componentData;
    }

    @Override
    public void realmSet$componentData(RealmList<QuestionData> value) {
        componentData = value;
    }

    @Override
    public RealmList<QuestionData> realmGet$questionData() {
        return questionData;
    }

    @Override
    public void realmSet$questionData(RealmList<QuestionData> value) {
        questionData = value;
    }

    @Override
    public RealmList<String> realmGet$option() {
        return option;
    }

    @Override
    public void realmSet$option(RealmList<String> value) {
        option = value;
    }

    @Override
    public String realmGet$optionType() {
        return optionType;
    }

    @Override
    public void realmSet$optionType(String value) {
        optionType = value;
    }

    @Override
    public int realmGet$answerIndex() {
        return answerIndex;
    }

    @Override
    public void realmSet$answerIndex(int value) {
        answerIndex = value;
    }

    @Override
    public RealmList<Integer> realmGet$multiAnswer() {
        return multiAnswer;
    }

    @Override
    public void realmSet$multiAnswer(RealmList<Integer> value) {
        multiAnswer = value;
    }

    @Override
    public RealmList<Integer> realmGet$answerList() {
        return answerList;
    }

    @Override
    public void realmSet$answerList(RealmList<Integer> value) {
        answerList = value;
    }

    @Override
    public RealmList<String> realmGet$tapOption() {
        return tapOption;
    }

    @Override
    public void realmSet$tapOption(RealmList<String> value) {
        tapOption = value;
    }

    @Override
    public String realmGet$answerText() {
        return answerText;
    }

    @Override
    public void realmSet$answerText(String value) {
        answerText = value;
    }

    @Override
    public String realmGet$correctExplanation() {
        return correctExplanation;
    }

    @Override
    public void realmSet$correctExplanation(String value) {
        correctExplanation = value;
    }

    @Override
    public String realmGet$incorrectExplanation() {
        return incorrectExplanation;
    }

    @Override
    public void realmSet$incorrectExplanation(String value) {
        incorrectExplanation = value;
    }

    @Override
    public RealmList<String> realmGet$lhs() {
        return lhs;
    }

    @Override
    public void realmSet$lhs(RealmList<String> value) {
        lhs = value;
    }

    @Override
    public RealmList<String> realmGet$rhs() {
        return rhs;
    }

    @Override
    public void realmSet$rhs(RealmList<String> value) {
        rhs = value;
    }

    @Override
    public RealmList<String> realmGet$answerPairs() {
        return answerPairs;
    }

    @Override
    public void realmSet$answerPairs(RealmList<String> value) {
        answerPairs = value;
    }

    /**
     * Parcels the content as its JSON form, so a question list can travel in fragment arguments.
     */
    public static final Creator<InteractionContentData> CREATOR = new Creator<InteractionContentData>() {
        // Reads the single JSON string written by writeToParcel and lets Gson build a new object
        // from it; that new object belongs to no Realm.
        @Override
        public InteractionContentData createFromParcel(Parcel source) {
            // If the string read is null, Gson's fromJson returns null, so the result can be null.
            return new Gson().fromJson(source.readString(), InteractionContentData.class);
        }

        @Override
        public InteractionContentData[] newArray(int size) {
            // The array slots start out null.
            return new InteractionContentData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson reads the declared fields by reflection, not through the getters, so the parcel
        // carries exactly what the fields hold, nested lists included. A new Gson instance is
        // built on each call.
        dest.writeString(new Gson().toJson(this));
    }
}
