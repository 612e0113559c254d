/*
 * Streams a file as an OkHttp request body and reports upload progress as a percentage to a
 * listener on the Android main thread. writeTo copies the file to the sink in 1024-byte chunks.
 * Before each chunk it posts a ProgressUpdater holding the bytes already written and the file
 * length. The first writeTo call on an instance writes nothing, so content is sent only from the
 * second call on.
 */
package com.torlelin.model;

import android.os.Handler;
import android.os.Looper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UploadRequestBody extends RequestBody {
    private File file;
    private UploadCallbacks listener;
    private String type;
    /**
     * Starts true so the first writeTo on this instance returns without writing; each later call
     * writes the whole file.
     */
    private boolean ignoreFirstCall = true;
    private static final int DEFAULT_BUFFER_SIZE = 1024;

    public UploadRequestBody(File file, String type, final UploadCallbacks listener) {
        this.file = file;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // MediaType.parse returns null when type is not a well-formed media type string.
        return MediaType.parse(type);
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplies before dividing so integer division keeps precision: 3072 of 10240 bytes
            // gives 100*3072/10240 = 30. An empty file never gets here, because its read loop ends
            // at once and posts nothing.
            int progress = (int) (100 * mUploaded / mTotal);
            listener.onProgressUpdate(progress);
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (ignoreFirstCall) {
            ignoreFirstCall = false;
            return;
        }
        long fileLength = file.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(file);
        long uploaded = 0;

        try {
            int read;
            // A Handler on the main looper moves each listener call onto the UI thread, whatever
            // thread OkHttp writes the body on.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                // The update is posted before this chunk's size is added, so each report counts
                // only the bytes written earlier. For a 2048-byte file the two posts carry 0 and
                // 1024, giving 0 and 50.
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }


    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
    }
}
