/*
 * Robolectric tests of the ad configuration download. Each test starts a local HTTP server on a
 * free port that answers every path with a chosen status and body, and points the ads base URL at
 * it. It then runs the fetch task from an activity and waits for it to finish. The checks cover
 * the ad preferences, the shared list, and how many user-action broadcasts were sent.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lordevel.lighting.edgelighting.activity.PrivacyPolicyActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testing.AppTest;

public class AdsConfigFetchTest extends AppTest {
    /**
     * The %s after the last flag lets a test insert ads_sequence or leave it out. The flag values
     * differ from one another, so each stored value can be traced to its flag.
     */
    static final String FLAGS = "{\"ads_priority\": {\"Summary\": \"p\", \"value\": 2},"
            + " \"ads_type\": {\"Summary\": \"t\", \"value\": 5},"
            + " \"show_rate\": {\"Summary\": \"r\", \"value\": 3},"
            + " \"get_started\": {\"Summary\": \"g\", \"value\": 1}%s}";
    /**
     * Begins with a comma so it appends at the top level after the Flags object. It holds one
     * popup entry with redirect set to 1.
     */
    static final String POPUPS = ", \"Popup_Ads\": [{\"app_id\": \"com.example.clock\","
            + " \"app_name\": \"Clock\", \"app_description\": \"A clock\", \"app_icon\": \"i.png\","
            + " \"ads_image\": \"a.png\", \"is_redirect\": 1}], \"Trending_Apps\": []";

    HttpServer config;
    int status;
    String body;

    String serve(String sequence, String popups) {
        // Wraps the formatted flags and the popup fragment in one JSON object.
        return "{\"Flags\": " + String.format(FLAGS, sequence) + popups + "}";
    }

    void fetch() throws Exception {
        // Port 0 asks the system for a free port, which is read back below to build the URL.
        config = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        config.createContext("/", exchange -> {
            // Status and body are read when a request arrives, so each test sets them before
            // calling fetch.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        config.start();
        // The handler is bound at "/", so any path the task requests under this base is served.
        AdsConfig.baseUrl = "http://127.0.0.1:" + config.getAddress().getPort() + "/Ads/";
        PrivacyPolicyActivity activity = start(PrivacyPolicyActivity.class);
        // An inner task, so it is created from the started activity instance.
        AdsActivity.FetchAdsConfigTask task = activity.new FetchAdsConfigTask();
        task.execute();
        // AsyncTask marks FINISHED only after onPostExecute returns, so the stored values and any
        // broadcast are in place when the wait ends.
        waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
    }

    @After
    public void stopConfig() {
        // Stops the server that the last fetch started.
        config.stop(0);
    }

    int sent() {
        // Counts every broadcast with the user-action string sent during the test.
        return (int) shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "com.lordevel.lighting.USER_ACTION".equals(i.getAction())).count();
    }

    @Test
    public void storesTheSequenceFlagsAndPopupsThenBroadcasts() throws Exception {
        status = 200;
        body = serve(", \"ads_sequence\": {\"Summary\": \"s\", \"value\": \"f,g,f\"}", POPUPS);
        fetch();
        // The sequence is stored as sent, its position is reset to 0, and its total is the number
        // of comma-separated items, here 3.
        assertEquals("f,g,f", adPrefs().getString("Edge_TypeAds", null));
        assertEquals(0, adPrefs().getInt("AdsPosition", -1));
        assertEquals(3, adPrefs().getInt("AdsTotalPosition", -1));
        assertEquals(2, adPrefs().getInt("Priority", -1));
        assertEquals(5, adPrefs().getInt("extraparameter", -1));
        assertEquals(1, adPrefs().getInt("getStarted", -1));
        // One AdsDetails per response, holding both the parsed flags and the popups.
        assertEquals(1, AdsConfig.adsData.size());
        AdsDetails details = AdsConfig.adsData.get(0);
        assertEquals(3, details.flags.showRate.value);
        PopupAd ad = details.popups.get(0);
        assertEquals("com.example.clock", ad.appId);
        assertEquals("Clock", ad.appName);
        assertEquals(1, ad.redirect);
        // Exactly one broadcast once popups arrive.
        assertEquals(1, sent());
    }

    @Test
    public void missingOrEmptySequenceStoresTheDefaults() throws Exception {
        status = 200;
        // The first round leaves ads_sequence out entirely and the second sends it empty; both
        // must replace the earlier stored sequence.
        for (String sequence : new String[] {"", ", \"ads_sequence\": {\"Summary\": \"s\", \"value\": \"\"}"}) {
            // Seeds non-default values so the checks below prove an overwrite. commit writes
            // synchronously before the fetch runs.
            adPrefs().edit().putString("Edge_TypeAds", "g,g").putInt("AdsTotalPosition", 2).commit();
            body = serve(sequence, POPUPS);
            fetch();
            config.stop(0);
            // The default sequence is a single f, so the total becomes 1.
            assertEquals("f", adPrefs().getString("Edge_TypeAds", null));
            assertEquals(0, adPrefs().getInt("AdsPosition", -1));
            assertEquals(1, adPrefs().getInt("AdsTotalPosition", -1));
        }
    }

    @Test
    public void withoutPopupsTheListStaysEmptyAndNothingIsSent() throws Exception {
        // A pre-existing entry shows that the list is cleared when a response has no popups.
        AdsConfig.adsData.add(new AdsDetails());
        status = 200;
        body = serve("", "");
        fetch();
        assertTrue(AdsConfig.adsData.isEmpty());
        assertEquals(0, sent());
    }

    @Test
    public void aServerErrorKeepsTheEarlierList() throws Exception {
        // Keeps the reference to check identity: a 500 response must neither replace nor clear the
        // list.
        ArrayList<AdsDetails> earlier = AdsConfig.adsData;
        earlier.add(new AdsDetails());
        status = 500;
        body = "down";
        fetch();
        assertSame(earlier, AdsConfig.adsData);
        assertEquals(1, AdsConfig.adsData.size());
        assertEquals(0, sent());
    }
}
