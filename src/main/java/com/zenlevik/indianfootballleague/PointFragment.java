/*
 * Renders each points-table row as the team name above one line of its stats, copied into a
 * DataFourth first.
 */
package com.zenlevik.indianfootballleague;

import org.json.JSONException;
import org.json.JSONObject;

/** Points: each team's table row */
public class PointFragment extends HomeFragment {

	@Override
	String page() {
		return "getFootballPoints.php";
	}

	@Override
	void show(JSONObject row) throws JSONException {
		DataFourth team = new DataFourth();
		team.setId(row.getString("ID"));
		team.setName(row.getString("name"));
		team.setPlayed(row.getString("played"));
		team.setWon(row.getString("won"));
		team.setLost(row.getString("lost"));
		team.setTie(row.getString("tie"));
		team.setPoints(row.getString("points"));
		// ID is stored but not shown; for example, Bengaluru FC with 2, 1, 0, 1 and 4 gives Played
		// 2  Won 1  Lost 0  Tie 1  Points 4.
		adapter.add(team.getName() + "\nPlayed " + team.getPlayed() + "  Won " + team.getWon() + "  Lost "
				+ team.getLost() + "  Tie " + team.getTie() + "  Points " + team.getPoints());
	}
}
