package com.almeren.nlp.bean.common;

import lombok.Data;

@Data
public class PinYinEntity {
    private String text;            //文本
    private String numPinYin;       //数字拼音
    /**
     * Lombok gives capitalised fields the same accessors as lowercase ones, e.g. getSymbolPinYin.
     */
    private String SymbolPinYin;    //非数字拼音
    private String PinYin;          //拼音
    private String Tone;            //音调
    private String Shengmu;         //声母
    private String Yunmu;           //韵母
}
