/*
 * Loads hot words in two ways. run() is meant for a background thread: it fetches the words
 * through LoadPopularWordsDataHelper, stores them on the PopularScrollView and signals that view's
 * handler to show or hide them. The static load() posts a country code to the hot-words endpoint.
 * It parses the JSON reply into an ApiResult holding a time and a list of HotWord items.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;

import com.nd.hilauncherdev.launcher.search.helper.LoadPopularWordsDataHelper;
import com.nd.hilauncherdev.launcher.search.model.HotWord;
import com.nd.hilauncherdev.net.ApiResult;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopularWordsLoader implements Runnable {
    /**
     * Endpoint used only by load(). It receives a JSON body with a single countryCode field.
     */
    static final String HOT_WORDS_URL = "http://search.launcher.example/action.ashx/searchaction/3";

    final PopularScrollView scrollView;

    PopularWordsLoader(PopularScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // The result is written to the shared field before the message is sent, because
        // PopularScrollHandler reads scrollView.hotWords when it handles message 2.
        this.scrollView.hotWords = LoadPopularWordsDataHelper.loadPopularWordsData(this.scrollView
                .getContext());

        // A null or empty list both lead to message 3, which hides the hot-word view.
        if (this.scrollView.hotWords != null && this.scrollView.hotWords.size() > 0) {
            this.scrollView.handler.sendEmptyMessage(2);
        } else {
            this.scrollView.handler.sendEmptyMessage(3);
        }
    }

    /**
     * 向服务器取所在地（countryCode）的热词：结果的时间与热词（HotWord）列表；取不到时为null
     */
    public static ApiResult load(Context context, String countryCode) {
        // The request body is the JSON object countryCode set to the given code. A null code
        // becomes JSON null, because JSONObject.put removes the key for a null value.
        try {
            HttpResponse response = new HttpRequest(HOT_WORDS_URL).post(null,
                    new JSONObject().put("countryCode", countryCode).toString());
            // A null response, such as no reply, returns null, the same as a failed status.
            if (response == null) {
                return null;
            }
            ApiResult result = new ApiResult();
            result.setResponse(response);
            if (!result.getStatus().isSuccess()) {
                return null;
            }
            // The body is expected to look like {"time": "...", "list": ["w1", "w2"]}. For that
            // example, the result gets the time string and two HotWord items whose keywords are w1
            // and w2.
            JSONObject data = new JSONObject(response.getBody());
            result.setTime(data.getString("time"));
            JSONArray words = data.getJSONArray("list");
            // Each list entry is read as a string. A non-string entry is converted with its string
            // form, because JSONArray.getString coerces values.
            for (int i = 0; i < words.length(); i++) {
                HotWord word = new HotWord();
                word.setKeyword(words.getString(i));
                result.dataList.add(word);
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
