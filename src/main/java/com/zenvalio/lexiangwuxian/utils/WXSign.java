/*
 * Builds the WeChat Pay client signature for a PayReq. getWxSign puts six request fields into a
 * TreeMap so they come out sorted by name, and joins the non-empty ones as key=value& text. It
 * then appends the merchant key. md5 turns that text into lowercase hex, which getWxSign
 * upper-cases.
 */
package com.zenvalio.lexiangwuxian.utils;

import com.tencent.mm.opensdk.modelpay.PayReq;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 微信支付客户端签名：参数按名称排序拼成 key=value&...&key=商户密钥，取 MD5 转大写十六进制
 */
public class WXSign {
    /**
     * Merchant API key set on the WeChat Pay platform. The first commit does not hold it, so this
     * is a stand-in value.
     */
    private static final String API_KEY = "lexiangwuxian_wxpay_api_key_0000";

    public static String getWxSign(PayReq req) {
        // TreeMap iterates keys alphabetically, giving the order appid, noncestr, package,
        // partnerid, prepayid, timestamp.
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Empty values take no part in the signature.
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // The key always comes last and is added even when every field is empty, which leaves just
        // "key=" plus the key as input.
        sb.append("key=").append(API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff stops bytes above 127 from printing as negative; each byte
                // gives exactly two hex digits, so the 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
