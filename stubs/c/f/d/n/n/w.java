// Stand-in for Firebase's repository: reads values from the database's REST endpoint
// <root URL>/<path>.json on a worker thread and hands them to the main looper.
package c.f.d.n.n;

import android.os.Handler;
import android.os.Looper;

import c.f.d.n.b_2;
import c.f.d.n.c_2;
import c.f.d.n.f_2;
import c.f.d.n.j;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;

public class w {
    public final String rootUrl;

    public w(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public static w a(c.f.d.g_2 app, String rootUrl, f_2 database) {
        return new w(rootUrl);
    }

    /** Reads the value at path once and reports it, or the failure, to the listener. */
    public void read(final k path, final j listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(
                        rootUrl + "/" + path + ".json").openConnection();
                if (connection.getResponseCode() != 200) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    in.transferTo(body);
                }
                Object value = new JSONTokener(body.toString("UTF-8")).nextValue();
                final Object result = value == JSONObject.NULL ? null : value;
                main.post(() -> listener.b(new b_2(result)));
            } catch (Exception e) {
                main.post(() -> listener.a(new c_2(e.toString())));
            }
        }).start();
    }
}
