/*
 * Extends HanLP's process-wide custom dictionary and filters the unigram counts of a text down to
 * a caller-given word list. The controller calls userDefined before userFrequency, so the added
 * words are in the dictionary when the text is counted.
 */
package com.almeren.nlp.service;

import com.hankcs.hanlp.corpus.occurrence.Occurrence;
import com.hankcs.hanlp.corpus.occurrence.TermFrequency;
import com.hankcs.hanlp.dictionary.CustomDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class CommonService {

	public void userDefined(String params) {
		// 注意 CustomDictionary中的词语会被静态加载到DoubleArrayTrie，影响HanLP.segment()之类的高层方法以及未来所有CustomDictionary.get()操作！
		CustomDictionary.add("6座", "n 1");
		CustomDictionary.add("六座", "n 1");
		CustomDictionary.add("三缸", "nz 1");
		CustomDictionary.add("3缸", "nz 1");
		CustomDictionary.add("四缸", "nz 1");
		CustomDictionary.add("4缸", "nz 1");
		CustomDictionary.add("三缸发动机", "nz 1");
		CustomDictionary.add("3缸发动机", "nz 1");
		CustomDictionary.add("3缸机", "nz 1");
		CustomDictionary.add("三缸机", "nz 1");
		CustomDictionary.add("四缸发动机", "nz 1");
		CustomDictionary.add("4缸发动机", "nz 1");
		CustomDictionary.add("四缸机", "nz 1");
		CustomDictionary.add("4缸机", "nz 1");
		CustomDictionary.add("GL6", "nz 1");
		CustomDictionary.add("gl6", "nz 1");
		CustomDictionary.add("GL8", "nz 1");
		CustomDictionary.add("gl8", "nz 1");
		CustomDictionary.add("1.4T", "nz 1");
		CustomDictionary.add("1.3T", "nz 1");
		CustomDictionary.add("1.0T", "nz 1");
		CustomDictionary.add("1.35T", "nz 1");
		CustomDictionary.add("1.5T", "nz 1");
		CustomDictionary.add("途安L", "nz 1");
		CustomDictionary.add("储物", "nz 1");
		CustomDictionary.add("会抖", "nz 1");

		// 自定义词汇
		String[] userWords = params.split(";");
		for (int i = 0; i < userWords.length; i++) {
			CustomDictionary.insert(userWords[i], "nz 1");
		}
	}

	public List<TermFrequency> userFrequency(String params,String content) {
		// Wrapping in semicolons makes matching whole-entry: with params 三缸;四缸 the string is
		// ;三缸;四缸; and a term 缸 looks for ;缸;, which is absent.
		String paramsStr = new StringBuilder(";").append(params).append(";").toString();
		Occurrence occurrence = new Occurrence();
		occurrence.addAll(content);
		occurrence.compute();
		List<TermFrequency> termList = new ArrayList<> ();
		Set<Map.Entry<String, TermFrequency>> uniGram = occurrence.getUniGram();
		for (Map.Entry<String, TermFrequency> entry : uniGram) {
			TermFrequency termFrequency = entry.getValue();
			StringBuffer sb = new StringBuffer();
			sb.append(";");
			sb.append(termFrequency.getTerm());
			sb.append(";");
			if (paramsStr.contains(sb.toString())) {
				termList.add(termFrequency);
			}
		}
		// Sorted descending by TermFrequency's natural ordering; each unigram is tested once, so
		// duplicate entries in params add no duplicates.
		Collections.sort(termList, Collections.reverseOrder());
		return termList;

	}
}
