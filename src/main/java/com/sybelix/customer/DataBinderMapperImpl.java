/*
 * Data-binding mapper that binds no layouts itself: its tag-requirement table and tag-to-layout
 * registry are both empty, so both getDataBinder methods always return null and getLayoutId always
 * returns 0. collectDependencies supplies the other mappers for binding to consult.
 */
package com.sybelix.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Empty, so get returns 0 for every layoutId, localizedLayoutId > 0 never holds, and the
   * view-tag check is skipped.
   */
  private static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.melnevik.ec.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequirements.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module declares no binding variables; com.melnevik.ec.DataBinderMapperImpl names them.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // keyIds is empty, so any non-null tag finds null and maps to 0, the same result as a null
    // tag.
    Integer tmpVal = (Integer) KeyRegistry.keyIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class KeyRegistry {
    static final HashMap keyIds = new HashMap<>(0);
  }
}
