/*
 * A clickable span that, when tapped, puts the runnable's full text back into its TextView and
 * lifts the line limit.
 */
package com.torlelin.manager;

import android.text.style.ClickableSpan;
import android.view.View;

class ExpandSpan extends ClickableSpan {

	final ReadMoreRunnable runnable;

	ExpandSpan(ReadMoreRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(View textView) {
		runnable.textView.setText(runnable.sequence);
		runnable.textView.setMaxLines(Integer.MAX_VALUE);
	}

}
