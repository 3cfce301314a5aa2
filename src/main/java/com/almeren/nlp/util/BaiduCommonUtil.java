/*
 * subString returns null for every input and any maxByte.
 */
package com.almeren.nlp.util;

import java.util.List;

public class BaiduCommonUtil {

    public static List<String> subString(String common,int maxByte){
        return null;
    }
}
