/*
 * Data-binding mapper for this module's nine layouts. getDataBinder maps a layout resource id to a
 * local code, checks the root view's tag and builds the matching binding class. getLayoutId maps a
 * tag string back to its layout resource. convertBrIdToString maps a binding-variable id to its
 * name. collectDependencies lists the mappers of the libraries this module binds against.
 */
package com.bridario.module_first;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridario.module_first.databinding.ActivityNewOrderListBindingImpl;
import com.bridario.module_first.databinding.ActivityNewProductDetailBindingImpl;
import com.bridario.module_first.databinding.ActivityNewScrapeCardBindingImpl;
import com.bridario.module_first.databinding.ActivityNewSearchBindingImpl;
import com.bridario.module_first.databinding.ActivitySearchResultBindingImpl;
import com.bridario.module_first.databinding.FragmentFirstShopBindingImpl;
import com.bridario.module_first.databinding.FragmentOrderListBindingImpl;
import com.bridario.module_first.databinding.FragmentSearchResultBindingImpl;
import com.bridario.module_first.databinding.FragmentShopChildBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run 1 to 9 and never 0, because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYNEWORDERLIST = 1;

  private static final int LAYOUT_ACTIVITYNEWPRODUCTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNEWSCRAPECARD = 3;

  private static final int LAYOUT_ACTIVITYNEWSEARCH = 4;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 5;

  private static final int LAYOUT_FRAGMENTFIRSTSHOP = 6;

  private static final int LAYOUT_FRAGMENTORDERLIST = 7;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 8;

  private static final int LAYOUT_FRAGMENTSHOPCHILD = 9;

  /**
   * Capacity 9 matches the nine entries added in the static block. It translates the generated
   * R.layout ids, which are large numbers, into the small codes used by the switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order_list, LAYOUT_ACTIVITYNEWORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_product_detail, LAYOUT_ACTIVITYNEWPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_scrape_card, LAYOUT_ACTIVITYNEWSCRAPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_shop, LAYOUT_FRAGMENTFIRSTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_child, LAYOUT_FRAGMENTSHOPCHILD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module looks up to 0 and skips the block, so the method returns null
    // for it. The caller can then take null as "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws here, rather than falling back to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWORDERLIST: {
          // Only the "_0" tag for the layout is accepted. Any other tag value throws
          // IllegalArgumentException with the received tag in the message, so a mismatch fails
          // loudly instead of building the wrong binding.
          if ("layout/activity_new_order_list_0".equals(tag)) {
            return new ActivityNewOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPRODUCTDETAIL: {
          if ("layout/activity_new_product_detail_0".equals(tag)) {
            return new ActivityNewProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCRAPECARD: {
          if ("layout/activity_new_scrape_card_0".equals(tag)) {
            return new ActivityNewScrapeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scrape_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSEARCH: {
          if ("layout/activity_new_search_0".equals(tag)) {
            return new ActivityNewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTSHOP: {
          if ("layout/fragment_first_shop_0".equals(tag)) {
            return new FragmentFirstShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPCHILD: {
          if ("layout/fragment_shop_child_0".equals(tag)) {
            return new FragmentShopChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_child is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No layout of this module has a case here, so even a
    // known layout with a tag ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_shop_child_0" gives R.layout.fragment_shop_child. An unlisted
    // string gives null from the map, and the check turns that into 0 instead of failing on
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 and 1 give "_all" and "vm". Any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the data-binding base adapters, com.chad.library
    // and lib_common.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bridario.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this table is filled only when the class is first used, on the first call
   * to convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Its keys must match exactly the tag strings compared in getDataBinder. Adding or renaming a
   * layout means updating this map, that switch and INTERNAL_LAYOUT_ID_LOOKUP together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_new_order_list_0", R.layout.activity_new_order_list);
      sKeys.put("layout/activity_new_product_detail_0", R.layout.activity_new_product_detail);
      sKeys.put("layout/activity_new_scrape_card_0", R.layout.activity_new_scrape_card);
      sKeys.put("layout/activity_new_search_0", R.layout.activity_new_search);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/fragment_first_shop_0", R.layout.fragment_first_shop);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_shop_child_0", R.layout.fragment_shop_child);
    }
  }
}
