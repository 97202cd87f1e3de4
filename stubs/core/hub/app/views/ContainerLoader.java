// Stand-in for the container SDK: the loader that fills a container; it shows a plain text view.
package core.hub.app.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import core.hub.app.listeners.ContainerListener;

public class ContainerLoader {
    private final Activity activity;
    private final ViewGroup container;

    public ContainerLoader(Activity activity, ViewGroup container, ContainerListener listener) {
        this.activity = activity;
        this.container = container;
    }

    public void start() {
        TextView view = new TextView(activity);
        view.setText("内容");
        view.setGravity(Gravity.CENTER);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
