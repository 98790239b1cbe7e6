/*
 * Shows the match scheduled for today. On view creation it attaches a banner ad, requests a
 * full-screen ad, hides the match card and starts a background POST for schedule data. The
 * AsyncTask shows a spinner dialog, posts a cat_id form field to the schedule page under the base
 * URL, and returns the raw response text. On the UI thread, the JSON data array is scanned for the
 * first entry whose match_time date part equals today's date, and that entry fills the card; if
 * none matches, most card views are hidden and a no-match message appears. The card is revealed
 * and the dialog dismissed whatever the outcome.
 */
package com.zenlevik.indianfootballleague;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dmax.dialog.SpotsDialog;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class TodayMatchFragment extends Fragment {
	 InterstitialAd mInterstitialAd;
	RelativeLayout main1;
	TextViewCustom number,time,name1,name2,location,result1;
	ImageView logo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.todaymatch, container, false);
		// Any exception in ad setup, including one from loadFullScreenAds, is caught below, so the
		// match lookup still runs.
		try {


			AdView mAdView = new AdView(getContext());
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
			AdRequest adRequest = new AdRequest.Builder().build();


			 final LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.linear_add);
			layout.addView(mAdView);
			layout.setVisibility(View.GONE);

			// Show the banner container only once an ad has loaded
			final AdListener listener = new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

					layout.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();

				}
			};

			mAdView.setAdListener(listener);

			// Requested before the banner load; the interstitial shows itself as soon as it
			// finishes loading.
			loadFullScreenAds();

			mAdView.loadAd(adRequest);

		} catch (Exception e) {
			e.printStackTrace();
		}

		number = (TextViewCustom) rootView.findViewById(R.id.number);
		time = (TextViewCustom) rootView.findViewById(R.id.time);
		name1 = (TextViewCustom) rootView.findViewById(R.id.name1);
		name2 = (TextViewCustom) rootView.findViewById(R.id.name2);
		location = (TextViewCustom) rootView.findViewById(R.id.location);
		result1 = (TextViewCustom) rootView.findViewById(R.id.result);
		logo = (ImageView) rootView.findViewById(R.id.logo);
		main1 = (RelativeLayout) rootView.findViewById(R.id.main1);
		// The card stays hidden until the finally block of onPostExecute reveals it, so default
		// layout text is not seen while loading.
		main1.setVisibility(View.GONE);
		// The view fields must be assigned before execute, since onPostExecute writes to them; the
		// argument "564" becomes the cat_id POST value.
		new LongOperation().execute("564");
		return rootView;

	}

	class LongOperation extends AsyncTask<String, Void, String> {
		/**
		 * Stays null if the request throws, so onPostExecute receives null, its parse throws into
		 * the catch, and the finally block still dismisses the dialog and shows the card.
		 */
		private String responseStr = null;
		/**
		 * Built when the task is constructed, which happens on the UI thread in onCreateView,
		 * using the fragment's context.
		 */
		AlertDialog progressDialog = new SpotsDialog(getContext(),R.style.Custom);

		@Override
		protected String doInBackground(String... params) {

			HttpURLConnection conn = null;
			try {

				String urldisplay =Constant. BASE_URL + page();
		
				URL url = new URL(urldisplay);
				conn = (HttpURLConnection) url
						.openConnection();
				// Output is enabled so the form body can be written; the body is name=value text
				// from getQuery, written as raw bytes.
				conn.setRequestMethod("POST");
				conn.setUseCaches(false);
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Build POST parameters

				List<NameValuePair> params_request = new ArrayList<NameValuePair>();
				params_request.add(new BasicNameValuePair("cat_id", params[0]));

				// Send request

				DataOutputStream wr = new DataOutputStream(
						conn.getOutputStream());
				wr.writeBytes(getQuery(params_request));
				wr.flush();

				wr.close();
				// Get Response

				BufferedInputStream in ;
				// Statuses of 400 and above are read from the error stream, so an error body still
				// becomes the result string instead of getInputStream throwing.
				if (conn.getResponseCode() >= 400) {
					in = new BufferedInputStream(conn.getErrorStream());
				} else {
					in = new BufferedInputStream(conn.getInputStream());
				}

				BufferedReader rd = new BufferedReader(new InputStreamReader(
						in));
				String line;
				StringBuffer response = new StringBuffer();
				// readLine strips line endings; each line is re-terminated with '\r', which JSON
				// parsing treats as whitespace.
				while ((line = rd.readLine()) != null) {
					response.append(line);
					response.append('\r');
				}
				rd.close();
				responseStr = response.toString();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
			return responseStr;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Expects a top-level object with a data array, and each entry must have every key
				// read below; if any is missing, getString throws, the scan stops and the count
				// check is skipped.
				JSONObject response = new JSONObject(result);

				JSONArray data = response.getJSONArray("data");
				int count=0;

				for (int i = 0; i < data.length(); i++) {
					JSONObject match = data
							.getJSONObject(i);
					// Its value is discarded, but getString still throws if ID is missing.
					match.getString("ID");
					String no=match.getString("post_title");
					String name1_TEXT=match.getString("team1");
					String name2_TEXT=match.getString("team2");
					String time_TEXT=match.getString("match_time");
					String location_TEXT=match.getString("location");
					String result_TEXT=match.getString("result");
					// Only the exact text Pending is reworded; any other result is shown as
					// received.
					if(result_TEXT.equals("Pending")){
						result_TEXT="Result Pending";
					}

					// Only the first match dated today is shown
					SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
					// Today's date in the dd MMM yyyy pattern with English month abbreviations,
					// recomputed for each entry.
					String currentDateandTime = sdf.format(new Date());
					System.out.println("currentDateandTime"+currentDateandTime);
					// Takes the part of match_time before the first comma; with no comma, the
					// whole string is compared against today.
					String[] parts = time_TEXT.split("\\,");
					String date = parts[0];
					System.out.println("beforeFirstDot"+date);
					// This is an exact string match, so a day that is not zero-padded or a
					// different spacing never matches.
					if(date.equals(currentDateandTime)){
						count++;
						number.setText(no);
						name1.setText(name1_TEXT);
						name2.setText(name2_TEXT);
						time.setText(time_TEXT);
						location.setText(location_TEXT);
						result1.setText(result_TEXT);
						// break stops at the first match, so count is at most 1.
						break;
					}

				}
				// With no match, every card field except name1 is hidden, and name1 is centred to
				// carry the message.
				if(count==0) {
					number.setVisibility(View.GONE);
					name2.setVisibility(View.GONE);
					time.setVisibility(View.GONE);
					location.setVisibility(View.GONE);
					result1.setVisibility(View.GONE);
					logo.setVisibility(View.GONE);
					name1.setText("No any match today");
					name1.setGravity(Gravity.CENTER);
				}


			} catch (Exception e) {
				e.printStackTrace();
			}
			finally {
				// The dialog is dismissed on every path, including parse failures.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss(); //Dismissing the loader
				}
				main1.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected void onPreExecute() {

				progressDialog.show();

		}

		@Override
		protected void onProgressUpdate(Void... values) {
		}

	}
	/** The web API page that the screen reads */
	String page() {
		return "getFootballSchedule.php";
	}

	/**
	 * Joins the pairs as name=value separated by &; for example, the single pair cat_id and 564
	 * gives cat_id=564.
	 */
	private String getQuery(List<NameValuePair> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (NameValuePair pair : params) {
			if (first)
				first = false;
			else
				result.append("&");
			result.append(pair.getName());
			result.append("=");
			result.append(pair.getValue());
		}
		return result.toString();
	}

	/**
	 * Creates the interstitial and starts its load, then attaches a listener that shows it as soon
	 * as it loads.
	 */
	void loadFullScreenAds() throws Exception {
		mInterstitialAd = new InterstitialAd(getActivity());
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.FULLSCREEN));

		//This will request ad
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded() {

				displayInterstitial();

			}
		});

	}
	/**
	 * Shows the ad only if it exists and has finished loading; otherwise nothing happens.
	 */
	public void displayInterstitial()
	{
		if (mInterstitialAd != null && mInterstitialAd.isLoaded())
		{
			mInterstitialAd.show();
		}
	}

}
