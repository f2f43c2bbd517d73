/*
 * Shows channels as a RecyclerView list of tiles. onCreateViewHolder inflates item_channel, and
 * ChannelHolder looks up the logo and name views once per view. onBindViewHolder fills those views
 * for a position, forces the tile width and attaches a click listener bound to that position's
 * ChannelItem. The host sets itemWidth and callback as public fields. itemWidth is read only at
 * bind time, so a change reaches a tile when it is next bound; callback is read at tap time.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;
import com.squareup.picasso.Picasso;

import java.util.List;

import worldcup.live.tv.R;

/**
 * Channel tiles (logo and name), each itemWidth pixels wide. A tap hands the channel to callback.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {
    /**
     * Kept as the reference given. getItemCount treats null as zero items.
     */
    public final List<ChannelItem> channels;
    public final AppCompatActivity activity;
    /**
     * Pixel width written into every bound tile. It is 0 until the host sets it, and a width of 0
     * makes tiles zero pixels wide.
     */
    public int itemWidth;
    /**
     * Optional. While it is null, taps do nothing.
     */
    public Callback callback;

    public ChannelAdapter(List<ChannelItem> channels, AppCompatActivity activity) {
        this.channels = channels;
        this.activity = activity;
    }

    /**
     * A missing list counts as empty.
     */
    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the parent only supplies layout params. The RecyclerView
        // adds the view itself.
        return new ChannelHolder(activity.getLayoutInflater().inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(ChannelHolder holder, int position) {
        // Final so the listener below captures this position's item instead of reading the list
        // again at tap time.
        final ChannelItem item = channels.get(position);
        holder.itemView.getLayoutParams().width = itemWidth;
        holder.name.setText(item.name);
        Picasso.with(activity).load(item.logo).into(holder.logo);
        // A new listener on each bind replaces the one left by the view's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onChannelClick(item);
                }
            }
        });
    }

    public static class ChannelHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView name;

        public ChannelHolder(View itemView) {
            super(itemView);
            this.logo = itemView.findViewById(R.id.img_channel_logo);
            this.name = itemView.findViewById(R.id.txt_channel_name);
        }
    }

    public interface Callback {
        void onChannelClick(ChannelItem item);
    }
}
