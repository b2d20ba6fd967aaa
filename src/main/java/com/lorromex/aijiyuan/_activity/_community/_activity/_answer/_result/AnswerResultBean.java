/*
 * Holds one quiz result from the server: avatar path, nickname, time used, correct rate and points
 * earned. The two strings start empty, so data that lacks them still reads as "".
 */
package com.lorromex.aijiyuan._activity._community._activity._answer._result;

/**
 * 答题结果
 */
public class AnswerResultBean {
    private String headPath = "";
    private String nickName = "";
    private int useTime;
    private double rightRate;
    private int integral;

    public String getHeadPath() {
        return headPath;
    }

    public String getNickName() {
        return nickName;
    }

    public int getUseTime() {
        return useTime;
    }

    public double getRightRate() {
        return rightRate;
    }

    public int getIntegral() {
        return integral;
    }
}
