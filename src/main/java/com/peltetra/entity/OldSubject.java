/*
 * Record of one answered question. It holds the user's id and chosen answer, when it was answered,
 * the question text, four option texts, the correct answer, an explanation and a row id. The two
 * constructors share the work: the ten-argument one sets everything except id, and the
 * eleven-argument one delegates to it and then sets id. There are no setters, so every value is
 * fixed once a constructor returns.
 */
package com.peltetra.entity;

/**
 * One answered daily question, a row of the oldSubject table.
 */
public class OldSubject {

    private int id;
    private int userId;
    private String userAnswer;
    /**
     * Kept as plain text, so ordering or comparing answer times depends entirely on the string's
     * format.
     */
    private String answerTime;
    private String subject;
    private String answerA;
    private String answerB;
    private String answerC;
    private String answerD;
    private String answer;
    private String explain;

    /**
     * Used when no row id is known yet; id keeps the int default of 0.
     */
    public OldSubject(int userId, String userAnswer, String answerTime, String subject, String answerA,
                      String answerB, String answerC, String answerD, String answer, String explain) {
        this.userId = userId;
        this.userAnswer = userAnswer;
        this.answerTime = answerTime;
        this.subject = subject;
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.answer = answer;
        this.explain = explain;
    }

    public OldSubject(int id, int userId, String userAnswer, String answerTime, String subject, String answerA,
                      String answerB, String answerC, String answerD, String answer, String explain) {
        // The this(...) call must be the first statement, so id can only be assigned after the
        // shared constructor finishes.
        this(userId, userAnswer, answerTime, subject, answerA, answerB, answerC, answerD, answer, explain);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplain() {
        return explain;
    }
}
