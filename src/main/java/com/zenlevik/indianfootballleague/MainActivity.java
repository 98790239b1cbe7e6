/*
 * Hosts a drawer layout whose navigation fragment reports item choices, plus a container that
 * shows one content fragment at a time. onCreate wires the header text, the drawer and its toggle
 * button, then shows the today's-match fragment by default. Each drawer selection clears the back
 * stack, sets the header title and replaces the container's fragment according to the chosen
 * position. The header TextView is held in a static field that every onCreate reassigns, so it
 * refers to the view of the most recently created activity.
 */
package com.zenlevik.indianfootballleague;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends FragmentActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {

    private NavigationDrawerFragment mNavigationDrawerFragment;
/**
 * Static, so it is shared across instances; changeFragment writes titles through whichever view
 * was assigned last.
 */
static TextView headerText;

	ImageView drawer_btn;
	DrawerLayout drawerLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById lookups below, or they return
        // null.
        setContentView(R.layout.activity_main);

		headerText = (TextView) findViewById(R.id.header_text);
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		
		 // drawerLayout must be looked up before the drawer fragment's setUp call below, which
		 // receives it.
		 drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		 drawer_btn = (ImageView) findViewById(R.id.btn_drawwer);

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                 drawerLayout);
		headerText.setText("Today's Match");
		
		  // Mirrors case 0 of changeFragment, so the first content shown is today's match with its
		  // matching title.
		  getSupportFragmentManager().beginTransaction().replace(
                    R.id.container, new TodayMatchFragment(), "TodayMatchFragment")
                    .commit();		
	
	drawer_btn.setOnClickListener(new View.OnClickListener() {
	         @Override
	         public void onClick(View v) {
			 // Toggles the left drawer: if it is open, closeDrawers shuts it; otherwise the left
			 // drawer is opened.
			 if(drawerLayout.isDrawerOpen(Gravity.LEFT)){
				 drawerLayout.closeDrawers();
			 }
			 else{
				 drawerLayout.openDrawer(Gravity.LEFT);
			 }
	             
	         }
	     });
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {
		// Any exception while switching fragments is printed and swallowed, leaving the current
		// screen in place.
		try {
			changeFragment(position);

		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Positions 0 to 5 map to the six screens; any other position still clears the back stack but
     * changes neither the title nor the content.
     */
    void changeFragment(int position){
        clearBackStack();
        switch (position) {

            case 0:
                headerText.setText("Today's Match");

                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new TodayMatchFragment(), "TodayMatchFragment")
                        .commit();
                break;


            case 1:

				headerText.setText("Schedule");
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new HomeFragment(), "HomeFragment")
                        .commit();
                break;

            case 2:
				
				headerText.setText("Teams");
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new TeamFragment(), "TeamFragment")
                        .commit();
                break;
            case 3:
				headerText.setText("Points");
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new PointFragment(), "PointFragment")
                        .commit();
                break;

            case 4:
				headerText.setText("Venue");
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new VenueFragment(), "VenueFragment")
                        .commit();
                break;

            case 5:
				headerText.setText("News");
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.container, new NewsFragment(), "NewsFragment")
                        .commit();
                break;

        }
    }
    public void clearBackStack(){
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack only enqueues a pop, so the count read in the loop condition stays the same
        // while the loop runs; with 3 entries, three pops are queued and run afterwards.
        for(int i = 0; i < fm.getBackStackEntryCount(); ++i) {


            fm.popBackStack();
        }
    }






}
