// Stand-in for the container SDK: activity setup, which does nothing here.
package common.extra.app.kit;

import android.app.Activity;

public class ActivityHelper {
    public static void setup(Activity activity) {
    }
}
