// Stand-ins on branch saorao only for the area side's pickers SecondWayActivity and ThreeWayActivity
// (written on branch ui), so that AddMenuClickListener/AddWayChooserListener compile here. They sit in
// a file of another name because the pom excludes the area side's files by name. The lead drops
// pending/ (and its pom line) at merge.
package com.ralvivan.areasearch.ui;

import android.app.Activity;

class SecondWayActivity extends Activity {
}

class ThreeWayActivity extends Activity {
}
