/*
 * Robolectric tests of the search screen, NewSearchActivity, and of the search result screens. The
 * search history is stored under search_history as a JSON array, newest first. openSearch seeds
 * that history before opening the screen through ARouter, and each result test reads the goods of
 * a shop page from the SearchProductAdapter data, using ids and list. RESULT_SCREENS holds both
 * flavours of the result screen, so the recreation and failure rules are checked on each. tap
 * waits one second before clicking because those buttons drop repeats that come too quickly.
 */
package com.zendaren.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.bridario.lib_common.bean.SearchGoodBean;
import com.bridario.lib_common.util.ViewClickUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zendaren.rights.home.adapter.SearchProductAdapter;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.home.fragment.HomeChildFragment;
import com.zendaren.rights.home.search.NewSearchActivity;
import com.zendaren.rights.home.search.SearchResultActivity;
import com.zendaren.rights.home.search.SearchResultJDFragment;
import com.zendaren.rights.home.search.SearchResultTBFragment;
import com.zendaren.rights.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchTest extends AppTestBase {

    // ---- the jobs

    @Test
    public void searchScreenShowsBannerHotWordsAndEmptyHistory() throws Exception {
        Activity search = openSearch("[]");
        List<String> shown = new ArrayList<>(Arrays.asList("搜索", "搜索历史", "热门搜索"));
        // The expected texts are the fixed labels followed by the server's hot words in order; the
        // empty history adds none.
        for (JsonElement word : call("getHotWords", "{}", BackendServer.DEFAULT_TOKEN).getAsJsonArray("data")) {
            shown.add(word.getAsString());
        }
        // The whole window's text list must match exactly, so any extra or reordered text fails
        // the test.
        assertEquals(shown, texts(search.getWindow().getDecorView()));
        // The first searchTop banner links to the sign-in screen.
        clickBanner(search);
        Intent next = nextStarted();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("MySignInActivity"));
    }

    @Test
    public void tagTapOpensResultsAndRecordsHistoryNewestFirst() throws Exception {
        Activity search = openSearch("[\"坚果\"]");
        assertEquals(Arrays.asList("坚果"), texts(search.findViewById(R.id.tf_search_history)));
        // Child 1 of the hot-word layout is the second hot word, which must hand over as the
        // search content.
        click(((ViewGroup) search.findViewById(R.id.tf_search)).getChildAt(1));
        assertEquals("T恤", searchContentOf(nextStarted()));
        assertEquals(Arrays.asList("T恤", "坚果"), texts(search.findViewById(R.id.tf_search_history)));
        assertEquals("[\"T恤\",\"坚果\"]", SPStaticUtils.getString("search_history"));
        // A term already in the history keeps its place.
        click(((ViewGroup) search.findViewById(R.id.tf_search_history)).getChildAt(1));
        assertEquals("坚果", searchContentOf(nextStarted()));
        assertEquals("[\"T恤\",\"坚果\"]", SPStaticUtils.getString("search_history"));
    }

    @Test
    public void searchButtonOpensResultsWithTheTrimmedText() throws Exception {
        Activity search = openSearch("[]");
        // The surrounding spaces must be trimmed both from the handed-over content and from the
        // stored history.
        search.<EditText>findViewById(R.id.et_search).setText("  耳机 ");
        tap(search.findViewById(R.id.tv_search));
        assertEquals("耳机", searchContentOf(nextStarted()));
        assertEquals("[\"耳机\"]", SPStaticUtils.getString("search_history"));
    }

    @Test
    public void trashClearsHistory() throws Exception {
        Activity search = openSearch("[\"坚果\",\"牛奶\"]");
        tap(search.findViewById(R.id.iv_trash));
        assertEquals(new ArrayList<String>(), texts(search.findViewById(R.id.tf_search_history)));
        assertEquals("[]", SPStaticUtils.getString("search_history"));
    }

    @Test
    public void backClosesSearchScreen() throws Exception {
        Activity search = openSearch("[]");
        tap(search.findViewById(R.id.btn_back));
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchNameHandsStraightOver() throws Exception {
        SPStaticUtils.put("search_history", "[]");
        ARouter.getInstance().build("/third/searchActivity").withString("searchName", "牛奶").navigation();
        Activity search = launchNext();
        assertTrue(search instanceof NewSearchActivity);
        // A searchName given on entry makes the search screen finish at once and forward the term,
        // without adding it to the history.
        assertTrue(search.isFinishing());
        assertEquals("牛奶", searchContentOf(nextStarted()));
        assertEquals("[]", SPStaticUtils.getString("search_history"));
    }

    @Test
    public void resultScreenListsTheKeywordPerShop() {
        FragmentActivity result = openResults("耳机");
        assertEquals(Arrays.asList("t01"), ids(result, SearchResultTBFragment.class));
        assertEquals(Arrays.asList("j03"), ids(result, SearchResultJDFragment.class));
        // The title is compared with its leading spaces, exactly as the list text reads.
        assertTrue(texts(list(result, SearchResultJDFragment.class)).contains("      蓝牙耳机 FreeBuds 降噪"));
    }

    @Test
    public void newSearchFromEditBoxSearchesBothListsAgain() {
        FragmentActivity result = openResults("耳机");
        result.<EditText>findViewById(R.id.et_search).setText("牛奶");
        tap(result.findViewById(R.id.tv_search));
        // A new search replaces both lists: the shop-1 page has no match for the new term, and the
        // JD page shows one.
        assertEquals(new ArrayList<String>(), ids(result, SearchResultTBFragment.class));
        assertEquals(Arrays.asList("j05"), ids(result, SearchResultJDFragment.class));
    }

    @Test
    public void goodsTapOpensProductDetail() {
        FragmentActivity result = openResults("耳机");
        RecyclerView jd = list(result, SearchResultJDFragment.class);
        // The first JD row is tapped, so the detail screen must get that row's goodsId and shop
        // type "2".
        click(jd.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(NewProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("j03", next.getStringExtra("goodsId"));
        assertEquals("2", next.getStringExtra("shopType"));
    }

    @Test
    public void resultBackClosesResultScreen() {
        FragmentActivity result = openResults("耳机");
        tap(result.findViewById(R.id.btn_back));
        assertTrue(result.isFinishing());
    }

    @Test
    public void homeNavigationItemOpensResultsWithItsName() throws Exception {
        FragmentActivity main = launch(ThirdMainActivity.class, new Intent(app, ThirdMainActivity.class));
        // The tab strip's first child holds the tab cells, and cell 1 is the first
        // HomeChildFragment page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.common_tab)).getChildAt(0);
        click(tabs.getChildAt(1));
        ViewPager pages = main.findViewById(R.id.view_pager_content);
        assertEquals(1, pages.getCurrentItem());
        // Drains the intents the main screen started on its own before the navigation tap is
        // checked.
        while (nextStarted() != null) {
        }
        // Page 1 is the first HomeChildFragment (type "服饰"; its first navigation item is 连衣裙).
        Fragment child = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1);
        assertTrue(child instanceof HomeChildFragment);
        RecyclerView navigation = child.getView().findViewById(R.id.rv_navigation);
        click(navigation.getChildAt(0));
        assertEquals("连衣裙", searchContentOf(nextStarted()));
    }

    // ---- the rules those jobs rest on

    @Test
    public void historyKeepsTenNewestFirst() throws Exception {
        List<String> ten = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ten.add("h" + i);
        }
        Activity search = openSearch(new Gson().toJson(ten));
        click(((ViewGroup) search.findViewById(R.id.tf_search)).getChildAt(0));
        // With ten entries stored, adding the tapped hot word at the front drops the oldest: 耳机
        // then h0 to h8, ten in all.
        List<String> expected = new ArrayList<>(ten.subList(0, 9));
        expected.add(0, "耳机");
        assertEquals(expected, texts(search.findViewById(R.id.tf_search_history)));
        assertEquals(new Gson().toJson(expected), SPStaticUtils.getString("search_history"));
    }

    @Test
    public void blankSearchOpensNothing() throws Exception {
        Activity search = openSearch("[]");
        search.<EditText>findViewById(R.id.et_search).setText("   ");
        tap(search.findViewById(R.id.tv_search));
        // A blank term starts nothing and shows only the prompt toast.
        assertNull(nextStarted());
        assertEquals(Arrays.asList("请输入商品名称"), texts(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void resultsPageOnLoadMoreAndRefreshStartsAgain() {
        // An empty keyword lists every good: page one holds 10, page two adds 2 to make 12, and
        // page three is empty.
        FragmentActivity result = openResults("");
        SmartRefreshLayout refresh = (SmartRefreshLayout) list(result, SearchResultTBFragment.class).getParent();
        assertEquals(10, ids(result, SearchResultTBFragment.class).size());
        assertTrue(refresh.autoLoadMore());
        animate();
        assertEquals(12, ids(result, SearchResultTBFragment.class).size());
        // Page 3 is empty: the list stays and load-more turns off.
        assertTrue(refresh.autoLoadMore());
        animate();
        assertEquals(12, ids(result, SearchResultTBFragment.class).size());
        assertFalse(refresh.autoLoadMore());
        // A refresh loads page one again, giving 10, and turns load-more back on.
        assertTrue(refresh.autoRefresh());
        animate();
        assertEquals(10, ids(result, SearchResultTBFragment.class).size());
        assertTrue(refresh.autoLoadMore());
    }

    @Test
    public void clearedHistoryStaysClearedWhenTheScreenIsRecreated() {
        SPStaticUtils.put("search_history", "[\"坚果\"]");
        ActivityController<NewSearchActivity> controller = Robolectric.buildActivity(NewSearchActivity.class,
                new Intent(app, NewSearchActivity.class).putExtra("searchName", "")).setup();
        settle();
        tap(controller.get().findViewById(R.id.iv_trash));
        controller.get().<EditText>findViewById(R.id.et_search).setText("耳机");
        tap(controller.get().findViewById(R.id.tv_search));
        // Recreation must show the history as stored, with only the term searched after clearing.
        controller.recreate();
        settle();
        assertEquals("[\"耳机\"]", SPStaticUtils.getString("search_history"));
        assertEquals(Arrays.asList("耳机"), texts(controller.get().findViewById(R.id.tf_search_history)));
        tap(controller.get().findViewById(R.id.iv_trash));
        controller.recreate();
        settle();
        assertEquals("[]", SPStaticUtils.getString("search_history"));   // the last term stays out
    }

    @Test
    public void resultPagesKeepTheirShopAndLastKeywordWhenTheScreenIsRecreated() {
        // flavour[0] is the result screen, and page(flavour, 1) and page(flavour, 2) are its shop
        // fragments.
        for (Class<?>[] flavour : RESULT_SCREENS) {
            @SuppressWarnings("unchecked")
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity((Class<FragmentActivity>) flavour[0],
                    new Intent(app, flavour[0]).putExtra("searchContent", "耳机")).setup();
            settle();
            controller.get().<EditText>findViewById(R.id.et_search).setText("牛奶");
            tap(controller.get().findViewById(R.id.tv_search));
            controller.recreate();
            settle();
            // After recreation both pages must still hold the results for the last keyword typed,
            // not for the searchContent extra.
            assertEquals(flavour[0].getName(), new ArrayList<String>(), ids(controller.get(), page(flavour, 1)));
            assertEquals(flavour[0].getName(), Arrays.asList("j05"), ids(controller.get(), page(flavour, 2)));
        }
    }

    @Test
    public void failedRefreshAndLoadMoreEndTheirSpinners() throws Exception {
        for (Class<?>[] flavour : RESULT_SCREENS) {
            @SuppressWarnings("unchecked")
            FragmentActivity result = launch((Class<FragmentActivity>) flavour[0], new Intent(app, flavour[0]).putExtra("searchContent", ""));
            SmartRefreshLayout refresh = (SmartRefreshLayout) list(result, page(flavour, 1)).getParent();
            // With the network off, both requests fail; the spinner must still end, leaving the
            // state None.
            offline(true);
            try {
                assertTrue(refresh.autoRefresh());
                animate();
                assertEquals(flavour[0].getName(), RefreshState.None, refresh.getState());
                assertTrue(refresh.autoLoadMore());
                animate();
                assertEquals(flavour[0].getName(), RefreshState.None, refresh.getState());
            } finally {
                // Reconnects even if an assertion fails, so the next flavour and later tests have
                // the network back.
                offline(false);
            }
        }
    }

    // ---- helpers

    /** Each flavour's result screen with its Taobao (shop type 1) and JD (2) pages. */
    private static final Class<?>[][] RESULT_SCREENS = {
            {SearchResultActivity.class, SearchResultTBFragment.class, SearchResultJDFragment.class},
            {com.bridario.module_first.home.search.SearchResultActivity.class,
                    com.bridario.module_first.home.search.SearchResultTBFragment.class,
                    com.bridario.module_first.home.search.SearchResultJDFragment.class}};

    @SuppressWarnings("unchecked")
    private static Class<? extends Fragment> page(Class<?>[] flavour, int shopType) {
        // shopType is used directly as the array index, so only 1 and 2 are valid.
        return (Class<? extends Fragment>) flavour[shopType];
    }

    private Activity openSearch(String history) throws Exception {
        // The history is seeded before navigating, so the screen reads it when it starts.
        SPStaticUtils.put("search_history", history);
        ARouter.getInstance().build("/third/searchActivity").withString("searchName", "").navigation();
        return launchNext();
    }

    private FragmentActivity openResults(String content) {
        // Always uses the rights flavour of the result screen.
        return launch(SearchResultActivity.class, new Intent(app, SearchResultActivity.class).putExtra("searchContent", content));
    }

    private static String searchContentOf(Intent intent) {
        // Fails unless the intent targets the rights flavour's SearchResultActivity.
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("searchContent");
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Takes the first fragment of the type; its view must already exist, or this
                // throws.
                return f.getView().findViewById(R.id.rl_product);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> ids(FragmentActivity activity, Class<? extends Fragment> type) {
        List<String> out = new ArrayList<>();
        // item_id values of the adapter data, in list order.
        for (SearchGoodBean bean : ((SearchProductAdapter) list(activity, type).getAdapter()).getData()) {
            out.add(bean.item_id);
        }
        return out;
    }

    /** Taps the banner page on show. */
    private void clickBanner(Activity activity) {
        ViewPager pager = null;
        ViewGroup banner = activity.findViewById(R.id.banner);
        // Keeps the last ViewPager among the banner's direct children; if there is none, pager
        // stays null and the next loop throws.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no banner page on show");
    }

    /** A user's tap on a view whose clicks drop quick repeats (ViewClickUtil): some time passes before it. */
    private void tap(View view) {
        // One second of main-looper time passes before the click, so it is not dropped as a quick
        // repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** Lets the pull-to-refresh animations run and their requests finish. */
    private void animate() {
        // Two rounds of idling and settling let the animation start its request, and then let the
        // result finish animating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }
}
