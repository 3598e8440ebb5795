// Stand-in for the game engine's runner activity: it only publishes itself as CurrentActivity,
// which the extension reads.
package com.galvirix.archvale.hykb;

import android.app.Activity;
import android.os.Bundle;

public class RunnerActivity extends Activity {
	public static RunnerActivity CurrentActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CurrentActivity = this;
	}
}
