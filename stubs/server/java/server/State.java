// Part of the replacement backend: a stand-in for the real server, which can't be had.
package server;

import static server.Req.obj;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Everything the server knows, kept in memory: user data written by the actions, and the catalogue
 * (hospitals, banners, articles, courses, products, ...) built in code at start. Fields are public so
 * tests can read and seed them; lock on this object when touching it while the server runs.
 */
public final class State {
    /** Host of the API (after login) and of every file URL handed out. */
    public static final String HOST = "http://api.service.example";
    /** Base URL of all calls after login, answered as {@code service} (no trailing slash). */
    public String service = HOST + "/api";
    public static final String FILES = HOST + "/files/";
    public static final List<String> TITLES = List.of("妈妈", "爸爸", "爷爷", "奶奶", "外公", "外婆");
    /** Merchant data for the WeChat pay parameters of {@code payorder}. */
    public String wxAppId = "wx5d1c0a7f3e2b4c69", wxPartnerId = "1900000109", wxKey = "replacementbackendpaykey00000000";

    public final SecureRandom random = new SecureRandom();
    private int seq = 100;

    // ---- user data -----------------------------------------------------------------------------
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Verify code last sent to each mobile (consumed by a successful regist/fastlogin). */
    public final Map<String, String> smsCodes = new HashMap<>();
    public volatile String lastSmsMobile = "", lastSmsCode = "";
    public final Map<String, Baby> babies = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final Map<String, List<Address>> addresses = new HashMap<>();
    public final Map<String, String> defaultAddress = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Ask> asks = new LinkedHashMap<>();
    public final List<CheckUpload> checkUploads = new ArrayList<>();
    /** Likes and comments by target id (a post id or a counsel service id). */
    public final Map<String, List<Heart>> hearts = new HashMap<>();
    /** Posts in publishing order (the feed shows them newest first). */
    public final Map<String, Post> posts = new LinkedHashMap<>();
    /** Parcel tracking steps by waybill number, newest first, as the carrier reports them. */
    public final Map<String, List<Map<String, Object>>> tracks = new HashMap<>();

    // ---- catalogue (seeded) --------------------------------------------------------------------
    public final List<Map<String, Object>> menu = new ArrayList<>();
    public final List<Map<String, Object>> hospitals = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> banners = new HashMap<>();
    public final List<Map<String, Object>> articles = new ArrayList<>();
    public final List<Map<String, Object>> courses = new ArrayList<>();
    public final List<Map<String, Object>> checks = new ArrayList<>();
    public final List<Map<String, Object>> services = new ArrayList<>();
    public final List<Map<String, Object>> products = new ArrayList<>();
    public final List<Map<String, Object>> books = new ArrayList<>();
    public final List<Map<String, Object>> cards = new ArrayList<>();
    /** Vaccine schedule: periods {caption, items[{id, name, must, url}]}. */
    public final List<Map<String, Object>> vaccines = new ArrayList<>();
    /** Sample birth-record parts shown while the baby has none of its own. */
    public final Map<String, String> samples = new HashMap<>();
    public String videoThumb;

    public static final class User {
        public String mobile, password = "", nickname, logourl = "", vip = "0", token = "", passport = "";
        public final Set<String> books = new LinkedHashSet<>(), cards = new LinkedHashSet<>();
        /** Signed-up course id -> sign id. */
        public final Map<String, String> signs = new LinkedHashMap<>();
        /** Likes/comments on this user's posts already counted by getNewMsg. */
        public final Set<String> seenHearts = new LinkedHashSet<>();
    }

    public static final class Member {
        public String mobile, status;

        Member(String mobile, String status) {
            this.mobile = mobile;
            this.status = status;
        }
    }

    public static final class Baby {
        public String id, name = "", gender = "", birthday = "", birthhospitalid = "", checkhospitalid = "", logo = "";
        /** Family slots by title; status "1" invited, "2" joined. */
        public final Map<String, Member> family = new LinkedHashMap<>();
        public final Set<String> vaccines = new LinkedHashSet<>();
        /** Birth record: URLs of the baby's own uploads ("" = none yet). */
        public String foot = "", hand = "", face = "", info = "", say = "";
        public final List<String> cries = new ArrayList<>();
        public String isfoot = "0", waybill = "", express = "", expressCode = "";
    }

