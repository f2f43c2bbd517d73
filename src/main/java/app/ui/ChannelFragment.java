/*
 * Shows a grid of channel items passed in through the fragment arguments, creating the binding and
 * adapter only on the first onCreateView and returning the same root on later calls. The column
 * count and width from the arguments set each item's width. An empty list shows an animated empty
 * state. The fragment also switches a native ad container in the host activity on or off according
 * to StringUtils.canShowAds. ClickHandler later rebuilds the grid through the public binding,
 * adapter and activity fields.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ChannelAdapter;

import app.nativeads.NativeAdFragment;

import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;

import util.StringUtils;

import databinding.FragmentStickerFramePagerBinding;

import worldcup.live.tv.R;

import java.util.List;

public class ChannelFragment extends Fragment {
    public FragmentStickerFramePagerBinding binding;
    public AppCompatActivity activity;
    public ChannelAdapter adapter;
    public FragmentCallback listener;
    public List<ChannelItem> channels;

    /**
     * If the host does not implement FragmentCallback, the cast failure is swallowed and listener
     * stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (FragmentCallback) context;
        } catch (ClassCastException ignored) {}
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity is cached here; onCreateView, RedirectDialog and SplashCallback all read
        // this field.
        activity = (AppCompatActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Arguments are read only once, so a recreated view reuses the first binding, adapter and
        // ad setup.
        if (this.binding == null) {
            this.binding = DataBindingUtil.bind(null,
                    inflater.inflate(R.layout.fragment_sticker_frame_pager, container, false),
                    R.layout.fragment_sticker_frame_pager);

            Bundle arguments = getArguments();
            // Without arguments the recycler gets no adapter, channels stays null and the ad views
            // are left as they are.
            if (arguments != null) 
            {
                this.channels = arguments.getParcelableArrayList("DATA_PARAM");
                // With the defaults of 3 columns and width 1024, the item width is 1024 / 3 = 341,
                // and the integer division drops the remainder; a column value of 0 would throw
                // ArithmeticException at the division.
                int column = arguments.getInt("COLUMN_PARAM", 3);
                int width = arguments.getInt("WIDTH_PARAM", 1024);
                this.adapter = new ChannelAdapter(this.channels, this.activity);
                // For example, width 1080 and 2 columns give 540 per item.
                this.adapter.itemWidth = width / column;
                // Kind 0 routes channel taps to SplashCallback.onChannelClick with this fragment
                // as the target.
                this.adapter.callback = new SplashCallback(this, 0);
                this.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.activity, column));
                this.binding.recyclerView.setAdapter(this.adapter);
                // An empty list shows the empty-state layout with its animation scaled 1.8 times
                // and repeating without end. Otherwise the layout is hidden.
                if (this.adapter.getItemCount() <= 0) {
                    this.binding.emptyLayout.setVisibility(View.VISIBLE);
                    this.binding.animationView.setAnimation("16656-empty-state.json");
                    this.binding.animationView.setRepeatCount(ValueAnimator.INFINITE);
                    this.binding.animationView.setScale(1.8f);
                    this.binding.animationView.playAnimation();
                } else {
                    this.binding.emptyLayout.setVisibility(View.GONE);
                    this.binding.animationView.cancelAnimation();
                }
                // The ad fragment is created on each pass but is attached only in the branch where
                // ads can be shown.
                final NativeAdFragment nativeAdFragment = NativeAdFragment.newInstance("ads.json", false);
                // Both views are looked up in the activity's layout, not this fragment's, and the
                // null checks let either be missing.
                final View nativeSlot = activity.findViewById(R.id.fml_shop_native);
                final View bannerView = activity.findViewById(0);
                if (StringUtils.canShowAds(activity)) {
                    if (nativeSlot != null) {
                        nativeSlot.setVisibility(View.VISIBLE);
                    }
                    if (bannerView != null) {
                        bannerView.setVisibility(View.GONE);
                    }
                    nativeAdFragment.cornerRadius = 8;
                    final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                    // replace swaps out any fragment already in the container instead of stacking
                    // another on top; commit runs later, not at once.
                    transaction.replace(R.id.fml_shop_native, nativeAdFragment);
                    transaction.commit();
                } else {
                    if (nativeSlot != null) {
                        nativeSlot.setVisibility(View.GONE);
                    }
                    if (bannerView != null) {
                        bannerView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return this.binding.getRoot();
    }
}
