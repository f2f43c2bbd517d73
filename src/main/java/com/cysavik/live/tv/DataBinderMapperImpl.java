package com.cysavik.live.tv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FragmentStickerFramePagerBinding;

import java.util.ArrayList;
import java.util.List;

import worldcup.live.tv.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to internal indices. Only one layout is registered, under index 1.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.fragment_sticker_frame_pager, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so any unregistered layout falls through to
    // return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          // Only this exact tag is accepted. Any other tag on this layout throws instead of
          // binding.
          if ("layout/fragment_sticker_frame_pager_0".equals(tag)) {
            return new FragmentStickerFramePagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_frame_pager is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The one layout has a single root view, so no binding is made from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Only the tag of the registered layout is known; any other tag gives 0.
    return "layout/fragment_sticker_frame_pager_0".equals(tag) ? R.layout.fragment_sticker_frame_pager : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layout declares no variables, so only binding id 0 ("_all") is known.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper so that bindings from that library are resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
