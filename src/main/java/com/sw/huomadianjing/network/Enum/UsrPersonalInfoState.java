/*
 * Identity verification states with codes 0 to 3 and their display labels; valueOf(int) turns a
 * stored code back into a state.
 */
package com.sw.huomadianjing.network.Enum;

/**
 * 用户身份认证信息表状态信息
 */

public enum  UsrPersonalInfoState {
    NOT_VERIFY("未审核", 0),          //0：未审核
    IN_VERIFY("认证中", 1),          //1：认证中
    SUCCESS_VERIFY("已认证", 2),          //2：已认证
    FAILED_VERIFY("认证失败", 3);         //3：认证失败

    private String stateTxt;
    private int stateCode;

    private UsrPersonalInfoState(String txt,int code){
        this.stateTxt = txt;
        this.stateCode = code;
    }

    public static UsrPersonalInfoState valueOf(int state) {
        switch (state) {
            case 0:
                return NOT_VERIFY;
            case 1:
                return IN_VERIFY;
            case 2:
                return SUCCESS_VERIFY;
            case 3:
                return FAILED_VERIFY;
        }

        // Unknown codes count as not yet reviewed; for example, valueOf(9) returns NOT_VERIFY.
        return NOT_VERIFY;
    }

    public String getStateTxt() {
        return stateTxt;
    }

    public void setStateTxt(String stateTxt) {
        this.stateTxt = stateTxt;
    }

    public int getStateCode() {
        return stateCode;
    }

    /**
     * Mutates the shared constant, while valueOf still matches the literal codes 0 to 3.
     */
    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }


}
