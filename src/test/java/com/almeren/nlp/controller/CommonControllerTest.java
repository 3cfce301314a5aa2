/*
 * Calls the /common endpoints and the Swagger pages over HTTP on a random port, reading each JSON
 * reply as a map of status and result.
 */
package com.almeren.nlp.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class CommonControllerTest {

	@Autowired
	TestRestTemplate rest;

	@Test
	void queryPinYinGivesOneEntryPerCharacter() {
		Map<?, ?> r = rest.postForObject("/common/queryPinYin", Map.of("text", "汉字"), Map.class);
		assertEquals("ok", r.get("status"));
		// Each field is a comma-joined string with one entry per character: 汉 gives han4, hàn,
		// han, tone 4, shengmu h and yunmu an.
		assertEquals(Map.of("text", "汉,字", "numPinYin", "han4,zi4", "symbolPinYin", "hàn,zì", "pinYin", "han,zi",
				"tone", "4,4", "shengmu", "h,z", "yunmu", "an,i"), r.get("result"));
	}

	@Test
	void queryPinYinWithoutTextIsAnError() {
		// An empty JSON object leaves text unset, and the reply must still be a normal body with
		// status error.
		Map<?, ?> r = rest.postForObject("/common/queryPinYin", Map.of(), Map.class);
		assertEquals("error", r.get("status"));
	}

	@Test
	void customerWordCountsListedWordsMostFrequentFirst() {
		// 做工太差 is only one word once it is in the custom dictionary; 科技感 is not in the text
		Map<?, ?> r = rest.postForObject("/common/customerWord",
				Map.of("params", "动力;做工太差;外观;科技感", "words", "外观很漂亮，外观大气，外观好，内饰做工太差，座椅做工太差，动力一般"), Map.class);
		assertEquals("ok", r.get("status"));
		// Each entry is a one-key map of word to count, ordered by count 3, 2, 1; a listed word
		// with no hits gives no entry.
		assertEquals(List.of(Map.of("外观", 3), Map.of("做工太差", 2), Map.of("动力", 1)), r.get("result"));
	}

	@Test
	void apiDocsDescribeEveryEndpoint() {
		Map<?, ?> paths = (Map<?, ?>) rest.getForObject("/v2/api-docs", Map.class).get("paths");
		assertTrue(paths.keySet().containsAll(List.of("/common/queryPinYin", "/common/customerWord", "/buick/keyWord")));
		assertTrue(rest.getForObject("/swagger-ui.html", String.class).contains("swagger-ui"));
	}
}
