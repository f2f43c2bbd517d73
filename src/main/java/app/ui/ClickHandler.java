/*
 * Click listener whose kind picks both the action and the target's type. Kind 0 treats the target
 * as a HomeActivity, toggles its grid between 2 and 3 columns and re-lays out each created page.
 * Any other kind treats the target as a Dialog and dismisses it; RedirectDialog uses kind 1 for
 * its cancel button.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ChannelAdapter;

import com.cysavik.live.tv.controller.active.HomeActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // toggle between 2 and 3 columns and re-layout every loaded page
                HomeActivity homeActivity = (HomeActivity) this.target;
                int columns = homeActivity.columnCount;
                // Only 2 and 3 toggle; any other count is kept as is, but the pages are still
                // rebuilt with it.
                if (columns == 3) {
                    homeActivity.columnCount = 2;
                } else if (columns == 2) {
                    homeActivity.columnCount = 3;
                }
                for (int index = 0; index < homeActivity.pagerAdapter.getCount(); index++) {
                    // A page for which getPage returns null is skipped, and each page found needs
                    // the binding and adapter that ChannelFragment sets in onCreateView.
                    ChannelFragment channelFragment = (ChannelFragment) homeActivity.pagerAdapter.getPage(index);
                    if (channelFragment != null) {
                        int columnCount = homeActivity.columnCount;
                        int screenWidth = homeActivity.screenWidth;
                        channelFragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(channelFragment.activity, columnCount));
                        ChannelAdapter channelAdapter = channelFragment.adapter;
                        // Going from 3 to 2 columns on a 1080 screen width gives 1080 / 2 = 540
                        // per item.
                        channelAdapter.itemWidth = screenWidth / columnCount;
                        // Setting the adapter again makes the recycler bind its items afresh, so
                        // the new itemWidth is applied.
                        channelFragment.binding.recyclerView.setAdapter(channelAdapter);
                    }
                }
                return;
            default:
                ((Dialog) this.target).dismiss();
                return;
        }
    }
}
