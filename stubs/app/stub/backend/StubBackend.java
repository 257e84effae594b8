package app.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.base.net.HttpUtils;
import app.lib.core.security.RequestSigner;

/**
 * Stand-in for the app's backend server, which cannot be had here. A small HTTP server (JDK
 * com.sun.net.httpserver) keeping one user's state in memory, seeded from seed.json beside this
 * file: it serves every ApiService path, the WeChat bind stand-in's call, the withdraw records and
 * the idiom paths of CCYAdActivity. Signed requests are checked the way RequestSigner and
 * HttpUtils sign them and refused when they do not match; every answer is computed from the state.
 * Run on its own: java app.stub.backend.StubBackend PORT (from the project root). Tests:
 * StubBackend.start(0) returns the loopback port it listens on.
 */
public class StubBackend {
    static final String SEED = "stubs/app/stub/backend/seed.json";
    /** Requests whose "sign" carries a RequestSigner.buildParams packet (cash_bean: signTimestamp). */
    static final Set<String> SIGNED = new HashSet<>(java.util.Arrays.asList("/task/cash_bean", "/task/reward",
            "/task/phone_collect", "/task/scene", "/task/ad_award", "/task/voice_award", "/ad/double_award",
            "/user/xs_award", "/taskcenter/send_award"));

    private final JsonObject state;
    private final JsonObject user;
    private final Map<Long, Long> readyAt = new HashMap<>();
    private final JsonArray records = new JsonArray();
    private final Set<Long> awardableIdiomLogs = new HashSet<>();
    private int idiomIndex;
    private long nextLogId = 1;

    StubBackend(JsonObject seed) {
        state = seed;
        user = state.getAsJsonObject("user");
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stub backend listening on port " + start(Integer.parseInt(args[0])));
    }

