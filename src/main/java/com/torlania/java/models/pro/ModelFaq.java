/*
 * One question-and-answer pair, set once in the constructor and only read afterwards through the
 * two getters.
 */
package com.torlania.java.models.pro;

public class ModelFaq {

    private String question;
    private String answer;

    public ModelFaq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
