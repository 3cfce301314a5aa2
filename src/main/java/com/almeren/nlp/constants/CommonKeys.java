/*
 * Collects shared string key constants; baiduTokenKeys names the key for the Baidu token.
 */
package com.almeren.nlp.constants;

/**
 * 常用自定义精选
 */
public interface CommonKeys {
    String baiduTokenKeys = "baidu_Token_Keys";
}
