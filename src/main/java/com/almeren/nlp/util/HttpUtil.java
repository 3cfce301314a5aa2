/*
 * Posts a JSON body with HttpURLConnection and returns the reply as UTF-8 text, whatever the
 * status. The token overload appends its query with '?', so the url it is given is expected to
 * carry no query yet.
 */
package com.almeren.nlp.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP请求
 */
public class HttpUtil {

    /**
     * 带access_token以UTF-8发送JSON，返回响应内容
     */
    public static String post(String url, String accessToken, String params) throws Exception {
        return post(url + "?access_token=" + accessToken + "&charset=UTF-8", params);
    }

    /**
     * 发送JSON，返回响应内容（含错误响应）
     */
    public static String post(String url, String params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes(StandardCharsets.UTF_8));
        }
        // At status 400 or above the error stream is read instead, so an error reply is returned
        // like any other body rather than raised as an IOException.
        try (InputStream body = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
