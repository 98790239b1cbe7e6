package com.zenlevik.indianfootballleague;

import org.json.JSONException;
import org.json.JSONObject;

/** Teams: each team of the schedule, once, in the order first seen */
public class TeamFragment extends HomeFragment {

	/**
	 * Both sides of each match, in that order, through addOnce.
	 */
	@Override
	void show(JSONObject row) throws JSONException {
		addOnce(row.getString("team1"));
		addOnce(row.getString("team2"));
	}
}
