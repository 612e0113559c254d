/*
 * Turns the setup details a user entered (name, phone, optional Skype id, avatar) into a
 * marketplace account and public profile on the server. The constructor parses those details from
 * JSON, and populateView shows them. startSetup first checks for an existing marketplace user,
 * then either prompts to link it or runs a chain of calls: create an account if needed, attach the
 * user's email, update the seller profile with the avatar, and load account info into the session.
 * Each step passes on a boolean, and a false skips the remaining calls so the view hears
 * onMarketCreated(false).
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import com.google.gson.JsonObject;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.manager.AppUtils;
import com.torlelin.model.AccountInfo;
import com.torlelin.model.market.BaseDnsEndpointResponseObject;
import com.torlelin.model.market.DnsCreateAccount;
import com.torlelin.model.market.DnsEndpointRequest;
import com.torlelin.model.market.DnsUserResponse;
import com.torlelin.model.market.MarketSetupUser;
import com.torlelin.viewmodel.ApiViewModel;

import java.io.FileNotFoundException;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import com.bumptech.glide.BitmapTypeRequest;
import jp.wasabeef.glide.transformations.CropTransformation;

public class MarketSetupPresenter extends ApiViewModel {

    private Context context;
    private MarketSetupView view;
    /**
     * Parsed once in the constructor; its values feed both populateView and updateProfile.
     */
    private MarketSetupUser marketSetupUser;

    public interface MarketSetupView extends BaseView {
        void onName(String name);
        void onAvatar(Uri avatar);
        void onSkype(String skype);
        void onPhone(String phone);
        void onInitComplete();
        void onLoading(boolean loading);
        void onMarketCreated(boolean created);
        void onLinkDnsAccount();
    }

    public MarketSetupPresenter(Context context, String marketSetupJson, MarketSetupView view) {
        this.context = context;
        this.marketSetupUser = gsonApi.fromJson(marketSetupJson, MarketSetupUser.class);
        this.view = view;
        this.compositeSubscription=new CompositeSubscription();
    }

    /**
     * A blank Skype id produces no onSkype call; onInitComplete always comes last.
     */
    public void populateView() {
        view.onName(marketSetupUser.getName());
        view.onPhone(marketSetupUser.getPhone());
        view.onAvatar(Uri.parse(marketSetupUser.getAvatarPath()));
        if (!TextUtils.isEmpty(marketSetupUser.getSkype()))view.onSkype(marketSetupUser.getSkype());
        view.onInitComplete();
    }

    /**
     * oauth picks the branch. null with an existing marketplace user shows the link prompt; true
     * skips account creation and only attaches the email; null without a user, or false, creates
     * the account first. For example, oauth false with an existing user still goes to
     * createAccount. Each branch's success and error handlers turn loading off.
     */
    public void startSetup(final Boolean oauth) {
        view.onLoading(true);
        Subscription subscription = getDnsUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DnsUserResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                        view.onLoading(false);
                    }

                    @Override
                    public void onNext(DnsUserResponse dnsUserResponse) {
                        if (dnsUserResponse.getDnsUser()!=null&&oauth==null){
                            //If a Market Account already exists for this user
                            // then show the user a Link Account Prompt
                            view.onLoading(false);
                            view.onLinkDnsAccount();
                        }else if(oauth!=null&&oauth){
                            // Any failing call in this chain lands in onError, which reports it
                            // and ends with onMarketCreated(false).
                            Subscription subscription = setMarketAccountWithEmail()
                                    .flatMap(aBoolean -> updateProfileIfNeeded(aBoolean))
                                    .flatMap(aBoolean -> loadAccountInfo(aBoolean))
                                    .subscribe(new Subscriber<AccountInfo>() {

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.onLoading(false);
                                            loadGenericError(context, e, view);
                                            view.onMarketCreated(false);
                                        }

                                        @Override
                                        public void onNext(AccountInfo accountInfo) {
                                            view.onLoading(false);
                                            // A null AccountInfo means an earlier step returned
                                            // false. The session is updated and the market marked
                                            // active only when account info arrived.
                                            if (accountInfo != null) {
                                                sessionManager.updateAccount(accountInfo);
                                                sessionManager.setMarketAccountActive(true);
                                                view.onMarketCreated(true);
                                            } else view.onMarketCreated(false);
                                        }
                                    });

                            compositeSubscription.add(subscription);
                        }else {
                            Subscription subscription = createAccount()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(createAccount -> setMarketAccountWithEmail())
                                    .flatMap(aBoolean -> updateProfileIfNeeded(aBoolean))
                                    .flatMap(aBoolean -> loadAccountInfo(aBoolean))
                                    .subscribe(new Subscriber<AccountInfo>() {

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            view.onLoading(false);
                                            loadGenericError(context, e, view);
                                            view.onMarketCreated(false);
                                        }

                                        @Override
                                        public void onNext(AccountInfo accountInfo) {
                                            view.onLoading(false);
                                            if (accountInfo != null) {
                                                sessionManager.updateAccount(accountInfo);
                                                sessionManager.setMarketAccountActive(true);
                                                view.onMarketCreated(true);
                                            } else view.onMarketCreated(false);
                                        }
                                    });

                            compositeSubscription.add(subscription);

                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Fetches the marketplace user for the session token; a non-null getDnsUser() in the response
     * means an account already exists.
     */
    private Observable<DnsUserResponse> getDnsUser() {
        return service
                .dnsUser(sessionManager.getUser().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * When the previous step returned false, emits null instead of calling the server, so the
     * subscriber reports failure without an error.
     */
    private Observable<AccountInfo> loadAccountInfo(Boolean aBoolean) {
        if (!aBoolean) return Observable.<AccountInfo>just(null);

        return service
                .accountInfoRx(false, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes a false straight through, so the chain skips the profile update.
     */
    private Observable<Boolean> updateProfileIfNeeded(Boolean isTrueBoolean) {
        if (!isTrueBoolean) {
            return Observable.just(false);
        }

        return updateProfile();
    }

    /**
     * Maps the response's "success" member to the result and treats a missing member as false.
     */
    private Observable<Boolean> setMarketAccountWithEmail() {
            JsonObject setEmailParams = new JsonObject();
            setEmailParams.addProperty("email", sessionManager.getUser().getEmail());
            return service
                    .setMarketAccount(sessionManager.getUser().getToken(),setEmailParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(dnsEndpointResponseObject ->   dnsEndpointResponseObject.has("success")?dnsEndpointResponseObject.get("success").getAsBoolean():false);
    }

    /**
     * A blank avatar path skips encoding. Any failure while encoding is caught and reported, so
     * the profile update still goes out without an avatar.
     */
    JsonObject attachAvatar(JsonObject params){
        JsonObject encodedImages = new JsonObject();
        try {
            if (!TextUtils.isEmpty(marketSetupUser.getAvatarPath())) {
                encodeAvatar("public_avatar",params,encodedImages,Uri.parse(marketSetupUser.getAvatarPath()));
            }
        }catch (Exception e){
            AppLogger.reportError(MarketSetupPresenter.class.getSimpleName(),e,marketSetupUser.getAvatarPath());
        }
        return  params;
    }

    // Loads the image as a 340x340 bitmap and stores it base64-encoded under "avatar"
    private void encodeAvatar(String apiTag , JsonObject params , JsonObject encodedImages,Uri uri) throws FileNotFoundException {
        try {
            BitmapTypeRequest requestBuilder = Glide
                    .with(context)
                    .load(uri)
                    .asBitmap();

            requestBuilder.transform(
                    new CropTransformation(context,340,340));


            // get() blocks until Glide delivers the cropped bitmap, so updateProfile runs
            // attachAvatar on the io scheduler.
            Bitmap bitmap = (Bitmap) requestBuilder.into(340, 340).get();
            // The image goes into a nested object under its api tag, and that object is added to
            // the request as avatar, next to public_seller_profile.
            encodedImages.addProperty(apiTag, "data:image\\/jpeg;base64," +
                    AppUtils.bitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 100));
            params.add("avatar", encodedImages);
        } catch (InterruptedException | ExecutionException e) {
            AppLogger.reportError(MarketSetupPresenter.class.getSimpleName(),e,uri.toString());
        }
    }

    /**
     * Profile fields go under public_seller_profile, and attachAvatar may add an avatar object
     * beside it. The call's data payload must be a JSON boolean, which becomes the value handed to
     * loadAccountInfo.
     */
    private Observable<Boolean> updateProfile() {
        JsonObject params = new JsonObject();
        params.addProperty("profile_skype", marketSetupUser.getSkype());
        params.addProperty("phone_no", marketSetupUser.getPhone());
        params.addProperty("alias", marketSetupUser.getName());
        JsonObject wholeParams = new JsonObject();
        wholeParams.add("public_seller_profile", params);

        return Observable
                .just(wholeParams)
                .subscribeOn(Schedulers.io())
                .map(data -> attachAvatar(data))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<JsonObject, Observable<BaseDnsEndpointResponseObject>>() {
                    @Override
                    public Observable<BaseDnsEndpointResponseObject> call(JsonObject updateParams) {
                        return service
                                .dnsEndpoint(
                                        sessionManager.getUser().getToken(),
                                        "settings_update",
                                        new DnsEndpointRequest(updateParams, "settings_update"))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .map(baseDnsEndpointResponseObject -> parseBooleanResponse(baseDnsEndpointResponseObject));
    }

    /**
     * Sends fixed placeholder first and last names together with the session email, then parses
     * the data payload as DnsCreateAccount.
     */
    private Observable<DnsCreateAccount> createAccount() {
        JsonObject params = new JsonObject();
        params.addProperty("first_name", "new");
        params.addProperty("last_name", "User");
        params.addProperty("email", sessionManager.getUser().getEmail());
        String token = sessionManager.getUser().getToken();
        return service.dnsEndpoint(token,"settings_create_account",new DnsEndpointRequest(params,"settings_create_account"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<BaseDnsEndpointResponseObject, DnsCreateAccount>() {
                    @Override
                    public DnsCreateAccount call(BaseDnsEndpointResponseObject baseResponse) {
                        return parseCreateAccount(baseResponse);
                    }
                });
    }

    private DnsCreateAccount parseCreateAccount(BaseDnsEndpointResponseObject baseDnsEndpointResponseObject){
        return gsonApi.fromJson(baseDnsEndpointResponseObject.getData(),DnsCreateAccount.class);
    }

    private Boolean parseBooleanResponse(BaseDnsEndpointResponseObject response){
        return gsonApi.fromJson(response.getData(),Boolean.class);
    }

}
