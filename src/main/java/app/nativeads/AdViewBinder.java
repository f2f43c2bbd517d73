/*
 * Puts a loaded ad into the views of a NativeAdFragment. The loader calls onResult with an ad
 * object, and the ad's runtime type picks the branch. A Google unified native ad is bound into the
 * fragment's own card. IronSource, AppLovin MAX and Google banner views go into bannerContainer
 * instead. Each branch switches bannerContainer and placeholderView to opposite visibility, so
 * only one of the two is shown. The fragment's view fields must already be set by onCreateView
 * before any callback arrives. A null object or any other type changes nothing.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import ads.AdCallback;

import worldcup.live.tv.R;

public class AdViewBinder implements AdCallback {
    /**
     * Shared with the fragment: its public view fields are read and written here directly.
     */
    public final NativeAdFragment fragment;

    public AdViewBinder(NativeAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object object) {
        if(object!=null) {
            if (object instanceof UnifiedNativeAd) {
                UnifiedNativeAd nativeAd = (UnifiedNativeAd) object;
                // The unified ad view and card come from the fragment's inflated layout. Headline,
                // body and icon views are cast or used without null checks, so the layout must
                // contain ad_headline, ad_body and ad_app_icon.
                final UnifiedNativeAdView unifiedNativeAdView = fragment.unifiedAdView;
                final View adCard = fragment.cardRoot;
                VideoController vc = nativeAd.getVideoController();
                // Lifecycle callbacks are attached before the media view is registered, so video
                // events from this ad reach VideoEndCallback.
                vc.setVideoLifecycleCallbacks(new VideoEndCallback());
                unifiedNativeAdView.setMediaView(fragment.mediaView);
                // Each ImageView that the SDK later adds into the media view gets center-crop
                // scaling.
                fragment.mediaView.setOnHierarchyChangeListener(new ChildImageScaler());
                // The cover image is used only by the app's own ads in bindAd, so it is hidden
                // while a network native ad is shown.
                fragment.coverImage.setVisibility(View.GONE);
                unifiedNativeAdView.setHeadlineView(adCard.findViewById(R.id.ad_headline));
                unifiedNativeAdView.setBodyView(adCard.findViewById(R.id.ad_body));
                View nativeActionView = adCard.findViewById(R.id.ad_call_to_action);
                // When the layout has no call-to-action button, the whole ad view is registered as
                // the call-to-action, so the ad still has a clickable asset.
                if (nativeActionView != null) {
                    unifiedNativeAdView.setCallToActionView(nativeActionView);
                } else {
                    unifiedNativeAdView.setCallToActionView(unifiedNativeAdView);
                }

                unifiedNativeAdView.setIconView(adCard.findViewById(R.id.ad_app_icon));
                unifiedNativeAdView.setPriceView(adCard.findViewById(R.id.ad_price));
                unifiedNativeAdView.setStarRatingView(adCard.findViewById(R.id.ad_stars));
                unifiedNativeAdView.setStoreView(adCard.findViewById(R.id.ad_store));
                unifiedNativeAdView.setAdvertiserView(adCard.findViewById(R.id.ad_advertiser));
                ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
                // Text is set only on a real button. In the fallback case the registered view is
                // the UnifiedNativeAdView itself, and the Button cast would fail.
                if (nativeActionView != null) {
                    ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                // A missing icon collapses the icon view. Otherwise the icon's drawable is shown
                // and the view is made visible again, in case an earlier ad hid it.
                if (nativeAd.getIcon() == null) {
                    unifiedNativeAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
                }

                // Price, store, rating and advertiser views are optional in the layout, so each
                // one is null-checked before its asset is shown or collapsed.
                if (unifiedNativeAdView.getPriceView() != null) {
                    if (nativeAd.getPrice() == null) {
                        unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
                    } else {
                        unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
                    }
                }

                if (unifiedNativeAdView.getStoreView() != null) {
                    if (nativeAd.getStore() == null) {
                        unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
                    } else {
                        unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
                    }
                }

                if (unifiedNativeAdView.getStarRatingView() != null) {
                    if (nativeAd.getStarRating() == null) {
                        unifiedNativeAdView.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                }

                if (unifiedNativeAdView.getAdvertiserView() != null) {
                    if (nativeAd.getAdvertiser() == null) {
                        unifiedNativeAdView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                }
                // setNativeAd runs after every asset view is registered and filled. Any exception
                // it throws is caught, so the visibility switch below still happens.
                try {
                    unifiedNativeAdView.setNativeAd(nativeAd);
                }catch (Exception e){}
                // The native card lives inside placeholderView, so the card is shown and the
                // banner container is hidden.
                fragment.bannerContainer.setVisibility(View.GONE);
                fragment.placeholderView.setVisibility(View.VISIBLE);
            } else if (object instanceof IronSourceBannerLayout) {
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.placeholderView.setVisibility(View.GONE);
                IronSourceBannerLayout banner = (IronSourceBannerLayout) object;
                // The IronSource banner is added to the container before loadBanner is called, so
                // it loads while already in the view tree.
                fragment.bannerContainer.addView(banner);
                IronSource.loadBanner(banner);
            } else if (object instanceof MaxNativeAdView) {
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.placeholderView.setVisibility(View.GONE);
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView) object;
                // Old children are removed first, so the container holds only this native view.
                fragment.bannerContainer.removeAllViews();
                fragment.bannerContainer.addView(maxNativeAdView);
                // These lookups search inside the newly added MaxNativeAdView, so its layout must
                // contain every one of these ids, or the call throws a NullPointerException.
                fragment.bannerContainer.findViewById(R.id.media_view_container).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.ad_options_view).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.advertiserView).setVisibility(View.VISIBLE);
                fragment.bannerContainer.findViewById(R.id.ad_media).setVisibility(View.GONE);
                fragment.bannerContainer.findViewById(R.id.ad_advertiser).setVisibility(View.GONE);
                // AppLovin native ads always show a fixed rating
                ((RatingBar) fragment.bannerContainer.findViewById(R.id.ad_stars)).setRating(4.5F);
            } else if (object instanceof MaxAdView) {
                MaxAdView adView = (MaxAdView) object;
                // A View can have only one parent, and addView throws IllegalStateException
                // otherwise. A banner reused from an earlier container is therefore detached
                // first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                fragment.bannerContainer.addView(adView);
                // The load starts only after the view is attached to the container.
                adView.loadAd();
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.placeholderView.setVisibility(View.GONE);
            } else if (object instanceof AdView) {
                AdView adView = (AdView) object;
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                fragment.bannerContainer.addView(adView);
                // A fresh, empty AdRequest is built for each load.
                adView.loadAd(new AdRequest.Builder().build());
                fragment.bannerContainer.setVisibility(View.VISIBLE);
                fragment.placeholderView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A network failure falls back to the server-listed ads through loadAds, but only while the
     * fragment's showMyAd flag is true.
     */
    @Override
    public void onFailure() {
        // Fall back to the app's own ads
        if(fragment.showMyAd) {
            fragment.loadAds();
        }
    }
}
