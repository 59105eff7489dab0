// Stand-in for the game engine's activity, which this app hands on to after its splash. The engine
// is not part of this project: this plain Activity only lets SplashActivity start it.
package org.renpy.android;

import android.app.Activity;

public class PythonSDLActivity extends Activity {
}
