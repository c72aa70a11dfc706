// Stand-in for the BOC e-pay SDK's ActivityStackManager (not served): the shared stack of the SDK's
// open payment pages.
package support;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {
    public static Stack<Activity> activityStack;
    private static ActivityStackManager instance;

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }
}
