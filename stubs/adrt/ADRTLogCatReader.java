// Stand-in for the debugging runtime of the on-device IDE, which forwards the app's log to that IDE.
// No such IDE runs here, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader {
	public static void onContext(Context context, String debuggerPackageName) {
	}
}
