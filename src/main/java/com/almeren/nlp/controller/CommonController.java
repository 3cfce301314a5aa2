/*
 * Serves two POST endpoints built on HanLP: one breaks a text into pinyin details, the other
 * registers custom words and counts how often given words occur in a text. Each handler fills a
 * JsonResult, catches any exception into status error with the exception class and message, and
 * answers with HTTP 200. The pinyin handler also echoes each row it builds to standard output as a
 * comma-separated line.
 */
package com.almeren.nlp.controller;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.dictionary.py.Pinyin;
import com.almeren.nlp.bean.JsonResult;
import com.almeren.nlp.bean.common.CustomerParams;
import com.almeren.nlp.bean.common.Params;
import com.almeren.nlp.bean.common.PinYinEntity;
import com.almeren.nlp.service.CommonService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Java HanLP
 */
@RestController
@RequestMapping("/common")
public class CommonController {

	@Autowired
	CommonService commonService;


	/**
	 * 汉字转拼音
	 * @param params
	 * @return
	 */
	@ApiOperation(value = "汉字转拼音", notes = "查汉字拼音、声调、声母、韵母等")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "apiKey", value = "header中的数据", required = true, paramType = "header", dataType = "String"),
	})
	@RequestMapping(value = "queryPinYin", method = RequestMethod.POST)
	public ResponseEntity<JsonResult> queryPinYin(@RequestBody Params params) {
		JsonResult r = new JsonResult();
		try {
			PinYinEntity py = new PinYinEntity();
			String text = params.getText();
			// A null text ends in an exception by the toCharArray call below at the latest, and is
			// reported as an error result.
			List<Pinyin> pinyinList = HanLP.convertToPinyinList(text);
			System.out.print("原文,");
			StringBuffer sb = new StringBuffer();
			for (char c : text.toCharArray()) {
				System.out.printf("%c,", c);
				// Each item is preceded by a comma so that the single leading comma can be
				// stripped at the end; for 中国 the buffer is ",中,国" and the stored text is "中,国".
				sb.append(",");
				sb.append(c);
			}
			// Empty text leaves an empty buffer, and replaceFirst then returns it unchanged.
			py.setText(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("拼音（数字音调）,");
			sb = new StringBuffer();
			// The following six strings all come from the same pinyinList, so their entries line
			// up position by position; the character string above is built per char of the text
			// instead.
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin);
				sb.append(",");
				sb.append(pinyin);
			}
			py.setNumPinYin(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("拼音（符号音调）,");
			sb = new StringBuffer();
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin.getPinyinWithToneMark());
				sb.append(",");
				sb.append(pinyin.getPinyinWithToneMark());
			}
			py.setSymbolPinYin(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("拼音（无音调）,");
			sb = new StringBuffer();
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin.getPinyinWithoutTone());
				sb.append(",");
				sb.append(pinyin.getPinyinWithoutTone());
			}
			py.setPinYin(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("声调,");
			sb = new StringBuffer();
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin.getTone());
				sb.append(",");
				sb.append(pinyin.getTone());
			}
			py.setTone(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("声母,");
			sb = new StringBuffer();
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin.getShengmu());
				sb.append(",");
				sb.append(pinyin.getShengmu());
			}
			py.setShengmu(sb.toString().replaceFirst(",", ""));
			System.out.println();

			System.out.print("韵母,");
			sb = new StringBuffer();
			for (Pinyin pinyin : pinyinList) {
				System.out.printf("%s,", pinyin.getYunmu());
				sb.append(",");
				sb.append(pinyin.getYunmu());
			}
			py.setYunmu(sb.toString().replaceFirst(",", ""));
			// The entity is returned only when every step has finished; an exception in any step
			// leaves the result as the error text.
			r.setResult(py);
			r.setStatus("ok");
		} catch (Exception e) {
			r.setResult(e.getClass().getName() + ":" + e.getMessage());
			r.setStatus("error");
			e.printStackTrace();
		}
		return ResponseEntity.ok(r);
	}

	/**
	 * 自定义词汇
	 * @param params
	 * @return
	 */
	@ApiOperation(value = "自定义词汇", notes = "自定义词汇")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "apiKey", value = "header中的数据", required = true, paramType = "header", dataType = "String"),
	})
	@RequestMapping(value = "customerWord", method = RequestMethod.POST)
	public ResponseEntity<JsonResult> customer(@RequestBody CustomerParams params) {
		JsonResult r = new JsonResult();
		try {
			// Words are registered in the global dictionary before counting, and these additions
			// persist for all later requests in this process.
			commonService.userDefined(params.getParams());
			// The same semicolon-separated word list both feeds the dictionary and selects which
			// counted terms are returned.
			r.setResult(commonService.userFrequency(params.getParams(),params.getWords()));
			r.setStatus("ok");
		} catch (Exception e) {
			r.setResult(e.getClass().getName() + ":" + e.getMessage());
			r.setStatus("error");
			e.printStackTrace();
		}
		return ResponseEntity.ok(r);
	}
}
