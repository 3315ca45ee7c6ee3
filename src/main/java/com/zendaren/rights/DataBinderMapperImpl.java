/*
 * Maps this module's data-binding layouts to their binding classes in two directions.
 * getDataBinder turns a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string that layout is
 * expected to carry, and builds the matching BindingImpl. getLayoutId goes the other way, from
 * such a tag string to the resource id, through InnerLayoutIdLookup, and convertBrIdToString turns
 * binding variable ids into names through InnerBrLookup. For any layout not listed here the
 * lookups yield null or 0, and collectDependencies names the mappers that are asked instead.
 * Adding a layout means touching every table together: a new constant, a put in each lookup, and a
 * switch case.
 */
package com.zendaren.rights;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendaren.rights.databinding.ActivityNewOrderListBindingImpl;
import com.zendaren.rights.databinding.ActivityNewProductDetailBindingImpl;
import com.zendaren.rights.databinding.ActivityNewScrapeCardBindingImpl;
import com.zendaren.rights.databinding.ActivityNewSearchBindingImpl;
import com.zendaren.rights.databinding.ActivityNewSecKillBindingImpl;
import com.zendaren.rights.databinding.ActivitySearchResultBindingImpl;
import com.zendaren.rights.databinding.FragmentCarefulChildBindingImpl;
import com.zendaren.rights.databinding.FragmentCarefulSelectedBindingImpl;
import com.zendaren.rights.databinding.FragmentFirstShopBindingImpl;
import com.zendaren.rights.databinding.FragmentHomeAllBindingImpl;
import com.zendaren.rights.databinding.FragmentHomeChildBindingImpl;
import com.zendaren.rights.databinding.FragmentOrderListBindingImpl;
import com.zendaren.rights.databinding.FragmentSearchResultBindingImpl;
import com.zendaren.rights.databinding.FragmentShopChildBindingImpl;
import com.zendaren.rights.databinding.FragmentThirdCashBindingImpl;
import com.zendaren.rights.databinding.FragmentThirdHomeBindingImpl;
import com.zendaren.rights.databinding.FragmentThirdMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout resource ids and root view tags to their binding classes. Layouts
 * from other modules are resolved by the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYNEWORDERLIST = 1;

  private static final int LAYOUT_ACTIVITYNEWPRODUCTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYNEWSCRAPECARD = 3;

  private static final int LAYOUT_ACTIVITYNEWSEARCH = 4;

  private static final int LAYOUT_ACTIVITYNEWSECKILL = 5;

  private static final int LAYOUT_ACTIVITYSEARCHRESULT = 6;

  private static final int LAYOUT_FRAGMENTCAREFULCHILD = 7;

  private static final int LAYOUT_FRAGMENTCAREFULSELECTED = 8;

  private static final int LAYOUT_FRAGMENTFIRSTSHOP = 9;

  private static final int LAYOUT_FRAGMENTHOMEALL = 10;

  private static final int LAYOUT_FRAGMENTHOMECHILD = 11;

  private static final int LAYOUT_FRAGMENTORDERLIST = 12;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 13;

  private static final int LAYOUT_FRAGMENTSHOPCHILD = 14;

  private static final int LAYOUT_FRAGMENTTHIRDCASH = 15;

  private static final int LAYOUT_FRAGMENTTHIRDHOME = 16;

  private static final int LAYOUT_FRAGMENTTHIRDMINE = 17;

  /**
   * The capacity of 17 matches the 17 layouts put below; the array still grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each key is a generated resource id and each value is the local number the switch in
    // getDataBinder branches on, so every value here needs a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_order_list, LAYOUT_ACTIVITYNEWORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_product_detail, LAYOUT_ACTIVITYNEWPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_scrape_card, LAYOUT_ACTIVITYNEWSCRAPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_search, LAYOUT_ACTIVITYNEWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_sec_kill, LAYOUT_ACTIVITYNEWSECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result, LAYOUT_ACTIVITYSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_careful_child, LAYOUT_FRAGMENTCAREFULCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_careful_selected, LAYOUT_FRAGMENTCAREFULSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first_shop, LAYOUT_FRAGMENTFIRSTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_all, LAYOUT_FRAGMENTHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_child, LAYOUT_FRAGMENTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_child, LAYOUT_FRAGMENTSHOPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_cash, LAYOUT_FRAGMENTTHIRDCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_home, LAYOUT_FRAGMENTTHIRDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third_mine, LAYOUT_FRAGMENTTHIRDMINE);
  }

  /**
   * Worked through for R.layout.fragment_home_all: the lookup gives 10, the tag must be
   * "layout/fragment_home_all_0", and a FragmentHomeAllBindingImpl over the view is returned. The
   * same layout tagged "layout/fragment_home_all_1" throws IllegalArgumentException. A layout from
   * module_first gives 0 and falls through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts listed in the lookup reach the tag checks; any other id skips straight to the
    // null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout file the view was inflated from, so a listed layout whose root
      // has no tag cannot be matched and fails here rather than being bound to the wrong class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWORDERLIST: {
          // The expected tag is "layout/" plus the layout name plus "_0", the same string
          // InnerLayoutIdLookup maps back to this resource id.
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
        case  LAYOUT_ACTIVITYNEWSECKILL: {
          if ("layout/activity_new_sec_kill_0".equals(tag)) {
            return new ActivityNewSecKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_sec_kill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULT: {
          if ("layout/activity_search_result_0".equals(tag)) {
            return new ActivitySearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREFULCHILD: {
          if ("layout/fragment_careful_child_0".equals(tag)) {
            return new FragmentCarefulChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_careful_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREFULSELECTED: {
          if ("layout/fragment_careful_selected_0".equals(tag)) {
            return new FragmentCarefulSelectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_careful_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTSHOP: {
          if ("layout/fragment_first_shop_0".equals(tag)) {
            return new FragmentFirstShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEALL: {
          if ("layout/fragment_home_all_0".equals(tag)) {
            return new FragmentHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHILD: {
          if ("layout/fragment_home_child_0".equals(tag)) {
            return new FragmentHomeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_child is invalid. Received: " + tag);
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
        case  LAYOUT_FRAGMENTTHIRDCASH: {
          if ("layout/fragment_third_cash_0".equals(tag)) {
            return new FragmentThirdCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDHOME: {
          if ("layout/fragment_third_home_0".equals(tag)) {
            return new FragmentThirdHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRDMINE: {
          if ("layout/fragment_third_mine_0".equals(tag)) {
            return new FragmentThirdMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout; the data-binding library then tries the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. Every path ends in null; the only other
   * outcome is the exception when a listed layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before views[0] is read, so it cannot throw an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id; a null tag or a tag not in the
   * table both give 0, matching the "not found" value of getDataBinder's lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Yields the variable name for ids 0 and 1 and null for any other id, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts that this module does not list are looked up in module_first's mapper (which brings
    // lib_common's and the libraries').
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper is the data-binding library's own, covering the binding adapters it
    // ships.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bridario.module_first.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids here must equal the constants in BR, since a binding passes those ids and reads back
   * these names; a BR variable missing here would resolve to null.
   */
  private static class InnerBrLookup {
    /**
     * Being a nested holder, this table is only built when convertBrIdToString first touches it,
     * as Java initialises a class on first use.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Holds the same 17 tag strings that getDataBinder compares against, each keyed to its layout
   * resource id; a tag spelled differently here and there would pass one check and fail the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Built lazily on the first call to getLayoutId, for the same reason as InnerBrLookup.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_new_order_list_0", R.layout.activity_new_order_list);
      sKeys.put("layout/activity_new_product_detail_0", R.layout.activity_new_product_detail);
      sKeys.put("layout/activity_new_scrape_card_0", R.layout.activity_new_scrape_card);
      sKeys.put("layout/activity_new_search_0", R.layout.activity_new_search);
      sKeys.put("layout/activity_new_sec_kill_0", R.layout.activity_new_sec_kill);
      sKeys.put("layout/activity_search_result_0", R.layout.activity_search_result);
      sKeys.put("layout/fragment_careful_child_0", R.layout.fragment_careful_child);
      sKeys.put("layout/fragment_careful_selected_0", R.layout.fragment_careful_selected);
      sKeys.put("layout/fragment_first_shop_0", R.layout.fragment_first_shop);
      sKeys.put("layout/fragment_home_all_0", R.layout.fragment_home_all);
      sKeys.put("layout/fragment_home_child_0", R.layout.fragment_home_child);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_shop_child_0", R.layout.fragment_shop_child);
      sKeys.put("layout/fragment_third_cash_0", R.layout.fragment_third_cash);
      sKeys.put("layout/fragment_third_home_0", R.layout.fragment_third_home);
      sKeys.put("layout/fragment_third_mine_0", R.layout.fragment_third_mine);
    }
  }
}
