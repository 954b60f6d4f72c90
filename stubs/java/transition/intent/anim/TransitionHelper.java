// Stand-in for transition.intent.anim.TransitionHelper (not served): plays the named pair of
// window animations, "<enter>-to-<exit>" naming the app's anim resources (e.g. "fadein-to-fadeout").
package transition.intent.anim;

import android.app.Activity;

public class TransitionHelper {

    public static void applyTransition(Activity activity, String name) {
        String[] pair = name.split("-to-");
        String pkg = activity.getPackageName();
        activity.overridePendingTransition(
                activity.getResources().getIdentifier(pair[0], "anim", pkg),
                activity.getResources().getIdentifier(pair[1], "anim", pkg));
    }
}
