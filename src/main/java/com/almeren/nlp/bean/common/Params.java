/*
 * Carries the single text field that a request sends.
 */
package com.almeren.nlp.bean.common;

import lombok.Data;

@Data
public class Params {
    private String text;            //文本
}
