/*
 * Fetches the app's remote ads configuration, stores parts of it in preferences and in the static
 * AdsConfig.adsData, and then sends a broadcast scoped to the package. prefs is created in
 * onCreate. setDefaultAds, the fetch task and the rate dialog all write through it, so onCreate
 * must run before any of them. initAds makes two ad SDK initialize calls and then queues
 * FetchAdsConfigTask, which does the request and all parsing in doInBackground. showRateDialog is
 * separate from the fetch: it shows a dialog that only its own two buttons can close.
 */
package ads;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.theme.ids.prefs.AdPreferences;
import app.utils.AppUtils;

import com.google.android.gms.internal.ads.MobileAdsInitializer;

import com.lordevel.lighting.R;
import com.facebook.ads.AudienceNetworkAds;
import com.loopj.android.http.HttpGet;

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.impl.client.BasicResponseHandler;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsActivity extends AppCompatActivity
{

    public AdPreferences prefs;

    /**
     * Writes a one-entry ad sequence: Edge_TypeAds "f", AdsPosition 0 and AdsTotalPosition 1, so
     * the total matches the single entry. Each value is its own edit, applied asynchronously.
     */
    public void setDefaultAds()
    {
        prefs.preferences.edit().putString("Edge_TypeAds", "f").apply();
        prefs.preferences.edit().putInt("AdsPosition",0).apply();
        prefs.preferences.edit().putInt("AdsTotalPosition",1).apply();
    }

    public void initAds()
    {

        MobileAdsInitializer.getInstance().initialize(this, null, null);

        AudienceNetworkAds.initialize(this);
        // AsyncTask.execute must be called from the main thread; it returns at once, and
        // doInBackground runs on a background thread.
        new AdsActivity.FetchAdsConfigTask().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        prefs = new AdPreferences(AdsActivity.this);
    }

    /**
     * This is an inner class, not a static one, so it reads prefs and getPackageName from the
     * enclosing activity and keeps that activity referenced until it finishes.
     */
    public class FetchAdsConfigTask extends AsyncTask<String, Void, Void>
    {
        public String response;
        public HttpClient client;

        FetchAdsConfigTask()
        {
            client = new DefaultHttpClient();
        }

        @Override
        public Void doInBackground(String... params)
        {
            try
            {
                // For package com.example.app, the request goes to baseUrl followed by
                // Services/app_services.php?app_id=com.example.app. BasicResponseHandler throws a
                // ClientProtocolException subclass for a status of 300 or above.
                response = client.execute(new HttpGet(AdsConfig.baseUrl + "Services/app_services.php?app_id=" + getPackageName()), new BasicResponseHandler());
                // The list is reset only after the request succeeds, so a failed request keeps the
                // previous list. A body that fails to parse leaves the list empty, because details
                // is added only at the end.
                AdsConfig.adsData = new ArrayList<>();
                try
                {
                    // A body that is not a JSON object throws here and jumps to the JSONException
                    // catch, so no preferences are written and no broadcast is sent.
                    JSONObject jsonObject = new JSONObject(response);
                    AdsDetails details = new AdsDetails();

                    // optJSONObject returns null for a missing key, so each object section is
                    // optional. Inside a section, getString and getInt throw on a missing key, and
                    // that aborts the whole parse.
                    JSONObject appDetailsObject = jsonObject.optJSONObject("App_Details");
                    if (appDetailsObject != null)
                    {
                        String app_id = appDetailsObject.getString("app_id");
                        String app_name = appDetailsObject.getString("app_name");
                    }

                    JSONObject appFlagsObject = jsonObject.optJSONObject("Flags");
                    if (appFlagsObject != null)
                    {
                        AdsFlags adsFlags = new AdsFlags();
                        JSONObject adsPriorityObject = appFlagsObject.optJSONObject("ads_priority");
                        if (adsPriorityObject != null)
                        {
                            String adsPriority = adsPriorityObject.getString("Summary");
                            int adsPriorityValue = adsPriorityObject.getInt("value");
                            // The value is stored directly under "Priority"; it is not copied into
                            // AdsConfig.adPriority here.
                            prefs.preferences.edit().putInt("Priority",adsPriorityValue).apply();
                        }

                        JSONObject adsTypeObject = appFlagsObject.optJSONObject("ads_type");
                        if (adsTypeObject != null)
                        {
                            String adsType = adsTypeObject.getString("Summary");
                            int adsTypeValue = adsTypeObject.getInt("value");

                            prefs.saveInt(AdsConfig.extraParameterKey, adsTypeValue);

                        }

                        JSONObject showRateObject = appFlagsObject.optJSONObject("show_rate");
                        if (showRateObject != null) {
                            RatePrompt ratePrompt = new RatePrompt();
                            String rateAdsType = showRateObject.getString("Summary");
                            // This value is kept only in memory, on details.flags.showRate, and is
                            // not written to preferences.
                            ratePrompt.value = showRateObject.getInt("value");
                            adsFlags.showRate = ratePrompt;
                        }

                        JSONObject getStartedObject = appFlagsObject.optJSONObject("get_started");
                        if (getStartedObject != null)
                        {
                            String getStartedtype = getStartedObject.getString("Summary");
                            int getStartedvalue = getStartedObject.getInt("value");
                            prefs.saveInt(AdsConfig.getStartedKey, getStartedvalue);
                        }

                        JSONObject adsSequenceObject = appFlagsObject.optJSONObject("ads_sequence");
                        if (adsSequenceObject != null)
                        {
                            String adsSequencetype = adsSequenceObject.getString("Summary");
                            // The value is a comma-separated list: "a,b,c" stores Edge_TypeAds
                            // "a,b,c", AdsPosition 0 and AdsTotalPosition 3.
                            String adsValueSequence = adsSequenceObject.getString("value");
                            if(adsValueSequence==null || adsValueSequence.equals("")) {
                                setDefaultAds();
                            }else {
                                // split drops trailing empty strings, so a value of "," yields
                                // zero entries and takes the default branch below.
                                String[] typesArray = adsValueSequence.split(",");
                                if(typesArray!=null && typesArray.length>0)
                                {
                                    prefs.preferences.edit().putString("Edge_TypeAds",adsValueSequence).apply();
                                    prefs.saveInt("AdsPosition",0);
                                    prefs.saveInt("AdsTotalPosition",typesArray.length);
                                }else
                                {
                                    setDefaultAds();
                                }
                            }
                        }else {
                            setDefaultAds();
                        }


                        // When the response has no Flags section, flags stays null on details.
                        details.flags = adsFlags;

                    }

                    // getJSONArray throws when Popup_Ads is missing or is not an array. That ends
                    // the parse with nothing added to adsData and no broadcast, so unlike the
                    // object sections this key is required.
                    JSONArray popupAdsObject = jsonObject.getJSONArray("Popup_Ads");
                    if (popupAdsObject != null)
                    {
                        ArrayList<PopupAd> popupList = new ArrayList<>();
                        for (int i = 0; i < popupAdsObject.length(); i++)
                        {
                            JSONObject childObject = popupAdsObject.getJSONObject(i);
                            PopupAd ad = new PopupAd();
                            // Each popup needs all six keys, with is_redirect an integer; one
                            // incomplete entry aborts the whole parse.
                            ad.appId = childObject.getString("app_id");
                            ad.appName = childObject.getString("app_name");
                            ad.description = childObject.getString("app_description");
                            ad.icon = childObject.getString("app_icon");
                            ad.imageUrl = childObject.getString("ads_image");
                            ad.redirect = childObject.getInt("is_redirect");
                            popupList.add(ad);
                        }
                        details.popups = popupList;
                    }

                    // Trending_Apps is required in the same way as Popup_Ads, and each of its
                    // entries must carry all four string keys.
                    JSONArray trendingAppsObject = jsonObject.getJSONArray("Trending_Apps");
                    if (trendingAppsObject != null)
                    {
                        ArrayList<TrendingApp> trendingList = new ArrayList<>();
                        for (int j = 0; j < trendingAppsObject.length(); j++)
                        {
                            JSONObject trendingObject = trendingAppsObject.getJSONObject(j);
                            TrendingApp trendingAd = new TrendingApp();
                            String app_id = trendingObject.getString("app_id");
                            String app_name = trendingObject.getString("app_name");
                            String app_description = trendingObject.getString("app_description");
                            String app_icon = trendingObject.getString("app_icon");
                            trendingList.add(trendingAd);
                        }
                    }



                    // At most one entry is added per fetch, and only after every section above has
                    // parsed.
                    AdsConfig.adsData.add(details);
                    Log.e("Edge_Api_Ads_Class", "doInBackground:Complate Ads Responce ");
                    // Sent from the background thread, and only after a full parse. The action is
                    // the package name plus ".USER_ACTION", for example
                    // com.example.app.USER_ACTION.
                    sendBroadcast(new Intent(getPackageName() + ".USER_ACTION"));

                } catch (JSONException e) {
                    // Parse failures are only printed, and no broadcast is sent.
                    e.printStackTrace();
                }
            }
            catch (ClientProtocolException e) {
                // Error statuses and protocol or I/O failures are only printed, and adsData keeps
                // its previous contents.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The client serves this one request, so its connections close with it.
                client.getConnectionManager().shutdown();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Neither the back button nor a tap outside can close this dialog, so the user has to use the
     * rate button or the close button.
     */
    public void showRateDialog()
    {
        Dialog dialog = new Dialog(AdsActivity.this, R.style.ThemeWithCorners);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // requestWindowFeature must come before setContentView; the platform throws if it is
        // called after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.rate_dialog);
        // Set after setContentView so the dialog spans the full width while its height follows the
        // content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ImageView rate = dialog.findViewById(R.id.iv_submit);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rates this app by its own package name, whereas RateAppListener rates the popup
                // ad's appId.
                AppUtils.rateApp(AdsActivity.this, getPackageName());
                // isRated is written as soon as rateApp returns, whatever the user then does in
                // the rating flow.
                prefs.preferences.edit().putInt("isRated",1).apply();

                dialog.dismiss();
            }
        });

        ImageView cancel = dialog.findViewById(R.id.iv_close);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses the dialog; isRated keeps its previous value.
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
