/*
 * Exposes one POST endpoint that validates a text, wraps it with a fixed type code into a JSON
 * request string and returns whatever the injected service's getCommentTag yields. Every outcome,
 * validation failures included, is wrapped in a JsonResult with status ok or error and sent with
 * HTTP 200.
 */
package com.almeren.nlp.controller;

import com.almeren.nlp.bean.JsonResult;
import com.almeren.nlp.bean.common.Params;
import com.almeren.nlp.service.BuickService;
import com.almeren.nlp.util.GsonUtils;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 别克匹配
 */
@RestController
@RequestMapping("/buick")
public class BuickController {

	@Autowired
	BuickService buickService;

	/**
	 * 关键词提取
	 * 
	 * @param params
	 * @return
	 */
	@ApiOperation(value = "关键词提取", notes = "TextRank关键词提取")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "apiKey", value = "header中的数据", required = true, paramType = "header", dataType = "String"),
	})
	@RequestMapping(value = "keyWord", method = RequestMethod.POST)
	public ResponseEntity<JsonResult> keyWord(@RequestBody Params params) {
		JsonResult r = new JsonResult();
		try {
			String text = params.getText();
			// Null and empty text both fail here.
			if (StringUtils.isEmpty(text)) {
				throw new Exception("字符串不能为空");
			}
			byte[] bText = text.getBytes();
			// getBytes() uses the platform default charset, so the limit counts bytes, not
			// characters: under UTF-8 a 4000-character Chinese text is 12000 bytes and is
			// rejected.
			if (bText.length > 10240) {
				throw new Exception("字符串不能超过10240个字节");
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("text", text);
			map.put("type", 10);
			String reqParams = GsonUtils.toJson(map);
			r.setResult(buickService.getCommentTag(reqParams));
			r.setStatus("ok");
		} catch (Exception e) {
			// Failures show up in the body as exception class name plus message, never as an HTTP
			// error status.
			r.setResult(e.getClass().getName() + ":" + e.getMessage());
			r.setStatus("error");
			e.printStackTrace();
		}
		return ResponseEntity.ok(r);
	}
}
