package com.zenlevik.indianfootballleague;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sportsfeed.SportsFeedServer;

/** The start, against the web API's stand-in: mvn -q test -Dtest=Launch [-Dfeed=PATH] */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * Relative to the working directory, the project root when run through mvn.
	 */
	static final String FEED = "stubs/sportsfeed.json";

	/** Starts the stand-in on a free port and points the app at it */
	static HttpServer serve(String dataFile) throws Exception {
		HttpServer server = SportsFeedServer.start(0, dataFile);
		// Port 0 gets a free port. BASE_URL is static, so every later request goes here; set it
		// before start.
		Constant.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/webapi/";
		return server;
	}

	/** Idles the main looper until the loader is gone, 10 s at most */
	static void settle() throws InterruptedException {
		shadowOf(getMainLooper()).idle();
		// 200 rounds of 50 ms give the 10 s limit. The load runs off the main thread, so idling
		// alone may not reach onPostExecute. A dialog must have been shown, or this has nothing to
		// check.
		for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
	}

	static MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle();
		return activity;
	}

	/** The texts that Today's Match shows */
	static List<String> todaysMatch(MainActivity activity) {
		List<String> texts = new ArrayList<>();
		// Hidden views are dropped, so the list shows only what the screen shows.
		for (int id : new int[] {R.id.number, R.id.name1, R.id.name2, R.id.time, R.id.location, R.id.result}) {
			TextView text = (TextView) activity.findViewById(id);
			if (text.getVisibility() == View.VISIBLE) {
				texts.add(text.getText().toString());
			}
		}
		return texts;
	}

	/** Taps the item in the drawer's list; returns the rows of the screen it opens */
	static List<String> open(MainActivity activity, int item) throws InterruptedException {
		((ListView) activity.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView()).performItemClick(null, item, item);
		// The tap passes no view; the listener uses only the position.
		settle();
		// Only screens built on HomeFragment have this adapter; the cast throws for any other.
		ArrayAdapter<String> adapter = ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).adapter;
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(adapter.getItem(i));
		}
		return rows;
	}

	@Test
	public void run() throws Exception {
		HttpServer server = serve(System.getProperty("feed", FEED));
		MainActivity activity = start();
		System.out.println("== " + MainActivity.headerText.getText() + "\n" + String.join("\n", todaysMatch(activity)));
		// Items 1 to 5, each a screen built on HomeFragment.
		for (int item = 1; item < 6; item++) {
			List<String> rows = open(activity, item);
			System.out.println("\n== " + MainActivity.headerText.getText() + "\n" + String.join("\n", rows));
		}
		server.stop(0);
	}
}