    public static final class StoredFile {
        public String id, name, type, url, thumburl;
        public byte[] bytes;
    }

    public static final class Address {
        public String id, province, city, county, address, name, tel;
    }

    public static final class Order {
        public String id, mobile, billcode, files = "", address = "", name = "", tel = "", createtime;
        public String billstatus = "0", paystatus = "0", partnerid = "", prepayid = "";
        public boolean delivered;
        public String ydcode = "", waybill = "", express = "", expressCode = "";
        /** {id, name, amount, model, logo, money}. */
        public final List<Map<String, Object>> items = new ArrayList<>();
    }

    public static final class Ask {
        public String id, mobile, serviceid, type, desc, tel, status = "0", createtime;
        public final List<String> images = new ArrayList<>(), thumbs = new ArrayList<>();
        public final List<Map<String, Object>> chat = new ArrayList<>();
    }

    public static final class CheckUpload {
        public String id, mobile, babyid, checkid, fileid, url, thumburl;
    }

    public static final class Heart {
        public String id, target, mobile, name, logo, type, text, createtime;
    }

    public static final class Post {
        public String id, babyid, mobile, type, text = "", datetime, ispublic = "1";
        public final List<String> url = new ArrayList<>(), thumburl = new ArrayList<>();
        public final List<String> accessrole = new ArrayList<>();
    }

    public State() {
        seed();
    }

    // ---- helpers --------------------------------------------------------------------------------

    public synchronized String newId(String prefix) {
        return prefix + (++seq);
    }

