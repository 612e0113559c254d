/*
 * Cuts a TextView that lays out to eight or more lines down to its first eight, adds "..." and a
 * read-more label that becomes an ExpandSpan restoring the full text on tap. It reads the view's
 * layout, so it must run after layout.
 */
package com.torlelin.manager;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

final class ReadMoreRunnable implements Runnable {

	final TextView textView;
	final CharSequence sequence;
	final String readMoreText;

	ReadMoreRunnable(TextView textView, CharSequence sequence, String readMoreText) {
		this.textView = textView;
		this.sequence = sequence;
		this.readMoreText = readMoreText;
	}

	@Override
	public void run() {
		// Cut the text after the eighth line and append a clickable "read more" span
		if (textView.getLineCount() >= 8) {
			final int lineEndIndex = textView.getLayout().getLineEnd(7);
			// The line end comes from the view's current layout, not from sequence, so it is
			// clamped: an end of 120 on a 100-character sequence cuts at 100.
			final int end = lineEndIndex > sequence.length() ? sequence.length() : lineEndIndex;
			final CharSequence localSequence = sequence.toString().subSequence(0, end);
			final String nextText = ViewUtils.asPlainText(localSequence) + "..." + readMoreText;

			SpannableStringBuilder builder = new SpannableStringBuilder(nextText);
			builder.setSpan(new ExpandSpan(this),
					builder.length() - readMoreText.length(), builder.length(), 0);
			textView.setText(builder, TextView.BufferType.SPANNABLE);
		}
	}
}
