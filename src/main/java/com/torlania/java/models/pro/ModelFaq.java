package com.torlania.java.models.pro;

public class ModelFaq {

    private String question;
    private String answer;

    public ModelFaq(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }
}