    public String randomHex(int len) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < len) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The verify code last sent to a mobile, or null. */
    public synchronized String codeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    public StoredFile file(String id) {
        StoredFile f = files.get(id);
        if (f == null) throw Req.fail("文件不存在：" + id);
        return f;
    }

    /** Stores bytes and gives them an id and a URL served by GET. */
    public StoredFile storeFile(String name, String type, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = newId("f");
        f.name = name == null ? "" : name;
        f.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
        f.bytes = bytes;
        int dot = f.name.lastIndexOf('.');
        String ext = dot >= 0 ? f.name.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "";
        f.url = FILES + f.id + ext;
        f.thumburl = f.type.startsWith("video") ? videoThumb : f.type.startsWith("image") ? f.url : "";
        files.put(f.id, f);
        return f;
    }

    /** The babies the mobile has joined, oldest first. */
    public List<Baby> babiesOf(String mobile) {
        List<Baby> out = new ArrayList<>();
        for (Baby b : babies.values()) if (titleOf(b, mobile) != null) out.add(b);
        return out;
    }

    /** The mobile's joined title on the baby, or null. */
    public static String titleOf(Baby b, String mobile) {
        for (Map.Entry<String, Member> e : b.family.entrySet())
            if (e.getValue().mobile.equals(mobile) && "2".equals(e.getValue().status)) return e.getKey();
        return null;
    }

    /** How the mobile is shown on things about this baby: the family title, else the nickname. */
    public String displayName(String mobile, Baby b) {
        String t = b == null ? null : titleOf(b, mobile);
        if (t != null) return t;
        User u = users.get(mobile);
        return u != null ? u.nickname : mobile;
    }

    public String logoOf(String mobile) {
        User u = users.get(mobile);
        return u == null ? "" : u.logourl;
    }

    /** Invitations for this mobile become joined family slots (on registration and login). */
    public void activateInvites(String mobile) {
        for (Baby b : babies.values())
            for (Member m : b.family.values()) if (m.mobile.equals(mobile) && "1".equals(m.status)) m.status = "2";
    }

    public Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) if (id.equals(m.get("id"))) return m;
        return null;
    }

    /** Applies what a paid order bought, once (the pay status itself only billing changes). */
    public synchronized void deliver(Order o) {
        if (!"1".equals(o.paystatus) || o.delivered) return;
        o.delivered = true;
        User u = users.get(o.mobile);
        for (Map<String, Object> it : o.items) {
            String id = (String) it.get("id"), model = (String) it.get("model");
            Map<String, Object> product = find(products, id);
            if (product != null && String.valueOf(product.get("model")).startsWith("vip_")) {
                if (u != null) u.vip = "1";
                if ("vip_foot".equals(product.get("model")) && u != null && !babiesOf(u.mobile).isEmpty())
                    babiesOf(u.mobile).get(0).isfoot = "1";
            } else if ("vip_ebook".equals(model) && u != null) {
                u.books.add(id);
            } else if ("vip_card".equals(model) && u != null) {
                u.cards.add(id);
            } else if (asks.containsKey(id)) {
                asks.get(id).status = "1";
            }
        }
    }

    // ---- seed -----------------------------------------------------------------------------------

    private String image(String name, int rgb) {
        return storeFile(name + ".png", "image/png", png(96, 96, rgb)).url;
    }

    private String page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
        return storeFile("page.html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)).url;
    }

    private String audio(String name) {
        return storeFile(name + ".wav", "audio/wav", wav(8000, 4000)).url;
    }

    private void seed() {
        videoThumb = image("video-thumb", 0x333333);
        String video = storeFile("sample.mp4", "video/mp4", new byte[0]).url;

        menu.add(obj("id", "menu_01", "name", "疫苗接种", "image", image("menu1", 0x4CAF50), "url", "", "status", "1", "msg", ""));
        menu.add(obj("id", "menu_02", "name", "宝宝测评", "image", image("menu2", 0x2196F3), "url", "", "status", "1", "msg", ""));
        menu.add(obj("id", "menu_03", "name", "指点阅读", "image", image("menu3", 0xFF9800), "url", "", "status", "1", "msg", ""));
        menu.add(obj("id", "menu_04", "name", "电子书", "image", image("menu4", 0x9C27B0), "url", "", "status", "1", "msg", ""));
        menu.add(obj("id", "menu_05", "name", "商城", "image", image("menu5", 0xF44336), "url", "", "status", "1", "msg", ""));
        menu.add(obj("id", "menu_h5", "name", "育儿百科", "image", image("menu6", 0x009688),
                "url", page("育儿百科", "新生儿护理、喂养与睡眠的常见问题。"), "status", "1", "msg", ""));

        String[][] hs = {
                {"北京协和医院", "三级甲等", "北京市", "北京市", "东城区", "帅府园1号"},
                {"北京妇产医院", "三级甲等", "北京市", "北京市", "朝阳区", "姚家园路251号"},
                {"上海市第一妇婴保健院", "三级甲等", "上海市", "上海市", "浦东新区", "高科西路2699号"},
                {"复旦大学附属妇产科医院", "三级甲等", "上海市", "上海市", "黄浦区", "方斜路419号"},
                {"广东省妇幼保健院", "三级甲等", "广东省", "广州市", "番禺区", "兴南大道521号"},
                {"广州市妇女儿童医疗中心", "三级甲等", "广东省", "广州市", "天河区", "金穗路9号"},
                {"深圳市妇幼保健院", "三级甲等", "广东省", "深圳市", "福田区", "红荔路2004号"},
                {"深圳市人民医院", "三级甲等", "广东省", "深圳市", "罗湖区", "东门北路1017号"}};
        for (int i = 0; i < hs.length; i++) {
            String[] h = hs[i];
            List<Map<String, Object>> doctors = new ArrayList<>();
            doctors.add(obj("logo", image("doctor" + i + "a", 0x607D8B), "name", "张" + "明华秀丽建国海燕红梅".charAt(i) + "医生",
                    "title", "主任医师", "description", "擅长高危妊娠管理与产前诊断。", "workdate", "周一上午、周三全天"));
            doctors.add(obj("logo", image("doctor" + i + "b", 0x795548), "name", "李" + "静芳颖雪晓燕婷玲".charAt(i) + "医生",
                    "title", "副主任医师", "description", "擅长新生儿保健与母乳喂养指导。", "workdate", "周二、周四上午"));
            hospitals.add(obj("id", "h" + (i + 1), "name", h[0], "logo", image("hospital" + i, 0x3F51B5), "layername", h[1],
                    "province", h[2], "city", h[3], "county", h[4], "address", h[2] + (h[2].equals(h[3]) ? "" : h[3]) + h[4] + h[5],
                    "url", page(h[0], h[0] + "是" + h[3] + "的" + h[1] + "医院，提供孕产与儿童保健服务。"), "doctor", doctors));
        }

        List<Map<String, Object>> home = new ArrayList<>();
        for (int i = 1; i <= 3; i++)
            home.add(obj("url", image("banner" + i, 0xE91E63 - i * 0x100000),
                    "href", page("活动" + i, "孕期活动第" + i + "期：专家讲座与免费咨询。")));
        banners.put("2", home);

        String[] topics = {"孕早期饮食注意事项", "孕期如何补充叶酸", "产检时间表全攻略", "孕中期运动指南", "胎动怎么数",
                "孕晚期睡眠姿势", "待产包清单", "顺产与剖宫产", "产后恢复要点", "母乳喂养入门", "新生儿黄疸", "宝宝疫苗知识"};
        for (int i = 0; i < topics.length; i++)
            articles.add(obj("image", image("article" + i, 0x8BC34A), "description", topics[i], "hits", String.valueOf(1200 - i * 73),
                    "url", page(topics[i], topics[i] + "：医生给准妈妈的实用建议。")));

        String[][] cs = {
                {"1", "孕期营养课", "王营养师", "2030-03-01 09:30:00", "北京妇产医院", "1"},
                {"1", "分娩呼吸法", "赵助产士", "2030-03-08 14:00:00", "上海市第一妇婴保健院", "1"},
                {"1", "新生儿护理实操", "陈护士长", "2020-01-10 09:00:00", "深圳市妇幼保健院", "0"},
                {"2", "孕期瑜伽入门", "刘老师", "2030-01-01 00:00:00", "在线课堂", "1"},
                {"2", "母乳喂养知识", "周医生", "2030-01-01 00:00:00", "在线课堂", "1"},
                {"2", "宝宝辅食添加", "吴营养师", "2030-01-01 00:00:00", "在线课堂", "1"}};
        for (int i = 0; i < cs.length; i++) {
            String[] c = cs[i];
            courses.add(obj("id", "s" + (i + 1), "category", c[0], "caption", c[1], "teacher", c[2], "begindatetime", c[3],
                    "publisher", c[4], "status", c[5], "description", c[1] + "，由" + c[2] + "主讲。", "image", image("course" + i, 0xFFC107),
                    "url", "2".equals(c[0]) ? page(c[1], c[1] + "课程视频与讲义。") : ""));
        }

        String[][] ks = {{"第一次产检", "孕6-8周", "确认宫内妊娠，建立孕期档案。"}, {"NT检查", "孕11-13周", "颈项透明层厚度检查。"},
                {"唐氏筛查", "孕15-20周", "血清学筛查。"}, {"大排畸", "孕20-24周", "系统超声检查。"}, {"糖耐量试验", "孕24-28周", "妊娠期糖尿病筛查。"},
                {"胎心监护", "孕36周起", "每周一次胎心监护。"}};
        for (int i = 0; i < ks.length; i++)
            checks.add(obj("id", "k" + (i + 1), "description", ks[i][0], "normaldate", ks[i][1], "content", ks[i][2],
                    "content_url", page(ks[i][0], ks[i][2])));

        String[][] ds = {{"孙丽娟", "主任医师", "北京妇产医院", "9.90", "39.90"}, {"钱海燕", "副主任医师", "广东省妇幼保健院", "6.90", "29.90"},
                {"郑晓明", "主治医师", "深圳市人民医院", "4.90", "19.90"}};
        for (int i = 0; i < ds.length; i++)
            services.add(obj("id", "d" + (i + 1), "logo", image("counsel" + i, 0x00BCD4), "name", ds[i][0], "title", ds[i][1],
                    "publisher", ds[i][2], "description", ds[i][0] + "，" + ds[i][2] + ds[i][1] + "，从事妇产科临床工作多年。",
                    "online", "1", "price1", ds[i][3], "price2", ds[i][4]));

        String[][] ps = {{"宝宝足印套装", "vip_foot", "1", "199.00"}, {"电子书年卡", "vip_ebook", "0", "99.00"},
                {"点读卡年卡", "vip_card", "0", "129.00"}, {"手足印纪念相框", "normal", "1", "158.00"}, {"婴儿柔湿巾", "normal", "0", "29.90"}};
        for (int i = 0; i < ps.length; i++) {
            String logo = image("product" + i, 0xCDDC39);
            products.add(obj("id", "p" + (i + 1), "name", ps[i][0], "model", ps[i][1], "needupload", ps[i][2], "price_now", ps[i][3],
                    "logo", logo, "image", logo, "slide", List.of(logo, image("product" + i + "b", 0xAFB42B)),
                    "content_url", page(ps[i][0], ps[i][0] + "：商品详情与使用说明。")));
        }

        String[][] bs = {{"宝宝睡前故事", "0", "html"}, {"孕期百问百答", "9.90", "html"}, {"科学育儿手册", "19.90", "text"},
                {"辅食添加图谱", "0", "pdf"}};
        for (int i = 0; i < bs.length; i++)
            books.add(obj("id", "b" + (i + 1), "name", bs[i][0], "image", image("book" + i, 0xFF5722), "price", bs[i][1],
                    "format", bs[i][2], "url", "html".equals(bs[i][2]) ? page(bs[i][0], bs[i][0] + "全文。")
                            : "pdf".equals(bs[i][2]) ? storeFile("book" + i + ".pdf", "application/pdf", pdf(3)).url
                            : storeFile("book.txt", "text/plain; charset=utf-8", (bs[i][0] + "\n第一章……").getBytes(StandardCharsets.UTF_8)).url));

        List<Map<String, Object>> pageContents = new ArrayList<>();
        for (int i = 1; i <= 2; i++)
            pageContents.add(obj("name", "第" + i + "页", "logo", image("card-page" + i, 0xFFEB3B), "url", "",
                    "point", List.of(obj("x", "40", "y", "60", "w", "200", "h", "120", "url", audio("card-point" + i + "a")),
                            obj("x", "300", "y", "400", "w", "160", "h", "100", "url", audio("card-point" + i + "b")))));
        cards.add(obj("id", "c1", "name", "认识动物", "image", image("card1", 0xFFEB3B), "price", "0", "type", "card", "contents", pageContents));
        cards.add(obj("id", "c2", "name", "经典儿歌", "image", image("card2", 0x03A9F4), "price", "12.00", "type", "audio",
                "contents", List.of(obj("name", "小星星", "logo", image("song1", 0x03A9F4), "url", audio("song1"), "point", List.of()),
                        obj("name", "两只老虎", "logo", image("song2", 0x03A9F4), "url", audio("song2"), "point", List.of()))));
        cards.add(obj("id", "c3", "name", "亲子手工", "image", image("card3", 0x673AB7), "price", "18.00", "type", "video",
                "contents", List.of(obj("name", "折纸小船", "logo", videoThumb, "url", video, "point", List.of()))));

        String[][][] vs = {
                {{"出生24小时内"}, {"v1", "乙肝疫苗（第1剂）", "1"}, {"v2", "卡介苗", "1"}},
                {{"1月龄"}, {"v3", "乙肝疫苗（第2剂）", "1"}},
                {{"2月龄"}, {"v4", "脊灰疫苗（第1剂）", "1"}, {"v5", "13价肺炎球菌疫苗（第1剂）", "0"}},
                {{"3月龄"}, {"v6", "百白破疫苗（第1剂）", "1"}, {"v7", "脊灰疫苗（第2剂）", "1"}},
                {{"8月龄"}, {"v8", "麻腮风疫苗（第1剂）", "1"}, {"v9", "乙脑减毒活疫苗（第1剂）", "1"}}};
        for (String[][] period : vs) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String[] v : Arrays.copyOfRange(period, 1, period.length))
                items.add(obj("id", v[0], "name", v[1], "must", v[2], "url", page(v[1], v[1] + "：接种时间、禁忌与注意事项。")));
            vaccines.add(obj("caption", period[0][0], "items", items));
        }

        samples.put("foot", image("sample-foot", 0xF8BBD0));
        samples.put("hand", image("sample-hand", 0xF48FB1));
        samples.put("face", image("sample-face", 0xFCE4EC));
        samples.put("info", image("sample-info", 0xE1BEE7));
        samples.put("cry", audio("sample-cry"));
        samples.put("say", audio("sample-say"));
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16 & 255);
                raw.write(rgb >> 8 & 255);
                raw.write(rgb & 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        byte[] buf = new byte[raw.size() + 64];
        byte[] idat = Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A PDF of blank A5 pages. */
    static byte[] pdf(int pages) {
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) kids.append(3 + i).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        for (int i = 0; i < pages; i++) objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Silent 8-bit mono PCM WAV. */
    static byte[] wav(int rate, int samples) {
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }
}
