/*
 * Parses the map returned by an Alipay auth call. The top-level resultStatus, result and memo keys
 * are copied into fields. Then result is split into &-separated key=value pairs, and only
 * result_code and auth_code are kept from them.
 */
package com.zenvalio.lexiangwuxian.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 为 "9000" 且 result_code 为 "200" 代表授权成功
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets whether the values inside result are wrapped in quotes to strip
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        if (result == null) {
            return;
        }
        // result looks like success=true&auth_code=xxx&result_code=200
        for (String pair : result.split("&")) {
            // Pairs without '=' are skipped. Splitting at the first '=' keeps any later '=' inside
            // the value.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            // Strips one pair of surrounding double quotes, so a value written as 200 in quotes
            // becomes 200.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // For success=true&auth_code=A1&result_code=200 this gives resultCode 200 and authCode
            // A1. Other keys are ignored, and a repeated key keeps its last value.
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }
}
