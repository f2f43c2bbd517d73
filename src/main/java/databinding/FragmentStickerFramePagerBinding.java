/*
 * Binds the pager fragment layout. It looks up the grid RecyclerView, the empty-state layout and
 * its Lottie animation by id once from the root view. The fragment then uses these fields instead
 * of repeated findViewById calls.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import worldcup.live.tv.R;

/**
 * Binding of fragment_sticker_frame_pager: the channel grid and its empty-state views.
 */
public class FragmentStickerFramePagerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final LottieAnimationView animationView;

    public FragmentStickerFramePagerBinding(DataBindingComponent component, View root) {
        // The 0 is the binding's count of observed local fields; none are tracked.
        super(component, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.animationView = root.findViewById(R.id.animation_view);
    }
}
