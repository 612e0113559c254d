/*
 * Displays wire-transfer funding details and exports a rendered view of them as a JPEG file. The
 * constructor parses the funding JSON and at once sends the formatted amount, a reference block
 * and a header to the listener. exportView later draws a laid-out View into a bitmap and writes it
 * into a freshly emptied folder under the app's external files directory. It then passes the file
 * back to the listener.
 */
package com.torlelin.presenter.market;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torlelin.R;
import com.torlelin.listener.BaseView;
import com.torlelin.manager.AppUtils;
import com.torlelin.manager.TorlelinApplication;
import com.torlelin.model.market.WireTransferFunding;
import com.torlelin.viewmodel.ApiViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class WireTransferPresenter2 extends ApiViewModel {

    public interface WireTransferView extends BaseView {

        void onAmountSend(String amount);

        void onReference(String reference);

        void onHeaderLoad(CharSequence text);

        void onWireDataLoad(File wireJpg);

    }

    private WireTransferView listener;

    private Context context;

    private WireTransferFunding wireTransfer;

    public WireTransferPresenter2(Context context, String wireTransferJson,
                                  WireTransferView listener) {
        this.context = context;
        wireTransfer = gsonApi.fromJson(wireTransferJson, WireTransferFunding.class);
        this.listener = listener;
        bindWireData();
    }

    private File createExportDirectory() {
        // mkdir creates only the last folder, so the external files directory must already exist;
        // an existing folder is wiped and recreated, so earlier exports are removed.
        File activityArt = new File(TorlelinApplication.getContext().getExternalFilesDir(null)+ File.separator + "ExampleRegistrar");
        if (!activityArt.exists()) {
            activityArt.mkdir();
        } else {
            deleteRecursively(activityArt);
            activityArt.mkdir();
        }
        return activityArt;
    }

    private Bitmap renderViewToBitmap(View view, int height, int width) {
        // Bitmap.createBitmap throws for a zero width or height, so the view must be measured and
        // laid out before export.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Drawable bgDrawable = view.getBackground();
        // ARGB_8888 pixels start transparent; filling with the background or with white keeps
        // those areas from showing through in the JPEG, which has no alpha channel.
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private File saveViewAsJpeg(View renderedView) {
        Bitmap bitmap = renderViewToBitmap(renderedView,
                renderedView.getHeight(), renderedView.getWidth());
        // The file name is the funding id plus "_wire.jpg": for example, id 42 gives 42_wire.jpg.
        String fileName = wireTransfer.getId() + "_wire.jpg";
        File imageDirectory = createExportDirectory();
        if (!imageDirectory.exists()) {
            imageDirectory.mkdir();
        }

        File file = new File(imageDirectory, fileName);
        // Write failures are recorded to Crashlytics and the File is still returned, so the
        // listener may get a path whose file is missing or incomplete.
        try {
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return file;
    }

    private void bindWireData() {
        listener.onAmountSend(AppUtils.
                getUsCurrencyFormat()
                .format(wireTransfer.getAmount()));

        List<String> details = new ArrayList<>();
        String domainName = wireTransfer.getDomain();
        details.add(domainName);
        details.add(wireTransfer.getEmail());
        details.add(context.getString(R.string.txt_id,wireTransfer.getId()));
        // The reference is three lines: the domain, the email and the formatted id string.
        String reference = TextUtils.join("\n", details);

        listener.onAmountSend(AppUtils
                .getUsCurrencyFormat()
                .format(wireTransfer.getAmount()));
        listener.onReference(reference);

        CharSequence headerText = AppUtils.applyMediumFontSpans(context,
                context.getString(R.string.wire_transfer_funding_header, domainName));

        listener.onHeaderLoad(headerText);
    }

    void deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory; the
        // folder passed in is deleted too.
        if (file.isDirectory()) {
            for (File child : file.listFiles())
                deleteRecursively(child);
        }
        file.delete();
    }

    public void exportView(View view) {
        File image = saveViewAsJpeg(view);
        listener.onWireDataLoad(image);
    }

}
