/*
 * Sends customer comment text to a remote comment-tagging HTTP service and turns the returned
 * items into keyword-to-adjective groupings. getCommentTag gets a token from AuthService and posts
 * the comment. It reduces each returned item to a short phrase, then joins the phrases and runs
 * HanLP keyword extraction after CustomDefined has adjusted the dictionary. Each noun among the
 * keywords becomes a KeyWordAndAdj whose adjectives are gathered from the phrases containing it.
 * getSentimentClassify is a separate console-only run that posts a fixed comment list.
 */
package com.almeren.nlp.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hankcs.hanlp.HanLP;
import com.almeren.nlp.bean.out.KeyWordAndAdj;
import com.almeren.nlp.constants.HttpUrl;
import com.almeren.nlp.service.handle.HandleStrService;
import com.almeren.nlp.util.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class  BuickService {

	@Autowired
	private AuthService authService;
	@Autowired
	private HandleStrService handleStrService;
	@Autowired
	private CustomDefined customDefined;
	/**
	 * 评论观点抽取
	 * @return 始终返回 null，结果仅打印到控制台
	 */
	public String getSentimentClassify(){
		String commentTagUrl="https://aip.baidubce.com/rpc/2.0/nlp/v2/comment_tag"; 
		String comment="三钢里稍有抖动;四缸就完美了;发动机声音大;三钢;有点短可以加长一些可以增加大屏幕;配置;发动机应该 改一改;三缸发动机;发动机;加个大屏;动力一般;配置上能增加一些科技配置;中控屏;噪音太大;车身轻;三缸发动机;噪音有点大;内饰在漂亮一点;3缸;美丽;发动机，如果换个四缸发动机，必定大卖。三缸发动机是最大的败笔。有可能从此一蹶不振;目前挺好 继续保持;三缸;没有，挺好的;外观;内饰上在精致一点;没有;动力;三缸抖动;动力;副驾驶漏风 ;价格优惠更大一点;噪音较大 隔音效果不理想 ;价格;价格更优惠;发动机声音比较响;没有;发动机;内饰的颜色;内饰;后尾部比较短;配置;三缸发动机保证质量和使用寿命;内饰做工太差;内饰做工太差;内饰做工;三缸发动机、噪音;发动机抖动;发动机的性能;三杠;手刹;发动机，容易出问题，火花塞更换，还是不行，;发动机抖动 ;车内配置希望再好点;动力;无;动力;没;内饰;屏幕;动力;无;动力;动力;三缸;电子东西不稳定;动力;尾部;不错了;静音效果再提升一点;大灯;无;动力;大灯;内饰在豪华点就好了;就是担心以后车会抖;全系打屏;内饰太单调了;后备箱;油耗！噪音;质量稳定;三缸需改善;降噪;内饰。中控台;总体还可以  ;希望可以全系配备倒车影像;发动机;发动机;优惠;改成四缸最好;中控台能在漂亮点就好;内饰在好些;三缸机;四缸;发动机;变速箱;隔音;没有;配置要提升;电子手刹;还没看出来;油耗再稍微低一点点就好了;三缸发动机;内饰是黑色的就更好了;中控台整体;油耗高;前面的盖板换成液压杆的更好;暂时没有;更改4缸发动机;车身稳定系统不如上一代英朗但也够用吧;继续发展，很不错的一款车;无;无;无;还可以;无;无;无;内饰;发动机;三缸起步噪音大;隔音效果不好;静音性;动力再好一些;价格;仪表盘盖板改成皮的 改成电子手刹;不要做成三缸机了;发动机;静音;没有;内饰细节;内饰做工稍微精致一点。塑料感强;动力;发动机;如果有个电动座椅那就更完美了;动力;发动机;无钥匙进入;没有;发动机不要用三缸的太不稳定;动力太小，主要是三缸;发动机噪音;动力，三缸;发动机;整体上还是非常好的，只是感觉车子有点抖动。;3缸发动机;动力感觉不是很足;发动机;没有;中控设计;动力;没事塑料;不需要，体面的;尾部太过于丰满，轮胎太次;噪音方面;发动机排量稍微大点;动力;发动机;优惠再多;能够把发动机再次换成4钢机;动力;配置;做工;四缸发动机最好了;别做3缸;三缸;三缸;把三缸换了;内饰;三缸发动机;发动机;三缸;如果是4缸发动机就更完美啦;三缸;便宜;三缸;发动机;三缸;三缸发动机;三缸发动机;三缸发动机;三缸发动机;三缸发动机;发动机抖动;3缸;无;发动机;三缸机;变速箱;发动机 变速箱;没有导航;三缸机;发动机 变速箱;静音;发动机3缸 变速箱;三缸的;三缸;没有;三缸;三缸;三缸;三缸发动机;三缸;发动机;三缸;三缸;三缸;没有;三缸;三缸;三缸;3缸改4缸;三缸;三缸;三缸;三缸;三缸;没有;三缸发动机;动力小;三缸;无;三缸;无;取消三缸;三缸;无;不要三缸;三缸;没有;三缸发动机;取消三缸;3⃣️缸机;无;不要三缸;1.3t最好做成标配倒车影像;三缸发动机;无;地盘太差，避震不好;发动机稳定性;发动机;没有;没导航;内饰;可以四缸么;发动机，静音;换四缸发动机;动力加强;发动机;变速箱;无;无;无;无;外观;无;内;三缸抖动比较严重;内饰;油耗，动力;材料;3岗;三缸抖动比较严重;三杠;大灯;三缸;三缸;三缸;缸数;三缸;三缸;三缸;发动机三缸不是太大众;相对于老款发动机盖液压顶杆没了;内饰质感;发动机;价格;门太轻;三缸机要改，要不然早买了，现在还在纠结;内饰;内饰;内饰;内饰;动力;内饰;手刹;座椅;无;发动机;舒适性;内饰塑料太多了;中控硬塑 发动机噪音大 建议再改进隔音 车门太薄 关门没有沉重感;没有;外观;三缸;三缸改四缸;改成4缸发动机;三缸改四缸;噪音 发动机;音响不好;塑料感太强;塑料感;配置;配置;设计老气;内饰选择空间小;无;发动机;发动机三缸的;无;发动机吧，三缸，怕稳定性不好。;无;静音效果一般，期待改进;发动机;空间;最高换成四缸;便宜点;三缸机;动力;无;手刹;三缸;三缸;三缸;内饰;三缸发动机;三缸发动机;胎噪大;隔音;改成4缸的;发动机;造型！美观;发动机;隔音，外形;隔音;隔音;动力太小了，要是四杆就好了;发动机;胎噪;导航倒车影像;没有;不要三缸;发动机有间隙抖动;三缸;3缸;无;内饰太简陋;动力;座椅;价格再优惠点;隔音;底盘更稳一些就好了;三缸质量不稳定;没什么;外表好看;发动机;电子驻车;发动机;都不错;抖动大点;三缸;无;内饰用料;塑料型强;塑料感太强;发动机声音;发动机;车胎噪声大;动力;胎噪，电子手刹;油耗;电子手刹，胎噪;动力;三缸发动机;改成4缸，排量不变，动力不变;发动机的声音大，震动有点厉害，打开主驾驶车门，车门抖动相当厉害;发动机;三缸抖动问题;电子驻车;发动机;所料感;发动机;手刹;发动机;还好;动力;硬塑内饰改掉;配置太低 硬塑太多;发动机抖动;发动机;噪音;发动机声音;静音性;动力;没有;&欧维;无;三缸改四缸;倒车影像;继续卖三缸保留四缸;三缸;噪音;价格;无;中控;内饰;内饰;无;三缸发动机;内饰;动力1.5就好了，老款也得了;没有;动力;内饰的塑料如果是软的就好了;无;电子手刹;不知道;胎噪，挡泥板，电子手刹;三缸机;电子驻车;地盘悬挂不好;3缸;3缸;目前没有发现;好;都挺好的;无;三缸;要带个大屏;3钢;电子驻车;没什么;加速平顺性;怠速时还是有抖动，隔音不是很好;内饰;无;发动机;隔音;助力;";
		try {
            // The request body is this map serialized to JSON, holding the comment text and a type
            // field.
            Map<String,Object> map=new HashMap<String, Object>();
            map.put("text", comment);
            map.put("type", 10);
            String params = JSONObject.toJSON(map).toString();
            System.out.println(params);
            System.out.println(params);
            String accessToken = "YOUR_ACCESS_TOKEN";
            // The response is only printed. Any exception is caught and printed below, so this
            // method never throws and always returns null.
            String result = HttpUtil.post(commentTagUrl, accessToken, params);
            System.out.println(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return null;
	}
	
	/**
	 * 评论观点抽取
	 * @return 关键词及对应形容词列表
	 * @throws Exception 
	 */
	public List<KeyWordAndAdj> getCommentTag(String comment) throws Exception{
	    String accessToken = authService.getToken();
	    List<KeyWordAndAdj> resultList = new ArrayList<KeyWordAndAdj>();// 返回结果
	    
        // The comment is handed to HttpUtil.post unchanged, so the caller must pass it already in
        // the request-body format the service expects.
        String result = HttpUtil.post(HttpUrl.baiduCommentTag, accessToken, comment);
        JSONObject json = JSONObject.parseObject(result);
        // The loop below assumes the response has an items array whose entries all carry abstract,
        // adj and prop. Without them a null dereference throws out to the caller.
        JSONArray array = json.getJSONArray("items");// 评论标签解析数组
        
        // The TreeSet sorts the phrases and drops duplicates, so each distinct phrase is scanned
        // only once in the matching loop. The abstracts buffer still receives every repeat, so
        // frequent phrases weigh more in keyword extraction.
        Set<String> list = new TreeSet<String>();// 去重集合
        String tempStr = "";
        StringBuffer abstracts = new StringBuffer();// 所有评论摘要合并字符串
        for( int i = 0; i < array.size(); i++ ){
        	tempStr = array.getJSONObject(i).get("abstract").toString();
        	String adj = array.getJSONObject(i).get("adj").toString();
        	// With no adjective, only the prop field is kept and the abstract is discarded
        	// unprocessed. With an adjective, the abstract goes through handleStrService.handle
        	// first.
        	if(StringUtils.isEmpty(adj)){// 无形容词（单个评论判断规则,防止content+adj= null;）
        		tempStr = array.getJSONObject(i).get("prop").toString();
        	}else{
        		tempStr = handleStrService.handle(tempStr);// 处理摘要并返回
        	}
        	list.add(tempStr);
        	abstracts.append(tempStr+";");
        	System.out.println(tempStr);// 控制台打印输出处理后的评论
        }
        

        
        // This must run before extractKeyword so that custom words and their parts of speech shape
        // the segmentation.
        customDefined.changeWordPropertie();// 自定义词典并设置词性
        // 提取500个关键词
        // This returns at most 500 keywords. Fewer come back when the joined text holds fewer.
        List<String> keywordList = HanLP.extractKeyword(abstracts.toString(), 500);
        System.out.println(keywordList);
        // 关键词筛选,返回名词
        List<String> keyword = handleStrService.handleAdj(keywordList, "noun");
        System.out.println("noun:"+keywordList);
        // 映射Bean，返回配置关键词及对应形容词的所有集合，不排除词性错误
        for (String temp : keyword) {
        	KeyWordAndAdj obj = new KeyWordAndAdj();
        	obj.setKeyWord(temp);// 1.设置关键词
        	Set<String> adjList = new TreeSet<String>();//2.设置形容词
        	// Matching is by substring. For example, keyword 内饰 matches both 内饰做工 and 内饰太单调了, and
        	// the adjectives from both phrases merge into one set.
        	for (String str : list) {
        		if(str.contains(temp)){// 评论包含关键词
        			adjList.addAll(handleStrService.handleAdj(str, "adj"));
        		}
			}
        	// A keyword that appears in no phrase, or whose phrases yield no adjectives, still
        	// gets an entry with an empty adjective set.
        	obj.setAdj(adjList);//3.绑定形容词
        	resultList.add(obj);//4.添加入返回集合中
		}
		return resultList;
	}

}
