package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The theme shop's actions over data/shop.json: its themes (each with its tags, price, counts and
 * "Age" in days, 0 the newest), categories, tags, search hot words and hot images; the images are
 * files under data/files/shop. Lists page by PageIndex (from 1) and PageSize, in any case of the
 * keys. The ThemeAction host (4003-4026) answers icons relative to ImgPre, the themeaction host
 * (2001-2021) full URLs. Sign is not checked.
 */
class Shop {
    static final String FILES = "/files/shop/";
    private static final String THEME_HOST = "http://theme.api.example" + FILES;
    private static final String THEMES_HOST = "http://themes.api.example" + FILES;

    private static JSONObject shop() throws Exception {
        return new JSONObject(ReplacementServer.data("shop.json"));
    }

    private static List<JSONObject> themes() throws Exception {
        return list(shop().getJSONArray("themes"));
    }

    private static <T> List<T> list(JSONArray array) {
        List<T> list = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            list.add((T) array.opt(i));
        }
        return list;
    }

    /** A body parameter by its name in any case. */
    private static String param(JSONObject body, String name) {
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.equalsIgnoreCase(name)) {
                return body.optString(key);
            }
        }
        return "";
    }

    private static int intParam(JSONObject body, String name, int missing) {
        String value = param(body, name);
        return value.length() == 0 ? missing : Integer.parseInt(value);
    }

    private static List<JSONObject> sorted(List<JSONObject> themes, final String key, final boolean descending) {
        Collections.sort(themes, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                int order = Integer.compare(a.optInt(key), b.optInt(key));
                return descending ? -order : order;
            }
        });
        return themes;
    }

    private static boolean hasTag(JSONObject theme, List<String> tagIds) throws Exception {
        JSONArray tags = theme.getJSONArray("Tags");
        for (int i = 0; i < tags.length(); i++) {
            if (tagIds.contains(String.valueOf(tags.getInt(i)))) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> withTags(String tagIds) throws Exception {
        List<String> ids = Arrays.asList(tagIds.replace(" ", "").split(","));
        List<JSONObject> themes = new ArrayList<JSONObject>();
        for (JSONObject theme : themes()) {
            if (hasTag(theme, ids)) {
                themes.add(theme);
            }
        }
        return themes;
    }

    /** A theme as the lists send it, its icon under imgPre ("" for a full URL). */
    private static JSONObject item(JSONObject theme, String imgPre) throws Exception {
        String id = theme.getString("ThemeId");
        JSONObject item = new JSONObject();
        for (String key : new String[]{"ThemeId", "Name", "Hot", "Star", "Free", "PromationPrice", "Desc",
                "DownloadNum", "Size"}) {
            item.put(key, theme.get(key));
        }
        item.put("Price", theme.getInt("PromationPrice"));
        item.put("Icon", (imgPre.length() == 0 ? THEMES_HOST : "") + "t" + id + ".png");
        item.put("DownloadUrl", THEMES_HOST + id + ".apt");
        return item;
    }

    /** One page of objects as (listKey, countKey); items are themes when imgPre is not null. */
    private static JSONObject page(List<?> all, JSONObject body, String listKey, String countKey, String imgPre) throws Exception {
        int size = intParam(body, "PageSize", 10);
        int from = Math.max(0, (intParam(body, "PageIndex", 1) - 1) * size);
        JSONArray list = new JSONArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            list.put(imgPre == null ? all.get(i) : item((JSONObject) all.get(i), imgPre));
        }
        return new JSONObject().put(listKey, list).put(countKey, all.size()).put("ImgPre", imgPre == null ? "" : imgPre);
    }

    /** commonaction/2: the shop's cover image. */
    static Object cover(ReplacementServer.Request request) throws Exception {
        return new JSONObject().put("CoverUrl", THEMES_HOST + "cover.png");
    }

    /** ThemeAction/4003: subject themes, the hottest first. */
    static Object subjectThemes(ReplacementServer.Request request) throws Exception {
        return page(sorted(themes(), "Hot", true), request.json(), "ThemeList", "RecordCount", THEME_HOST);
    }

    /** ThemeAction/4004: the tags, of category PlaceId when given, without those of NotInPlaceIds. */
    static Object tagList(ReplacementServer.Request request) throws Exception {
        JSONObject body = request.json();
        List<String> excluded = Arrays.asList(param(body, "NotInPlaceIds").split(","));
        JSONArray tags = shop().getJSONArray("tags");
        JSONArray list = new JSONArray();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            String category = String.valueOf(tag.getInt("CataId"));
            if ((!body.has("PlaceId") || category.equals(param(body, "PlaceId"))) && !excluded.contains(category)) {
                list.put(new JSONObject(tag.toString()).put("IconUrl", THEMES_HOST + tag.getString("IconUrl")));
            }
        }
        return new JSONObject().put("TagList", list);
    }

    /** ThemeAction/4005: the themes of TagId. */
    static Object tagThemes(ReplacementServer.Request request) throws Exception {
        JSONObject body = request.json();
        return page(withTags(param(body, "TagId")), body, "ThemeList", "RecordCount", THEME_HOST);
    }

    /** ThemeAction/4008: the newest themes first. */
    static Object newThemes(ReplacementServer.Request request) throws Exception {
        return page(sorted(themes(), "Age", false), request.json(), "ThemeList", "RecordCount", THEME_HOST);
    }

    /** ThemeAction/4025: the search hot words. */
    static Object keywords(ReplacementServer.Request request) throws Exception {
        List<Object> words = list(shop().getJSONArray("keywords"));
        return page(words, request.json(), "KeyList", "RecordCount", null);
    }

    /** ThemeAction/4026: the search hot images. */
    static Object hotImages(ReplacementServer.Request request) throws Exception {
        List<Object> images = list(shop().getJSONArray("hotImages"));
        return page(images, request.json(), "HotImageList", "RecordCount", null).put("ImgPre", THEME_HOST);
    }

    /** themeaction/2001: the free themes, the most downloaded first. */
    static Object freeRanking(ReplacementServer.Request request) throws Exception {
        List<JSONObject> free = new ArrayList<JSONObject>();
        for (JSONObject theme : sorted(themes(), "DownloadNum", true)) {
            if (theme.getInt("Free") == 1) {
                free.add(theme);
            }
        }
        return page(free, request.json(), "themelist", "recordcount", "");
    }

    /** themeaction/2002: the themes whose name or tag names hold key, in any case. */
    static Object search(ReplacementServer.Request request) throws Exception {
        JSONObject body = request.json();
        String key = param(body, "key").toLowerCase(Locale.ROOT);
        JSONArray tags = shop().getJSONArray("tags");
        List<String> tagIds = new ArrayList<String>();
        for (int i = 0; i < tags.length(); i++) {
            if (tags.getJSONObject(i).getString("Name").toLowerCase(Locale.ROOT).contains(key)) {
                tagIds.add(String.valueOf(tags.getJSONObject(i).getInt("TagId")));
            }
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject theme : themes()) {
            if (key.length() > 0 && (theme.getString("Name").toLowerCase(Locale.ROOT).contains(key) || hasTag(theme, tagIds))) {
                found.add(theme);
            }
        }
        return page(found, body, "themelist", "RecordCount", "");
    }

    private static JSONObject theme(String id) throws Exception {
        for (JSONObject theme : themes()) {
            if (theme.getString("ThemeId").equals(id)) {
                return theme;
            }
        }
        throw new IllegalArgumentException("no theme " + id);
    }

    /** themeaction/2005: a theme's detail; its preview images are its icon and its first tag's image. */
    static Object detail(ReplacementServer.Request request) throws Exception {
        JSONObject theme = theme(param(request.json(), "themeid"));
        JSONObject item = item(theme, "");
        return new JSONObject().put("name", theme.getString("Name")).put("author", theme.getString("Author"))
                .put("desc", theme.getString("Desc")).put("downloadnum", theme.getInt("DownloadNum"))
                .put("size", theme.getString("Size")).put("downloadurl", item.getString("DownloadUrl"))
                .put("imgs", new JSONArray().put(item.getString("Icon"))
                        .put(THEMES_HOST + "g" + theme.getJSONArray("Tags").getInt(0) + ".png"));
    }

    /**
     * GET /files/shop/(id).apt: the theme as an .apt archive in the local-theme format
     * (AptThemeParser): its description (local id "shop" + id, name) with its icon as preview and
     * thumbnail; null for any other path.
     */
    static byte[] apt(String path) throws Exception {
        Matcher matcher = Pattern.compile(FILES + "(\\w+)\\.apt").matcher(path);
        if (!matcher.matches()) {
            return null;
        }
        JSONObject theme = theme(matcher.group(1));
        String id = theme.getString("ThemeId");
        byte[] icon = Files.readAllBytes(new File(ReplacementServer.DATA, FILES + "t" + id + ".png").toPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("theme/collectall.dtc"));
        zip.write(("id=shop" + id + "\nname=" + theme.getString("Name") + "\nversioncode=1\n").getBytes("UTF-8"));
        for (String image : new String[]{"preview.png", "thumbnail.png"}) {
            zip.putNextEntry(new ZipEntry("theme/" + image));
            zip.write(icon);
        }
        zip.close();
        return bytes.toByteArray();
    }

    /**
     * themeaction/2010: the daily picks, one group a day back from startdate (ms), musthasnumber
     * themes each, taken in turn from the themes; page p holds days (p-1)*pagesize on.
     */
    static Object daily(ReplacementServer.Request request) throws Exception {
        JSONObject body = request.json();
        List<JSONObject> themes = themes();
        int perDay = intParam(body, "musthasnumber", 6);
        int size = intParam(body, "PageSize", 2);
        int first = (intParam(body, "PageIndex", 1) - 1) * size;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(Long.parseLong(param(body, "startdate")));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, -first);
        JSONArray list = new JSONArray();
        for (int d = first; d < first + size; d++) {
            JSONArray picks = new JSONArray();
            for (int i = 0; i < perDay; i++) {
                picks.put(item(themes.get((d * perDay + i) % themes.size()), THEME_HOST));
            }
            list.put(new JSONObject().put("Day", day.getTimeInMillis()).put("Themes", picks));
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        return new JSONObject().put("ImgPre", THEME_HOST).put("List", list);
    }

    /** themeaction/2011: the categories. */
    static Object categories(ReplacementServer.Request request) throws Exception {
        JSONArray categories = shop().getJSONArray("categories");
        JSONArray list = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            list.put(new JSONObject(category.toString()).put("CoverUrl", THEMES_HOST + category.getString("CoverUrl"))
                    .put("CatList", new JSONArray()));
        }
        return new JSONObject().put("ParentCatList", list);
    }

    /** themeaction/2012: the tags of category cataid, or all. */
    static Object categoryTags(ReplacementServer.Request request) throws Exception {
        int category = intParam(request.json(), "cataid", 0);
        JSONArray tags = shop().getJSONArray("tags");
        JSONArray list = new JSONArray();
        for (int i = 0; i < tags.length(); i++) {
            JSONObject tag = tags.getJSONObject(i);
            if (category <= 0 || tag.getInt("CataId") == category) {
                list.put(new JSONObject().put("TagId", tag.getInt("TagId")).put("TagName", tag.getString("Name"))
                        .put("CataId", tag.getInt("CataId")).put("IconUrl", THEMES_HOST + tag.getString("IconUrl")));
            }
        }
        return new JSONObject().put("TagList", list);
    }

    /** themeaction/2013: the themes with any of the tags tagids (comma separated). */
    static Object tagsThemes(ReplacementServer.Request request) throws Exception {
        JSONObject body = request.json();
        return page(withTags(param(body, "tagids")), body, "ThemeList", "RecordCount", "");
    }

    /** themeaction/2021: the themes sharing a tag with theme resid. */
    static Object related(ReplacementServer.Request request) throws Exception {
        JSONObject theme = theme(param(request.json(), "resid"));
        JSONArray themes = new JSONArray();
        for (JSONObject other : withTags(theme.getJSONArray("Tags").join(","))) {
            if (other != theme && !other.getString("ThemeId").equals(theme.getString("ThemeId"))) {
                themes.put(item(other, ""));
            }
        }
        return new JSONObject().put("Themes", themes);
    }
}
