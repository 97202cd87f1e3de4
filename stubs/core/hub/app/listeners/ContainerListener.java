// Stand-in for the container SDK: the listener handed to ContainerLoader; it only holds the activity.
package core.hub.app.listeners;

import android.app.Activity;

public class ContainerListener {
    private final Activity activity;

    public ContainerListener(Activity activity) {
        this.activity = activity;
    }
}
