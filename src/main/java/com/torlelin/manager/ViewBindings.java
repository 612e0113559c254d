package com.torlelin.manager;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.network.TorlelinApi;
import com.torlelin.postboard.editor.PostboardItemViewModel;
import com.torlelin.view.custom.FontCache;

import retrofit2.Response;

import rx.schedulers.Schedulers;

/**
 * Static helpers that put images, fonts and text into views; each call acts only on the view it is
 * given.
 */
public class ViewBindings {

	/**
	 * Link movement is what lets ClickableSpan regions inside the view's text react to taps.
	 */
	public static void enableLinkMovement(TextView textView, String placeholder) {
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static void loadAvatar(ImageView view, String url) {

		Drawable defaultImage;
		// Both branches load the same placeholder drawable; only the loader chosen for the API
		// level differs.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			defaultImage = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profile_avatar);

		} else {
			defaultImage = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_profile_avatar);
		}

		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(url);
		glide.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
		glide.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(view.getContext()));
		glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		glide.crossFade(150);
		glide.placeholder(defaultImage);
		glide.into(view);
	}

	/**
	 * Same chain as loadAvatar, but with the 24dp placeholder and without the call that takes 150.
	 */
	public static void loadSmallAvatar(ImageView view, String url) {
		Drawable defaultImage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			defaultImage = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profile_avatar_24dp);

		} else {
			defaultImage = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_profile_avatar_24dp);
		}
		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(url);
		glide.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
		glide.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(view.getContext()));
		glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		glide.placeholder(defaultImage);
		glide.into(view);
	}

	public static void setTruncatedText(TextView textView, CharSequence textToBeTruncated) {
		final String textReadMore = "\n" + textView.getContext().getString(R.string.read_more);

		// The movement method is set now so the ExpandSpan that ReadMoreRunnable adds later can
		// receive clicks.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		// Posted rather than run at once: the line count and layout exist only after the view has
		// been laid out, and getLayout() can be null before that.
		textView.post(new ReadMoreRunnable(textView, textToBeTruncated, textReadMore));
	}

	public static void setCustomFont(TextView textView, String fontCode) {
		Typeface typeface = FontCache.getInstance().get(fontCode);
		textView.setTypeface(typeface);
	}

	public static void setFont(TextView textView, String fontCode) {
		setCustomFont(textView, fontCode);
	}

	public static void setImageUrl(ImageView view, String url) {
		loadImage(view, url);
	}

	public static void loadImage(ImageView view, String url) {
		// A null or empty URL hides the view, but the load below is still issued with it.
		view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(url);
		glide.signature(new com.bumptech.glide.signature.StringSignature(String.valueOf(AppUtils.getCoarseTimestamp())));
		glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		glide.crossFade(150);
		glide.into(view);
	}

	public static void loadThumbnail(ImageView view, String url) {
		view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(url);
		glide.crossFade(100);
		glide.into(view);
	}

	public static void setFontIfPresent(TextView textView, String font) {
		// A null or empty font leaves the current typeface as it is.
		if (TextUtils.isEmpty(font)) return;
		setCustomFont(textView, font);
	}

	public static void loadAuthenticatedImage(ImageView view, PostboardItemViewModel model) {
		// getAuthorization() must not return null, or this throws before any loading starts.
		String auth = model.getAuthorization().getAuthorization();
		String url = model.getImageUrl();

		com.bumptech.glide.load.model.LazyHeaders.Builder headersBuilder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
		// The model's authorization value is bound to the key "authorization" and wrapped together
		// with the image URL.
		headersBuilder.addHeader("authorization", auth);
		com.bumptech.glide.load.model.LazyHeaders headers = headersBuilder.build();
		com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(url, headers);
		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(glideUrl);
		String sig = String.valueOf(AppUtils.getCoarseTimestamp());
		glide.signature(new com.bumptech.glide.signature.StringSignature(sig));
		glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		glide.crossFade(150);
		glide.into(view);
	}

	public static void loadAuthenticatedAvatar(ImageView view, PostboardItemViewModel model) {

		Drawable defaultImage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			defaultImage = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_profile_avatar);

		} else {
			defaultImage = AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_profile_avatar);
		}
		String auth = model.getAuthorization().getAuthorization();
		String url = model.getAvatarUrl();

		com.bumptech.glide.load.model.LazyHeaders.Builder headersBuilder = new com.bumptech.glide.load.model.LazyHeaders.Builder();
		headersBuilder.addHeader("authorization", auth);
		com.bumptech.glide.load.model.LazyHeaders headers = headersBuilder.build();
		com.bumptech.glide.load.model.GlideUrl glideUrl = new com.bumptech.glide.load.model.GlideUrl(url, headers);
		DrawableRequestBuilder glide = Glide.with(view.getContext()).load(glideUrl);
		String sig = String.valueOf(AppUtils.getCoarseTimestamp());
		glide.signature(new com.bumptech.glide.signature.StringSignature(sig));
		glide.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(view.getContext()));
		glide.diskCacheStrategy(DiskCacheStrategy.SOURCE);
		glide.crossFade(150);
		glide.placeholder(defaultImage);
		glide.into(view);
	}

	public static void setTint(ImageView imageView, int color) {
		// A color of 0 means no tint, and any color filter already on the view stays in place.
		if (color != 0)
			imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), color));
	}

	/**
	 * Hides the view when it has no text or when the static asset request succeeds.
	 */
	public static void updateVisibilityFromAsset(TextView title, String link) {
		// Empty text hides the title at once, and no request is made.
		if (TextUtils.isEmpty(title.getText())) {
			title.setVisibility(View.GONE);
			return;
		}
		TorlelinApi.getInstance().createEndpoint().staticAsset(link, true, true)
				.subscribeOn(Schedulers.io())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new rx.Subscriber<Response<okhttp3.ResponseBody>>() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Any error keeps the title visible.
						title.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNext(Response<okhttp3.ResponseBody> resp) {
						// Retrofit's isSuccessful is true only for 2xx codes, so a 404 or 500
						// leaves the title visible.
						boolean okay = resp.isSuccessful();
						title.setVisibility(okay ? View.GONE : View.VISIBLE);
					}
				});
	}

}
