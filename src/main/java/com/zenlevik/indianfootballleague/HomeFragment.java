/*
 * Loads the feed's rows once the view is built and turns each row into a list entry. Subclasses
 * reuse the load and override show, and some of them the page, to render other screens. The
 * adapter is filled only from onPostExecute, and the loader is dismissed however parsing ends.
 */
package com.zenlevik.indianfootballleague;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Schedule: every match in the order served; the other list screens extend it */
public class HomeFragment extends TodayMatchFragment {
	ArrayAdapter<String> adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getContext());
		adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
		list.setAdapter(adapter);
		new LongOperation() {
			@Override
			protected void onPostExecute(String result) {
				try {
					JSONArray data = new JSONObject(result).getJSONArray("data");
					// A show that throws stops the loop, so rows already added stay in the list
					// and later rows are dropped.
					for (int i = 0; i < data.length(); i++) {
						show(data.getJSONObject(i));
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					progressDialog.dismiss(); //Dismissing the loader
				}
			}
		}.execute("564");
		return list;
	}

	/** Lists one row of the page */
	void show(JSONObject row) throws JSONException {
		String result = row.getString("result");
		if (result.equals("Pending")) {
			result = "Result Pending";
		}
		adapter.add(row.getString("post_title") + "\n" + row.getString("team1") + " vs " + row.getString("team2")
				+ "\n" + row.getString("match_time") + "\n" + row.getString("location") + "\n" + result);
	}

	void addOnce(String name) {
		// getPosition compares by equals, so a repeat such as Mohun Bagan in a third match adds
		// nothing and the first-seen order holds.
		if (adapter.getPosition(name) < 0) {
			adapter.add(name);
		}
	}
}
