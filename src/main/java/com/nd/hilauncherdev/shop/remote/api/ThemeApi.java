/*
 * Builds request bodies for a theme shop's remote actions, sends them, and turns the JSON replies
 * into result objects. Two groups of requests exist. One group goes to the common and theme action
 * paths and is signed by fillCommonParams, which caches device values in static fields on first
 * use. The other group goes to pandaActionUrl and gets its parameters from addStatsParams. Each
 * public method follows the same steps: build a JSON body, fill the parameter map from that exact
 * body text, call ShopHttpService.request with the same text, stop when the header is not OK, then
 * parse the reply, setting result code 8800 if parsing throws.
 */
package com.nd.hilauncherdev.shop.remote.api;

import android.content.Context;
import android.os.Build;

import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.TimeUtils;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.CategoryTag;
import com.nd.hilauncherdev.shop.remote.model.DailyThemes;
import com.nd.hilauncherdev.shop.remote.model.HotImage;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeCategory;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.remote.model.ThemeTag;
import com.nd.hilauncherdev.shop.shop3.net.ShopNetResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeApi {
	/**
	 * Encoded once when the class loads. The same encoded text is put in the map and used in the
	 * sign input, so the signed value matches the value that is sent.
	 */
	private static final String protocolVersion = ShopHttpService
			.encode("1.0");
	/**
	 * These six cached values are each filled, in encoded form, by the first fillCommonParams call
	 * that finds them null. Later requests reuse them for the rest of the process. A lookup that
	 * throws leaves its field null, so it is tried again on the next call.
	 */
	private static String appVersion;
	private static String phoneModel;
	private static String osVersion;
	private static String imei;
	private static String imsi;
	private static String cuid;

	/**
	 * Appends the action id to the common action path. In this class only loadCoverUrl uses it,
	 * with id 2.
	 */
	private static String commonActionUrl(int actionId) {
		return "http://common.api.example/action.ashx/commonaction/" + actionId;
	}

	/**
	 * Appends the action id to the theme action path, so themeActionUrl(4004) ends in
	 * "/ThemeAction/4004". The callers here use ids 4003 to 4035.
	 */
	private static String themeActionUrl(int actionId) {
		return "http://theme.api.example/action.ashx/ThemeAction/"+ actionId;
	}

	/**
	 * Adds fixed product and platform values, cached device values, the protocol version, and a
	 * Sign to params. The Sign is made from those same values followed by jsonString and a key.
	 * Callers must pass the exact body text they later give to service.request, because the sign
	 * covers it. A null params map does nothing.
	 */
	private static void fillCommonParams(HashMap<String, String> params,
			Context context, String jsonString) {
		if (params == null) {
			return;
		}
		// A null body is signed as the empty string, the same text loadCoverUrl sends.
		if (jsonString == null) {
			jsonString = "";
		}
		// If any step below throws, every put after that step is skipped. The map then holds only
		// the entries placed before the failure.
		try {
			if (appVersion == null)
				appVersion = ShopHttpService.encode(PhoneUtil
						.getDivideVersion(context));
			if (phoneModel == null)
				phoneModel = ShopHttpService.encode(Build.MODEL);
			if (osVersion == null)
				osVersion = ShopHttpService.encode(Build.VERSION.RELEASE);
			if (imei == null)
				imei = ShopHttpService.encode(PhoneUtil.getImei(context));
			if (imsi == null)
				imsi = ShopHttpService.encode(PhoneUtil.getImsi(context));
			if (cuid == null)
				cuid = ShopHttpService.encode(PhoneUtil.getCuid(context));
			// The PID and MT literals appear again in the sign input below. A change to one must
			// be made to the other, or the sign is no longer computed from the values in the map.
			params.put("PID", "YOUR_PRODUCT_ID");
			params.put("MT", "4");
			params.put("DivideVersion", appVersion);
			params.put("SupPhone", phoneModel);
			params.put("SupFirm", osVersion);
			params.put("IMEI", imei);
			params.put("IMSI", imsi);
			// SessionId is always sent empty, and an empty string sits at the matching position in
			// the sign input.
			params.put("SessionId", "");
			params.put("CUID", cuid);
			params.put("ProtocolVersion", protocolVersion);
			// Sign = 签名(PID+MT+DivideVersion+SupPhone+SupFirm+IMEI+IMSI+SessionId+CUID+ProtocolVersion+请求数据+签名密钥)
			params.put("Sign", SignUtil
					.makeSign("YOUR_PRODUCT_ID" + "4" + appVersion + phoneModel + osVersion
							+ imei + imsi + "" + cuid + protocolVersion
							+ jsonString
							+ "YOUR_SIGN_KEY"));

		} catch (Exception e) {
			// The failure is only printed. The caller still sends its request with whatever
			// entries made it into the map.
			e.printStackTrace();
		}
	}
	
	/*******
	 *  获取应用商店首页的封面图地址
	 * @param context
	 */
	public static ShopItemResult loadCoverUrl(Context context){
		// Sends an empty body to common action 2 and reads the CoverUrl string into itemData.
		// itemData stays null if the service returns null, the header is not OK, or the body is
		// not valid JSON. A reply without CoverUrl gives "", because optString defaults to the
		// empty string.
		HashMap<String, String> params = new HashMap<String, String>();
		fillCommonParams(params, context.getApplicationContext(), "");
		ShopHttpService service = new ShopHttpService(
				commonActionUrl(2));
		ServerResponse result = service.request(params, "");
		ShopItemResult response = new ShopItemResult();
		// Starting from null lets callers tell "nothing read" apart from an empty CoverUrl value.
		response.itemData = null;
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if(!response.getResultHeader().isRequestOK())
			return response;
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			response.itemData = dataJson.optString("CoverUrl");
			
		} catch (Exception e) {
			// The header was OK, but the body could not be parsed as a JSON object. Code 8800
			// replaces the result code so callers do not treat the reply as usable.
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
		
	}

	/**
	 * Shared path for getSubjectThemes, getThemesByTag, fetchThemesPage, getThemesByTagIds and
	 * getRelatedThemes. It signs the body, posts it to themeActionUrl(command), and on an OK
	 * header fills the response through parseThemeList. When the service returns null, the caller
	 * gets a fresh ShopServerResult with no result set.
	 */
	private static ShopServerResult fetchThemePage(Context context, int command, String rawJsonString) {
		HashMap<String, String> params = new HashMap<String, String>();
		fillCommonParams(params, context.getApplicationContext(), rawJsonString);
		ShopHttpService service = new ShopHttpService(
				themeActionUrl(command));
		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		parseThemeList(response);
		return response;
	}

	/**
	 * Reads ImgPre and RecordCount, then turns each ThemeList entry into a priced theme item
	 * appended to itemList. If an entry is not an object, getJSONObject throws: items added before
	 * it stay in the list, and the code becomes 8800.
	 */
	static void parseThemeList(ShopServerResult response) {
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			// A missing ImgPre gives "", so resolveUrl then returns each relative icon unchanged.
			String imgPre = dataJson.optString("ImgPre");
			// The record count is stored before the list check, so paging information survives
			// even when ThemeList is missing. A missing RecordCount gives 0.
			applyRecordCount(dataJson, response.getPageInfo());
			JSONArray themeArray = dataJson.optJSONArray("ThemeList");
			if (null == themeArray) {
				return;
			}
			for (int i = 0; i < themeArray.length(); i++) {
				JSONObject themeItem = themeArray.getJSONObject(i);
				response.itemList.add(parseThemeWithPrice(imgPre, themeItem));
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
	}

	/**
	 * Builds a theme item without the Free and price fields, resolving the icon against imgPre.
	 * fetchDailyThemes uses it for each theme in a day group.
	 */
	private static ShopThemeItem parseTheme(String imgPre, JSONObject themeObj)
			 {
		ShopThemeItem theme = new ShopThemeItem();
		theme.setThemeId(themeObj.optString("ThemeId"));
		theme.setName(themeObj.optString("Name"));
		theme.setHot(themeObj.optInt("Hot"));
		theme.setStar(themeObj.optInt("Star"));
		theme.setIconUrl(resolveUrl(imgPre, themeObj.optString("Icon")));
		theme.setDesc(themeObj.optString("Desc"));
		theme.setDownloadUrl(themeObj.optString("DownloadUrl"));
		return theme;
	}

	/**
	 * Like parseTheme, but also reads Free and the price. Both price setters take the
	 * PromationPrice integer. For example, a value of 300 gives price "300" and promotion price
	 * 300, and a missing key gives "0" and 0.
	 */
	private static ShopThemeItem parseThemeWithPrice(String imgPre,
			JSONObject themeObj)  {
		ShopThemeItem theme = new ShopThemeItem();
		theme.setThemeId(themeObj.optString("ThemeId"));
		theme.setName(themeObj.optString("Name"));
		theme.setHot(themeObj.optInt("Hot"));
		theme.setStar(themeObj.optInt("Star"));
		theme.setFree(themeObj.optInt("Free"));
		theme.setPrice(themeObj.optInt("PromationPrice") + "");
		theme.setPromotionPrice(themeObj.optInt("PromationPrice"));
		theme.setIconUrl(resolveUrl(imgPre, themeObj.optString("Icon")));
		theme.setDesc(themeObj.optString("Desc"));
		theme.setDownloadUrl(themeObj.optString("DownloadUrl"));
		return theme;
	}

	/**
	 * 获取推荐主题列表
	 * 
	 * @param context
	 * @param moduleId         模块id（未使用）
	 * @param showType 显示方式
	 * @param subjectId        专题id，为0时不传
	 * @param pageindex        页码
	 * @param pagesize         每页数量
	 * @return 主题信息分页列表
	 */
	public static ShopServerResult getSubjectThemes(Context context, int moduleId, int showType, int subjectId, int pageindex, int pagesize) {
		// The body holds Mo, St, the paging fields, and SubjectId only when it is non-zero. So
		// showType 1, subjectId 0, page 1, size 20 sends four keys and no SubjectId. The body goes
		// to action 4003.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("Mo", 2);
			rawData.put("St", showType);
			if (subjectId != 0)
				rawData.put("SubjectId", subjectId);
			rawData.put("PageIndex", pageindex);
			rawData.put("PageSize", pagesize);
			rawJsonString = rawData.toString();
			// rawString returns its argument unchanged, so the body is the JSONObject text exactly
			// as built.
			rawJsonString = rawString(rawJsonString);
		} catch (Exception e) {
			// A failure here leaves rawJsonString at its last assigned value, "" unless toString
			// already ran, and the request is still sent.
			e.printStackTrace();
		}
		return fetchThemePage(context, 4003, rawJsonString);
	}

	/**
	 * 获取主题相关的标签
	 * 
	 * @param context
	 *            请求的Activity上下文
	 * @param placeId
	 *            模块id，为0时不传
	 * @param notInPlaceIds
	 *            排除的分类id，为空时不传
	 * @return 主题标签结果
	 */
	public static ShopServerResult getTagList(Context context, int placeId,
			String notInPlaceIds) {
		// Both filters are optional. With placeId 0 and an empty notInPlaceIds, the body is "{}".
		// The reply's TagList entries become ThemeTag items. No record count is read for this
		// action (4004).
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			if (placeId != 0) {
				rawData.put("PlaceId", placeId);
			}
			if (!StringUtils.isEmpty((CharSequence) notInPlaceIds)) {
				rawData.put("NotInPlaceIds", notInPlaceIds);
			}
			rawJsonString = rawData.toString();
			rawJsonString = rawString(rawJsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		fillCommonParams(params, context.getApplicationContext(),
				rawJsonString);
		ShopHttpService service = new ShopHttpService(
				themeActionUrl(4004));
		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		// From here on the steps match fetchThemePage, except that tags are read instead of
		// themes.
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray tagArray = dataJson.optJSONArray("TagList");
			if (null == tagArray) {
				return response;
			}
			for (int i = 0; i < tagArray.length(); i++) {
				JSONObject tagJson = tagArray.getJSONObject(i);
				// An entry that is not an object throws. Tags added before it stay in itemList,
				// and the code becomes 8800.
				response.itemList.add(parseTag(tagJson));
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 翻译远程请求的标签JSON为本地标签对象
	 * 
	 * @param tagJson
	 *            JSON标签结果
	 * @return 获得的本地标签实例
	 */
	private static ThemeTag parseTag(
			JSONObject tagJson) {
		// A missing TagId gives 0, and missing strings give "". IconUrl is stored as given,
		// without passing through resolveUrl.
		ThemeTag tag = new ThemeTag();
		tag.id = tagJson.optInt("TagId");
		tag.name = tagJson.optString("Name");
		tag.desc = tagJson.optString("Desc");
		tag.iconUrl = tagJson.optString("IconUrl");
		return tag;
	}

	/**
	 * 获取某个标签下的主题列表信息
	 * 
	 * @param context
	 * @param tagId
	 *            接口请求返回的标签id
	 * @param pageindex
	 *            页码
	 * @param pagesize
	 *            显示的条目数
	 * @return 标签主题信息
	 */
	public static ShopServerResult getThemesByTag(Context context, int tagId, int pageindex, int pagesize) {
		// Sends Mo, TagId and the paging fields to action 4005. Unlike SubjectId in
		// getSubjectThemes, TagId is sent even when it is 0.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("Mo", 2);
			rawData.put("TagId", tagId);
			rawData.put("PageIndex", pageindex);
			rawData.put("PageSize", pagesize);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchThemePage(context, 4005, rawJsonString);
	}

	/**
	 * 分页获取主题列表信息
	 * 
	 * @param context
	 * @param pageIndex
	 *            页数
	 * @param pageSize
	 *            单页显示数
	 * @return 主题列表信息
	 */
	public static ShopServerResult fetchThemesPage(Context context,
			int pageIndex, int pageSize) {
		// The body holds only Mo and the paging fields, sent to action 4008. The reply is parsed
		// by parseThemeList.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("Mo", 2);
			rawData.put("PageIndex", pageIndex);
			rawData.put("PageSize", pageSize);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchThemePage(context, 4008, rawJsonString);
	}

	/**
	 * 翻译远程请求的主题详细信息为本地主题详情对象
	 * 
	 * @param themeObj
	 *            远程的详细信息JSON
	 * @return 翻译后生成的本地对象
	 * @throws JSONException
	 */
	private static ThemeInfo parseDetail(JSONObject themeObj)
			throws JSONException {
		// Detail keys are lower case, unlike the capitalised keys in list replies. Image URLs are
		// kept in reply order. The preview is the first image, and it is left unset when imgs is
		// missing or empty.
		ThemeInfo ti = new ThemeInfo();
		ti.setAuthor(themeObj.optString("author"));
		ti.setDesc(themeObj.optString("desc"));
		ti.setDownloadNum(themeObj.optString("downloadnum"));
		ti.setDownloadUrl(themeObj.optString("downloadurl"));
		List<String> imageUrls = new ArrayList<String>();
		JSONArray imgs = themeObj.optJSONArray("imgs");
		if (imgs != null) {
			for (int j = 0; j < imgs.length(); j++) {
				imageUrls.add(imgs.getString(j));
			}
		}
		ti.setImageUrls(imageUrls);
		if (imageUrls.size() > 0) {
			ti.setPreviewUrl(imageUrls.get(0));
		}
		if (imageUrls.size() > 0) {
			ti.setPreviewUrl(imageUrls.get(0));
		}
		ti.setName(themeObj.optString("name"));
		ti.setSize(themeObj.optString("size"));
		return ti;
	}

	/**
	 * 主题分类 接本本地对象翻译远程请求的主题分类数据
	 * 
	 * @param catObj
	 *            远程主题请求的JSON
	 * @return 本地的主题分类信息对象
	 * @throws JSONException
	 */
	private static ThemeCategory parseCategory(JSONObject catObj) throws JSONException {
		// Reads two levels only. The top category and each CatList entry get CatId, Name and
		// CoverUrl. A CatList nested inside a child is not read. A missing CatList returns the
		// category with no children added.
		ThemeCategory category = new ThemeCategory();
		category.id = catObj.optInt("CatId");
		category.name = catObj.optString("Name");
		category.coverUrl = catObj.optString("CoverUrl");
		JSONArray subCatArray = catObj.optJSONArray("CatList");
		if (null == subCatArray) {
			return category;
		}
		for (int i = 0; i < subCatArray.length(); i++) {
			JSONObject subCatJson = subCatArray.getJSONObject(i);
			ThemeCategory subCategory = new ThemeCategory();
			subCategory.id = subCatJson.optInt("CatId");
			subCategory.name = subCatJson.optString("Name");
			subCategory.coverUrl = subCatJson.optString("CoverUrl");
			category.children.add(subCategory);
		}
		return category;
	}

	/**
	 * 获取百宝箱搜索热词
	 * 
	 * @param context
	 * @param searchType
	 *            搜索类型，大于0时才传
	 * @param pageindex
	 *            页码
	 * @param pagesize
	 *            每页显示的条数
	 * @return 热词
	 */
	public static ShopServerResult getKeywordList(Context context,
			int searchType, int pageindex, int pagesize) {
		// Type is sent only when searchType is above 0, so 0 or a negative value leaves it out.
		// The reply's KeyList strings go into itemList in order, sent to action 4025.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			if (searchType > 0) {
				rawData.put("Type", searchType);
			}
			rawData.put("PageIndex", pageindex);
			rawData.put("PageSize", pagesize);
			rawJsonString = rawData.toString();
			rawJsonString = rawString(rawJsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		fillCommonParams(params, context.getApplicationContext(),
				rawJsonString);
		ShopHttpService service = new ShopHttpService(themeActionUrl(4025));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray array = dataJson.optJSONArray("KeyList");
			// Applied before the null check on KeyList, so the record count is kept even when no
			// keys come back.
			applyRecordCount(dataJson, response.getPageInfo());
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				// Each key is added to itemList as a plain String, not a model object.
				String key = array.getString(i);
				response.itemList.add(key);
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 获取搜索大家选的热图
	 * 
	 * @param context
	 * @param pageindex
	 * @param pagesize
	 * @return
	 */
	public static ShopServerResult getHotImages(Context context,
			int pageindex, int pagesize) {
		// Sends only paging fields to action 4026. Each HotImageList entry becomes a HotImage
		// whose URL is resolved against ImgPre.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("PageIndex", pageindex);
			rawData.put("PageSize", pagesize);
			rawJsonString = rawData.toString();
			rawJsonString = rawString(rawJsonString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		fillCommonParams(params, context.getApplicationContext(),
				rawJsonString);
		ShopHttpService service = new ShopHttpService(themeActionUrl(4026));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			String imgPre = dataJson.optString("ImgPre");
			JSONArray array = dataJson.optJSONArray("HotImageList");
			applyRecordCount(dataJson, response.getPageInfo());
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HotImage hotItem = new HotImage();
				hotItem.name = item.optString("Name");
				// For example, ImgPre "a/" with ImgUrl "b.jpg" gives "a/b.jpg". An ImgUrl starting
				// with "HTTP" or "https" is used as is.
				hotItem.imageUrl = resolveUrl(imgPre, item.optString("ImgUrl"));
				response.itemList.add(hotItem);
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 根据标签id集合联合查询主题信息
	 * 
	 * @param context
	 *            请求的Activity上下文
	 * @param tagIds
	 *            多标签id参数集
	 * @param moduleId
	 *            未使用
	 * @param pageindex
	 *            分页页码参考
	 * @param pagesize
	 *            分页大小参考
	 * @return 主题信息
	 */
	public static ShopServerResult getThemesByTagIds(Context context,
			String tagIds, int moduleId, int pageindex, int pagesize) {
		// tagIds is sent as the given string without any splitting or checks. The body goes to
		// action 4032.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("TagIds", tagIds);
			rawData.put("Mo", 2);
			rawData.put("PageIndex", pageindex);
			rawData.put("PageSize", pagesize);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchThemePage(context, 4032, rawJsonString);
	}

	/**
	 * 获取与某主题关联的主题
	 * 
	 * @param context
	 * @param subjectId
	 * @param pageindex
	 * @return
	 */
	public static ShopServerResult getRelatedThemes(Context context,
			String subjectId, int pageindex) {
		// The argument is sent under the ThemeId key. Appending "" turns a null subjectId into the
		// text "null". The body goes to action 4035 and is parsed as a theme list.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("ThemeId", subjectId + "");
			rawData.put("Mo", 2);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fetchThemePage(context, 4035, rawJsonString);
	}
	
	
	
	/**
	 * Writes into the page object the response already holds. A missing RecordCount gives 0.
	 */
	private static void applyRecordCount(JSONObject dataJson, CommentResult response) {
		response.recordCount = dataJson.optInt("RecordCount");
	}

	/**
	 * 解析可能的相对路径资源
	 * 
	 * @param imgPre
	 *            端首地址
	 * @param icon
	 *            端尾地址
	 * @return 优先使用端尾地址
	 */
	private static String resolveUrl(String imgPre, String icon) {
		// The test is case-insensitive and covers "https" as well. A null icon skips the test and
		// gives imgPre followed by "null".
		if (icon != null && icon.toLowerCase().startsWith("http")) {
			return icon;
		}
		return imgPre + icon;
	}

	/**
	 * 向一个可能已经拥有查询参数字符串的URL上加上参数名-值对，已存在该参数时不追加
	 * 
	 * @param sb
	 *            Base URL
	 * @param paramName
	 *            参数名
	 * @param paramValues
	 *            参数值，每个值都会追加一次
	 */
	public static void appendParams(StringBuffer sb, String paramName,
			String... paramValues) {
		// The check looks for the name right after "?" or "&". If it is found, no value is added,
		// even when several are passed. Otherwise each value adds one pair, so "a?x=1" with name
		// "t" and values "2","3" becomes "a?x=1&t=2&t=3". Passing no values changes nothing.
		if (sb.indexOf("?" + paramName + "=") != -1
				|| sb.indexOf("&" + paramName + "=") != -1) {
			return;
		}
		for (String paramValue : paramValues) {
			if (sb.indexOf("?") == -1) {
				sb.append("?");
			} else {
				sb.append("&");
			}
			sb.append(paramName).append("=").append(paramValue);
		}
	}



	/**
	 * 对可能包含中文字符的URL编码
	 * 
	 * @param url
	 *            还有中文字符的URL
	 * @return 编码后的URL
	 */
	public static String encodeUrl(String url) {
		// Every occurrence of the found text is removed from url, and the encoded text is then
		// appended once at the end. So "a/" followed by Chinese text becomes "a/" plus its UTF-8
		// percent-encoding.
		String chineseStr = AppContextHolder.findChineseText(url);
		String pattern = url.replace(chineseStr, "");
		try {
			chineseStr = URLEncoder.encode(chineseStr, "UTF-8")
					.replaceAll("\\+", "%20");
			return pattern + chineseStr;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only when UTF-8 encoding fails. The input URL is then returned unchanged.
		return url;
	}

	/**
	 * Returns the argument unchanged. The callers that pass their body through it therefore send
	 * the JSONObject text as built.
	 */
	private static String rawString(String rawJsonString) {
		return rawJsonString;
	}
	
	
	
	/**
	 * Host for actions 2001 to 2021. The requests sent here take their parameters from
	 * addStatsParams, not fillCommonParams.
	 */
	public static final String pandaActionUrl(int actionId) {
		return "http://themes.api.example/action.ashx/themeaction/"
				+ actionId;
	}

	/**
	 * 请求所有主题列表页信息
	 * 
	 * @param context
	 * @param pageindex
	 * @return
	 */
	public static ShopNetResult getThemeListPage(Context context,int pageindex) {
		// Sends fixed lower-case keys, including st 8 and pagesize 10, to action 2001. Results
		// come back as a ShopNetResult. Each Icon is stored as given, without being resolved
		// against imgpre.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("mo", 2);
			rawData.put("st", 8);
			rawData.put("pageindex", pageindex);
			rawData.put("pagesize", 10);
			rawJsonString = rawData.toString();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(pandaActionUrl(2001));

		ServerResponse result = service.request(params, rawJsonString);
		ShopNetResult response = new ShopNetResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			String imgpre = dataJson.optString("imgpre");
			JSONArray array = dataJson.optJSONArray("themelist");
			int recordcount = dataJson.optInt("recordcount");
			// A new page object is set on the response here. applyRecordCount, by contrast, writes
			// into the response's existing page object.
			CommentResult page = new CommentResult();
			page.recordCount = recordcount;
			response.setPageInfo(page);

			// The list is built locally and set only after every entry parses. If an entry fails
			// partway, the page info is already set but the item list is not.
			List<ShopThemeItem> list = new ArrayList<ShopThemeItem>();
			if (null != array) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject itemJson = array.getJSONObject(i);
					ShopThemeItem item = new ShopThemeItem();
					item.setThemeId(itemJson.optString("ThemeId"));
					item.setName(itemJson.optString("Name"));
					item.setIconUrl(itemJson.optString("Icon"));
					item.setPrice(itemJson.optString("Price"));
					item.setHot(itemJson.optInt("Hot"));
					item.setDownloadNum(itemJson.optString("DownloadNum"));
					item.setDownloadUrl(itemJson.optString("DownloadUrl"));
					item.setSize(itemJson.optString("Size"));
					list.add(item);
				}
			}
			response.setItemList(list);
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}


	/**
	 * 按关键字搜索主题
	 * 
	 * @param context
	 * @param key
	 *            搜索关键字
	 * @param pageindex
	 *            页码
	 * @param pagesize
	 *            每页显示的条数
	 * @return
	 */
	public static ShopServerResult searchThemes(Context context, String key, int pageindex, int pagesize) {
		// Searches by keyword through action 2002. JSONObject.put with a null value removes the
		// key, so a null key is simply left out of the body. No ImgPre is read, and Icon is stored
		// as given.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("key", key);
			rawData.put("restype", 20004);
			rawData.put("pageindex", pageindex);
			rawData.put("pagesize", pagesize);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(pandaActionUrl(2002));
		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			applyRecordCount(dataJson, response.getPageInfo());
			JSONArray array = dataJson.optJSONArray("themelist");
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject itemJson = array.getJSONObject(i);
				ShopThemeItem item = new ShopThemeItem();
				item.setThemeId(itemJson.optString("ThemeId"));
				item.setName(itemJson.optString("Name"));
				item.setHot(itemJson.optInt("Hot"));
				item.setStar(itemJson.optInt("Star"));
				item.setIconUrl(itemJson.optString("Icon"));
				item.setDesc(itemJson.optString("Desc"));
				item.setDownloadUrl(itemJson.optString("DownloadUrl"));
				response.itemList.add(item);
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 获取某个主题详情
	 * 
	 * @param context
	 * @param themeid
	 *            主题id
	 * @return 主题详情
	 */
	public static ShopItemResult getThemeDetail(Context context,
			String themeid) {
		// Sends the theme id to action 2005 and parses the reply with parseDetail.
		HashMap<String, String> params = new HashMap<String, String>();
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("themeid", themeid);// 主题ID
			rawJsonString = rawData.toString();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		addStatsParams(params, context.getApplicationContext(), rawJsonString);
		ShopHttpService service = new ShopHttpService(
				pandaActionUrl(2005));

		ServerResponse result = service.request(params, rawJsonString);
		ShopItemResult response = new ShopItemResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			// The id comes from the argument, not from the reply. A parse failure leaves itemData
			// null and sets code 8800.
			response.itemData = parseDetail(dataJson);
			((ThemeInfo) response.itemData).setThemeId(themeid);
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 根据起始时间获取每日精选主题
	 * 
	 * @param context
	 * @param timestamp
	 *            时间戳
	 * @param pageindex
	 *            页码
	 * @param pagesize
	 *            每页显示的条数
	 * @return 按日期分组的精选主题
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static ShopServerResult fetchDailyThemes(Context context,
			long timestamp, int pageindex, int pagesize) {
		// Asks action 2010 for day groups starting from timestamp. Each List entry that has Themes
		// becomes a DailyThemes item whose date is formatted from Day. Entries without Themes are
		// skipped.
		HashMap<String, String> params = new HashMap<String, String>();

		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("startdate", timestamp);
			rawData.put("restype", 20004);// 百宝箱
			rawData.put("musthasnumber", 6);
			rawData.put("pageindex", pageindex);
			rawData.put("pagesize", pagesize);
			rawJsonString = rawData.toString();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(
				pandaActionUrl(2010));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		try {
			String data = response.getResultHeader().getResponseJson();
			JSONObject dataJson = new JSONObject(data);
			String imgPre = dataJson.optString("ImgPre");
			JSONArray array = dataJson.optJSONArray("List");
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				// Day is read as milliseconds, because it is passed straight to new Date. A
				// missing Day gives 0, the epoch date.
				long datetime = item.optLong("Day");
				JSONArray themeList = item.optJSONArray("Themes");
				if (null == themeList) {
					continue;
				}
				DailyThemes listData = new DailyThemes();
				listData.date = TimeUtils.formatDate(new Date(
						datetime));
				// The group is added before its themes are parsed. If a theme entry fails, a
				// partly filled group stays in itemList while the code becomes 8800.
				response.itemList.add(listData);
				for (int j = 0; j < themeList.length(); j++) {
					JSONObject itemJson = themeList.getJSONObject(j);
					listData.themes.add(parseTheme(imgPre, itemJson));
				}
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 获取上级分类列表
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ShopServerResult fetchCategories(Context context) {

		// Sends catatype 4 to action 2011. Each ParentCatList entry is parsed into a category with
		// its direct children.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("catatype", 4);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(pandaActionUrl(2011));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray array = dataJson.optJSONArray("ParentCatList");
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				ThemeCategory cat = parseCategory(item);
				response.itemList.add(cat);
			}
		} catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 获取分类下的标签。cataid大于0时才传
	 * 
	 * @param context
	 * @param cataid
	 *            分类id
	 * @return 分类标签列表
	 */
	@SuppressWarnings("unchecked")
	public static ShopServerResult getTagsByCategory(Context context,
			int cataid) {
		// cataid is sent only when it is above 0, and catatype 4 is always sent, to action 2012.
		// Each TagList entry becomes a CategoryTag with its IconUrl stored as given.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			if (cataid > 0) {
				rawData.put("cataid", cataid);// 分类
			}
			rawData.put("catatype", 4);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(
				pandaActionUrl(2012));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray array = dataJson.optJSONArray("TagList");
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				CategoryTag recItem = new CategoryTag();
				recItem.tagId = item.optInt("TagId");
				recItem.tagName = item.optString("TagName");
				recItem.cataId = item.optInt("CataId");
				recItem.iconUrl = item.optString("IconUrl");
				response.itemList.add(recItem);
			}
		} catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 从多个标签中获取主题
	 * 
	 * @param context
	 * @param tagidsString
	 *            标签ID
	 * @param pageindex
	 *            页码
	 * @param pagesize
	 *            每页显示的条数
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static ShopNetResult getThemesByTags(Context context,
			String tagidsString, int pageindex, int pagesize) {
		// Parsed like getThemeListPage into a ShopNetResult with a new page object, but this reply
		// uses capitalised keys (ThemeList, RecordCount). Price and Size are not read. The body
		// goes to action 2013.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("tagids", tagidsString);
			rawData.put("pageindex", pageindex);
			rawData.put("pagesize", pagesize);
			rawData.put("restype", 20004);
			rawJsonString = rawData.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(
				pandaActionUrl(2013));

		ServerResponse result = service.request(params, rawJsonString);
		ShopNetResult response = new ShopNetResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray array = dataJson.optJSONArray("ThemeList");
			int recordcount = dataJson.optInt("RecordCount");
			CommentResult page = new CommentResult();
			page.recordCount = recordcount;
			response.setPageInfo(page);

			List<ShopThemeItem> list = new ArrayList<ShopThemeItem>();
			if (null != array) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject itemJson = array.getJSONObject(i);
					ShopThemeItem item = new ShopThemeItem();
					item.setThemeId(itemJson.optString("ThemeId"));
					item.setName(itemJson.optString("Name"));
					item.setIconUrl(itemJson.optString("Icon"));
					item.setHot(itemJson.optInt("Hot"));
					item.setDownloadNum(itemJson.optString("DownloadNum"));
					item.setDownloadUrl(itemJson.optString("DownloadUrl"));
					list.add(item);
				}
			}
			response.setItemList(list);
		} catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * 根据资源id获取相关主题
	 * 
	 * @param context
	 * @param resid
	 *            资源ID
	 * @return 主题列表
	 */
	public static ShopServerResult getThemesByResId(Context context, String resid) {
		// Appending "" turns a null resid into "null". Themes entries are read into items without
		// a record count, and icons are stored as given. The body goes to action 2021.
		String rawJsonString = "";
		JSONObject rawData = new JSONObject();
		try {
			rawData.put("resid", resid + "");
			rawJsonString = rawData.toString();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		addStatsParams(params, context.getApplicationContext(), rawJsonString);

		ShopHttpService service = new ShopHttpService(
				pandaActionUrl(2021));

		ServerResponse result = service.request(params, rawJsonString);
		ShopServerResult response = new ShopServerResult();
		if (result == null) {
			return response;
		}
		response.setResult(result);
		if (!response.getResultHeader().isRequestOK()) {
			return response;
		}
		String data = response.getResultHeader().getResponseJson();
		try {
			JSONObject dataJson = new JSONObject(data);
			JSONArray array = dataJson.optJSONArray("Themes");
			if (null == array) {
				return response;
			}
			for (int i = 0; i < array.length(); i++) {
				JSONObject itemJson = array.getJSONObject(i);
				ShopThemeItem item = new ShopThemeItem();
				item.setThemeId(itemJson.optString("ThemeId"));
				item.setName(itemJson.optString("Name"));
				item.setHot(itemJson.optInt("Hot"));
				item.setStar(itemJson.optInt("Star"));
				item.setIconUrl(itemJson.optString("Icon"));
				item.setDesc(itemJson.optString("Desc"));
				item.setDownloadUrl(itemJson.optString("DownloadUrl"));
				response.itemList.add(item);
			}
		}  catch (Exception e) {
			response.getResultHeader().setResultCode(8800);
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Common parameters for the pandaActionUrl host. The body is signed, so it must be the exact
	 * text sent.
	 */
	private static void addStatsParams(HashMap<String, String> params,
			Context context, String jsonString) {

		// Every entry in the caller's fresh map comes from this call. No device value is cached in
		// this class for these requests.
		HttpRequest.fillHeaders(params, context, jsonString);
	}

}
