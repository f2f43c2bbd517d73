/*
 * Fragment that shows one native ad inside a card layout. onCreate reads the layout ids,
 * background colour, link and flags from the arguments, using default layouts for ids of zero.
 * onCreateView inflates the layout and keeps its views in public fields, which AdViewBinder also
 * writes to. It then either fetches the app's own ads from a server through Retrofit or asks
 * AdManager to load a network native ad. When the server is used, loadAds picks one entry from the
 * response and bindAd fills the card with it, wiring clicks to the store or a web link. loadAds
 * and bindAd need the views from onCreateView, so they must not run earlier.
 */
package app.nativeads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.bramerel.frame.model.Ads;
import com.bramerel.frame.model.AdsResponse;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.AdCallback;
import ads.AdChain;
import ads.AdConfig;
import ads.AdManager;

import api.ApiClient;
import api.AdsApi;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.StringUtils;

import worldcup.live.tv.R;

public class NativeAdFragment extends Fragment {
    /**
     * Zero is treated as "not set": onCreate replaces a zero layout id with a default layout, and
     * onCreateView keeps the card's own colour when the background is zero.
     */
    public static final int DEFAULT_VALUE = 0;

    public FragmentActivity host;
    /**
     * Holds third-party banner or native views. It is hidden while a Google native ad or a server
     * ad fills the card.
     */
    public FrameLayout bannerContainer;
    /**
     * Wraps the card. It is shown for Google native and server ads, and hidden when a banner is
     * used or no server ad can be loaded.
     */
    public View placeholderView;
    public UnifiedNativeAdView unifiedAdView;
    public CardView cardRoot;

    public ImageView coverImage;

    public MediaView mediaView;
    public int layoutId;
    public int nativeLayout;
    public int backgroundColor;
    public String adsLink;
    public boolean showAction;
    /**
     * Radius in dp, read only in onCreateView, so it must be set before the view is created. Zero
     * or less keeps the layout's radius.
     */
    public int cornerRadius = 0;
    /**
     * When true, onCreateView skips the ad networks and calls loadAds directly.
     */
    public boolean useServerAds = false;
    /**
     * Read by AdViewBinder.onFailure to decide whether to fall back to loadAds.
     */
    public boolean showMyAd = true;



