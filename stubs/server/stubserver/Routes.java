package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * The endpoints the app calls, each answered from the store and the call's fields. Goods sort keys (sortType):
 * "jrsx" newest first (the app's default), "xlzg" most sold first, "jgzd" lowest price after coupon first,
 * "yhzd" largest coupon first; any other key keeps the catalogue's order.
 */
final class Routes {
    static final int BAD_TOKEN = 11001;

    private Routes() {
    }

    static void register(StubServer server, final Store store) {
        // common
        server.route("/api/common/preloadlist", call -> Reply.ok(Store.array(store.table("preload"))));
        server.route("/api/common/autoupdate", call -> {
            JsonObject update = store.find("autoupdate", "appPackage", call.get("appPackage"));
            return update == null ? Reply.error(1, "没有该应用的更新信息") : Reply.ok(update);
        });
        server.route("/api/common/arealist", call ->
                Reply.ok(Store.array(store.where("areas", "parentId", String.valueOf(call.getInt("parentId", 0))))));
        server.route("/api/oss/upload", call -> {
            if (user(store, call) == null) {
                return badToken();
            }
            byte[] file = call.files.get("file");
            if (file == null) {
                return Reply.error(1, "没有文件");
            }
            return Reply.ok(new JsonPrimitive(store.keepFile(call.get("dir"), call.fileNames.get("file"), file)));
        });
        server.route("/files/", call -> {
            byte[] kept = store.files.get(call.path);
            if (kept != null) {
                return Reply.file(kept, call.path.endsWith(".png") ? "image/png" : "application/octet-stream");
            }
            if (store.find("autoupdate", "downloadUrl", Store.BASE + call.path) != null) {
                // the package an update offers: a small stand-in file
                return Reply.file(("stand-in package " + call.path).getBytes(StandardCharsets.UTF_8),
                        "application/vnd.android.package-archive");
            }
            return call.path.endsWith(".png") ? Reply.file(Store.placeholderPng(call.path), "image/png") : null;
        });

        // home and goods
        server.route("/api/daogouCommon/indexDetail", call -> {
            List<JsonObject> goods = sorted(store.table("goods"), "jrsx");
            int count = Math.max(1, call.getInt("count", 20));
            JsonObject data = new JsonObject();
            data.addProperty("totalPages", (goods.size() + count - 1) / count);
            data.add("banners", Store.array(store.where("specials", "viewType", "banner")));
            data.add("topSpecials", Store.array(store.where("specials", "viewType", "top")));
            data.add("newSpecials", Store.array(store.where("specials", "viewType", "new")));
            data.add("hotSpecials", Store.array(store.where("specials", "viewType", "hot")));
            data.add("goods", StubServer.page(goods, call));
            return Reply.ok(data);
        });
        server.route("/api/daogouCommon/circleIndexDetail", call -> {
            JsonObject data = new JsonObject();
            data.add("specials", Store.array(store.where("specials", "viewType", "banner")));
            data.add("circles", Store.array(store.table("circles")));
            data.add("circlePosts", StubServer.page(newestFirst(store.table("posts")), call));
            return Reply.ok(data);
        });
        server.route("/api/daogouCommon/createTaoToken", call -> {
            JsonObject token = new JsonObject();
            token.addProperty("originalUrl", call.get("originalUrl"));
            token.addProperty("tbSpuId", call.get("tbSpuId"));
            String code = UUID.nameUUIDFromBytes(call.get("originalUrl").getBytes("UTF-8")).toString().substring(0, 11);
            token.addProperty("tokenContent", "￥" + code + "￥");
            token.addProperty("shortUrl", Store.BASE + "/t/" + code);
            store.table("taoTokens").add(token);
            return Reply.ok(token);
        });
        server.route("/api/daogouGoods/goodsDetail", call -> {
            JsonObject goods = store.find("goods", "goodsId", call.get("goodsId"));
            if (goods == null) {
                goods = store.find("goods", "tbSpuId", call.get("tbSpuId"));
            }
            if (goods == null) {
                return Reply.error(1, "商品不存在");
            }
            JsonArray recommend = new JsonArray();
            for (JsonObject other : store.where("goods", "categoryId", goods.get("categoryId").getAsString())) {
                if (other != goods && recommend.size() < 4) {
                    recommend.add(other);
                }
            }
            JsonObject data = new JsonObject();
            data.add("goods", goods);
            data.add("recommendGoods", recommend);
            return Reply.ok(data);
        });
        server.route("/api/daogouGoods/couponUlandUrl", call -> {
            JsonObject goods = store.find("goods", "goodsId", call.get("goodsId"));
            if (goods == null) {
                return Reply.error(1, "商品不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", "https://uland.taobao.com/coupon/edetail?activityId="
                    + goods.get("couponActivityId").getAsString() + "&itemId=" + goods.get("tbSpuId").getAsString());
            return Reply.ok(data);
        });
        server.route("/api/daogouGoods/goodsList", call -> {
            List<JsonObject> goods = new ArrayList<>();
            String categoryId = given(call.get("categoryId"));
            for (JsonObject row : store.table("goods")) {
                if (categoryId.isEmpty() || row.get("categoryId").getAsString().equals(categoryId)) {
                    goods.add(row);
                }
            }
            return goodsList(store, goods, call);
        });
        server.route("/api/daogouGoods/goodsSearch", call -> goodsList(store, matching(store.table("goods"), call.get("searchInfo")), call));
        server.route("/api/daogouGoods/specialList", call -> Reply.ok(StubServer.page(store.table("specials"), call)));
        server.route("/api/daogouGoods/specialGoodsList", call -> {
            JsonObject special = store.find("specials", "specialId", call.get("specialId"));
            if (special == null) {
                return Reply.error(1, "专题不存在");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject row : store.table("goods")) {
                if (row.getAsJsonArray("specialIds").contains(special.get("specialId"))) {
                    goods.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("special", special);
            data.add("goods", StubServer.page(sorted(goods, call.get("sortType")), call));
            return Reply.ok(data);
        });

        // Taobao's item cache, reached as the JVM's http proxy: the description pictures (data={"item_num_id":...})
        // and the item's own pictures (id=...) of a goods of the catalogue, picture URLs made from the item id
        server.route("/cache/mtop.wdetail.getItemDescx/4.1/", call -> {
            // Unlike Taobao's own item cache, which answers for any item it lists, this route
            // gives pictures only when the item id is the tbSpuId of a goods in the store's
            // catalogue. Any other id gets an empty data object, so taobaoReply sends its failure
            // entry. The three URLs it builds point at this server's /files/taobao/ path, where
            // the /files/ route returns a generated placeholder PNG for each, not real pictures.
            String itemId = new JsonParser().parse(call.get("data")).getAsJsonObject().get("item_num_id").getAsString();
            JsonObject data = new JsonObject();
            if (store.find("goods", "tbSpuId", itemId) != null) {
                data.add("images", taobaoPictures(itemId, "desc", 3));
            }
            return taobaoReply(data);
        });
        server.route("/cache/wdetail/5.0/", call -> {
            // Here too, only catalogue goods get an itemInfoModel. Its title is copied from the
            // catalogue's goodsName, and its two picsPath entries are placeholder PNG URLs on this
            // server, where Taobao's cache would give the item's own title and pictures. An
            // unknown id leaves data empty and gets the failure envelope.
            JsonObject goods = store.find("goods", "tbSpuId", call.get("id"));
            JsonObject data = new JsonObject();
            if (goods != null) {
                JsonObject item = new JsonObject();
                item.addProperty("itemId", call.get("id"));
                item.add("title", goods.get("goodsName"));
                item.add("picsPath", taobaoPictures(call.get("id"), "pic", 2));
                data.add("itemInfoModel", item);
            }
            return taobaoReply(data);
        });

        // circle
        server.route("/api/circle/circleList", call -> Reply.ok(StubServer.page(store.table("circles"), call)));
        server.route("/api/circle/postList", call ->
                Reply.ok(StubServer.page(newestFirst(store.where("posts", "circleId", call.get("circleId"))), call)));
        server.route("/api/circle/postDetail", call -> {
            JsonObject post = store.find("posts", "postId", call.get("postId"));
            if (post == null) {
                return Reply.error(1, "帖子不存在");
            }
            return Reply.ok(post)
                    .extra("circleInfo", store.find("circles", "circleId", post.get("circleId").getAsString()))
                    .extra("commentList", Store.array(store.where("comments", "postId", call.get("postId"))));
        });
        server.route("/api/circle/postAdd", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            if (store.find("circles", "circleId", call.get("circleId")) == null) {
                return Reply.error(1, "圈子不存在");
            }
            JsonObject post = new JsonObject();
            post.addProperty("postId", "p" + store.newId());
            post.addProperty("circleId", call.get("circleId"));
            post.addProperty("postTitle", call.get("postTitle"));
            post.add("postContent", json(call.get("postContent")));
            post.add("bizData", json(call.get("bizData")));
            post.add("userInfo", userInfo(user));
            post.addProperty("postUpvote", 0);
            post.addProperty("createAt", now());
            for (String field : new String[]{"type", "action", "args"}) {
                post.addProperty(field, call.get(field));
            }
            store.table("posts").add(post);
            return Reply.ok(post);
        });
        server.route("/api/circle/postReport", call -> report(store, call, "posts", "postId"));
        server.route("/api/circle/postUpvote", call -> upvote(store, call, "posts", "postId", "postUpvote"));
        server.route("/api/circle/commentAdd", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            if (store.find("posts", "postId", call.get("postId")) == null) {
                return Reply.error(1, "帖子不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", "m" + store.newId());
            comment.addProperty("postId", call.get("postId"));
            comment.add("commentContent", json(call.get("commentContent")));
            comment.add("userInfo", userInfo(user));
            comment.addProperty("commentUpvote", 0);
            comment.addProperty("createAt", now());
            store.table("comments").add(comment);
            return Reply.ok(comment);
        });
        server.route("/api/circle/commentReport", call -> report(store, call, "comments", "commentId"));
        server.route("/api/circle/commentUpvote", call -> upvote(store, call, "comments", "commentId", "commentUpvote"));
        server.route("/api/circle/userPostList", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject post : store.table("posts")) {
                if (post.getAsJsonObject("userInfo").get("userId").getAsString().equals(call.get("userId"))) {
                    own.add(post);
                }
            }
            return Reply.ok(StubServer.page(newestFirst(own), call));
        });
        server.route("/api/circle/userCommentList", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject comment : store.table("comments")) {
                if (comment.getAsJsonObject("userInfo").get("userId").getAsString().equals(call.get("userId"))) {
                    own.add(comment);
                }
            }
            return Reply.ok(StubServer.page(newestFirst(own), call));
        });

        // user
        server.route("/api/user/userLogin", call -> {
            JsonObject user = store.find("users", "account", call.get("act"));
            if (user == null) {
                user = store.find("users", "phone", call.get("act"));
            }
            if (user == null || !user.get("password").getAsString().equals(call.get("pwd"))) {
                return Reply.error(1, "账号或密码错误");
            }
            user.addProperty("token", "tok-" + UUID.randomUUID());
            return Reply.ok(publicUser(user, true));
        });
        server.route("/api/user/socialLogin", call -> {
            String socialKey = call.get("type") + ":" + call.get("key");
            JsonObject user = store.find("users", "socialKey", socialKey);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userId", store.newId());
                user.addProperty("socialKey", socialKey);
                user.addProperty("nickName", call.get("nickName"));
                user.addProperty("avatar", call.get("avatar"));
                user.addProperty("activePoint", "0");
                store.table("users").add(user);
            }
            user.addProperty("token", "tok-" + UUID.randomUUID());
            return Reply.ok(publicUser(user, true));
        });
        server.route("/api/user/tokenLogin", call -> {
            JsonObject user = user(store, call);
            return user == null ? badToken() : Reply.ok(publicUser(user, true));
        });
        server.route("/api/user/userUpdate", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            for (String field : new String[]{"nickName", "signature", "phone", "masterId", "password"}) {
                if (call.fields.containsKey(field)) {
                    user.addProperty(field, call.get(field));
                }
            }
            return Reply.ok(publicUser(user, true));
        });
        server.route("/api/user/userUpdateAvatar", call -> {
            JsonObject user = user(store, call);
            if (user == null) {
                return badToken();
            }
            byte[] file = call.files.get("file");
            if (file == null) {
                return Reply.error(1, "没有文件");
            }
            user.addProperty("avatar", store.keepFile("avatar", call.fileNames.get("file"), file));
            return Reply.ok(publicUser(user, true));
        });
        server.route("/api/user/userGet", call -> {
            JsonObject user = store.find("users", "userId", call.get("userId"));
            if (user == null) {
                return Reply.error(1, "用户不存在");
            }
            return Reply.ok(publicUser(user, user.has("token") && user.get("token").getAsString().equals(call.get("token"))));
        });
        server.route("/api/sharetoken/add", call -> {
            JsonObject user = user(store, call);
            JsonObject token = new JsonObject();
            token.addProperty("shareTokenId", store.newId());
            token.addProperty("shareToken", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            token.addProperty("userId", user == null ? "" : user.get("userId").getAsString());
            token.addProperty("title", call.get("title"));
            token.add("img", json(call.get("img")));
            for (String field : new String[]{"type", "action", "args"}) {
                token.addProperty(field, call.get(field));
            }
            store.table("shareTokens").add(token);
            return Reply.ok(token);
        });
        server.route("/api/sharetoken/get", call -> {
            JsonObject token = store.find("shareTokens", "shareToken", call.get("shareToken").replace("&", ""));
            return token == null ? Reply.error(1, "口令不存在") : Reply.ok(token);
        });
        server.route("/api/express/expressQuery", call -> {
            JsonObject parcel = store.find("express", "expressNo", call.get("expressNo"));
            if (parcel == null || !parcel.get("expressCom").getAsString().equals(call.get("expressCom"))) {
                return Reply.error(1, "查无此单号");
            }
            return Reply.ok(parcel);
        });

        // the older one-yuan-prize screens
        server.route("/api/yiyuanGoods/prizeDetail", call -> {
            JsonObject prize = store.find("prizes", "prizeId", call.get("prizeId"));
            if (!call.get("goodsId").isEmpty()) {
                prize = store.find("prizes", "goodsId", call.get("goodsId"));
            }
            if (prize == null) {
                return Reply.error(1, "奖品不存在");
            }
            return Reply.ok(prize).put("serverTime", new JsonPrimitive(now()))
                    .put("awaitingSecond", new JsonPrimitive(180)).put("delaySecond", new JsonPrimitive(10));
        });
        server.route("/api/yiyuanGoods/prizeList", call -> {
            String type = call.get("goodsTypeId");
            return Reply.ok(StubServer.page(type.isEmpty() ? store.table("prizes") : store.where("prizes", "goodsTypeId", type), call));
        });
        server.route("/api/yiyuanGoods/goodsSearch", call -> Reply.ok(StubServer.page(matching(store.table("prizes"), call.get("searchInfo")), call)));
        server.route("/api/yiyuanOrder/prizeBuyRecordList", call ->
                Reply.ok(StubServer.page(newestFirst(store.where("orders", "prizeId", call.get("prizeId"))), call)));
        server.route("/api/yiyuanGoods/goodsTypeList", call -> Reply.ok(Store.array(store.table("goodsTypes"))));
    }

    /** The user the call's userId and token name, or null. */
    static JsonObject user(Store store, Call call) {
        JsonObject user = store.find("users", "userId", call.get("userId"));
        return user != null && user.has("token") && user.get("token").getAsString().equals(call.get("token")) ? user : null;
    }

    private static Reply badToken() {
        return Reply.error(BAD_TOKEN, "请先登录");
    }

    private static JsonObject publicUser(JsonObject user, boolean withToken) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        out.remove("account");
        out.remove("socialKey");
        if (!withToken) {
            out.remove("token");
        }
        return out;
    }

    private static JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("userId", user.get("userId"));
        info.add("userImageUrl", user.get("avatar"));
        info.add("userNickname", user.get("nickName"));
        return info;
    }

    private static Reply report(Store store, Call call, String table, String idField) {
        JsonObject user = user(store, call);
        if (user == null) {
            return badToken();
        }
        if (store.find(table, idField, call.get(idField)) == null) {
            return Reply.error(1, "内容不存在");
        }
        JsonObject report = new JsonObject();
        report.addProperty(idField, call.get(idField));
        report.add("userId", user.get("userId"));
        store.table("reports").add(report);
        return Reply.of(0, "举报成功", null);
    }

    /** One upvote a user: a second one is refused and the count stays. */
    private static Reply upvote(Store store, Call call, String table, String idField, String countField) {
        JsonObject user = user(store, call);
        if (user == null) {
            return badToken();
        }
        JsonObject row = store.find(table, idField, call.get(idField));
        if (row == null) {
            return Reply.error(1, "内容不存在");
        }
        String key = table + ":" + call.get(idField) + ":" + user.get("userId").getAsString();
        if (store.find("upvotes", "key", key) != null) {
            return Reply.error(1, "已经赞过了");
        }
        JsonObject upvote = new JsonObject();
        upvote.addProperty("key", key);
        store.table("upvotes").add(upvote);
        row.addProperty(countField, row.get(countField).getAsInt() + 1);
        return Reply.of(0, "点赞成功", null);
    }

    /** Taobao's envelope: ret ["SUCCESS::..."] with data, or a failure and empty data for an item it doesn't know. */
    private static Reply taobaoReply(JsonObject data) {
        JsonArray ret = new JsonArray();
        ret.add(data.size() > 0 ? "SUCCESS::调用成功" : "ERRCODE_QUERY_DETAIL_FAIL::宝贝不存在");
        return new Reply().put("ret", ret).put("data", data);
    }

    private static JsonArray taobaoPictures(String itemId, String kind, int count) {
        JsonArray pictures = new JsonArray();
        for (int i = 1; i <= count; i++) {
            pictures.add(Store.BASE + "/files/taobao/" + itemId + "_" + kind + i + ".png");
        }
        return pictures;
    }

    private static Reply goodsList(Store store, List<JsonObject> goods, Call call) {
        JsonObject data = new JsonObject();
        data.add("goodsList", StubServer.page(sorted(goods, call.get("sortType")), call));
        data.add("categories", Store.array(store.table("categories")));
        return Reply.ok(data);
    }

    private static List<JsonObject> matching(List<JsonObject> rows, String searchInfo) {
        List<JsonObject> out = new ArrayList<>();
        String wanted = given(searchInfo).toLowerCase(Locale.ROOT);
        for (JsonObject row : rows) {
            if (row.get("goodsName").getAsString().toLowerCase(Locale.ROOT).contains(wanted)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> goods, String sortType) {
        List<JsonObject> out = new ArrayList<>(goods);
        Comparator<JsonObject> order = null;
        if ("jrsx".equals(sortType)) {
            return newestFirst(out);
        } else if ("xlzg".equals(sortType)) {
            order = Comparator.comparingInt(g -> -g.get("sellNum").getAsInt());
        } else if ("jgzd".equals(sortType)) {
            order = Comparator.comparingDouble(g -> g.get("salePrice").getAsDouble() - g.get("couponValue").getAsDouble());
        } else if ("yhzd".equals(sortType)) {
            order = Comparator.comparingDouble(g -> -g.get("couponValue").getAsDouble());
        }
        if (order != null) {
            Collections.sort(out, order);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> b.get("createAt").getAsString().compareTo(a.get("createAt").getAsString()));
        return out;
    }

    /** The app sends the text "null" for a missing value. */
    private static String given(String value) {
        return "null".equals(value) ? "" : value;
    }

    private static JsonElement json(String text) {
        try {
            return new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
