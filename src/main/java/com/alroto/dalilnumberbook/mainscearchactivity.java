/*
 * Runs the phone-number search screen: the user picks a country and types a number, and the search
 * button records the query in the history database, then chains two AsyncTasks. CountryLookupTask
 * fetches a country-dependent URL and adds its entries to phoneInfoList; its onPostExecute then
 * starts PhoneInfoTask, which POSTs the number over HTTPS and appends the parsed entries to
 * phoneInfoList and resultItems. Non-empty results are shuffled and shown through an adapter
 * wrapped by an ad builder, and resultItems are posted back through a Volley request. Both lists
 * are shared by the tasks and cleared before each search. The same screen offers call, message,
 * messaging-app and share actions on the typed number, shows interstitial ads, asks for a rating
 * based on stored counters, and checks for an immediate in-app update on create and on resume.
 */
package com.alroto.dalilnumberbook;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alroto.dalilnumberbook.model.HistoryEntry;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;

import e.a.a.a.a;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click listener for the four action icons wired in onCreate; the search button has
 * its own anonymous listener instead.
 */
public class mainscearchactivity extends AppCompatActivity implements a, View.OnClickListener {

    /**
     * Recreated in every onCreate; each connected search from the button inserts one HistoryEntry
     * before the lookup starts.
     */
    public static SearchHistoryDb historyDb;

    EditText phoneEditText;
    CountryCodePicker countryPicker;

    /**
     * Replaced with a new adapter each time PhoneInfoTask has results to show.
     */
    static RecentSearchAdapter resultAdapter;
    MaterialButton searchButton;
    /**
     * Assigned in onCreate, so it refers to the most recently created instance of this screen.
     */
    public static mainscearchactivity currentInstance;
    ImageView callButton;
    ImageView messageButton;
    ImageView whatsappButton;
    LinearLayout noResultLayout;
    LinearLayout loadingLayout;
    ImageView addContactButton;
    /**
     * Used only by sendPhoneNumbersRequest; onDestroy stops whichever queue is assigned at that
     * time.
     */
    com.android.volley.RequestQueue requestQueue;
    /**
     * Pattern comes from StringDecryptor; it formats the timestamp stored with each history entry.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Static and shared by every instance; null when nothing is loaded or after an ad has been
     * shown, so each caller checks for null before show.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Passed to OneSignal.setAppId in onCreate, right after initWithContext.
     */
    private static final String oneSignalAppId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Set to true when CountryLookupTask begins.
     */
    Boolean isLoading;
    /**
     * Reset to 0 before each connected search from the button.
     */
    int resultIndex;

    // set while the share dialog blocks further searches
    int shareBlocked = 0;

    /**
     * Starts as "" and gets the picker's name code only when the user changes country; the
     * add-to-contacts branch tests it only for null, so the initial "" passes that test.
     */
    String countryCode = "";


