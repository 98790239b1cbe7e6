/*
 * Builds the drawer as a white list of the drawer_items strings. On a tap it closes the drawer and
 * passes the tapped index to the hosting activity. setUp must run before any tap, since the click
 * handler uses the two fields it sets.
 */
package com.zenlevik.indianfootballleague;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class NavigationDrawerFragment extends Fragment {

	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getContext());
		list.setBackgroundColor(Color.WHITE);
		list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.drawer_items)));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Needs the host activity to implement NavigationDrawerCallbacks, or the cast
				// throws; the position is the index in drawer_items.
				mDrawerLayout.closeDrawer(mFragmentContainerView);
				((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
			}
		});
		return list;
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		// Looked up in the activity, so the fragment must already be attached when setUp is
		// called.
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}

	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}
}
