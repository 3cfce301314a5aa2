/*
 * Holds one sentiment tag from a Baidu comment analysis; Lombok generates its accessors, equals,
 * hashCode and toString.
 */
package com.almeren.nlp.bean.baidu;

import lombok.Data;

@Data
public class CommentTag {
    private int sentiment;      //评价极性
    private String abstracts;   //评价词语对
    private String prop;        //评价词语对属性
    private int begin_pos;      //评价词语对在原文中的开始位置
    private int end_pos;        //评价词语对在原文中的结束位置
    private String adj;         //情感描述词语
}
