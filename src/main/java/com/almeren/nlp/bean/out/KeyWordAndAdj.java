/*
 * Pairs one keyword with its describing words; the Set drops duplicates.
 */
package com.almeren.nlp.bean.out;

import java.util.Set;

import lombok.Data;

@Data
public class KeyWordAndAdj {
    private String keyWord;//关键词
    private Set<String> adj;//形容关键词的词集合
}
