/*
 * Builds the search entry screen: a banner, tags of hot search words and a stored search history,
 * with a search field driven by NewSearchViewModel. Started with a "searchName" extra, it loads
 * nothing, forwards that term to SearchResultActivity and closes. Otherwise initRequest asks the
 * view model for banners and hot words, and initLiveData turns them into banner images and tags.
 * The history holds at most ten terms, newest first, saved as a JSON array under the
 * "search_history" preference. Tag clicks, the view model's searched and clearHistory events and
 * the history adapter all share that history.
 */
package com.zendaren.rights.home.search;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendaren.rights.R;
import com.zendaren.rights.utils.MyLoader;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.ActivityUtil;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/third/searchActivity")
@AndroidEntryPoint
public class NewSearchActivity extends Hilt_NewSearchActivity implements OnBannerListener {
    /**
     * Copy of the last hot words delivered; the hot-tag click listener uses it to turn a tapped
     * position into its word.
     */
    private final List<String> hotWordList = new ArrayList<>();
    private SearchTagAdapter historyAdapter;
    /**
     * Replaced in initView by the list parsed from preferences, before initAdapter builds
     * historyAdapter on it.
     */
    private List<String> historyWordList = new ArrayList<>();
    private final Gson gson = new Gson();
    LayoutInflater mInflater;
    @Override
    public NewSearchViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewSearchViewModel.class);
    }

    @Override
    public void initRequest() {
        // With a term passed in, initView forwards it and finishes, so banners and hot words are
        // fetched only when there is none.
        if (StringUtils.isEmpty(getIntent().getStringExtra("searchName"))) {
            // The view model raises the event that closes this dialog only for the hot-word
            // request, on success or failure.
            showDialog();
            mViewModel.getBanner();
            mViewModel.getHotSearchList();
        }
    }

    @Override
    public void initView() {
        hideTitleBar();
        mBindView.setVm(mViewModel);
        BarUtils.transparentStatusBar(this);
        // A missing preference falls back to "[]", which parses to an empty list.
        historyWordList = gson.fromJson(SPStaticUtils.getString("search_history", "[]"), new TypeToken<List<String>>() {
        }.getType());
        initBanner();
        initAdapter();
        if (!StringUtils.isEmpty(getIntent().getStringExtra("searchName"))) {
            mBindView.etSearch.setText(getIntent().getStringExtra("searchName"));
            ActivityUtil.startActivity(mContext, SearchResultActivity.class, "searchContent", getIntent().getStringExtra("searchName"));
            finish();
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_search;
    }

    @Override
    public void initLiveData() {
        mViewModel.bannerList.observe(this, bannerBeans -> {
            // An empty list hides the banner rather than starting it with no images.
            if (bannerBeans.size() > 0) {
                mBindView.banner.setVisibility(View.VISIBLE);
                // URLs keep the order of the beans, so a banner position also indexes bannerList
                // in OnBannerClick.
                List<String> imageData = new ArrayList<>();
                for (BannerBean bean : bannerBeans) {
                    imageData.add(bean.getPicUrl());
                }
                mBindView.banner.setImages(imageData).start();
            } else {
                mBindView.banner.setVisibility(View.GONE);
            }
        });
        mViewModel.dismissDialog.observe(this, aBoolean -> {
            if (aBoolean)
                dismissDialog();
        });
        mViewModel.hotWordList.observe(this, stringList -> {
            hotWordList.clear();
            hotWordList.addAll(stringList);
            // A new adapter is set on each delivery. Clicks read hotWordList, which now holds the
            // same words as stringList.
            mBindView.tfSearch.setAdapter(new TagAdapter<String>(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    @SuppressLint("InflateParams") AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(mContext).inflate(R.layout.first_search_tv, null);
                    textView.setText(stringList.get(position));
                    return textView;
                }
            });
        });

        mViewModel.searched.observe(this, term -> {
            // The trash action sets a null term, which adds nothing.
            if (term != null) addHistoryText(term);
        });
        mViewModel.clearHistory.observe(this, isClear -> {
            if (isClear) {
                SPStaticUtils.put("search_history", "[]");
                historyWordList.clear();
                historyAdapter.notifyDataChanged();
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {
        // The tapped banner's open type, link and title go to ActivityUtil.startAppActivity.
        if (mViewModel.bannerList.getValue() != null)
            ActivityUtil.startAppActivity(this, mViewModel.bannerList.getValue().get(position).getOpenType(), mViewModel.bannerList.getValue().get(position).getLinkUrl(), mViewModel.bannerList.getValue().get(position).getTitle());
    }

    private void initBanner() {
        // Pages turn every 3000 ms under a centred circle indicator; MyLoader loads the URLs, and
        // taps come back to OnBannerClick.
        mBindView.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setImageLoader(new MyLoader()).setBannerAnimation(Transformer.Default).setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this);
    }

    private void initAdapter() {
        historyAdapter = new SearchTagAdapter(historyWordList);
        mBindView.tfSearchHistory.setAdapter(historyAdapter);
        mBindView.tfSearchHistory.setOnTagClickListener((view, position, parent) -> {
            // The cursor goes to the end of the text. The term is already in the history, so
            // addHistoryText leaves the order as it is.
            mBindView.etSearch.setText(historyWordList.get(position));
            mBindView.etSearch.setSelection(mBindView.etSearch.getText().toString().length());
            addHistoryText(mBindView.etSearch.getText().toString());
            toActivity(historyWordList.get(position));
            return true;
        });
        // A hot word not yet in the history is added at its front before the results open.
        mBindView.tfSearch.setOnTagClickListener((view, position, parent) -> {
            mBindView.etSearch.setText(hotWordList.get(position));
            mBindView.etSearch.setSelection(mBindView.etSearch.getText().toString().length());
            addHistoryText(mBindView.etSearch.getText().toString());
            toActivity(hotWordList.get(position));
            return true;
        });
    }

    private void toActivity(String searchName) {
        ActivityUtil.startActivity(mContext, SearchResultActivity.class, "searchContent", searchName);
    }

    class SearchTagAdapter extends TagAdapter<String> {

        public SearchTagAdapter(List<String> mDatas) {
            super(mDatas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String o) {
            // Refreshed on each call from the current context.
            mInflater = LayoutInflater.from(mContext);
            @SuppressLint("InflateParams") AppCompatTextView textView = (AppCompatTextView) mInflater.inflate(R.layout.first_search_tv, mBindView.tfSearchHistory, false);
            textView.setText(o);
            return textView;
        }
    }


    /**
     * A term equal to an existing entry is ignored, so it keeps its current place instead of
     * moving to the front. Example: with ten entries, a new term drops the tenth and goes in at
     * index 0, leaving ten. The list is then saved and redrawn.
     */
    private void addHistoryText(String text) {
        for (String history : historyWordList) {
            if (text.equals(history)) {
                return;
            }
        }
        // keep at most 10 entries, newest first
        if (historyWordList.size() == 10) {
            historyWordList.remove(9);
        }
        historyWordList.add(0, text);
        SPStaticUtils.put("search_history", gson.toJson(historyWordList));
        historyAdapter.notifyDataChanged();
    }
}
