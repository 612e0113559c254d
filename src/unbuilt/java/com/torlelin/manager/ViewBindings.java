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

import b.a.k.a.a_2;

import c.a.a.c_2;
import c.a.a.g_2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torlelin.R;
import com.torlelin.network.TorlelinApi;
import com.torlelin.postboard.editor.PostboardItemViewModel;
import com.torlelin.view.custom.FontCache;

import j.a.a.d_2;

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
			defaultImage = ContextCompat.f(view.getContext(), R.drawable.ic_profile_avatar);

		} else {
			defaultImage = a_2.d(view.getContext(), R.drawable.ic_profile_avatar);
		}

		c_2 glide = g_2.w(view.getContext()).y(url);
		glide.K(new c.a.a.s.b_2(String.valueOf(AppUtils.getImageSignature())));
		glide.y(new f.a.a.a.a_2(view.getContext()));
		glide.E(DiskCacheStrategy.SOURCE);
		glide.C(150);
		glide.I(defaultImage);
		glide.l(view);
	}

	/**
	 * Same chain as loadAvatar, but with the 24dp placeholder and without the call that takes 150.
	 */
	public static void loadSmallAvatar(ImageView view, String url) {
		Drawable defaultImage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			defaultImage = ContextCompat.f(view.getContext(), R.drawable.ic_profile_avatar_24dp);

		} else {
			defaultImage = a_2.d(view.getContext(), R.drawable.ic_profile_avatar_24dp);
		}
		c_2 glide = g_2.w(view.getContext()).y(url);
		glide.K(new c.a.a.s.b_2(String.valueOf(AppUtils.getImageSignature())));
		glide.y(new f.a.a.a.a_2(view.getContext()));
		glide.E(DiskCacheStrategy.SOURCE);
		glide.I(defaultImage);
		glide.l(view);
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

	public static void loadImage(ImageView view, String url) {
		// A null or empty URL hides the view, but the load below is still issued with it.
		view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		c_2 glide = g_2.w(view.getContext()).y(url);
		glide.K(new c.a.a.s.b_2(String.valueOf(AppUtils.getImageSignature())));
		glide.E(DiskCacheStrategy.SOURCE);
		glide.C(150);
		glide.l(view);
	}

	public static void loadThumbnail(ImageView view, String url) {
		view.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		c_2 glide = g_2.w(view.getContext()).y(url);
		glide.C(100);
		glide.l(view);
	}

	public static void setFontIfPresent(TextView textView, String font) {
		// A null or empty font leaves the current typeface as it is.
		if (TextUtils.isEmpty(font)) return;
		d_2.e(textView, font);
	}

	public static void loadAuthenticatedImage(ImageView view, PostboardItemViewModel model) {
		// getAuthorization() must not return null, or this throws before any loading starts.
		String auth = model.getAuthorization().getAuthorization();
		String url = model.getImageUrl();

		c.a.a.n.i.j_2.a_2 headersBuilder = new c.a.a.n.i.j_2.a_2();
		// The model's authorization value is bound to the key "authorization" and wrapped together
		// with the image URL.
		headersBuilder.b("authorization", auth);
		c.a.a.n.i.j_2 auth2123 = headersBuilder.c();
		c.a.a.n.i.d_2 glideUrl = new c.a.a.n.i.d_2(url, auth2123);
		c_2 glide = g_2.w(view.getContext()).x(glideUrl);
		String sig = String.valueOf(AppUtils.getImageSignature());
		glide.K(new c.a.a.s.b_2(sig));
		glide.E(DiskCacheStrategy.SOURCE);
		glide.C(150);
		glide.l(view);
	}

	public static void loadAuthenticatedAvatar(ImageView view, PostboardItemViewModel model) {

		Drawable defaultImage;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			defaultImage = ContextCompat.f(view.getContext(), R.drawable.ic_profile_avatar);

		} else {
			defaultImage = a_2.d(view.getContext(), R.drawable.ic_profile_avatar);
		}
		String auth = model.getAuthorization().getAuthorization();
		String url = model.getAvatarUrl();

		c.a.a.n.i.j_2.a_2 headersBuilder = new c.a.a.n.i.j_2.a_2();
		headersBuilder.b("authorization", auth);
		c.a.a.n.i.j_2 auth2123 = headersBuilder.c();
		c.a.a.n.i.d_2 glideUrl = new c.a.a.n.i.d_2(url, auth2123);
		c_2 glide = g_2.w(view.getContext()).x(glideUrl);
		String sig = String.valueOf(AppUtils.getImageSignature());
		glide.K(new c.a.a.s.b_2(sig));
		glide.y(new f.a.a.a.a_2(view.getContext()));
		glide.E(DiskCacheStrategy.SOURCE);
		glide.C(150);
		glide.I(defaultImage);
		glide.l(view);
	}

	public static void setTint(ImageView imageView, int color) {
		// A color of 0 means no tint, and any color filter already on the view stays in place.
		if (color != 0)
			imageView.setColorFilter(ContextCompat.d(imageView.getContext(), color));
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
				.Y(Schedulers.io())
				.F(k.n.c.a_2.b())
				.T(new k.l<Response<g.d0>>() {

					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Any error keeps the title visible.
						title.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNext(Response<g.d0> resp) {
						// Retrofit's isSuccessful is true only for 2xx codes, so a 404 or 500
						// leaves the title visible.
						boolean okay = resp.isSuccessful();
						title.setVisibility(okay ? View.GONE : View.VISIBLE);
					}
				});
	}

}
