/*
 * Holds a user's influencer application as read from the server, with the review stage in state.
 * Only the three image paths have setters, so they alone can change after loading; the other
 * fields are read-only.
 */
package com.lorromex.aijiyuan._activity._influencer;

/**
 * 大V申请信息；state: 0 待申请, 1 待审核, 2 已审核, 3 审核不通过
 */
public class InfluencerBean {
    /**
     * Stays 0 unless the data sets it, which the class doc lists as not yet applied.
     */
    private int state;
    /**
     * All strings start empty, so a field missing from the data reads as "" rather than null.
     */
    private String reason = "";
    private String telphone = "";
    private String userName = "";
    private String field = "";
    private String idCard = "";
    private String headPath = "";
    private String idCardPositive = "";
    private String idCardNegative = "";

    public int getState() {
        return state;
    }

    public String getReason() {
        return reason;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUserName() {
        return userName;
    }

    public String getField() {
        return field;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getIdCardPositive() {
        return idCardPositive;
    }

    public void setIdCardPositive(String idCardPositive) {
        this.idCardPositive = idCardPositive;
    }

    public String getIdCardNegative() {
        return idCardNegative;
    }

    public void setIdCardNegative(String idCardNegative) {
        this.idCardNegative = idCardNegative;
    }
}
