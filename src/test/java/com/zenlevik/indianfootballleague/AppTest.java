/*
 * Robolectric tests that start a local HTTP server on a JSON data file and launch MainActivity
 * against it. They tap drawer items and compare the header text and the list rows shown. Each test
 * must call start, because stopServer uses the server it sets, and the server is stopped after
 * every test.
 */
package com.zenlevik.indianfootballleague;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	HttpServer server;
	MainActivity activity;

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * The server starts first, because serve sets Constant.BASE_URL and so points the app at it
	 * before the activity loads.
	 */
	void start(String dataFile) throws Exception {
		server = Launch.serve(dataFile);
		activity = Launch.start();
	}

	List<String> open(int item, String header) throws Exception {
		List<String> rows = Launch.open(activity, item);
		// headerText is static on MainActivity, so this reads the header that the tapped item set.
		assertEquals(header, MainActivity.headerText.getText().toString());
		return rows;
	}

	/** Ends the drawer's slide: Robolectric draws no frames */
	static void slide(DrawerLayout drawer) {
		// Advances the looper clock past the drawer's animation, lets computeScroll settle the
		// drawer, then runs whatever that posted.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		drawer.computeScroll();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void startsOnTodaysMatchAndTheButtonTogglesTheDrawer() throws Exception {
		start(Launch.FEED);
		assertEquals("Today's Match", MainActivity.headerText.getText().toString());
		// The stock feed has no match dated today, so only the placeholder text is visible.
		assertEquals(Arrays.asList("No any match today"), Launch.todaysMatch(activity));
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
		activity.findViewById(R.id.btn_drawwer).performClick();
		slide(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
		activity.findViewById(R.id.btn_drawwer).performClick();
		slide(drawer);
		assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
	}

	@Test
	public void todaysMatchShowsTheMatchDatedToday() throws Exception {
		String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
		Path feed = Files.createTempFile("feed", ".json");
		feed.toFile().deleteOnExit();
		// Rewrites the feed's 03 Jan 2016 in the same English pattern, so that match becomes
		// today's.
		Files.write(feed, new String(Files.readAllBytes(Paths.get(Launch.FEED)), "UTF-8").replace("03 Jan 2016", today).getBytes("UTF-8"));
		// Set after formatting, so the app must still match the date under a default locale whose
		// month names differ.
		Locale.setDefault(Locale.FRENCH);
		start(feed.toString());
		assertEquals(Arrays.asList("Match 3", "Mohun Bagan", "East Bengal", today + ", 7:30 PM", "Salt Lake Stadium", "Result Pending"),
				Launch.todaysMatch(activity));
	}

	@Test
	public void scheduleListsEveryMatch() throws Exception {
		start(Launch.FEED);
		List<String> rows = open(1, "Schedule");
		// Three matches; only the first two rows are checked, covering a played result and a
		// pending one.
		assertEquals(3, rows.size());
		assertEquals("Match 1\nBengaluru FC vs Mohun Bagan\n01 Jan 2016, 7:00 PM\nKanteerava Stadium\nBengaluru FC won 2-1", rows.get(0));
		assertEquals("Match 2\nEast Bengal vs Aizawl FC\n02 Jan 2016, 4:00 PM\nSalt Lake Stadium\nResult Pending", rows.get(1));
	}

	@Test
	public void teamsListsEachTeamOnce() throws Exception {
		start(Launch.FEED);
		// Each team appears once, in the order first seen across team1 and then team2.
		assertEquals(Arrays.asList("Bengaluru FC", "Mohun Bagan", "East Bengal", "Aizawl FC"), open(2, "Teams"));
	}

	@Test
	public void pointsShowsEachTeamsRow() throws Exception {
		start(Launch.FEED);
		assertEquals(Arrays.asList("Bengaluru FC\nPlayed 2  Won 1  Lost 0  Tie 1  Points 4",
				"Mohun Bagan\nPlayed 2  Won 0  Lost 1  Tie 1  Points 1"), open(3, "Points"));
	}

	@Test
	public void venueListsEachLocationOnce() throws Exception {
		start(Launch.FEED);
		assertEquals(Arrays.asList("Kanteerava Stadium", "Salt Lake Stadium"), open(4, "Venue"));
	}

	@Test
	public void newsShowsTitleAndText() throws Exception {
		start(Launch.FEED);
		assertEquals(Arrays.asList("Season kicks off\nBengaluru FC beat Mohun Bagan in the opener."), open(5, "News"));
	}

	@Test
	public void anUnreachableApiLeavesTheListEmpty() throws Exception {
		start(Launch.FEED);
		// Stopped before the tap, so the news load fails: the list stays empty and the loader must
		// still be dismissed.
		server.stop(0);
		assertEquals(Arrays.asList(), open(5, "News"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
