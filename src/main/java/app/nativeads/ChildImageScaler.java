/*
 * An ImageView added as a child of the watched view group is switched to center-crop scaling and
 * laid out again. Other children and removals are ignored.
 */
package app.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ChildImageScaler implements ViewGroup.OnHierarchyChangeListener {
    @Override
    public void onChildViewAdded(View parent, View child) {
        if(child instanceof ImageView) {
            // An IllegalStateException during the scale change is caught and ignored.
            try{
                ImageView imageView = (ImageView) child;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.requestLayout();
            }catch (IllegalStateException e){
            }
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
