/*
 * Handles the photo step of a market setup: permission checks, saving a camera result as a JPEG,
 * and moving on once setup finishes. onPhotoRequested either reuses the stored photoUri or starts
 * checkPermissions, which opens the photo dialog only when read storage, write storage and camera
 * are all granted. handleCameraResult writes the bitmap on an io thread and stores its Uri on the
 * main thread, and later calls to onPhotoRequested launch the next screen with it. The constructor
 * subscribes to the event bus, and the presenter keeps every subscription in
 * compositeSubscription.
 */
package com.torlelin.presenter.market;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppLogger;
import com.torlelin.model.Event;
import com.torlelin.model.RxBus;
import com.torlelin.viewmodel.ApiViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class PhotoUploadPresenter extends ApiViewModel {

    public interface PhotoUploadView extends BaseView {

        void onShowPhotoDialog();
        void onRequestReadStoragePermission();
        void onLoadFromCameraResult(File photo);
        void onMarketSetupFinished();

        void onPrivateInformationLaunch(String photoUri);
    }

    private PhotoUploadView view;
    private Context context;
    /**
     * Null until a camera result is saved or setPhotoUri sets it. Whether it is null decides what
     * onPhotoRequested does.
     */
    private Uri photoUri;

    public PhotoUploadPresenter(Context context, PhotoUploadView view) {
        this.context = context;
        this.view = view;
        this.compositeSubscription = new CompositeSubscription();

        subscribeMarketSetup();
    }

    public void checkPermissions() {
        // All three permissions must be granted. If any one is missing, even camera alone, the
        // view is asked to request permissions again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
            view.onShowPhotoDialog();
        } else {
            view.onRequestReadStoragePermission();
        }
    }

    public void onPhotoRequested() {
        // Without a saved photo, the user first has to take one, and permissions are checked
        // before that.
        if (photoUri == null) {
            checkPermissions();
        } else {
            // An existing photo skips the dialog, and its Uri is passed on as a string.
            view.onPrivateInformationLaunch(photoUri.toString());
        }
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    /**
     * Only bus events of type MARKET_SETUP_SUCCESS reach the view. Each one calls onMarketSetupFinished on the main
     * thread.
     */
    public void subscribeMarketSetup() {
        // Each call adds a further bus subscription. The constructor already makes one, so calling
        // this again would make every event notify the view twice.
        Subscription subscription = RxBus.getDefault().toObservable()
                .filter(e -> Event.MARKET_SETUP_SUCCESS == e.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Event>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Event event) {
                        view.onMarketSetupFinished();
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Handle camera photo result.
     * Saves the photo as a JPEG file in the external storage directory
     */
    public void handleCameraResult(Intent data, String photoFileName) {
        // The bitmap is read from the intent's "data" extra on the calling thread, before the file
        // work moves to io.
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        Subscription subscription = Observable.just(bitmap)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Bitmap, File>() {
                    @Override
                    public File call(Bitmap image) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

                        // A null image leaves the buffer empty, so an empty file is written and
                        // still returned as the photo.
                        if (image != null) {
                            // Quality 100 is the highest JPEG quality and so the least
                            // compression.
                            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        }

                        // Without a given name, the current time in milliseconds is used as the
                        // base name, and ".jpg" is appended below.
                        String photoName = TextUtils.isEmpty(photoFileName) ? String.valueOf(System.currentTimeMillis()) :
                                photoFileName;

                        // The file goes to the root of external storage. A file with the same name
                        // is deleted and replaced.
                        File f = new File(Environment.getExternalStorageDirectory(),
                                photoName + ".jpg");

                        FileOutputStream fos = null;
                        try {
                            if (f.exists()) {
                                f.delete();
                            }
                            f.createNewFile();
                            fos = new FileOutputStream(f);
                            fos.write(bytes.toByteArray());
                            fos.close();
                        } catch (Exception e) {
                            // The error is logged and then rethrown unchecked, so Rx delivers it
                            // to onError, which shows the generic error. photoUri stays as it was.
                            AppLogger.reportError("Market Setup", e, "image");
                            throw new RuntimeException(e);
                        } finally {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        return f;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadGenericError(context, e, view);
                    }

                    @Override
                    public void onNext(File file) {
                        // Stored before the view is notified, so a later onPhotoRequested finds
                        // the photo.
                        photoUri = Uri.fromFile(file);
                        view.onLoadFromCameraResult(file);
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Setting null sends the next onPhotoRequested back through the permission check.
     */
    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }
}
