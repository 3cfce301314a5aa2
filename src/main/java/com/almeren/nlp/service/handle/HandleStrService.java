/*
 * Pulls the text out of a span-wrapped string and splits Chinese text into words with HanLP,
 * keeping words by part-of-speech tag. The single-text handleAdj overloads segment independently:
 * one uses a CRF segmenter and returns the raw terms, the other uses HanLP's default segmenter and
 * filters by the requested type. The list overload feeds each text through the filtering overload
 * and concatenates the results in input order.
 */
package com.almeren.nlp.service.handle;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.corpus.tag.Nature;
import com.hankcs.hanlp.dictionary.CustomDictionary;
import com.hankcs.hanlp.seg.CRF.CRFSegment;
import com.hankcs.hanlp.seg.Segment;
import com.hankcs.hanlp.seg.common.Term;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class HandleStrService {

    public String handle(String orig) {
        // A null input gives the empty string, not null.
        String result = "";
        if (orig != null) {
            // Only the first of each tag counts, so "</span>x<span>" has end 0 before begin 8 and
            // is returned unchanged.
            int beginIndex = orig.indexOf("<span>");
            int endIndex = orig.indexOf("</span>");
            // 6 is the length of "<span>", so the text between the first opening and first closing
            // tag is kept: "a<span>xy</span>" gives begin 1, start 7, end 9, result "xy". A text
            // without that pair of tags is kept whole.
            result = (beginIndex < 0 || endIndex < beginIndex + 6) ? orig : orig.substring((beginIndex + 6), endIndex);
        }
        return result;
    }

    public List<Term> handleAdj(String text) {
        // This is a static HanLP setting, so it stays on for every later segmentation in the
        // process, not only this call.
        HanLP.Config.ShowTermNature = true;
        // With the custom dictionary disabled, words added through CustomDictionary do not change
        // how this segmenter splits text.
        Segment segment = new CRFSegment().enableCustomDictionary(false);
        List<Term> termList = segment.seg(text);
        return termList;
    }

    /**
     * Duplicate words across or within texts are all kept.
     */
    public List<String> handleAdj(List<String> texts,String type){
        List<String> result=new ArrayList<>();
        for(String temp : texts){
            result.addAll(handleAdj(temp,type));
        }
        return  result;
    }

    /**
     * "adj" keeps terms tagged a, ad or an; "noun" keeps terms tagged n, nz or vn that are also in
     * the list below; any other type gives an empty list.
     */
    public List<String> handleAdj(String text,String type) {
        List<String> result=new ArrayList<>();
        List<Term> termList = HanLP.segment(text);
        System.out.println(termList);
        for (Term term : termList) {
            if("adj".equals(type) && (Nature.a.equals(term.nature)||Nature.ad.equals(term.nature)||Nature.an.equals(term.nature))){
                result.add(term.word);
            }
            if("noun".equals(type) && (Nature.n.equals(term.nature)||Nature.nz.equals(term.nature)||Nature.vn.equals(term.nature))){
                // Wrapping the word in semicolons makes contains match whole list entries only:
                // for a term "ab" and an entry "abc", ";ab;" is not found in ";abc;".
                StringBuffer sb=new StringBuffer();
                sb.append(";");
                sb.append(term.word);
                sb.append(";");
                // keep only nouns that appear in the fixed list of car attributes
                if(";\u5916\u89c2;\u52a8\u529b;\u5185\u9970;\u914d\u7f6e;\u5927\u6c14;\u6837\u5b50;\u8f66\u578b;\u5916\u5f62;\u7a7a\u95f4;\u9020\u578b;\u8bbe\u8ba1;\u6027\u4ef7\u6bd4;\u53d8\u901f\u7bb1;\u5916\u578b;\u6863\u6b21;\u79d1\u6280\u611f;\u97f3\u54cd\u6548\u679c;\u4ef7\u683c;\u5916\u89c2\u8bbe\u8ba1;\u8f66\u8eab;\u79d1\u6280;\u6027\u80fd;\u5e95\u76d8;\u9759\u97f3;\u529f\u80fd;\u54c1\u724c;\u79d1\u6280\u542b\u91cf;\u505a\u5de5;\u5b89\u5168\u6027;\u6280\u672f;\u6cb9\u8017;\u64cd\u63a7\u6027;\u64cd\u4f5c;\u4ef7\u4f4d;\u53e3\u7891;\u5185\u90e8\u7a7a\u95f4;\u6b3e\u5f0f;\u914d\u7f6e;\u52a8\u529b;\u5916\u89c2;\u6863\u6b21;\u6cb9\u8017;\u5b89\u5168\u6027;\u7cfb\u7edf;\u8f66\u8eab;\u901f\u5ea6;\u4ef7\u683c;\u7a7a\u95f4;\u5916\u578b;\u529f\u80fd;\u5185\u9970;\u7528\u6599;\u6280\u672f;\u6027\u4ef7;\u9020\u578b;\u5916\u5f62;\u7a33\u5b9a\u6027;\u4ef7\u94b1;\u8bbe\u8ba1;\u53d1\u52a8\u673a;\u6750\u6599;\u5ea7\u6905;\u540e\u5907\u7bb1;\u5185\u90e8\u7a7a\u95f4;\u9020\u578b;\u8bbe\u8ba1;\u65b0\u6280\u672f;\u5b9e\u7528\u6027;\u5916\u8868;\u97f3\u54cd;\u901f\u5ea6;".contains(sb.toString())){
                    result.add(term.word);
                }
            }
        }
        return result;
    }
    
    //加载用户字典，可以直接在词典中添加新词
    private void customDictionary() {
        // The attribute string is HanLP's "nature frequency" form, so each entry is registered
        // with that tag and a frequency of 1 in the shared custom dictionary.
        CustomDictionary.add("太低", "a 1");
        CustomDictionary.add("时尚", "a 1");
        CustomDictionary.add("大点", "a 1");
        CustomDictionary.add("太强", "a 1");
        CustomDictionary.add("三缸", "n 1");
        CustomDictionary.add("塑料感", "n 1");
    }
}
