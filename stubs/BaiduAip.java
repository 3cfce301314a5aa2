/*
 * Stand-in for Baidu's NLP server, which can't be reached here: a small HTTP server that answers
 * the two addresses this project calls, the token address and the comment-tag address, doing the
 * work itself with HanLP. Start: java -cp <hanlp and fastjson jars> stubs/BaiduAip.java PORT
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.seg.common.Term;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tokens handed out by token are kept in one concurrent set, and commentTag accepts only those, so
 * tokens issued before a restart are rejected.
 */
public class BaiduAip {

    private static final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/oauth/2.0/token", BaiduAip::token);
        server.createContext("/rpc/2.0/nlp/v2/comment_tag", BaiduAip::commentTag);
        server.start();
        System.out.println("BaiduAip stand-in listening on 127.0.0.1:" + args[0]);
    }

    private static void token(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> query = query(exchange);
        JSONObject answer = new JSONObject();
        // Any non-empty client id and secret get a token here, unlike Baidu, which checks them
        // against a registered application.
        if ("client_credentials".equals(query.get("grant_type")) && !isEmpty(query.get("client_id"))
                && !isEmpty(query.get("client_secret"))) {
            String token = UUID.randomUUID().toString().replace("-", "");
            // Tokens stay valid here for the life of the process, whatever expires_in says, unlike
            // Baidu's, which lapse once that time has passed.
            tokens.add(token);
            answer.put("access_token", token);
            answer.put("expires_in", 2592000);
            send(exchange, 200, answer);
        } else {
            answer.put("error", "invalid_client");
            answer.put("error_description", "unknown client id or secret");
            send(exchange, 401, answer);
        }
    }

    private static void commentTag(HttpExchange exchange) throws java.io.IOException {
        Map<String, String> query = query(exchange);
        JSONObject answer = new JSONObject();
        if (!tokens.contains(query.get("access_token"))) {
            answer.put("error_code", 110);
            answer.put("error_msg", "Access token invalid or no longer valid");
            send(exchange, 200, answer);
            return;
        }
        // like the real server, the body is read as GBK unless the query says charset=UTF-8
        Charset charset = "UTF-8".equalsIgnoreCase(query.get("charset")) ? StandardCharsets.UTF_8 : Charset.forName("GBK");
        String text = JSONObject.parseObject(new String(exchange.getRequestBody().readAllBytes(), charset)).getString("text");
        JSONArray items = new JSONArray();
        for (String clause : text.split("[;，。！？\r\n]")) {
            JSONObject item = tag(clause.trim());
            if (item != null) {
                items.add(item);
            }
        }
        answer.put("items", items);
        send(exchange, 200, answer);
    }

    /** One item for a clause that holds a noun: its first noun, the adjective said of it and the span between. */
    private static JSONObject tag(String clause) {
        List<Term> terms = HanLP.segment(clause);
        int offset = 0, nounStart = -1, nounEnd = -1, adjStart = -1, adjEnd = -1;
        String prop = null, adj = "";
        for (Term term : terms) {
            String nature = term.nature.toString();
            if (prop == null && nature.startsWith("n")) {
                prop = term.word;
                nounStart = offset;
                nounEnd = offset + term.word.length();
            } else if (adj.isEmpty() && (nature.equals("a") || nature.equals("ad") || nature.equals("an"))) {
                adj = term.word;
                adjStart = offset;
                adjEnd = offset + term.word.length();
            }
            offset += term.word.length();
        }
        if (prop == null) {
            return null;
        }
        // Items carry only prop, adj and abstract, unlike Baidu's, which also give sentiment and
        // begin and end positions.
        JSONObject item = new JSONObject();
        item.put("prop", prop);
        item.put("adj", adj);
        if (adj.isEmpty()) {
            item.put("abstract", clause);
        } else {
            int begin = Math.min(nounStart, adjStart), end = Math.max(nounEnd, adjEnd);
            item.put("abstract", clause.substring(0, begin) + "<span>" + clause.substring(begin, end) + "</span>" + clause.substring(end));
        }
        return item;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws java.io.IOException {
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