    /**
     * Builds a send intent whose action, MIME type and extra key come from StringDecryptor, with
     * text as the extra value; there is no catch here, so an ActivityNotFoundException from
     * startActivity reaches the caller.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sendIntent.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sendIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
        context.startActivity(sendIntent);
    }
    /**
     * Changes the connection only below API 21 and only when url starts with the decoded prefix;
     * otherwise it stays unchanged. PhoneInfoTask passes the base URL, not the full request URL,
     * so the prefix test runs against the base.
     */
    public static void applyTlsSocketFactory(HttpsURLConnection conn, String url) throws Exception {
        // For devices < API 21, enable TLS on connection
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            conn.setSSLSocketFactory(new TlsSocketFactory());
        }
    }

    /**
     * Asks the Play Core AppUpdateManager for update info; the answer arrives later on its success
     * listener and goes to onAppUpdateInfo together with the same manager. It is called from both
     * onCreate and onResume, so a fresh start runs the check twice.
     */
    private void startReviewFlow() {

        // Creates instance of the manager.
        com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(this);

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new com.google.android.play.core.tasks.OnSuccessListener() {
            @Override
            public final void onSuccess(Object appUpdateInfo) {
                onAppUpdateInfo(appUpdateManager, (com.google.android.play.core.appupdate.AppUpdateInfo) appUpdateInfo);
            }
        });

    }

    /**
     * Socket factory built on an SSLContext for a protocol named by StringDecryptor. Every
     * createSocket overload delegates and then passes the new socket through applyProtocols, so no
     * socket from this factory skips that step.
     */
    public static class TlsSocketFactory extends javax.net.ssl.SSLSocketFactory {

        private javax.net.ssl.SSLSocketFactory delegate;

        public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            context.init(null, null, null);
            delegate = context.getSocketFactory();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            return applyProtocols(delegate.createSocket());
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return applyProtocols(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            return applyProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
                throws IOException, UnknownHostException {
            return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return applyProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
                throws IOException {
            return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
        }

        /**
         * Only SSLSocket instances get their enabled protocol list replaced by the array given
         * here; null and plain sockets are returned as they came.
         */
        private Socket applyProtocols(Socket socket) {
            if (socket != null && socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{});
            }
            return socket;
        }
    }

    /**
     * Only builds the dialog; the caller must call show. Each button updates AppPreferences, which
     * drives the conditions read in showRateDialogIfNeeded.
     */
    private androidx.appcompat.app.AlertDialog buildRateDialog(String title, String message) {
        // Builder class to help easily create the Rate dialog
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Opens the store page and clears the first-run flag, the same flag showRateDialogIfNeeded
        // reads through isFirstRun.
        dialogBuilder.setPositiveButton(getString(R.string.dialog_app_rate), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Open the store page so the user can rate the app.
                openPlayStore(mainscearchactivity.this);
                // AppPreferences instance.
                AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
                // set first_run to false
                preferences.setFirstRun(false);
            }
        });
        // Clears the first-run flag without opening anything.
        dialogBuilder.setNegativeButton(getString(R.string.dialog_your_feedback), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
                // we will set first_run to false
                preferences.setFirstRun(false);
            }
        });
        // Leaves the first-run flag set but resets the launch count, so the launchCount >= 5 test
        // in showRateDialogIfNeeded has to be reached again.
        dialogBuilder.setNeutralButton(getString(R.string.dialog_ask_later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // close the dialog
                dialog.dismiss();
                AppPreferences preferences = AppPreferences.getInstance(getApplicationContext());
                // We will reset the launch_count
                preferences.resetLaunchCount();
            }
        });
        // Set the message for the dialog
        dialogBuilder.setMessage(message);
        dialogBuilder.setTitle(title);

        // return the Rate dialog
        return dialogBuilder.create();
    }

    /**
     * Despite its name, it reads the network country ISO from TelephonyManager and upper-cases it
     * to match the picker's name codes; the service name passed to getSystemService comes from
     * StringDecryptor.
     */
    public static String getSimCountryCode(Context context) {
        TelephonyManager manager =
                (TelephonyManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return manager.getNetworkCountryIso().toUpperCase();
    }

    /**
     * Loads an interstitial using the unit id in R.string.intar. On success the ad is stored in
     * the static field and given a callback: showing clears the field so the same ad is not shown
     * twice, and dismissal calls this method again, so each shown ad leads to the next load. On
     * failure the field stays null until something calls this method again.
     */
    public static void loadInterstitialAd(Context context){
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context
                , context.getString(R.string.intar)
                , new com.google.android.gms.ads.AdRequest.Builder().build()
                , new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2) {
                        interstitialAd = interstitialAd2;
                        super.onAdLoaded(interstitialAd);
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // drop the used ad
                                interstitialAd = null;
                            }


                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // load the next ad
                                loadInterstitialAd(context);

                            }
                        });

                    }
                });
    }

    public static void installPlatformTrust() {
        try {
            HostnameVerifier hostnameVerifier = new PlatformHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);

            // Protocol name comes from StringDecryptor; the single trust manager below replaces
            // the default ones, while a null key manager array keeps the default.
            SSLContext sslContext = SSLContext.getInstance(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            X509TrustManager[] trustManagers = new X509TrustManager[] { new PlatformTrustManager() };
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the first X509TrustManager produced by the default TrustManagerFactory. If none
     * is found or the factory throws, delegate stays null and both check methods reject every
     * chain with CertificateException.
     */
    public static class PlatformTrustManager implements X509TrustManager {
        private final X509TrustManager delegate;

        PlatformTrustManager() {
            X509TrustManager platform = null;
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default certificate store.
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        platform = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            delegate = platform;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException();
            }
            delegate.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (delegate == null) {
                throw new CertificateException();
            }
            delegate.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Falls back to an empty array when no platform trust manager was found.
            return delegate != null ? delegate.getAcceptedIssuers() : new X509Certificate[0];
        }
    }

    /**
     * Forwards every verify call to the verifier captured when the class was first initialised.
     */
    public static class PlatformHostnameVerifier implements HostnameVerifier {
        /**
         * Read once at class initialisation, so later changes to the default verifier do not reach
         * this field.
         */
        private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

        PlatformHostnameVerifier() {}

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return PLATFORM_VERIFIER.verify(hostname, session);
        }
    }

    // count clicks on search button
    int searchCount = 0;

    /**
     * Shows the rate dialog only when first-run is still set, the launch count is at least 5 and
     * the two stored counters do not add up to 2. Example: first run, launch count 5, counters 1
     * and 0 gives a sum of 1, so the dialog shows; with counters 1 and 1 the sum is 2 and nothing
     * shows.
     */
    private void showRateDialogIfNeeded() {
        // Get Shared Preference
        SharedPreferences sharedPreferences = getSharedPreferences(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE
        );

        int firstCount = sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        int secondCount = sharedPreferences.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        // The sum must differ from exactly 2; a sum of 3 or more still allows the dialog.
        int countSum = firstCount + secondCount;

        // get the value from AppPreferences class to check if it is the first run.
        boolean isFirstRun = AppPreferences.getInstance(getApplicationContext()).isFirstRun();

        // get the launch count from AppPreferences class.
        int launchCount = AppPreferences.getInstance(getApplicationContext()).getLaunchCount();

        // show the rate dialog on the first run once the launch_count reaches 5
        if (isFirstRun && launchCount >= 5 && countSum != 2) {
            // show the feedback Dialog
            buildRateDialog(getString(R.string.rate_app_title)
                    , getString(R.string.rate_app_message))
                    .show();
        }
    }
    /**
     * Holds only the PhoneInfoTask entries that pass its filter; these are what
     * sendPhoneNumbersRequest posts.
     */
    List<RecentSearch> resultItems = new ArrayList<>();
    /**
     * Collects entries from both CountryLookupTask and PhoneInfoTask; this list is shuffled and
     * displayed.
     */
    List<RecentSearch> phoneInfoList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainwr);

        // OneSignal is initialised with the context before its app id is set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppId);
        // Runs before the views are looked up; it needs only preferences and the activity context
        // for the dialog.
        showRateDialogIfNeeded();
        // The title is HTML: the app name is wrapped between two decoded fragments and passed
        // through Html.fromHtml.
        getSupportActionBar().setTitle(Html.fromHtml(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + getString(R.string.app_name)
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

        getSupportActionBar().setElevation(0);

        historyDb=new SearchHistoryDb(this);

        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        currentInstance = this;

        // get UI elements
        callButton = findViewById(R.id.img_new_call);
        addContactButton = findViewById(R.id.img_add_to_contacts);
        messageButton = findViewById(R.id.img_new_message);
        whatsappButton = findViewById(R.id.img_new_whatsapp);

        callButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        addContactButton.setOnClickListener(this);
        requestQueue.stop();
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        searchButton = findViewById(R.id.btnGetPhoneInfo);
        noResultLayout = findViewById(R.id.norselt);
        loadingLayout = findViewById(R.id.loadingh);
        phoneEditText = findViewById(R.id.txtPhone);
        countryPicker = findViewById(R.id.ccp);
        countryPicker.changeDefaultLanguage(CountryCodePicker.Language.ARABIC);
        // The same preferences file and key are written by the country change listener below, so
        // the last chosen country is restored on the next start.
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MODE_PRIVATE);
        String currentCountry = sharedPreferences.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // The stored value is compared with the decoded default passed to getString; equality
        // means no country has been saved yet.
        if (currentCountry.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            // no saved country, use the current country of the network
            countryPicker.setCountryForNameCode(getSimCountryCode(this));
            countryPicker.setDefaultCountryUsingNameCode(getSimCountryCode(this));
        }
        else {
            // use the saved country
            countryPicker.setCountryForNameCode(currentCountry);
            countryPicker.setDefaultCountryUsingNameCode(currentCountry);
        }

        // Saves the newly picked name code and mirrors it into countryCode; it fires only on a
        // change by the user, not on the initial setting above.
        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {

                SharedPreferences.Editor editor = getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MODE_PRIVATE).edit();
                editor.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), countryPicker.getSelectedCountryNameCode());
                editor.apply();
                countryCode = countryPicker.getSelectedCountryNameCode();
            }

        });

        recyclerView = findViewById(R.id.recycler_viewp);


        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Same load as loadInterstitialAd, except that dismissal reloads through
        // loadInterstitialAd with this activity as the context.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this
                , getString(R.string.intar),
                new com.google.android.gms.ads.AdRequest.Builder().build()
                , new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd2) {
                        interstitialAd = interstitialAd2;
                        super.onAdLoaded(interstitialAd);
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // drop the used ad
                                interstitialAd = null;
                            }


                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // load the next ad
                                loadInterstitialAd(mainscearchactivity.this);

                            }
                        });

                    }
                });

        // An empty field only gives the word6 toast. Otherwise, at searchCount 7, the share dialog
        // opens and blocks the search. A search runs only when not blocked and online: it records
        // history, clears both lists, starts the lookup chain and shows an interstitial if one is
        // loaded.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneEditText.length() != 0) {
                    if (searchCount==7) {
                        shareBlocked=1;
                        cn.pedant.SweetAlert.SweetAlertDialog pDialog = new cn.pedant.SweetAlert.SweetAlertDialog(mainscearchactivity.this, cn.pedant.SweetAlert.SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        pDialog.setTitleText(mainscearchactivity.this.getString(R.string.word13));
                        pDialog.setContentText(mainscearchactivity.this.getString(R.string.word14));
                        pDialog.setConfirmText(mainscearchactivity.this.getString(R.string.word15));
                        pDialog.setCustomImage(R.drawable.icon7);
                        pDialog.setConfirmClickListener(new cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener() {


                            @Override
                            public void onClick(cn.pedant.SweetAlert.SweetAlertDialog dialog) {
                                // Confirming clears both counters before sending the share intent,
                                // so searching works again even if no share target opens;
                                // exceptions from the share are swallowed.
                                dialog.cancel();
                                searchCount = 0;
                                shareBlocked = 0;
                                try {
                                    String appPackageName = getPackageName();
                                    Intent shareIntent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    shareIntent.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                    String bodyText = getString(R.string.sharet1);
                                    shareIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bodyText);
                                    String shareMessage = "\n" + getString(R.string.sharet2, appPackageName);
                                    shareIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shareMessage);
                                    startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                                } catch (Exception unused) {
                                }
                            }
                        });
                        pDialog.show();
                    }

                // Checked on every non-empty click, but used only when shareBlocked is 0; offline
                // clicks give the word5 toast and do not count.
                boolean isConnected = NetworkUtils.isNetworkConnected(mainscearchactivity.this);
                if (shareBlocked==0) {
                    if (isConnected) {
                        searchCount++;
                        // The history entry is written before the network lookup, so it is kept
                        // even when the lookup later finds nothing.
                        HistoryEntry entry=  new HistoryEntry(phoneEditText.getText().toString().trim(),countryPicker.getSelectedCountryNameCode(), dateFormat.format(Calendar.getInstance().getTime()));
                        historyDb.insert(entry);
                        resultIndex = 0;
                        phoneInfoList.clear();
                        resultItems.clear();
                        // Starts CountryLookupTask, which in turn starts PhoneInfoTask; both
                        // append to the lists cleared just above.
                        fetchPhoneInfo(phoneEditText.getText().toString().trim());
                      // The ad is shown while the tasks are still running, not after results
                      // arrive.
                      if (interstitialAd!=null){
                          interstitialAd.show(mainscearchactivity.this);
                      }
                    } else {
                        Toast.makeText(mainscearchactivity.this, getString(R.string.word5), Toast.LENGTH_LONG).show();
                    }
                }
                } else {
                    Toast.makeText(mainscearchactivity.this, getString(R.string.word6), Toast.LENGTH_LONG).show();
                }
            }
        });
        startReviewFlow();



    }
    /**
     * First step of a lookup: fetches urls[0] through NetworkUtils in the background. onPreExecute
     * shows the loading layout and hides the others, and onPostExecute parses the reply and always
     * starts PhoneInfoTask afterwards, whether or not parsing worked.
     */
    public class CountryLookupTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            return NetworkUtils.fetchUrl(urls[0]);
        }
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {
                // A null or non-JSON result, or a missing key, throws into the empty catch below;
                // the entries added before the failure stay in phoneInfoList and PhoneInfoTask
                // still runs.
                JSONObject obj = new JSONObject(result);
                if (obj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == null)
                    return;
                String arrayInfo = obj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                JSONArray array = new JSONArray(arrayInfo);
                // Each array element becomes a RecentSearch built from one int and two strings,
                // appended to phoneInfoList only, so these entries are displayed but never posted
                // by sendPhoneNumbersRequest.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject insideObj = array.getJSONObject(i);
                    phoneInfoList.add(new RecentSearch(insideObj.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));

                }
            } catch (Exception e) {
            }
            // fetch phone number data
            new PhoneInfoTask().execute();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isLoading = true;
            loadingLayout.setVisibility(View.VISIBLE);
            noResultLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            hideKeyboardAndResults();
        }

    }
    /**
     * Second step of a lookup: sends the typed number to the lookup endpoint and reads the whole
     * reply. onPostExecute filters the entries into both lists, shows the no-result layout or the
     * list, and triggers sendPhoneNumbersRequest when resultItems is non-empty.
     */
    public class PhoneInfoTask extends AsyncTask<String, Void, String> {

        private HttpsURLConnection conn;

        @Override
        protected String doInBackground(String... param) {
            try {
                // The number is read again from the field here, not taken from fetchPhoneInfo's
                // argument, so the text at the moment the task runs is what gets sent.
                String target_Phone = phoneEditText.getText().toString().trim();
                // When the number starts with the decoded prefix, only the first occurrence is
                // replaced.
                if(target_Phone.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))){
                    target_Phone = target_Phone.replaceFirst(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // Below API 26 the process-wide HTTPS defaults are replaced before each request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    installPlatformTrust();
                }

                // The URL is the base from uitl.getBaseUrl5, then a decoded path, then the
                // picker's name code.
                URL url = new URL(uitl.getBaseUrl5() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + countryPicker.getSelectedCountryNameCode());

                // Open a connection to that URL.
                conn = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                // Wraps the connection with the Firebase Performance instrumentation and applies
                // TlsSocketFactory only under the conditions in applyTlsSocketFactory.
                applyTlsSocketFactory(conn,uitl.getBaseUrl5());

                // Indicate that we want to write to the HTTP request body
                conn.setReadTimeout(20000);
                // With doOutput set and no method chosen, HttpURLConnection sends the request as
                // POST.
                conn.setDoOutput(true);

                // The header value is a decoded prefix plus the Base64 form of a decoded string,
                // encoded with a decoded charset.
                String encodedHeaderValue =
                        Base64.encodeToString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        .getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                                Base64.DEFAULT);
                conn.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + encodedHeaderValue);

                // prepare the request.
                PrintStream ps = new PrintStream(conn.getOutputStream());
                // The body is a decoded parameter prefix followed by the normalised number.
                ps.print(StringDecryptor.decrypt(new byte[]{}, new byte[]{})+target_Phone);

                // Get the output from the server.
                InputStreamReader in = new InputStreamReader(conn.getInputStream(),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                BufferedReader br        = new BufferedReader(in);
                String         line;
                StringBuilder  response = new StringBuilder();

                // Lines are joined without separators, so line breaks in the reply are dropped
                // before JSON parsing.
                while ((line = br.readLine()) != null) {
                    response.append(line);
                }
                in.close();
                ps.close();
                return response.toString();
            } catch (SSLHandshakeException ex) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after the return above as well, so the connection is released on success
                // and on failure.
                if (conn != null) conn.disconnect();
            }
            // Any failure, including a handshake failure, ends here with a decoded fallback
            // string, which onPostExecute then parses like a normal reply.
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        /**
         * Parses the reply, fills both lists, then decides between the no-result layout and the
         * list; an exception keeps whatever entries were added before it.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                JSONObject obj = new JSONObject(result);
                if (obj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == null)
                    return;
                String arrayInfo = obj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                JSONArray array = new JSONArray(arrayInfo);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject insideObj = array.getJSONObject(i);
                    String neww = insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Entries whose checked field is exactly a single space are skipped; the
                    // others go into both lists with i as their number, so numbers can have gaps
                    // where entries were skipped.
                    if (!neww.equals(" ")) {
                        phoneInfoList.add(new RecentSearch(i
                                , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
                        resultItems.add(new RecentSearch(i
                                , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                , insideObj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
                    }
                }
            } catch (Exception e) {
            }

            // phoneInfoList also holds CountryLookupTask's entries, so the list is shown even when
            // this reply gave nothing, as long as the first step added something.
            if (phoneInfoList.size() != 0) {
                noResultLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                SharedPreferences prefeces = getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MODE_PRIVATE);
                int Counter_for_result = prefeces.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            } else if (phoneInfoList.isEmpty()) {
                loadingLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Only entries from this reply are posted; the posting runs in the background and does
            // not affect what is displayed.
            if (!resultItems.isEmpty()){
                sendPhoneNumbersRequest();
            }
            loadingLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new Random each time, so the display order changes between identical searches.
            Collections.shuffle(phoneInfoList, new Random());
            resultAdapter = new RecentSearchAdapter(mainscearchactivity.this, phoneInfoList);
            // The adapter is passed, with the R.string.nativeads unit string and a decoded
            // argument, to a builder whose result becomes the RecyclerView adapter.
            e.b.d.b.d_2 builder = e.b.d.b.d_2.c(getString(R.string.nativeads), resultAdapter,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.a(4);
            e.b.d.b customAdapter = builder.b();
            recyclerView.setAdapter(customAdapter);

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }


    /**
     * Hides the no-result layout and, when some view has focus, the soft keyboard; with nothing
     * focused the keyboard is left as it is.
     */
    public void hideKeyboardAndResults(){
        // Hide the keyboard and results
        noResultLayout.setVisibility(View.GONE);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Runs a lookup for a number picked from history: closes HistoryActivity if its static
     * instance is set, switches the picker, fills the field and starts the task chain. Unlike the
     * search button, it adds no history entry, checks no connectivity and does not touch
     * searchCount or resultIndex.
     */
    public void searchFromHistory(String phone, String countryNameCode) {
        Activity historyActivity = HistoryActivity.instance;
        if (historyActivity != null) {
            historyActivity.finish();
        }
        if (countryPicker.getSelectedCountryNameCode() != countryNameCode) {
            countryPicker.setCountryForNameCode(countryNameCode);
            countryPicker.setDefaultCountryUsingNameCode(countryNameCode);
        }
        // The field must be set before fetchPhoneInfo, because PhoneInfoTask reads the number from
        // the field, not from the argument.
        phoneEditText.setText(phone);
        phoneEditText.clearFocus();
        phoneInfoList.clear();
        resultItems.clear();
        fetchPhoneInfo(phone);
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    /**
     * Starts an immediate update only when one is available and that update type is allowed;
     * request code 1 links the result to onActivityResult.
     */
    public void onAppUpdateInfo(com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager , com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo){
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, 1);
            } catch (IntentSender.SendIntentException e) {
                String err = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e;
            }
        }
    }

    /**
     * Handles only request code 1 with non-null data; the toast appears for every result code, and
     * a failed result only builds a local string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // We're receiving an update result to handle
        if (data != null && requestCode == 1) { // 1 = MY_REQUEST_CODE
            Toast.makeText(this,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                String err = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + resultCode;
            }
        }
    }

    /**
     * Each of the four icons needs a non-empty phone field; otherwise the word6 toast shows. The
     * clicked icon plays the fade-in animation before its intent starts.
     */
    @Override
    public void onClick(View v) {
        String message = "",
                to = "";

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        switch (v.getId()) {
            case R.id.img_new_call:
                if (phoneEditText.length() != 0) {
                    v.startAnimation(myAnim);
                    try {
                        // Action and URI scheme come from StringDecryptor; the raw field text is
                        // appended to the scheme without normalisation.
                        Intent   phone_Intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        Uri      phone        = Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + phoneEditText.getText().toString());
                        phone_Intent.setData(phone);
                        startActivity(phone_Intent);
                    } catch (ActivityNotFoundException activityException) {
                        Toast.makeText(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + activityException.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.word6), Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.img_new_message:
                // Read before the empty check; message stays "", so the body extra is always
                // empty.
                to = phoneEditText.getText().toString();
                if (phoneEditText.length() != 0) {
                    v.startAnimation(myAnim);
                    Intent sendIntent2 = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    sendIntent2.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    sendIntent2.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), to);
                    sendIntent2.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
                    try {
                        // Any failure to start the activity is swallowed without feedback.
                        startActivity(sendIntent2);
                    } catch (Exception ex) {
                    }
                } else {
                    Toast.makeText(this, getString(R.string.word6), Toast.LENGTH_LONG).show();
                }
                break;
            // share contact via whatsApp

            case R.id.img_new_whatsapp:
                if (phoneEditText.length() != 0) {
                    try {
                        v.startAnimation(myAnim);
                        Intent waIntent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // An explicit component, so only that one app can receive the intent; if
                        // it is missing, the exception lands in the catch below and shows a toast.
                        waIntent.setComponent(new ComponentName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

                        // to  get phone number with country code if not have
                        if (!phoneEditText.getText().toString().contains(countryPicker.getSelectedCountryCode())
                                && !phoneEditText.getText().toString().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                && !phoneEditText.getText().toString().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            // the phone number doesn't contain the country code
                            if (phoneEditText.getText().toString().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {

                                // drop the first character
                                String phoneWithoutPrefix = phoneEditText.getText().toString().substring(1);
                                // Without a country code, the picker's dialing code is prepended
                                // after dropping the leading prefix character. Example: code 20
                                // and input 1001234567, which does not start with the prefix and
                                // holds none of the markers, gives stripSeparators("201001234567")
                                // plus the decoded suffix. The country code test is a substring
                                // match anywhere in the text.
                                waIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        PhoneNumberUtils.stripSeparators(countryPicker.getSelectedCountryCode() + phoneWithoutPrefix)
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else {
                                String phoneStringRightNoCountry = phoneEditText.getText().toString();
                                waIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        PhoneNumberUtils.stripSeparators(countryPicker.getSelectedCountryCode() + phoneStringRightNoCountry)
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            // the wanted phone number contains country code
                            if (phoneEditText.getText().toString().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                                // drop the first character
                                String phoneWithoutPrefixHasCountry = phoneEditText.getText().toString().substring(1);
                                // When a country code is found, the decoded marker is removed
                                // everywhere instead of adding a code.
                                phoneWithoutPrefixHasCountry = phoneWithoutPrefixHasCountry.replace(
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                                waIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        PhoneNumberUtils.stripSeparators(phoneWithoutPrefixHasCountry)
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            } else {
                                String phoneHasCountry = phoneEditText.getText().toString();
                                phoneHasCountry = phoneHasCountry.replace(
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                                waIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        PhoneNumberUtils.stripSeparators(phoneHasCountry)
                                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                        // The interstitial is shown only after the intent was started without
                        // throwing.
                        startActivity(waIntent);
                        // Show the interstitial ad after the Intent is launched
                        if (interstitialAd != null) {
                            interstitialAd.show(this);

                        }

                    } catch (Exception e) {
                        Toast.makeText(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(this, getString(R.string.word6), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.img_add_to_contacts:
                if (phoneEditText.length() != 0) {
                    v.startAnimation(myAnim);
                    // With 9 or more characters, only the last 9 are shared: 00966501234567 (14
                    // characters) gives substring(5), which is 501234567. Shorter input is shared
                    // whole.
                    if (countryCode!=null && phoneEditText.getText().toString().length() >= 9) {
                        shareText(this, phoneEditText.getText().toString().substring(phoneEditText.getText().toString().length()-9));
                    } else {
                        shareText(this, phoneEditText.getText().toString());
                    }
                } else {
                    Toast.makeText(this, getString(R.string.word6), Toast.LENGTH_LONG).show();
                }
                break;
        }


    }
    /**
     * Posts the current results as form parameters to uitl.getBaseUrl; the success listener does
     * nothing and errors are only classified locally, so the screen does not depend on this
     * request.
     */
    public void sendPhoneNumbersRequest() {
    // getParams runs on Volley's thread: it reads a copy, which a new search's clear can't touch.
    final List<RecentSearch> requestItems = new ArrayList<>(resultItems);
    // Request a string response from the provided URL.
    // uses volley library
    com.android.volley.Request<String>  stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, uitl.getBaseUrl(),

    new com.android.volley.Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

        }
    }, new com.android.volley.Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            if (!(error instanceof TimeoutError)
                    && !(error instanceof NoConnectionError)
                    && !(error instanceof AuthFailureError)
                    && !(error instanceof ServerError)
                    && !(error instanceof NetworkError)) {
                boolean isParseError = error instanceof ParseError;
            }

        }
    }
        ) {
            @Override
            protected Map<String, String> getParams() {

                // create and array list of strings to set them in the hash map
                ArrayList<String> resultTemp = new ArrayList<>();
                for (int i = 0; i < requestItems.size(); i++) {
                    // Spaces are removed first, then a fixed series of decoded replacements runs
                    // in order; each step works on the output of the one before it, so reordering
                    // them can change the result.
                    String mod = requestItems.get(i).getValue().replace(" ", ""); // remove all spaces
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    mod = mod.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Each parameter is the title with newlines turned into spaces, then one
                    // newline, then the normalised value.
                    String contactInfo = requestItems.get(i).getTitle().replace("\n", " ") +
                            "\n" + mod;
                    resultTemp.add(contactInfo);
                }

                Map<String, String> results = new HashMap<>();
                int counter = 0;
                for (String item : resultTemp) {
                    // Keys are a decoded prefix plus 0, 1, 2 and so on in list order; two items
                    // give two numbered keys, plus the country key added below.
                    results.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + counter, item);
                    counter++;
                }
                // Read when Volley builds the body, so it is the country selected at send time,
                // which may differ from the one used for the lookup.
                results.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), countryPicker.getSelectedCountryNameCode());
                return results;
            }

        };
        // Add the request to the RequestQueue.
        requestQueue.getCache().clear();
        // 50000 ms timeout, one retry, backoff multiplier 1: the retry waits 50000 + 50000 × 1 =
        // 100000 ms, so one request can take about 150 seconds before the error listener runs.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Picks one of three lookup URLs by comparing the selected dialing code with two decoded
     * codes; every branch starts a new CountryLookupTask, which later starts PhoneInfoTask.
     * Earlier tasks are not cancelled, so a quick second search can add entries to the same lists.
     */
    public void fetchPhoneInfo(String phone) {
        if (countryPicker.getSelectedCountryCode().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            String lookupUrl = uitl.getBaseUrlSa();
            new CountryLookupTask().execute(lookupUrl);
        } else if (countryPicker.getSelectedCountryCode().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            String lookupUrl = uitl.getBaseUrl3();
            new CountryLookupTask().execute(lookupUrl);
        } else {
            String lookupUrl = uitl.getAllBaseUrl();
            new CountryLookupTask().execute(lookupUrl);
        }
    }

    /**
     * Repeats the update check on every resume, including the first one right after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        startReviewFlow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.city_list, menu);
        return true;
    }
    /**
     * Stops the queue before the activity is torn down, so queued requests are not delivered after
     * this.
     */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Every back-key press, not every launch, increments the launch count that
     * showRateDialogIfNeeded compares with 5.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // AppPreferences instance
            AppPreferences preference = AppPreferences.getInstance(getApplicationContext());
            // increment launch_count
            preference.incrementLaunchCount();
        }
        return super.onKeyDown(keyCode, event);
    }
 /**
  * Share opens the app share chooser and history opens HistoryActivity; both cases still fall
  * through to the superclass.
  */
 @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            shareApp(this);
            return super.onOptionsItemSelected(item);
        }
        if (id == R.id.history)
        {
            startActivity(new Intent(this, HistoryActivity.class));

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Tries an intent with the first decoded URI prefix plus the package name; if no activity
     * handles it, retries with the second prefix, and an ActivityNotFoundException from that
     * second attempt is not caught here.
     */
    public void openPlayStore(Context context)
    {
        // Get the App package name
        String appPackageName = getPackageName();
        try
        {
            startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appPackageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            // no app handles the first link, try the second one
            startActivity(new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appPackageName)));
        }
    }

    /**
     * Builds the same share payload as the search button's share dialog: a body from sharet1 and a
     * message from sharet2 formatted with the package name, shown in a chooser. Any exception is
     * swallowed.
     */
    public void shareApp(Context context)
    {
        // Get the App package name
        String appPackageName = getPackageName();

        try {
            Intent shareIntent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            shareIntent.setType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Appending "" turns the string into a new String with the same text.
            String bodyText = (getString(R.string.sharet1)) + "";
            shareIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bodyText);
            String shareMessage = ("\n" + getString(R.string.sharet2, appPackageName ));
            shareIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), shareMessage);
            startActivity(Intent.createChooser(shareIntent, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }
        catch (Exception e)
        {

        }
    }

}
