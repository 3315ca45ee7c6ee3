/*
 * Shows the search start page: a banner and hot-word tags loaded through NewSearchViewModel, plus
 * history tags kept as a JSON array in SPStaticUtils under "search_history". Tapping a history or
 * hot tag puts the term in the edit box and records it with addHistoryText. It then opens
 * SearchResultActivity with the term under "searchContent". When the intent already carries
 * "searchName", no requests are made, and the page forwards that term to SearchResultActivity and
 * finishes. The LiveData observers update the banner, the hot tags, the history and the dialog as
 * the ViewModel publishes.
 */
package com.bridario.module_first.home.search;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.bridario.lib_common.bean.BannerBean;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.module_first.R;
import com.bridario.module_first.databinding.ActivityNewSearchBinding;
import com.zendaren.rights.home.search.NewSearchViewModel;
import com.zendaren.rights.utils.MyLoader;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/first/searchActivity")
@AndroidEntryPoint
public class NewSearchActivity extends BaseLoadViewModelActivity<NewSearchViewModel, ActivityNewSearchBinding> implements OnBannerListener {

    /**
     * Holds a copy of the latest hot words so a tag click can map its position to a word; it is
     * refilled in place before each new hot-word adapter is set.
     */
    private final List<String> hotWordList = new ArrayList<>();
    /**
     * Replaced in initView by the list parsed from preferences, before initAdapter builds
     * historyAdapter on it. After that it is only changed in place, so the adapter keeps seeing
     * the same list.
     */
    private List<String> historyWordList = new ArrayList<>();
    private SearchTagAdapter historyAdapter;
    private final Gson gson = new Gson();
    LayoutInflater mInflater;

    @Override
    public NewSearchViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewSearchViewModel.class);
    }

    @Override
    public void initRequest() {
        // Requests run only when no term was passed in; otherwise initView forwards the term and
        // closes this page.
        if (StringUtils.isEmpty(getIntent().getStringExtra("searchName"))) {
            showDialog();
            mViewModel.getBanner();
            mViewModel.getHotSearchList();
        }
    }

    @Override
    public void initView() {
        hideTitleBar();
        mBindView.setVm(mViewModel);

        //历史搜索记录初始化
        String historySearchValue = SPStaticUtils.getString("search_history", "[]");
        historyWordList = gson.fromJson(historySearchValue, new TypeToken<List<String>>() {
        }.getType());
        initBanner();
        initAdapter();
        // Fills the box with the passed term, opens the result page with the same term and closes
        // this page.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("searchName"))) {
            mBindView.etSearch.setText(getIntent().getStringExtra("searchName"));
            ActivityUtil.startActivity(mContext, SearchResultActivity.class, "searchContent", getIntent().getStringExtra("searchName"));
            finish();
        }
    }

    private void initBanner() {
        // Slides change every 3000 ms, and clicks come back to OnBannerClick.
        mBindView.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())
                .setBannerAnimation(Transformer.Default)
                .setDelayTime(3000)
                .setIndicatorGravity(BannerConfig.CENTER).setOnBannerListener(this);
    }

    private void initAdapter() {
        //历史记录数据初始化
        historyAdapter = new SearchTagAdapter(historyWordList);
        mBindView.tfSearchHistory.setAdapter(historyAdapter);
        //历史记录点击事件
        mBindView.tfSearchHistory.setOnTagClickListener((view, i1, flowLayout) -> {
            mBindView.etSearch.setText(historyWordList.get(i1));
            mBindView.etSearch.setSelection(mBindView.etSearch.getText().toString().length());
            addHistoryText(mBindView.etSearch.getText().toString());
            toActivity(historyWordList.get(i1));
            return true;
        });

        // Follows the same flow for hot words; i1 indexes hotWordList, which holds the same words
        // as the adapter set in initLiveData.
        mBindView.tfSearch.setOnTagClickListener((view, i1, flowLayout) -> {
            mBindView.etSearch.setText(hotWordList.get(i1));
            mBindView.etSearch.setSelection(mBindView.etSearch.getText().toString().length());
            addHistoryText(mBindView.etSearch.getText().toString());
            toActivity(hotWordList.get(i1));
            return true;
        });

    }

    private void toActivity(String searchValue) {
        ActivityUtil.startActivity(mContext, SearchResultActivity.class, "searchContent", searchValue);
    }

    /**
     * 添加历史搜索词
     */
    private void addHistoryText(String str) {
        for (String historyWord : historyWordList) {
            if (str.equals(historyWord))
                return;
        }
        if (historyWordList.size() == 10) {
            historyWordList.remove(9);
        }
        historyWordList.add(0, str);
        SPStaticUtils.put("search_history", gson.toJson(historyWordList));
        historyAdapter.notifyDataChanged();
    }

    class SearchTagAdapter extends TagAdapter<String> {
        public SearchTagAdapter(List<String> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            // Each tag is inflated from first_search_tv and shows the given text.
            mInflater = LayoutInflater.from(mContext);
            AppCompatTextView mTargetView = (AppCompatTextView) mInflater.inflate(R.layout.first_search_tv,
                    mBindView.tfSearchHistory, false);
            mTargetView.setText(s);
            return mTargetView;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_search;
    }

    @Override
    public void initLiveData() {
        mViewModel.bannerList.observe(this, bannerBeans -> {
            // Picture URLs are collected in bannerBeans order, so a banner position indexes the
            // same bean in OnBannerClick; an empty list hides the banner.
            if (bannerBeans.size() > 0) {
                mBindView.banner.setVisibility(View.VISIBLE);
                List<String> bannerUrl = new ArrayList<>();
                bannerUrl.clear();
                for (BannerBean bannerBean : bannerBeans) {
                    bannerUrl.add(bannerBean.getPicUrl());
                }
                mBindView.banner.setImages(bannerUrl).start();
            } else {
                mBindView.banner.setVisibility(View.GONE);
            }
        });

        mViewModel.dismissDialog.observe(this, aBoolean -> {
            if (aBoolean) {
                dismissDialog();
            }
        });

        mViewModel.hotWordList.observe(this, newSearchHotWordBeans -> {
            hotWordList.clear();
            hotWordList.addAll(newSearchHotWordBeans);
            // Builds a new adapter over the delivered list on every update.
            mBindView.tfSearch.setAdapter(new TagAdapter<String>(newSearchHotWordBeans) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    mInflater = LayoutInflater.from(mContext);
                    AppCompatTextView mTargetView = (AppCompatTextView) mInflater.inflate(R.layout.first_search_tv,
                            mBindView.tfSearchHistory, false);
                    mTargetView.setText(s);
                    return mTargetView;
                }
            });
        });

        // Terms the ViewModel reports as searched are added to history, and null is ignored.
        mViewModel.searched.observe(this, term -> {
            if (term != null) addHistoryText(term);
        });
        // Clears the stored value and the in-memory list together; clearing in place keeps
        // historyAdapter bound to the list.
        mViewModel.clearHistory.observe(this, aBoolean -> {
            if (aBoolean) {
                SPStaticUtils.put("search_history", "[]");
                historyWordList.clear();
                historyAdapter.notifyDataChanged();
            }
        });

    }

    @Override
    public void OnBannerClick(int position) {
        // Looks up the clicked bean by the same position used for its image and opens it by its
        // open type, link and title.
        if (mViewModel.bannerList.getValue() != null)
            ActivityUtil.startAppActivity(this, mViewModel.bannerList.getValue().get(position).getOpenType(),
                    mViewModel.bannerList.getValue().get(position).getLinkUrl(), mViewModel.bannerList.getValue().get(position).getTitle());
    }
}
