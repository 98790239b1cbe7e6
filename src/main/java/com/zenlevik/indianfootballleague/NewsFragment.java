/*
 * Reuses the inherited load but names its own page, and renders each row as its title, a line
 * break, then its content.
 */
package com.zenlevik.indianfootballleague;

import org.json.JSONException;
import org.json.JSONObject;

/** News: each story's title, then its text */
public class NewsFragment extends HomeFragment {

	@Override
	String page() {
		return "getFootballNews.php";
	}

	@Override
	void show(JSONObject row) throws JSONException {
		adapter.add(row.getString("post_title") + "\n" + row.getString("post_content"));
	}
}
