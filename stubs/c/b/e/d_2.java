// Stand-in for PRDownloader's DownloadRunnable: downloads the request's URL into folder/fileName,
// leaves the queue, then tells the listener on the main looper.
package c.b.e;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class d_2 implements Runnable {
    public final c.b.a.d_2 request;

    public d_2(c.b.a.d_2 request) {
        this.request = request;
    }

    @Override
    public void run() {
        c.b.c_2 error = null;
        File target = new File(request.folder, request.fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            File part = new File(request.folder, request.fileName + ".temp");
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot write " + target);
            }
        } catch (Exception e) {
            error = new c.b.c_2(e.toString());
        }
        a_2.a().b.remove(request);
        final c.b.c_2 result = error;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (request.t_2 == null) {
                return;
            }
            if (result == null) {
                request.t_2.a();
            } else {
                request.t_2.b(result);
            }
        });
    }
}
