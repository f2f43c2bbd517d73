/*
 * Builds the home screen: a tabbed pager of channel lists plus ad banners. onCreate first checks
 * connectivity; offline, it only reveals the no-internet message and returns. Online, it
 * initializes the banner SDK and requests a placement by the alInterstitial id. It then reads the
 * "POPULAR" and "CHANNEL" lists from the launching intent and turns each non-empty one into a
 * ChannelFragment tab. Finally it wires the tab strip to the pager and shows a banner in the
 * sponsored container. showNoInternet is also used when the intent carries no extras.
 */
package com.cysavik.live.tv.controller.active;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.blongho.country_data.World;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import ads.AdConfig;
import ads.AdManager;
import ads.AdUnitKeys;
import ads.BannerChainLoader;
import ads.BannerManager;

import base.BaseActivity;

import bundle.BundleHolder;

import java.util.ArrayList;

import placement.AdPlacementProvider;

import app.ui.ChannelFragment;
import app.ui.ClickHandler;
import app.ui.PageChangeListener;

import util.StringUtils;

import worldcup.live.tv.R;

public class HomeActivity extends BaseActivity{
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public FragmentPagerItemAdapter pagerAdapter;
    /**
     * Passed to each tab as COLUMN_PARAM, together with the screen width in pixels.
     */
    public int columnCount = 3;
    public int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (!StringUtils.isNetworkAvailable(this)) {
            showNoInternet();
            // Returning here also skips the grid button listener at the end of onCreate, so that
            // button has no click handler while offline.
            return;
        }
        else{
            AdConfig config = AdConfig.getInstance();
            // The default key is used when the configured id is null or empty. The AppLovin
            // interstitial id below follows the same rule.
            BannerManager.initSdk(this, config.ironSourceId!=null && !config.ironSourceId.equals("")
                    ? AdPlacementProvider.getInstance().loadAd(this, config.ironSourceId, false)
                    : AdPlacementProvider.getInstance().loadAd(this, AdUnitKeys.ironSourceId, false));
            if (config.alInterstitial!=null && !config.alInterstitial.equals(""))
                AdPlacementProvider.getInstance()
                        .loadAd(this, config.alInterstitial, false);
            else
                AdPlacementProvider.getInstance()
                        .loadAd(this, AdUnitKeys.alInterstitial, false);
            World.init(getApplicationContext());
            if (getIntent()!=null && getIntent().getExtras()!=null){
                // Each list is null when its key is missing; a null or empty list simply produces
                // no tab.
                ArrayList listChannel = getIntent().getExtras().getParcelableArrayList("CHANNEL");
                ArrayList popular = getIntent().getExtras().getParcelableArrayList("POPULAR");
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                tabLayout = findViewById(R.id.stl_home_title);
                viewPager = findViewById(R.id.vpg_home);
                FragmentPagerItems pages = new FragmentPagerItems( this );
                // Popular is added before Channel, so it is the first tab when both exist; with
                // neither, the pager gets an adapter with no pages.
                if (popular!=null && popular.size()>0) {
                    BundleHolder popularArgs = new BundleHolder(5);
                    popularArgs.value.putInt("COLUMN_PARAM", columnCount);
                    popularArgs.value.putInt("WIDTH_PARAM", screenWidth);
                    popularArgs.value.putParcelableArrayList("DATA_PARAM", popular);
                    pages.add(new FragmentPagerItem(
                        "Popular",
                        1.0F,
                        ChannelFragment.class.getName(),
                        popularArgs.value));
                }
                if (listChannel!=null && listChannel.size()>0){
                    BundleHolder channelArgs = new BundleHolder(5);
                    channelArgs.value.putInt("COLUMN_PARAM", columnCount);
                    channelArgs.value.putInt("WIDTH_PARAM", screenWidth);
                    channelArgs.value.putParcelableArrayList("DATA_PARAM", listChannel);
                    pages.add(new FragmentPagerItem(
                            "Channel",
                            1.0F,
                            ChannelFragment.class.getName(),
                            channelArgs.value));
                }
                // The adapter is built here, after both tabs have been added, so it covers
                // whichever tabs there are.
                pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                viewPager.setAdapter(pagerAdapter);

                // SmartTabLayout builds its tabs from the pager's adapter, so this call must come
                // after setAdapter.
                tabLayout.setViewPager( viewPager );
                tabLayout.setOnPageChangeListener(new PageChangeListener(this));
                final ViewGroup fLayout = findViewById(R.id.fml_list_photo_sponsored);
                String tagId = "am";
                BannerChainLoader callback = null;
                // Without loaded ads, the banner uses tag "am" and no callback; otherwise it uses
                // the first loaded entry as the tag and passes a BannerChainLoader for the same
                // container.
                if (AdConfig.getInstance().hasLoadedAds()){
                    tagId = AdConfig.getInstance().loadedAds.get(0);
                    callback = new BannerChainLoader(null, fLayout, this,
                            3, false);
                }
                AdManager.showBanner(this, fLayout, 3, false, tagId, callback);
            }else
                showNoInternet();
        }
        // Runs on every path except the early offline return, including when the intent had no
        // extras.
        findViewById(R.id.imv_home_grid).setOnClickListener(new ClickHandler(this, 0));
    }

    /**
     * Shows the no-internet view and hides the tab strip and pager with INVISIBLE, so they keep
     * their layout space.
     */
    public final void showNoInternet(){
        findViewById(R.id.ll_no_internet).setVisibility(View.VISIBLE);
        findViewById(R.id.stl_home_title).setVisibility(View.INVISIBLE);
        findViewById(R.id.vpg_home).setVisibility(View.INVISIBLE);
    }
}
