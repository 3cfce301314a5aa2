/*
 * Fetches a Baidu access token with the client-credentials grant and reuses it until its expiry
 * passes. getToken is synchronized, so a caller that arrives during a fetch waits and then takes
 * the cached token.
 */
package com.almeren.nlp.service;

import com.alibaba.fastjson.JSONObject;
import com.almeren.nlp.constants.CommonKeys;
import com.almeren.nlp.constants.HttpUrl;
import com.almeren.nlp.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 获取百度NLP的access_token，过期前缓存在内存中
 */
@Service
public class AuthService {

	@Value("${baidu.apiKey}")
	private String apiKey;
	@Value("${baidu.secretKey}")
	private String secretKey;

	private final Map<String, String> tokens = new HashMap<String, String>();
	private long expiresAt;// token过期时间（毫秒）

	public synchronized String getToken() throws Exception {
		String token = tokens.get(CommonKeys.baiduTokenKeys);
		if (token != null && System.currentTimeMillis() < expiresAt) {
			return token;
		}
		String result = HttpUtil.post(HttpUrl.baiduToken + "?grant_type=client_credentials&client_id=" + apiKey
				+ "&client_secret=" + secretKey, "");
		JSONObject json = JSONObject.parseObject(result);
		token = json.getString("access_token");
		// HttpUtil returns error bodies as text, so a missing access_token is how a refused
		// request shows up, and the whole body becomes the exception message.
		if (StringUtils.isEmpty(token)) {
			throw new Exception(result);
		}
		// expires_in is in seconds, so 2592000 puts the expiry about 30 days ahead; if the field
		// is absent, getLongValue yields 0 and the next call fetches again.
		expiresAt = System.currentTimeMillis() + json.getLongValue("expires_in") * 1000;
		tokens.put(CommonKeys.baiduTokenKeys, token);
		return token;
	}
}
