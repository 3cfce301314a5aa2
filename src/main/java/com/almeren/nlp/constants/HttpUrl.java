/*
 * Builds the Baidu addresses once, when the interface first loads, so later changes to baidu.host
 * are not seen.
 */
package com.almeren.nlp.constants;

/**
 * 百度NLP服务地址，主机可由系统属性 baidu.host 指定
 */
public interface HttpUrl {
    String baiduHost = System.getProperty("baidu.host", "https://aip.baidubce.com");
    String baiduCommentTag = baiduHost + "/rpc/2.0/nlp/v2/comment_tag";//评论观点抽取
    String baiduToken = baiduHost + "/oauth/2.0/token";//获取access_token
}
