package com.solvofen.zerorentsharing.bean;

/**
 * Only the error message is read; it is empty when the request went through.
 */
public class UserModifySettlmentApplyBean {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