    /** Starts a backend with fresh seed state on a loopback port (0: any free one) and returns the port. */
    public static int start(int port) throws IOException {
        StubBackend backend = new StubBackend(JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", backend::handle);
        server.start();
        return server.getAddress().getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement answer;
        synchronized (this) {
            try {
                answer = path.startsWith("/bu/") ? idiom(path, form(body)) : route(path, body);
            } catch (Refused r) {
                answer = path.startsWith("/bu/") || path.startsWith("/taskcenter/") ? idiomFail(r.getMessage())
                        : result(r.code, r.getMessage(), null);
            } catch (RuntimeException e) {
                answer = result(400, "请求错误: " + e, null);
            }
        }
        byte[] out = (answer == null ? "not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JsonElement route(String path, String body) {
        JsonElement parsed = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        JsonObject req = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        JsonObject signed = SIGNED.contains(path) ? checkSign(path, req) : null;
        switch (path) {
            case "/user/device_login":
                user.addProperty("device", parsed.getAsString());
                return ok(login());
            case "/user/wx_bind":
                user.addProperty("is_wx_bind", 1);
                user.addProperty("nickname", req.has("nickname") ? str(req, "nickname") : "微信用户");
                return ok(login());
            case "/config/base":
                JsonObject base = state.getAsJsonObject("base_config").deepCopy();
                base.addProperty("today_double_num", num(user, "today_double_num"));
                return ok(base);
            case "/config/double":
                return ok(state.get("double_config"));
            case "/config/tips":
                return ok(state.get("tips"));
            case "/task/list":
                return ok(taskList());
            case "/task/cash_bean":
            case "/tx/data":
                return ok(txData());
            case "/task/vip_link":
                return ok(state.get("vip"));
            case "/task/reward":
                return ok(taskReward(num(req, "logid")));
            case "/task/phone_collect":
                return ok(collectPhone());
            case "/task/reward_log":
            case "/task/reward_log_new":
                return ok(claimTask(num(req, "id")));
            case "/task/award_claim":
                return ok(claimAwardTask(num(req, "user_task_id")));
            case "/task/scene":
                countView((int) num(req, "sceneid"));
                return ok(new JsonObject());
            case "/task/ad_award":
                countView((int) num(req, "bonus_type"));
                return ok(award(state.getAsJsonObject("ad_award"), 1));
            case "/task/voice_award":
                countView(13);
                return ok(award(state.getAsJsonObject("voice_award"), 1));
            case "/user/center":
                return ok(myCenter());
            case "/tx/withdraw":
                return ok(withdraw((int) num(req, "cash_id")));
            case "/tx/records":
                return ok(records);
            case "/ad/report_error":
            case "/ad/report_show":
                return ok(null);
            case "/ad/double_award":
                return ok(doubleAward(str(signed, "value")));
            case "/user/xs_award":
                return ok(xsAward(!"0".equals(str(signed, "value"))));
            case "/taskcenter/send_award":
                return sendIdiomAward(num(req, "task_id"), num(req, "logid"));
            default:
                return null;
        }
    }

    // ---------- signatures ----------

    /** Unpacks and checks a RequestSigner signature; returns its packet (null for signTimestamp). */
    private static JsonObject checkSign(String path, JsonObject req) {
        String time = str(req, "time");
        String sign = str(req, "sign");
        if (time == null || sign == null) throw new Refused(403, "缺少签名");
        if (path.equals("/task/cash_bean")) {
            if (!sign.equals(RequestSigner.getInstance().signTimestamp(time))) throw new Refused(403, "签名错误");
            return null;
        }
        JsonObject p;
        try {
            p = JsonParser.parseString(decode(sign)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refused(403, "签名错误");
        }
        if (!time.equals(str(p, "time")) || !RequestSigner.getInstance().sign(str(p, "value"), time).equals(str(p, "token"))) {
            throw new Refused(403, "签名错误");
        }
        return p;
    }

    /** Reverses Encoder.encode: Base64, then the text bytes followed by two check bytes (XOR of the text). */
    static String decode(String encoded) {
        byte[] b = Base64.getMimeDecoder().decode(encoded);
        int n = b.length - 2;
        byte check = 0;
        for (int i = 0; i < n; i++) check ^= b[i];
        if (n < 0 || b[n] != check || b[n + 1] != check) throw new IllegalArgumentException("check bytes");
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }

    // ---------- user, configs ----------

    private JsonObject login() {
        JsonObject l = new JsonObject();
        for (String k : new String[]{"is_xs_award", "xs_award", "xs_txq_num", "xs_award_is_draw", "xs_show_amount",
                "is_tuiguang", "is_wx_bind", "nickname"}) {
            l.add(k, user.get(k));
        }
        return l;
    }

    private void addAward(long gold, long txq) {
        inc(user, "coins", gold);
        inc(user, "today_coins", gold);
        inc(user, "txq_num", txq);
    }

    private JsonObject award(JsonObject spec, int times) {
        long gold = num(spec, "gold") * times, txq = num(spec, "txq_num") * times;
        addAward(gold, txq);
        JsonObject a = new JsonObject();
        a.addProperty("gold", gold);
        a.addProperty("txq_num", txq);
        return a;
    }

    private JsonObject myCenter() {
        JsonObject c = new JsonObject();
        c.addProperty("todaycoin", num(user, "today_coins"));
        c.addProperty("credits", String.valueOf(num(user, "coins")));
        c.add("welfare", user.get("welfare"));
        c.add("txq_num", user.get("txq_num"));
        return c;
    }

    private JsonObject xsAward(boolean withVideo) {
        if (num(user, "is_xs_award") != 1) throw new Refused(400, "新人红包已领取");
        int times = withVideo ? 2 : 1;
        long gold = num(user, "xs_award") * times, txq = num(user, "xs_txq_num") * times;
        addAward(gold, txq);
        user.addProperty("is_xs_award", 0);
        JsonObject a = new JsonObject();
        a.addProperty("is_xs_award", 0);
        a.addProperty("xs_award", gold);
        a.addProperty("xs_txq_num", txq);
        return a;
    }

    /** The ecpm (signed value) times 100 picks the double-config band (min_num, max_num] of the award. */
    private JsonObject doubleAward(String ecpmText) {
        if (num(user, "today_double_num") >= num(state.getAsJsonObject("base_config"), "double_limit_num")) {
            throw new Refused(400, "今日翻倍次数已用完");
        }
        double ecpm;
        try {
            ecpm = Double.parseDouble(ecpmText) * 100;
        } catch (NumberFormatException e) {
            ecpm = 0;
        }
        JsonArray bands = state.getAsJsonObject("double_config").getAsJsonArray("config");
        JsonObject band = bands.get(bands.size() - 1).getAsJsonObject();
        for (JsonElement e : bands) {
            JsonObject b = e.getAsJsonObject();
            if (ecpm > num(b, "min_num") && ecpm <= num(b, "max_num")) {
                band = b;
                break;
            }
        }
        inc(user, "today_double_num", 1);
        addAward(num(band, "award"), num(band, "txq_num"));
        JsonObject a = new JsonObject();
        a.add("award", band.get("award"));
        a.add("txq_num", band.get("txq_num"));
        return a;
    }

    // ---------- task tab ----------

    private JsonObject taskList() {
        long now = System.currentTimeMillis();
        JsonArray daily = state.getAsJsonArray("daily");
        for (JsonElement e : daily) {
            JsonObject t = e.getAsJsonObject();
            Long ready = readyAt.get(num(t, "id"));
            t.addProperty("sy_time", ready == null ? 0 : Math.max(0, (ready - now + 999) / 1000));
        }
        JsonObject list = new JsonObject();
        JsonObject taskList = new JsonObject();
        taskList.add("daily", daily);
        list.add("task_list", taskList);
        list.add("signs", state.get("signs"));
        JsonObject signData = new JsonObject();
        signData.add("sign", state.get("signs"));
        signData.add("task_list", state.get("sign_tasks"));
        list.add("sign_data", signData);
        list.add("award_task", state.get("award_task"));
        list.add("phone_data", phoneData(0, 0));
        return list;
    }

    private JsonObject task(String key, long value) {
        for (JsonElement e : state.getAsJsonArray("daily")) {
            if (num(e.getAsJsonObject(), key) == value) return e.getAsJsonObject();
        }
        return null;
    }

    /** One more watched view of the scene's daily task; it becomes claimable (3) at times, and waits jg_time. */
    private void countView(int scene) {
        countView(task("scene", scene));
    }

    private void countView(JsonObject t) {
        if (t == null || num(t, "task_status") >= 3) return;
        inc(t, "vtimes", 1);
        if (num(t, "vtimes") >= num(t, "times")) t.addProperty("task_status", 3);
        if (num(t, "jg_time") > 0) readyAt.put(num(t, "id"), System.currentTimeMillis() + num(t, "jg_time") * 1000);
    }

    private JsonObject payTask(JsonObject t) {
        t.addProperty("task_status", 4);
        JsonObject spec = new JsonObject();
        spec.add("gold", t.get("amount"));
        spec.add("txq_num", t.get("txq_num"));
        return award(spec, 1);
    }

    private JsonObject claimTask(long id) {
        JsonObject t = task("id", id);
        if (t == null || num(t, "task_status") != 3) throw new Refused(400, "任务未完成或已领取");
        return payTask(t);
    }

    /** A watched video of the daily task with this id (scene 40): counts the view and pays the per-view award. */
    private JsonObject taskReward(long id) {
        JsonObject t = task("id", id);
        if (t == null || num(t, "task_status") >= 3) throw new Refused(400, "任务不存在或已完成");
        countView(t);
        return award(state.getAsJsonObject("ad_award"), 1);
    }

    private JsonObject claimAwardTask(long userTaskId) {
        JsonObject a = state.getAsJsonObject("award_task");
        if (num(a, "user_task_id") != userTaskId || num(a, "status") != 3) throw new Refused(400, "暂不可领取");
        a.addProperty("status", 4);
        return award(a, 1);
    }

    private JsonObject phoneData(long gold, long txq) {
        JsonObject p = state.getAsJsonObject("phone");
        JsonObject d = new JsonObject();
        d.add("challenges", p.get("challenges"));
        d.add("current_challenge_level", p.get("current_challenge_level"));
        d.addProperty("can_challenge", num(p, "current_challenge_level") <= p.getAsJsonArray("challenges").size());
        d.addProperty("gold", gold);
        d.addProperty("txq_num", txq);
        return d;
    }

    /** Passes the current phone challenge level and pays the level's award. */
    private JsonObject collectPhone() {
        JsonObject p = state.getAsJsonObject("phone");
        if (num(p, "current_challenge_level") > p.getAsJsonArray("challenges").size()) {
            throw new Refused(400, "请明天继续闯关换手机");
        }
        inc(p, "current_challenge_level", 1);
        addAward(num(p, "gold"), num(p, "txq_num"));
        return phoneData(num(p, "gold"), num(p, "txq_num"));
    }

    // ---------- withdraw ----------

    private JsonObject txData() {
        long coins = num(user, "coins");
        JsonObject d = new JsonObject();
        d.add("cash", state.get("cash"));
        d.addProperty("credit", coins);
        d.addProperty("credit_content", coins + "金币≈" + coins / 10000.0 + "元");
        d.add("txflag", user.get("txflag"));
        d.add("today_txflag", user.get("today_txflag"));
        d.add("txq_num", user.get("txq_num"));
        d.addProperty("weixin", num(user, "is_wx_bind") == 1 ? str(user, "nickname") : "");
        d.add("welfare", user.get("welfare"));
        d.add("wxkf", state.getAsJsonObject("base_config").get("wxkf"));
        return d;
    }

    /** Checks the option against the user's state, deducts coins (types 1, 3) and txq (types 2, 3). */
    private JsonObject withdraw(int cashId) {
        JsonObject c = null;
        for (JsonElement e : state.getAsJsonArray("cash")) {
            if (num(e.getAsJsonObject(), "cash_id") == cashId) c = e.getAsJsonObject();
        }
        if (c == null) throw new Refused(400, "提现档位不存在");
        if (num(user, "is_wx_bind") != 1) throw new Refused(400, "请先绑定微信");
        if (num(c, "cash_num_do") >= num(c, "cash_num") || num(user, "today_txflag") >= num(user, "txflag")) {
            throw new Refused(400, "该金额今日已达上限，换个金额再试试！");
        }
        long type = num(c, "cash_type");
        long txqNeed = type != 1 && c.has("txq_task") ? num(c.getAsJsonObject("txq_task"), "num") : 0;
        long coinNeed = type != 2 ? num(c, "amount") : 0;
        if (num(user, "coins") < coinNeed) throw new Refused(400, "金币不足");
        if (num(user, "txq_num") < txqNeed) throw new Refused(400, "提现券不足");
        inc(user, "coins", -coinNeed);
        inc(user, "txq_num", -txqNeed);
        inc(c, "cash_num_do", 1);
        inc(user, "today_txflag", 1);
        JsonObject r = new JsonObject();
        r.add("money", c.get("actual_rmb"));
        if (c.has("tx_reward")) {
            JsonObject reward = c.getAsJsonObject("tx_reward");
            addAward(num(reward, "gold_num"), num(reward, "txq_num"));
            r.add("tx_reward", reward);
        }
        JsonObject record = new JsonObject();
        record.add("money", c.get("actual_rmb"));
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.addProperty("status", "提现成功");
        records.add(record);
        return r;
    }

    // ---------- idiom quiz (form posts of HttpUtils; answers are bare MCCYData / MTaskRewardLogid) ----------

    private static Map<String, String> form(String body) {
        Map<String, String> m = new TreeMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** The form's "sign" is HttpUtils.sign of the other fields; "b" is the encoded request time. */
    private static void checkFormSign(Map<String, String> f) {
        String sign = f.remove("sign");
        try {
            Long.parseLong(decode(f.get("b")));
        } catch (RuntimeException e) {
            throw new Refused(403, "签名错误");
        }
        if (!HttpUtils.sign(new TreeMap<String, Object>(f)).equals(sign)) throw new Refused(403, "签名错误");
    }

    private JsonElement idiom(String path, Map<String, String> f) {
        checkFormSign(f);
        JsonObject quiz = state.getAsJsonObject("idiom");
        JsonArray list = quiz.getAsJsonArray("list");
        if (path.equals("/bu/idiom")) return question(list.get(idiomIndex).getAsJsonObject());
        if (!path.equals("/bu/submit_idiom")) return null;
        if (num(quiz, "today_hits") <= 0) throw new Refused(400, "今日答题次数已用完");
        JsonObject asked = null;
        for (JsonElement e : list) {
            if (String.valueOf(num(e.getAsJsonObject(), "id")).equals(f.get("idiom_id"))) asked = e.getAsJsonObject();
        }
        if (asked == null) throw new Refused(400, "题目不存在");
        inc(quiz, "today_hits", -1);
        boolean correct = str(asked, "answer").equals(f.get("answer"));
        long logId = nextLogId++;
        if (correct) awardableIdiomLogs.add(logId);
        idiomIndex = (idiomIndex + 1) % list.size();
        // The next question, with the explanation of the one just answered.
        JsonObject d = question(list.get(idiomIndex).getAsJsonObject());
        for (String k : new String[]{"cy1", "explain1", "chu1", "cy2", "explain2", "chu2"}) d.add(k, asked.get(k));
        d.addProperty("logid", logId);
        d.addProperty("is_correct", correct ? 1 : 0);
        return d;
    }

    private JsonObject question(JsonObject q) {
        JsonObject d = new JsonObject();
        d.addProperty("status", 1);
        d.addProperty("msg", "ok");
        d.add("idiom_id", q.get("id"));
        d.add("today_hits", state.getAsJsonObject("idiom").get("today_hits"));
        d.add("answer_list", q.get("answer_list"));
        JsonArray words = new JsonArray();
        for (Map.Entry<String, JsonElement> cell : q.getAsJsonObject("cells").entrySet()) {
            JsonObject w = new JsonObject();
            w.addProperty("index", Integer.parseInt(cell.getKey()));
            w.add("word", cell.getValue());
            words.add(w);
        }
        d.add("words", words);
        for (String k : new String[]{"cy1", "explain1", "chu1", "cy2", "explain2", "chu2"}) d.add(k, q.get(k));
        return d;
    }

    /** Pays a correctly answered idiom once, and counts it on the idiom task. */
    private JsonObject sendIdiomAward(long taskId, long logId) {
        if (!awardableIdiomLogs.remove(logId)) throw new Refused(400, "没有可领取的奖励");
        JsonObject t = task("id", taskId);
        if (t != null) countView((int) num(t, "scene"));
        JsonObject spec = state.getAsJsonObject("idiom_award");
        addAward(num(spec, "award"), num(spec, "txq_num"));
        JsonObject r = new JsonObject();
        r.addProperty("status", 1);
        r.add("data", spec);
        return r;
    }

    private static JsonObject idiomFail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("msg", msg);
        JsonObject none = new JsonObject();
        none.addProperty("award", 0);
        none.addProperty("txq_num", 0);
        r.add("data", none);
        return r;
    }

    // ---------- JSON helpers ----------

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject ok(JsonElement data) {
        return result(200, "ok", data);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static void inc(JsonObject o, String key, long by) {
        o.addProperty(key, num(o, key) + by);
    }
}
