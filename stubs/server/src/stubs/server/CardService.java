/*
 * The card service stand-in's endpoints (see CardServiceStub): the data file, the state kept while
 * it runs, and one method per path of ApiUrls. Each method takes the decoded query and returns the
 * object the app reads under "data" (null: a reply without "data").
 */
package stubs.server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CardService {
	interface Endpoint {
		JSONObject call(Map<String, String> q);
	}

	static final int PAGE = 10;
	static final String[] TYPE_NAMES = {"", "餐饮美食", "休闲娱乐", "生活服务", "超市商场", "其他"};

	final File dataDir;
	private final String baseUrl;
	private final String headUrl;
	private final JSONObject version;
	private final List<JSONObject> cities, cards, shops, salePoints, notices, events;
	private final Map<String, Endpoint> endpoints = new HashMap<>();
	private final Random random = new Random();
	private int nextId = 1000;

	// State kept while running.
	private final List<JSONObject> reviews;
	private final Map<String, JSONObject> users = new LinkedHashMap<>(); // username -> {password, frozen}
	private final Map<String, String> codes = new HashMap<>(); // phone -> last code sent
	private final Map<String, Set<String>> boundCards = new HashMap<>(); // username -> card ids
	private final Map<String, Set<String>> favourites = new HashMap<>(); // device facNo -> shop ids
	private final List<JSONObject> errorReports = new ArrayList<>();
	private final List<JSONObject> feedback = new ArrayList<>();

	CardService(File dataDir, String baseUrl) {
		this.dataDir = dataDir;
		this.baseUrl = baseUrl;
		this.headUrl = baseUrl + "/img/";
		try {
			JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "data.json").toPath()),
					StandardCharsets.UTF_8));
			version = root.getJSONObject("version");
			cities = list(root, "cities");
			cards = list(root, "cards");
			shops = list(root, "shops");
			salePoints = list(root, "salePoints");
			notices = list(root, "notices");
			events = list(root, "events");
			reviews = list(root, "reviews");
			for (JSONObject u : list(root, "users")) {
				users.put(u.getString("username"), u);
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + dataDir + "/data.json: " + e, e);
		}
		String b = "/businessInter/", a = "/appuserInter/";
		on(b + "cityBusinessInter", this::cityList);
		on(b + "cityNoByNameBusinessInter", this::cityNoByName);
		on(b + "areaBusinessInter", this::areaList);
		on("/noticeInter/listMsgNoticeInter", this::bannerNotices);
		on("/noticeInter/listNoticeInter", this::noticeList);
		on(a + "codeAppuserInter", this::sendCode);
		on(a + "addAppuserInter", this::register);
		on(a + "loginAppuserInter", this::login);
		on(a + "loginWbAppuserInter", this::thirdPartyLogin);
		on(a + "addSuggestAppuserInter", this::addFeedback);
		on("/versionInter/listVersionInter", this::versionInfo);
		on(b + "listBusinessInter", this::searchShops);
		on(b + "linkListBusinessInter", this::chainShops);
		on(b + "ifStoreBusinessInter", this::isFavourite);
		on(b + "storeBusinessInter", this::addFavourite);
		on(b + "cancelBusinessInter", this::removeFavourite);
		on(b + "storeListBusinessInter", this::favouriteList);
		on(b + "listActivityInter", this::eventList);
		on(b + "listAssInter", this::reviewList);
		on(b + "addAssInter", this::addReview);
		on(b + "busErrorBusinessInter", this::addErrorReport);
		on(b + "moreCardBusinessInter", this::cardsOfShop);
		on(b + "typeBusinessInter", this::cardTypes);
		on(b + "busCountBusinessInter", this::shopCount);
		on(a + "cardIdsAndNamesAppuserInter", this::userCardIdsAndNames);
		on(a + "cardListAppuserInter", this::userCards);
		on(a + "addCardAppuserInter", this::bindCards);
		on(a + "deleteCardAppuserInter", this::deleteCard);
		on(a + "deleteAllCardAppuserInter", this::deleteAllCards);
		on("/salecardInter/listSaleCardInter", this::salePointsOfCard);
		on("/salecardInter/listNearSaleCardInter", this::salePointsNear);
	}

	private void on(String path, Endpoint e) {
		endpoints.put(path + ".dhtml", e);
	}

	boolean has(String path) {
		return endpoints.containsKey(path);
	}

	synchronized JSONObject call(String path, Map<String, String> q) {
		JSONObject data = endpoints.get(path).call(q);
		return data == null ? new JSONObject() : obj("data", data);
	}

	/** An image under data/img, or the version's APK under /download/. */
	File file(String path) {
		String name = path.substring(path.indexOf('/', 1) + 1);
		if (!name.matches("[A-Za-z0-9_.-]+")) {
			return null;
		}
		File f = path.startsWith("/img/") ? new File(dataDir, "img/" + name)
				: name.equals(version.optString("apk")) ? new File(dataDir, name) : null;
		return f != null && f.isFile() ? f : null;
	}

	// ---- cities, areas, notices

	private JSONObject cityList(Map<String, String> q) {
		JSONArray list = new JSONArray();
		for (JSONObject c : cities) {
			list.put(obj("areaNo", s(c, "cityNo"), "areaName", s(c, "name"), "enNo", s(c, "enNo"),
					"cityNo", s(c, "cityNo"), "cityName", s(c, "name")));
		}
		return obj("cityList", list, "flag", "1");
	}

	private JSONObject cityNoByName(Map<String, String> q) {
		JSONObject c = cityByName(p(q, "cityName", "data.cityName"));
		return c == null ? obj("flag", "2") : obj("flag", "1", "cityNo", s(c, "cityNo"), "cityName", s(c, "name"));
	}

	/** No areas (or no such city): a reply without "data", which the app shows as 该城市暂无城区. */
	private JSONObject areaList(Map<String, String> q) {
		JSONArray list = new JSONArray();
		for (JSONObject a : areasOf(cityByNo(p(q, "cityNo", "data.cityNo")))) {
			list.put(pick(a, "areaNo", "areaName"));
		}
		return list.length() == 0 ? null : obj("areaList", list, "flag", "1");
	}

	private JSONObject bannerNotices(Map<String, String> q) {
		String cityNo = p(q, "data.cityNo");
		return noticeReply(n -> "0".equals(s(n, "type")) && (cityNo.isEmpty() || cityNo.equals(s(n, "cityNo"))));
	}

	private JSONObject noticeList(Map<String, String> q) {
		String cityNo = p(q, "data.cityNo"), type = p(q, "data.type");
		return noticeReply(n -> !"0".equals(s(n, "type")) && (type.isEmpty() || type.equals(s(n, "type")))
				&& (cityNo.isEmpty() || cityNo.equals(s(n, "cityNo"))));
	}

	private JSONObject noticeReply(Predicate<JSONObject> which) {
		List<JSONObject> found = filter(notices, which);
		found.sort(newestFirst());
		JSONArray list = new JSONArray();
		for (JSONObject n : found) {
			list.put(pick(n, "id", "title", "content", "logo", "createTime", "link", "type", "cityNo"));
		}
		return obj("headUrl", headUrl, "noticeList", list, "total", str(found.size()));
	}

	// ---- account, feedback, version

	private JSONObject sendCode(Map<String, String> q) {
		String phone = p(q, "data.phoneno");
		if (!phone.matches("1\\d{10}")) {
			return obj("flag", "2");
		}
		// No text message is sent: the code goes only into the map, a system property and the log.
		String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.setProperty("cardservice.code." + phone, code); // the "SMS", readable by tests in any class loader
		CardServiceStub.log("code for " + phone + ": " + code);
		return obj("flag", "1");
	}

	/** flag 1 registered, 2 failed (not a phone number), 3 missing values, 4 phone used, 5 wrong code. */
	private JSONObject register(Map<String, String> q) {
		String user = p(q, "data.username"), password = p(q, "data.password"), code = p(q, "code");
		String flag = user.isEmpty() || password.isEmpty() || code.isEmpty() ? "3" : !user.matches("1\\d{10}") ? "2"
				: users.containsKey(user) ? "4" : !code.equals(codes.get(user)) ? "5" : "1";
		if (flag.equals("1")) {
			codes.remove(user);
			users.put(user, obj("username", user, "password", password, "frozen", "0", "createTime", now()));
		}
		return obj("flag", flag);
	}

	/** flag 1 with app[0], 2 missing values, 3 no such user or wrong password, 4 frozen. */
	private JSONObject login(Map<String, String> q) {
		String user = p(q, "data.username"), password = p(q, "data.password");
		JSONObject u = users.get(user);
		String flag = user.isEmpty() || password.isEmpty() ? "2" : u == null ? "3" : "1".equals(s(u, "frozen")) ? "4"
				: password.equals(s(u, "password")) ? "1" : "3";
		return flag.equals("1") ? loggedIn(user) : obj("flag", flag);
	}

	/** data.username is "2"+Weibo name or "3"+QQ id; the first login creates the account. */
	private JSONObject thirdPartyLogin(Map<String, String> q) {
		String user = p(q, "data.username");
		if (user.length() < 2 || !(user.startsWith("2") || user.startsWith("3"))) {
			return obj("flag", "2");
		}
		JSONObject u = users.computeIfAbsent(user, k -> obj("username", k, "password", "", "frozen", "0", "createTime", now()));
		return "1".equals(s(u, "frozen")) ? obj("flag", "4") : loggedIn(user);
	}

	/** phoneno must be non-empty for the app to count the user as logged in; a third-party user gets its user name. */
	private JSONObject loggedIn(String user) {
		return obj("flag", "1", "app", new JSONArray().put(obj("username", user, "phoneno", user)));
	}

	private JSONObject addFeedback(Map<String, String> q) {
		String content = p(q, "suggest.content");
		if (!content.isEmpty()) {
			feedback.add(obj("facNo", p(q, "suggest.facNo"), "content", content, "createTime", now()));
			CardServiceStub.log("feedback: " + content);
		}
		return obj("flag", content.isEmpty() ? "2" : "1");
	}

	/** flag "1" when the stored version is newer than data.level (a versionName like "1.0" or a versionCode like "1"), else "0". */
	private JSONObject versionInfo(Map<String, String> q) {
		String type = p(q, "data.type"), level = p(q, "data.level");
		boolean newer = (type.isEmpty() || type.equals(s(version, "type")))
				&& (level.contains(".") || !level.matches("\\d+")
				? compareVersions(s(version, "versionNo"), level) > 0
				: Integer.parseInt(s(version, "versionCode")) > Integer.parseInt(level));
		return obj("flag", newer ? "1" : "0", "versionNo", s(version, "versionNo"), "level", s(version, "versionNo"),
				"versionCode", s(version, "versionCode"), "content", s(version, "content"),
				"createTime", s(version, "createTime"), "url", baseUrl + "/download/" + s(version, "apk"));
	}

	private static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	// ---- shops

	private JSONObject searchShops(Map<String, String> q) {
		double[] pos = position(q);
		String cityNo = p(q, "data.cityNo"), area = p(q, "data.contentNo"), word = p(q, "data.name").toLowerCase(Locale.ROOT);
		Set<String> types = ids(p(q, "types")), cardIds = ids(p(q, "cardtypes"));
		List<JSONObject> found = filter(shops, shop -> (cityNo.isEmpty() || cityNo.equals(s(shop, "cityNo")))
				&& (types.isEmpty() || types.contains(s(shop, "type")))
				&& (area.isEmpty() || "0".equals(area) || area.equals(s(shop, "areaNo")))
				&& (cardIds.isEmpty() || !Collections.disjoint(cardIds, ids(s(shop, "cards"))))
				&& (word.isEmpty() || searchText(shop).contains(word)));
		if ("1".equals(p(q, "data.recommend"))) {
			return recommendedShops(found, pageNum(q), pos);
		}
		String order = p(q, "orderflag");
		if ("1".equals(order)) {
			found.sort(newestFirst());
		} else if ("2".equals(order)) {
			found.sort(Comparator.comparingDouble(this::rating).reversed());
		} else if ("3".equals(order)) {
			nearestFirst(found, pos);
		}
		return shopPage(found, pageNum(q), pos, false);
	}

	/** Recommended shops, by rating, one array list1..list5 per category (a page of 10 each). */
	private JSONObject recommendedShops(List<JSONObject> found, int page, double[] pos) {
		JSONObject data = obj("headUrl", headUrl);
		for (int type = 1; type <= 5; type++) {
			String t = str(type);
			List<JSONObject> group = filter(found, shop -> t.equals(s(shop, "type")) && "1".equals(s(shop, "recommend")));
			group.sort(Comparator.comparingDouble(this::rating).reversed());
			JSONArray list = new JSONArray();
			for (JSONObject shop : page(group, page)) {
				list.put(shopOut(shop, pos, false));
			}
			put(data, "list" + type, list);
		}
		return data;
	}

	/** All shops of the given shop's chain (itself alone when it has none), nearest first. */
	private JSONObject chainShops(Map<String, String> q) {
		double[] pos = position(q);
		JSONObject shop = shopById(p(q, "data.id", "id"));
		String chain = shop == null ? "" : s(shop, "chain");
		List<JSONObject> found = shop == null ? new ArrayList<>()
				: chain.isEmpty() ? new ArrayList<>(List.of(shop)) : filter(shops, x -> chain.equals(s(x, "chain")));
		return shopPage(nearestFirst(found, pos), pageNum(q), pos, true);
	}

	private JSONObject isFavourite(Map<String, String> q) {
		String facNo = p(q, "store.facNo"), id = p(q, "store.businessid", "idcheck");
		return obj("flag", facNo.isEmpty() || id.isEmpty() ? "2" : favourites(facNo).contains(id) ? "1" : "0");
	}

	private JSONObject addFavourite(Map<String, String> q) {
		String facNo = p(q, "store.facNo"), id = p(q, "store.businessid", "idcheck");
		if (facNo.isEmpty() || shopById(id) == null) {
			return obj("flag", "2");
		}
		favourites(facNo).remove(id);
		favourites(facNo).add(id);
		return obj("flag", "1");
	}

	private JSONObject removeFavourite(Map<String, String> q) {
		String facNo = p(q, "store.facNo"), id = p(q, "idcheck", "store.businessid");
		return obj("flag", !facNo.isEmpty() && favourites(facNo).remove(id) ? "1" : "2");
	}

	/** The device's favourites, most recently added first. */
	private JSONObject favouriteList(Map<String, String> q) {
		String facNo = p(q, "store.facNo");
		List<JSONObject> found = new ArrayList<>();
		if (!facNo.isEmpty()) {
			for (String id : favourites(facNo)) {
				found.add(0, shopById(id));
			}
		}
		return shopPage(found, pageNum(q), position(q), false);
	}

	private Set<String> favourites(String facNo) {
		return favourites.computeIfAbsent(facNo, k -> new LinkedHashSet<>());
	}

	private JSONObject eventList(Map<String, String> q) {
		String id = p(q, "activdata.businessid");
		List<JSONObject> found = filter(events, e -> id.isEmpty() || id.equals(s(e, "shopId")));
		found.sort(newestFirst());
		JSONArray list = new JSONArray();
		for (JSONObject e : page(found, pageNum(q))) {
			JSONObject shop = shopById(s(e, "shopId"));
			list.put(put(pick(e, "id", "title", "content", "logo", "createTime", "startTime", "endTime"),
					"businessid", s(e, "shopId"), "businessname", shop == null ? "" : s(shop, "name"), "passflag", "1"));
		}
		return obj("headUrl", headUrl, "activitydataList", list, "total", str(found.size()));
	}

	private JSONObject reviewList(Map<String, String> q) {
		String id = p(q, "assdata.businessid");
		List<JSONObject> found = filter(reviews, r -> id.equals(s(r, "shopId")));
		found.sort(newestFirst());
		JSONArray list = new JSONArray();
		for (JSONObject r : page(found, pageNum(q))) {
			list.put(put(pick(r, "id", "content", "level", "createTime", "username"), "businessid", s(r, "shopId")));
		}
		return obj("headUrl", headUrl, "assdataList", list, "total", str(found.size()));
	}

	/** flag 1 added, 2 no such shop, 3 missing or bad values. */
	private JSONObject addReview(Map<String, String> q) {
		String user = p(q, "assdata.username"), id = p(q, "assdata.businessid"), content = p(q, "assdata.content");
		double level;
		try {
			level = Double.parseDouble(p(q, "assdata.level"));
		} catch (NumberFormatException e) {
			level = Double.NaN;
		}
		String flag = user.isEmpty() || id.isEmpty() || content.isEmpty() || !(level >= 0 && level <= 5) ? "3"
				: shopById(id) == null ? "2" : "1";
		if (flag.equals("1")) {
			reviews.add(obj("id", str(nextId++), "shopId", id, "username", user, "content", content,
					"level", String.format(Locale.ROOT, "%.1f", level), "createTime", now()));
		}
		return obj("flag", flag);
	}

	/** flag 1 kept, 2 no such shop, 3 nothing reported. */
	private JSONObject addErrorReport(Map<String, String> q) {
		String id = p(q, "buserror.busId"), name = p(q, "buserror.name"), phone = p(q, "buserror.phoneno"),
				address = p(q, "buserror.address");
		String flag = id.isEmpty() || (name + phone + address).isEmpty() ? "3" : shopById(id) == null ? "2" : "1";
		if (flag.equals("1")) {
			errorReports.add(obj("busId", id, "name", name, "phoneno", phone, "address", address, "createTime", now()));
			CardServiceStub.log("error report for shop " + id + ": " + name + " / " + phone + " / " + address);
		}
		return obj("flag", flag);
	}

	// ---- cards

	private JSONObject cardsOfShop(Map<String, String> q) {
		JSONObject shop = shopById(p(q, "data.id", "id", "businessid", "data.businessid", "store.businessid"));
		JSONArray list = new JSONArray();
		if (shop != null) {
			for (String id : ids(s(shop, "cards"))) {
				list.put(cardOut(cardById(id), s(shop, "cityNo")));
			}
		}
		return obj("headUrl", headUrl, "cardTypeList", list, "total", str(list.length()));
	}

	/**
	 * recommendFlag=1: the recommended cards of the city, paged; flag=1: the city's cards to bind,
	 * checked "1" for the user's bound ones; otherwise every card, flag "1" for those not in the city.
	 */
	private JSONObject cardTypes(Map<String, String> q) {
		String cityNo = cityNoOf(p(q, "cityName"));
		JSONArray list = new JSONArray();
		int total;
		if ("1".equals(p(q, "recommendFlag"))) {
			List<JSONObject> found = filter(cards, c -> "1".equals(s(c, "recommend")) && cardIn(s(c, "id"), cityNo));
			for (JSONObject c : page(found, pageNum(q))) {
				list.put(cardOut(c, cityNo));
			}
			total = found.size();
		} else if ("1".equals(p(q, "flag"))) {
			Set<String> bound = bound(p(q, "username", "data.username", "userName"));
			for (JSONObject c : filter(cards, c -> cardIn(s(c, "id"), cityNo))) {
				list.put(put(cardOut(c, cityNo), "checked", bound.contains(s(c, "id")) ? "1" : "0"));
			}
			total = list.length();
		} else {
			for (JSONObject c : cards) {
				list.put(obj("id", s(c, "id"), "name", s(c, "name"), "flag", cardIn(s(c, "id"), cityNo) ? "0" : "1"));
			}
			total = list.length();
		}
		return obj("headUrl", headUrl, "cardTypeList", list, "total", str(total));
	}

	private JSONObject shopCount(Map<String, String> q) {
		Set<String> ids = ids(p(q, "cardtypes"));
		String cityNo = p(q, "data.cityNo");
		int n = filter(shops, shop -> !Collections.disjoint(ids, ids(s(shop, "cards")))
				&& (cityNo.isEmpty() || cityNo.equals(s(shop, "cityNo")))).size();
		return obj("flag", "1", "total", str(n));
	}

	/** The user's bound cards that are found in the city, as "1,2" and "A,B". */
	private JSONObject userCardIdsAndNames(Map<String, String> q) {
		String cityNo = cityNoOf(p(q, "cityName"));
		List<String> ids = new ArrayList<>(), names = new ArrayList<>();
		for (String id : bound(p(q, "userName", "data.username", "username"))) {
			if (cardIn(id, cityNo)) {
				ids.add(id);
				names.add(s(cardById(id), "name"));
			}
		}
		return obj("flag", "1", "cardIds", String.join(",", ids), "cardNames", String.join(",", names));
	}

	private JSONObject userCards(Map<String, String> q) {
		JSONArray list = new JSONArray();
		for (String id : bound(p(q, "data.username", "username", "userName"))) {
			JSONObject c = cardById(id);
			list.put(obj("cardNo", id, "cardName", s(c, "name"), "cardLogo", s(c, "logo"), "cardIntro", s(c, "introduction"),
					"cardCom", s(c, "company"), "link", s(c, "link"), "phone", s(c, "phoneNo")));
		}
		return obj("headUrl", headUrl, "cardList", list, "total", str(list.length()));
	}

	/** Adds the cards (comma-separated ids) to a known user's bound cards; flag 1 or 2. */
	private JSONObject bindCards(Map<String, String> q) {
		String user = p(q, "data.username", "username", "userName");
		Set<String> ids = ids(p(q, "cardNo", "cardIds", "data.cardNo", "data.cardIds", "cardtypes", "ids"));
		ids.removeIf(id -> cardById(id) == null);
		if (!users.containsKey(user) || ids.isEmpty()) {
			return obj("flag", "2");
		}
		boundCards.computeIfAbsent(user, k -> new LinkedHashSet<>()).addAll(ids);
		return obj("flag", "1");
	}

	private JSONObject deleteCard(Map<String, String> q) {
		Set<String> bound = bound(p(q, "data.username", "username", "userName"));
		return obj("flag", bound.remove(p(q, "cardNo", "data.cardNo")) ? "1" : "2");
	}

	private JSONObject deleteAllCards(Map<String, String> q) {
		String user = p(q, "data.username", "username", "userName");
		bound(user).clear();
		return obj("flag", users.containsKey(user) ? "1" : "2");
	}

	private Set<String> bound(String user) {
		return user.isEmpty() ? new LinkedHashSet<>() : boundCards.computeIfAbsent(user, k -> new LinkedHashSet<>());
	}

	/** A card's sale points (data.cardsId) in the city, all at once, nearest first when a position is sent. */
	private JSONObject salePointsOfCard(Map<String, String> q) {
		return salePoints(q, p(q, "data.cardsId", "cardNo"), false);
	}

	/** The city's sale points of every card, nearest to the sent position first, 10 a page. */
	private JSONObject salePointsNear(Map<String, String> q) {
		return salePoints(q, "", true);
	}

	private JSONObject salePoints(Map<String, String> q, String cardId, boolean paged) {
		String cityNo = p(q, "data.cityNo");
		double[] pos = position(q);
		List<JSONObject> found = nearestFirst(filter(salePoints, sp -> (cardId.isEmpty() || cardId.equals(s(sp, "cardId")))
				&& (cityNo.isEmpty() || cityNo.equals(s(sp, "cityNo")))), pos);
		JSONArray list = new JSONArray();
		for (JSONObject sp : paged ? page(found, pageNum(q)) : found) {
			JSONObject card = cardById(s(sp, "cardId"));
			JSONObject o = pick(sp, "id", "name", "cardId", "cityNo", "address", "phoneno", "discount", "introduction",
					"createTime", "officehours", "moneyContent", "longitude", "latitude");
			put(o, "longitude1", s(sp, "longitude"), "latitude1", s(sp, "latitude"), "logo", s(card, "logo"),
					"cardName", s(card, "name"), "company", s(card, "company"));
			place(o, sp);
			if (pos != null) {
				put(o, "distance", str(Math.round(metres(pos, sp))));
			}
			list.put(o);
		}
		return obj("headUrl", headUrl, "cardList", list, "total", str(found.size()));
	}

	// ---- shaping replies

	private JSONObject shopPage(List<JSONObject> found, int page, double[] pos, boolean plainCoordinates) {
		JSONArray list = new JSONArray();
		for (JSONObject shop : page(found, page)) {
			list.put(shopOut(shop, pos, plainCoordinates));
		}
		return obj("headUrl", headUrl, "businessList", list, "total", str(found.size()), "pageNum", str(page));
	}

	private JSONObject shopOut(JSONObject shop, double[] pos, boolean plainCoordinates) {
		JSONObject o = pick(shop, "id", "name", "type", "address", "phoneno", "logo", "introduction", "discount",
				"typekeywords", "keywords", "createTime", "cityNo", "recommend");
		List<String> names = new ArrayList<>();
		for (String id : ids(s(shop, "cards"))) {
			names.add(s(cardById(id), "name"));
		}
		put(o, "typeName", TYPE_NAMES[num(s(shop, "type"))], "longitude1", s(shop, "longitude"), "latitude1", s(shop, "latitude"),
				"cardtype", String.join(",", names), "cardIds", s(shop, "cards"),
				"level", String.format(Locale.ROOT, "%.1f", rating(shop)));
		if (plainCoordinates) {
			put(o, "longitude", s(shop, "longitude"), "latitude", s(shop, "latitude"));
		}
		place(o, shop);
		if (pos != null) {
			put(o, "distance", str(Math.round(metres(pos, shop))));
		}
		return o;
	}

	/** Adds province, city and area names for the record's cityNo/areaNo. */
	private void place(JSONObject o, JSONObject rec) {
		JSONObject city = cityByNo(s(rec, "cityNo"));
		JSONObject area = first(areasOf(city), a -> s(a, "areaNo").equals(s(rec, "areaNo")));
		put(o, "provinceNo", s(city, "provinceNo"), "provinceName", s(city, "provinceName"), "cityName", s(city, "name"),
				"contentNo", s(rec, "areaNo"), "contentName", s(area, "areaName"));
	}

	private JSONObject cardOut(JSONObject c, String cityNo) {
		String id = s(c, "id");
		int n = filter(shops, shop -> ids(s(shop, "cards")).contains(id)
				&& (cityNo.isEmpty() || cityNo.equals(s(shop, "cityNo")))).size();
		return put(pick(c, "id", "name", "company", "logo", "introduction", "link", "phoneNo"), "busCount", str(n));
	}

	// ---- lookups

	private JSONObject cityByNo(String no) {
		return first(cities, c -> s(c, "cityNo").equals(no));
	}

	/** Matches "上海市" and "上海" alike. */
	private JSONObject cityByName(String name) {
		String n = name.replaceAll("市$", "");
		return n.isEmpty() ? null : first(cities, c -> s(c, "name").replaceAll("市$", "").equals(n));
	}

	/** The cityNo for a sent city name: "" for none sent, "-" (matching nothing) for an unknown one. */
	private String cityNoOf(String name) {
		JSONObject c = cityByName(name);
		return c != null ? s(c, "cityNo") : name.isEmpty() ? "" : "-";
	}

	private JSONObject shopById(String id) {
		return first(shops, o -> s(o, "id").equals(id));
	}

	private JSONObject cardById(String id) {
		return first(cards, o -> s(o, "id").equals(id));
	}

	private static JSONObject first(List<JSONObject> all, Predicate<JSONObject> which) {
		List<JSONObject> found = filter(all, which);
		return found.isEmpty() ? null : found.get(0);
	}

	/** A card is found in a city when a shop there takes it or it is sold there ("" = any city). */
	private boolean cardIn(String cardId, String cityNo) {
		return cityNo.isEmpty() || first(shops, x -> cityNo.equals(s(x, "cityNo")) && ids(s(x, "cards")).contains(cardId)) != null
				|| first(salePoints, x -> cityNo.equals(s(x, "cityNo")) && cardId.equals(s(x, "cardId"))) != null;
	}

	/** The average of the shop's reviews, or the data file's level when it has none. */
	private double rating(JSONObject shop) {
		double sum = 0;
		int n = 0;
		for (JSONObject r : reviews) {
			if (s(r, "shopId").equals(s(shop, "id"))) {
				sum += r.optDouble("level", 0);
				n++;
			}
		}
		return n > 0 ? sum / n : shop.optDouble("level", 3);
	}

	private String searchText(JSONObject shop) {
		StringBuilder b = new StringBuilder();
		for (String k : new String[] {"name", "address", "keywords", "discount"}) {
			b.append(s(shop, k)).append('|');
		}
		b.append(TYPE_NAMES[num(s(shop, "type"))]);
		for (String id : ids(s(shop, "cards"))) {
			b.append('|').append(s(cardById(id), "name"));
		}
		return b.toString().toLowerCase(Locale.ROOT);
	}

	// ---- small helpers

	/** The sent position (data.latitude/data.longitude), or null when none (missing, or 0,0). */
	private static double[] position(Map<String, String> q) {
		try {
			double lat = Double.parseDouble(p(q, "data.latitude")), lon = Double.parseDouble(p(q, "data.longitude"));
			return (lat == 0 && lon == 0) || Double.isNaN(lat + lon) ? null : new double[] {lat, lon};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static List<JSONObject> nearestFirst(List<JSONObject> found, double[] pos) {
		if (pos != null) {
			found.sort(Comparator.comparingDouble(x -> metres(pos, x)));
		}
		return found;
	}

	/** Haversine distance in metres. */
	private static double metres(double[] from, JSONObject to) {
		double lat1 = Math.toRadians(from[0]), lat2 = Math.toRadians(to.optDouble("latitude", 0));
		double dLat = lat2 - lat1, dLon = Math.toRadians(to.optDouble("longitude", 0) - from[1]);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private static int pageNum(Map<String, String> q) {
		return Math.max(1, num(p(q, "pageNum")));
	}

	private static <T> List<T> page(List<T> all, int page) {
		int from = (page - 1) * PAGE;
		return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
	}

	private static List<JSONObject> filter(List<JSONObject> all, Predicate<JSONObject> which) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject o : all) {
			if (which.test(o)) {
				out.add(o);
			}
		}
		return out;
	}

	private static Comparator<JSONObject> newestFirst() {
		return Comparator.comparing((JSONObject o) -> s(o, "createTime")).thenComparing(o -> num(s(o, "id"))).reversed();
	}

	/** The first of the keys with a non-blank value, trimmed; "" when none. */
	private static String p(Map<String, String> q, String... keys) {
		for (String k : keys) {
			String v = q.get(k);
			if (v != null && !v.trim().isEmpty()) {
				return v.trim();
			}
		}
		return "";
	}

	private static Set<String> ids(String csv) {
		Set<String> out = new LinkedHashSet<>();
		for (String id : csv.split(",")) {
			if (!id.trim().isEmpty()) {
				out.add(id.trim());
			}
		}
		return out;
	}

	private static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String str(long n) {
		return String.valueOf(n);
	}

	private static String s(JSONObject o, String key) {
		return o == null ? "" : o.optString(key, "");
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
	}

	private static List<JSONObject> list(JSONObject root, String key) throws JSONException {
		JSONArray a = root.getJSONArray(key);
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			out.add(a.getJSONObject(i));
		}
		return out;
	}

	private static List<JSONObject> areasOf(JSONObject city) {
		try {
			return city == null ? new ArrayList<>() : list(city, "areas");
		} catch (JSONException e) {
			return new ArrayList<>();
		}
	}

	/** A copy of the keys' values as strings. */
	private static JSONObject pick(JSONObject src, String... keys) {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			put(o, k, s(src, k));
		}
		return o;
	}

	static JSONObject obj(Object... kv) {
		return put(new JSONObject(), kv);
	}

	static JSONObject put(JSONObject o, Object... kv) {
		try {
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
			return o;
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
