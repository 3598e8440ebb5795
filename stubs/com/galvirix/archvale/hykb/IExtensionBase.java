// Stand-in for the game engine's runner: the extension interface through which the runner
// forwards activity events. Only the methods that AuxActivity overrides are declared.
package com.galvirix.archvale.hykb;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

public interface IExtensionBase {
	void onStart();

	void onRestart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	boolean performClick();

	Dialog onCreateDialog(int id);

	void onConfigurationChanged(Configuration config);

	void onNewIntent(Intent intent);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	boolean onKeyDown(int keyCode, KeyEvent event);

	boolean onKeyUp(int keyCode, KeyEvent event);

	boolean onKeyLongPress(int keyCode, KeyEvent event);

	boolean onTouchEvent(MotionEvent event);

	boolean dispatchKeyEvent(KeyEvent event);

	boolean dispatchGenericMotionEvent(MotionEvent event);

	boolean onGenericMotionEvent(MotionEvent event);

	boolean onCreateOptionsMenu(Menu menu);

	boolean onOptionsItemSelected(MenuItem item);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onWindowFocusChanged(boolean hasFocus);
}
