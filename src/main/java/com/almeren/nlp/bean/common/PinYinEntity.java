package com.almeren.nlp.bean.common;

import lombok.Data;

@Data
public class PinYinEntity {
    private String text;            //文本
    private String numPinYin;       //数字拼音
    private String symbolPinYin;    //非数字拼音
    private String pinYin;          //拼音
    private String tone;            //音调
    private String shengmu;         //声母
    private String yunmu;           //韵母
}
