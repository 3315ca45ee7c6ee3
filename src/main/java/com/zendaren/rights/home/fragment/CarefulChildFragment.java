/*
 * Shows one page of the tab row as a five-column navigation grid. A page whose index is not 0
 * displays the item list passed through newInstance with HomeFourAdapter. The page at index 0
 * ignores that list and asks its own HomeViewModel for op-site data under "recTabMiddle", then
 * shows what homeTopListBean emits with HomeMallAdapter. In both cases, a tap by a user whose VIP
 * flag is not 1 shows the VIP dialog when the item needs VIP, and otherwise the item opens through
 * ActivityUtil.startAppActivity.
 */
package com.zendaren.rights.home.fragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zendaren.rights.R;
import com.zendaren.rights.home.adapter.HomeFourAdapter;
import com.zendaren.rights.home.adapter.HomeMallAdapter;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.bean.RecommendRightsListBean;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;

import java.util.ArrayList;
import java.util.List;

public class CarefulChildFragment extends Hilt_CarefulChildFragment {
    private HomeMallAdapter mHomeMallAdapter;
    private HomeFourAdapter homeFourAdapter;
    /**
     * Tab position from the arguments: 0 selects the view-model-backed grid, and any other value
     * selects the argument list.
     */
    private int currentIndex = 0;
    /**
     * Copy of the argument list, cleared before it is refilled so a repeated initRequest does not
     * duplicate items.
     */
    private List<RecommendRightsListBean.RecommendRightsListChildBean> mList = new ArrayList<>();
    /**
     * The list is stored as a parcelable array list, so its items must be Parcelable; initRequest
     * reads it back under the same "list" key.
     */
    public static CarefulChildFragment newInstance(int index,ArrayList<RecommendRightsListBean.RecommendRightsListChildBean> recommendRightsListBeanList) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putParcelableArrayList("list", recommendRightsListBeanList);
        CarefulChildFragment fragment = new CarefulChildFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public HomeViewModel initViewModel() {
        // ViewModelProvider(this) scopes the view model to this page, so each tab's requests and
        // LiveData stay apart from the parent's and from other tabs'.
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initRequest() {
        if (getArguments() != null) {
            currentIndex = getArguments().getInt("index", 0);
            L.i("wwb_careful_onResume","onResume"+currentIndex);
            mList.clear();
            // Relies on the "list" entry that newInstance always stores.
            mList.addAll(getArguments().getParcelableArrayList("list"));
            if(currentIndex != 0){
                homeFourAdapter = new HomeFourAdapter(R.layout.item_first_navigation,getActivity());
                mBindView.rvNavigation.setAdapter(homeFourAdapter);
                homeFourAdapter.setList(mList);
                homeFourAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // Only a VIP flag of exactly 1 skips the check. With flag 0, an item whose
                    // needVip is 1 shows the dialog, and one whose needVip is 0 opens with open
                    // type 0.
                    if(UserInfoManager.getVip() != 1){
                        if(homeFourAdapter.getItem(position).needVip != 0){
                            ActivityUtil.showVipDialog(getActivity());
                        }else {
                            ActivityUtil.startAppActivity(requireActivity(),0, homeFourAdapter.getItem(position).url,homeFourAdapter.getItem(position).name);
                        }
                    }else {
                        ActivityUtil.startAppActivity(requireActivity(), 0, homeFourAdapter.getItem(position).url,homeFourAdapter.getItem(position).name);
                    }
                });

            }else {
                mViewModel.getOpSiteData("recTabMiddle");
            }
        }
    }

    @Override
    public void initView() {
            initRecycler();
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_careful_child;
    }

    @Override
    public void initLiveData() {
        // Each emission builds a fresh adapter and listener and swaps them in, so the grid shows
        // only the latest list. Here the open type comes from each item instead of the fixed 0
        // used for argument items.
        mViewModel.homeTopListBean.observe(this, goodsListBeans -> {
            mHomeMallAdapter = new HomeMallAdapter(R.layout.item_first_navigation,getActivity());
            mBindView.rvNavigation.setAdapter(mHomeMallAdapter);
            mHomeMallAdapter.setList(goodsListBeans);
            mHomeMallAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(UserInfoManager.getVip() != 1){
                    if(mHomeMallAdapter.getItem(position).getNeedVip() != 0){
                        ActivityUtil.showVipDialog(getActivity());
                    }else {
                        ActivityUtil.startAppActivity(requireActivity(),mHomeMallAdapter.getItem(position).getOpenType(),mHomeMallAdapter.getItem(position).getLinkUrl(),mHomeMallAdapter.getItem(position).getTitle());
                    }
                }else {
                    ActivityUtil.startAppActivity(requireActivity(),mHomeMallAdapter.getItem(position).getOpenType(),mHomeMallAdapter.getItem(position).getLinkUrl(),mHomeMallAdapter.getItem(position).getTitle());
                }
            });
        });
    }

    private void initRecycler() {
        // Five columns: a list of 12 items fills two full rows and a third row of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        mBindView.rvNavigation.setLayoutManager(gridLayoutManager);
        mBindView.rvNavigation.setNestedScrollingEnabled(false);

    }
    @Override
    public void onResume() {
        super.onResume();
    }
}
