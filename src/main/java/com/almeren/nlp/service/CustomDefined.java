/*
 * Adds a fixed set of adjective and noun entries to HanLP's global custom dictionary, affecting
 * all later segmentation in the process.
 */
package com.almeren.nlp.service;

import com.hankcs.hanlp.dictionary.CustomDictionary;

import org.springframework.stereotype.Service;

@Service
public class CustomDefined {

	public void changeWordPropertie() {
		// 自定义词汇
		// 注意 CustomDictionary中的词语会被静态加载到DoubleArrayTrie，影响HanLP.segment()之类的高层方法以及未来所有CustomDictionary.get()操作！
		CustomDictionary.add("太低", "a 1");
		CustomDictionary.add("时尚", "a 1");
		CustomDictionary.add("大气", "a 1");
		CustomDictionary.add("太强", "a 1");
		// insert, unlike add, overwrites an existing entry.
		CustomDictionary.insert("大点", "a 1");
		CustomDictionary.add("三缸", "n 1");
		CustomDictionary.add("塑料感", "n 1");
	}

}
