/*
 * Builds a display string for the installed app version by reading versionName from the package
 * manager and inserting it into the current_version resource string.
 */
package com.torlelin.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.torlelin.R;

public class VersionHelper {

    private Context context;

    public VersionHelper(Context context) {
        this.context = context;
    }

    public String getVersionText() {
        PackageInfo pInfo = null;
        try {
            // Flag 0 requests only the basic package information, which includes versionName.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String version = "" + pInfo.versionName;
        return context.getString(R.string.current_version, version);
    }

}
