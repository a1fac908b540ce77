// Stand-in of HMS games: the floating buoy, a small view over the activity's content.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BuoyClient {
    /** The buoy view's tag. */
    public static final String TAG = "hms_buoy";
    private final ViewGroup content;

    BuoyClient(Activity activity) {
        content = activity.findViewById(android.R.id.content);
    }

    public void showFloatWindow() {
        if (content.findViewWithTag(TAG) == null) {
            View buoy = new View(content.getContext());
            buoy.setTag(TAG);
            buoy.setBackgroundColor(Color.RED);
            content.addView(buoy, new FrameLayout.LayoutParams(48, 48));
        }
    }

    public void hideFloatWindow() {
        View buoy = content.findViewWithTag(TAG);
        if (buoy != null) {
            content.removeView(buoy);
        }
    }
}
