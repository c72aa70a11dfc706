/*
 * One serializable type serves both as the whole answer, with totalScore and a scores list, and as
 * each entry in that list, with date, msg and score; any field not set stays null.
 */
package com.sybelix.customer.data.bean.base;

import java.io.Serializable;
import java.util.List;

/**
 * Bean written from its callers.
 */
public class IntegralResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The elements are IntegralResult themselves, so the type nests, and serializing walks every
     * nested entry.
     */
    private List<IntegralResult> scores;
    /**
     * Scores are strings, not numbers, so adding them needs parsing first.
     */
    private String totalScore;
    private String date;
    private String msg;
    private String score;

    public List<IntegralResult> getScores() {
        return scores;
    }

    public void setScores(List<IntegralResult> scores) {
        this.scores = scores;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
