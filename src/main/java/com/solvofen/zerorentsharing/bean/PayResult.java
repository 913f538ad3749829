package com.solvofen.zerorentsharing.bean;

import java.util.Map;

/**
 * Result map of PayTask.payV2. resultStatus "9000" means paid; it is null when the map has no
 * such key.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
