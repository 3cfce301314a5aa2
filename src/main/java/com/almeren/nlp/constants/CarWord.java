/*
 * Holds car-domain vocabulary as interface constants.
 */
package com.almeren.nlp.constants;

public interface CarWord {

    String exterior = "";//外观词汇

    /**
     * Entries are separated by semicolons, the list starts with one, and several words such as 外观
     * and 动力 appear more than once.
     */
    String keyWord = ";" +
            //汽车支柱板块
            "外观;动力;内饰;配置;大气;样子;车型;外形;空间;造型;设计;性价比;变速箱;外型;档次;科技感;音响效果;价格;外观设计;车身;科技;性能;底盘;静音;功能;品牌;科技含量;做工;" +
            "安全性;技术;油耗;操控性;操作;价位;口碑;内部空间;款式;配置;动力;外观;档次;" +
            "油耗;安全性;系统;车身;速度;价格;空间;外型;功能;内饰;用料;技术;性价;造型;外形;稳定性;价钱;设计;发动机;材料;座椅;后备箱;内部空间;造型;设计;新技术;实用性;外表;音响;速度;";

}
