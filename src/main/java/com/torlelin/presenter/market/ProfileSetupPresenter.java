/*
 * Fills a profile-setup form and turns what the user enters into JSON. loadProfile shows the
 * session user's full name and, when the avatar string is not empty, parses it to a Uri for the
 * view. submitProfile builds a MarketSetupUser from the nickname, avatar, email and Skype id, and
 * passes the serialized user to the view.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.torlelin.listener.BaseView;
import com.torlelin.viewmodel.ApiViewModel;
import com.torlelin.model.market.MarketSetupUser;

public class ProfileSetupPresenter extends ApiViewModel {

	private ProfileSetupView view;

	private Uri avatarUri;

	private String defaultAvatar;

	public ProfileSetupPresenter(Context context, String avatar, ProfileSetupView view) {
		this.view = view;
		this.defaultAvatar = avatar;
	}

	public void loadProfile() {

		// Only the second name is trimmed: "Ann" and " Lee " give "Ann Lee", while an empty second
		// name leaves "Ann " with a trailing space.
		String name = sessionManager.getUser().getFirstName() + " " + sessionManager.getUser().getSecondName().trim();
		view.onName(name);

		if (!TextUtils.isEmpty(defaultAvatar)) {
			avatarUri = Uri.parse(defaultAvatar);
			view.onAvatar(avatarUri);
		}
	}

	public void submitProfile(String nickname, String email, String skypeId, Uri avatarUri) {

		// A picked avatar wins; with none, the avatar string given to the constructor is used as
		// is.
		String avatar = (avatarUri != null) ? avatarUri.toString() : defaultAvatar;
		MarketSetupUser user = new MarketSetupUser(nickname, avatar, email);

		user.setSkype(skypeId);

		view.onNextClick(gsonApi.toJson(user));
	}

	public interface ProfileSetupView extends BaseView {
		void onName(String name);
		void onAvatar(Uri uri);
		void onNextClick(String user);
	}
}
