/*
 * Pre-merge stand-in for the blocking side's SaoraoActivity (branch saorao), so that the area
 * side's menu compiles on its own. The file has another name so that javac takes this class and
 * not the excluded source. The lead drops this folder and its pom line at the merge.
 */
package com.ralvivan.areasearch.ui;

import android.app.Activity;

class SaoraoActivity extends Activity {
}
