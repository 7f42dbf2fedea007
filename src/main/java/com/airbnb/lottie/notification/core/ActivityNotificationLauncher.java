/*
 * Acts as a pass-through activity: on creation it asks the package manager for the app's own
 * launcher activity, starts it by class name, and then finishes itself. A failed lookup or class
 * load is logged and nothing is started, but the activity still closes.
 */
package com.airbnb.lottie.notification.core;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import com.valnolix.craftrunner.LogUtil;

import java.util.List;

public class ActivityNotificationLauncher extends Activity {
    private void startLauncherActivity() {
        try {
            String launcherActivityName = getLauncherActivityName();
            // Null comes from a failed lookup and empty from a null query result, and both skip
            // the launch.
            if (launcherActivityName != null && !launcherActivityName.isEmpty()) {
                Intent launchIntent = new Intent(getApplicationContext(),
                        Class.forName(launcherActivityName));
                startActivity(launchIntent);
            }
        } catch (
                ClassNotFoundException e) {
            LogUtil.logError(Log.getStackTraceString(e));
        }
    }

    private String getLauncherActivityName() {
        try {
            PackageManager packageManager = this.getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage(this.getPackageName());
            List<ResolveInfo> pkgAppsList = packageManager.queryIntentActivities(launchIntent, 0);
            if (pkgAppsList != null) {
                // Takes the first matching activity; an empty list throws here and lands in the
                // catch, which returns null.
                return pkgAppsList.get(0).activityInfo.name;
            }
            return "";
        } catch (Exception e) {
            LogUtil.logError("Error when get laucher activity name: " + Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startLauncherActivity();
        // Finishing right after starting the target keeps this activity off the back stack.
        finish();
    }
}
