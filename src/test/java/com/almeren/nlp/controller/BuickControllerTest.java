/*
 * Tests /buick/keyWord end to end on a random port, with the Baidu calls sent to a local HTTP
 * server run from stubs/BaiduAip.java in a child JVM. startStub must finish, with baidu.host set,
 * before HttpUrl first loads, and stopStub ends that JVM after all tests. HandleStrService is also
 * called directly.
 */
package com.almeren.nlp.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import com.almeren.nlp.service.handle.HandleStrService;

/**
 * Runs /buick/keyWord against the NLP server's stand-in, stubs/BaiduAip.java, started here.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class BuickControllerTest {

	static Process stub;

	@Autowired
	TestRestTemplate rest;

	@Autowired
	HandleStrService handleStrService;

	@BeforeAll
	static void startStub() throws Exception {
		int port;
		// Port 0 lets the system choose a free port, and the socket is closed at once so the child
		// process can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The java launcher runs the source file itself, on the Surefire test class path so HanLP
		// and fastjson resolve, and inheritIO sends its output to the test log.
		stub = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("surefire.test.class.path"), "stubs/BaiduAip.java", String.valueOf(port)).inheritIO().start();
		System.setProperty("baidu.host", "http://127.0.0.1:" + port);// read when HttpUrl loads, at the first request
		// Polls up to 120 times, 500 ms apart, so about 60 seconds, and returns at the first
		// connection that succeeds.
		for (int i = 0; i < 120; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (IOException e) {
				Thread.sleep(500);
			}
		}
		throw new IllegalStateException("stand-in did not start");
	}

	@AfterAll
	static void stopStub() {
		stub.destroy();
	}

	@Test
	void keyWordGivesCarNounsWithTheirAdjectives() {
		Map<?, ?> r = rest.postForObject("/buick/keyWord", Map.of("text", "外观很漂亮;内饰做工太差;动力一般"), Map.class);
		assertEquals("ok", r.get("status"));
		Map<Object, Object> adjectives = new HashMap<>();
		for (Object item : (List<?>) r.get("result")) {
			adjectives.put(((Map<?, ?>) item).get("keyWord"), ((Map<?, ?>) item).get("adj"));
		}
		// 内饰 maps to an empty list, so a clause with a noun but no adjective still yields an
		// entry.
		assertEquals(Map.of("外观", List.of("漂亮"), "动力", List.of("一般"), "内饰", List.of()), adjectives);
	}

	@Test
	void keyWordRefusesEmptyAndOverlongText() {
		Map<?, ?> empty = rest.postForObject("/buick/keyWord", Map.of("text", ""), Map.class);
		assertEquals("error", empty.get("status"));
		assertTrue(empty.get("result").toString().contains("字符串不能为空"));
		// Text of 10241 characters must be refused; only the status is checked here, not the
		// message.
		Map<?, ?> overlong = rest.postForObject("/buick/keyWord", Map.of("text", "a".repeat(10241)), Map.class);
		assertEquals("error", overlong.get("status"));
	}

	@Test
	void abstractWithoutSpanIsKeptWhole() {
		assertEquals("外观很漂亮", handleStrService.handle("外观很漂亮"));
		assertEquals("漂亮", handleStrService.handle("外观很<span>漂亮</span>"));
	}
}
