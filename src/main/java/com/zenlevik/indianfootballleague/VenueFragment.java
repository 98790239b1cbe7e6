package com.zenlevik.indianfootballleague;

import org.json.JSONException;
import org.json.JSONObject;

/** Venue: each location of the schedule, once, in the order first seen */
public class VenueFragment extends HomeFragment {

	/**
	 * Locations are matched by exact text, so spelling variants list twice.
	 */
	@Override
	void show(JSONObject row) throws JSONException {
		addOnce(row.getString("location"));
	}
}
