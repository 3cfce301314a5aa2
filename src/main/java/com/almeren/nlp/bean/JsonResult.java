package com.almeren.nlp.bean;

import lombok.Data;

@Data
public class JsonResult {
    private String status;      //状态：ok 或 error
    private Object result;      //结果或错误信息
}
