package com.torlelin.manager;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.collection.LruCache;

/**
 * Style a {@link android.text.Spanned} with a custom {@link Typeface}.
 */
public class TypefaceSpan extends MetricAffectingSpan {
	/**
	 * A cache of previously loaded typefaces.
	 */
	private static LruCache<String, Typeface> sTypefaceCache = new LruCache<>(12);

	private Typeface mTypeface;

	/**
	 * Load the {@link Typeface} from the app's "fonts" assets.
	 */
	public TypefaceSpan(Context context, String typefaceName) {
		// The cache is static, so spans with the same name share one Typeface. A null result means
		// that name has not been loaded yet.
		mTypeface = sTypefaceCache.get(typefaceName);

		if (mTypeface == null) {
			// A missing file under fonts/ makes createFromAsset throw, and nothing is cached in
			// that case.
			mTypeface = Typeface.createFromAsset(context.getApplicationContext()
					.getAssets(), String.format("fonts/%s", typefaceName));

			// Cache the loaded Typeface
			sTypefaceCache.put(typefaceName, mTypeface);
		}
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(mTypeface);
		// Measure and draw set the same typeface, so measured widths match what is drawn. Existing
		// paint flags are kept.
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint p) {
		p.setTypeface(mTypeface);
		p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
