/*
 * Logs a breadcrumb and a screen_view analytics event under the concrete subclass's simple name
 * each time the fragment resumes; subclasses must supply setUpToolbar.
 */
package com.torlelin.view.fragment;

import androidx.fragment.app.Fragment;

import com.torlelin.manager.AnalyticsTracker;
import com.torlelin.manager.AppLogger;

public abstract class BaseFragment extends Fragment {

    protected abstract void setUpToolbar();

    @Override
    public void onResume() {
        super.onResume();
        String tag = this.getClass().getSimpleName();
        AppLogger.addBreadcrumb(tag);
        AnalyticsTracker.getInstance().trackSelectContent(tag, "screen_view");
    }
}
