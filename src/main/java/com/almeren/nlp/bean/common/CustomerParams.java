/*
 * Carries a custom word list and the text to count those words in.
 */
package com.almeren.nlp.bean.common;

import lombok.Data;

@Data
public class CustomerParams {
    private String params;          //自定义词汇，以";"分隔
    private String words;           //待统计的文本
}