    /**
     * Both layout ids and the background are set to DEFAULT_VALUE, so onCreate always uses the
     * default layouts and onCreateView keeps the card's colour. showMyAd is always true here.
     */
    public static NativeAdFragment newInstance(String adsLink, boolean showAction) {
        NativeAdFragment fragment = new NativeAdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", DEFAULT_VALUE);
        bundle.putInt("layoutBg", DEFAULT_VALUE);
        bundle.putString("adsLink", adsLink);
        bundle.putInt("nativeLayout", DEFAULT_VALUE);
        bundle.putBoolean("showAction", showAction);
        bundle.putBoolean("showMyAd", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.host = this.getActivity();
        if(this.getArguments()!=null) {
            layoutId = this.getArguments().getInt("layoutId", 0);
            nativeLayout = this.getArguments().getInt("nativeLayout", 0);
            // Any id of zero or less, including the zero stored by newInstance, selects the
            // built-in layout.
            if(layoutId<=0) {
                layoutId = R.layout.layout_native_ads;
            }
            if(nativeLayout<=0) {
                nativeLayout = R.layout.layout_inner_native_default;
            }
            backgroundColor = this.getArguments().getInt("layoutBg", 0);
            this.adsLink = this.getArguments().getString("adsLink");
            this.showAction = this.getArguments().getBoolean("showAction", false);
            this.showMyAd = this.getArguments().getBoolean("showMyAd", true);
        }else{
            layoutId = R.layout.layout_native_ads;
            nativeLayout = R.layout.layout_inner_native_default;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(layoutId, container, false);
        placeholderView = view.findViewById(R.id.fmlNativeAds);
        bannerContainer = view.findViewById(R.id.bannerAds);
        cardRoot = view.findViewById(R.id.rootView);
        unifiedAdView = view.findViewById(R.id.tnaRoot);
        mediaView = view.findViewById(R.id.ad_media);
        coverImage = view.findViewById(R.id.imvCover);
        if(backgroundColor!=0) {
            cardRoot.setCardBackgroundColor(backgroundColor);
        }
        if(cornerRadius>0) {
            DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            // Converts dp to pixels. For example, at 480 dpi the factor is 480 / 160 = 3.0, so a
            // cornerRadius of 8 becomes a radius of 24 px.
            float unity = density/ (float) DisplayMetrics.DENSITY_DEFAULT;
            cardRoot.setRadius(unity*cornerRadius);
        }
        if(useServerAds) {
            loadAds();
        }else{
            // The binder is always the final receiver of the result, even when it is wrapped in
            // the chain below.
            AdCallback callback = new AdViewBinder(this);
            List<String> networks = AdConfig.getInstance().nativeNetworks;
            String network;
            // With configured networks, start with the first one and chain the rest
            if (networks != null && networks.size() > 0) {
                network = networks.get(0);
                callback = new AdChain(callback, networks, host, bannerContainer, nativeLayout, showAction);
            } else {
                // Without configured networks, a single load is made with the "am" key and the
                // bare binder as callback.
                network = "am";
            }
            AdManager.loadNative(host, network, bannerContainer, nativeLayout, showAction, callback);
        }
        view.findViewById(R.id.rlt_ads_mediaview);
        return view;
    }

    public void loadAds() {
        // With no link, nothing is requested and the card area collapses at once.
        if(adsLink==null || StringUtils.isEmpty(adsLink)){
            placeholderView.setVisibility(View.GONE);
            return;
        }
        Callback<AdsResponse> callback = new Callback<AdsResponse>() {
            @Override
            public void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
                // When response.body() is null, the placeholder is hidden. A null or empty ad list
                // returns without touching any view.
                if (response.body() != null) {
                    ArrayList<Ads> arrayAds = response.body().getArrayAds();
                    if (arrayAds == null) {
                        return;
                    }
                    String packageName = host.getPackageName();
                    // A single entry is shown as is. With two or more entries, only the first two
                    // are considered. For example, if this app's package name matches the first
                    // entry's package name, ignoring case, the second entry is shown, otherwise
                    // the first.
                    if (arrayAds.size() == 1) {
                        bindAd(arrayAds.get(0));
                    } else if (arrayAds.size() >= 2) {
                        if (packageName.equalsIgnoreCase(arrayAds.get(0).getPackageName())) {
                            bindAd(arrayAds.get(1));
                        } else {
                            bindAd(arrayAds.get(0));
                        }
                    } else {
                        return;
                    }
                }else {
                    placeholderView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<AdsResponse> call, Throwable t) {
                // A network error or a response that cannot be parsed hides the card area.
                placeholderView.setVisibility(View.GONE);
            }
        };
        String link = this.adsLink;
        // Build the shared API client lazily, with a 10 second timeout
        if (ApiClient.retrofit == null) {
            String baseUrl = ApiClient.baseUrl;
            // With a null or empty base URL no client is built, retrofit stays null, and no
            // request is made. The placeholder then keeps its current visibility.
            if (baseUrl != null && !baseUrl.equals("")) {
                OkHttpClient defaultClient = new OkHttpClient();
                OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
                clientBuilder.connectTimeout(10000, TimeUnit.MILLISECONDS);
                // OkHttp does not silently retry a failed connection, so the failure reaches
                // onFailure directly.
                clientBuilder.retryOnConnectionFailure(false);
                OkHttpClient client = clientBuilder.build();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.baseUrl(ApiClient.baseUrl);
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                retrofitBuilder.client(client);
                // Answers on the main thread, as Retrofit does by default only on a device.
                retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                ApiClient.retrofit = retrofitBuilder.build();
            }
        }
        Retrofit retrofit = ApiClient.retrofit;
        if (retrofit != null) {
            // The service interface is created on each call from the shared Retrofit instance. The
            // request runs asynchronously.
            retrofit.create(AdsApi.class).getAds(link).enqueue(callback);
        }
    }

    public void bindAd(final Ads ad) {
        // The server ad uses the card inside placeholderView, so the banner container is hidden.
        bannerContainer.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        ImageView iconView = cardRoot.findViewById(R.id.ad_app_icon);
        TextView tvHeadline = cardRoot.findViewById(R.id.ad_headline);
        TextView tvBody = cardRoot.findViewById(R.id.ad_body);
        // The media view is used only by network native ads. Here the cover image takes its place.
        mediaView.setVisibility(View.GONE);

        TextView tvSponsor = cardRoot.findViewById(R.id.ad_sponsor);
        LinearLayout linearLayout = cardRoot.findViewById(R.id.advertiserView);
        Button tvAction = cardRoot.findViewById(R.id.ad_call_to_action);
        // The ad label is optional in the layout and is shown only if present. The views fetched
        // above are used without null checks, so the layout must contain them.
        View label = cardRoot.findViewById(R.id.rlt_ads_label);
        if(label!=null){
            label.setVisibility(View.VISIBLE);
        }


        // Picasso loads the icon and cover asynchronously, so text and visibility below are set
        // before the images appear.
        Picasso.with(host).load(ad.getIconLink()).into(iconView);

        Picasso.with(host).load(ad.getCoverLink()).into(coverImage);
        tvHeadline.setText(ad.getAppName());
        tvBody.setText(ad.getDescription());
        coverImage.setVisibility(View.VISIBLE);
        tvSponsor.setVisibility(View.VISIBLE);
        // The advertiser row is used only by network ads and is hidden for the app's own ads.
        linearLayout.setVisibility(View.GONE);

        // The card and the button open the same target: the store page when a package name is set,
        // otherwise ad.getLink() as a VIEW intent (nothing when the link is empty or no app opens it).
        cardRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ad.getPackageName() != null && !ad.getPackageName().isEmpty()) {
                    openStore(NativeAdFragment.this, ad.getPackageName());
                } else {
                    String link = ad.getLink();
                    if (StringUtils.isEmpty(link)) {
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(link));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                    }
                }
            }
        });
        // The button is optional. Without it, only the card's click listener opens the ad.
        if(tvAction!=null) {
            tvAction.setText(ad.getActionText());
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ad.getPackageName() != null && !ad.getPackageName().isEmpty()) {
                        openStore(NativeAdFragment.this, ad.getPackageName());
                    } else {
                        String link = ad.getLink();
                        if (StringUtils.isEmpty(link)) {
                            return;
                        }
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(link));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                        }
                    }
                }
            });
        }
    }

    // Opens the store page, falling back to the web page when no store app handles it
    public static void openStore(NativeAdFragment fragment, String packageName) {
        // Tries the market scheme first. If no app handles it, startActivity throws
        // ActivityNotFoundException and the same package is opened as a web store URL.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            fragment.startActivity(intent2);
        }
    }
}
