/*
 * Shows one product's detail page: it reads goodsId and shopType from the launching intent, asks
 * the view model for the detail, and fills the screen when goodDetailBean emits. That observer
 * feeds the image banner, the detail-picture list, the two-column related-goods grid, the price
 * and coupon rows and the rule dialog's content. list_path and mRules are shared with later
 * callbacks: the banner's page counter reads list_path and the dialog's rule button reads mRules.
 * The observers use the adapters and dialog that initView creates.
 */
package com.zendaren.rights.home.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Paint;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zendaren.rights.R;
import com.bridario.module_first.home.activity.SeckillRuleActivity;
import com.zendaren.rights.home.adapter.GoodsAdapter;
import com.zendaren.rights.home.adapter.GoodsImgAdapter;
import com.zendaren.rights.utils.MyLoader;
import com.bridario.lib_common.dialog.GoodsRuleDialog;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.L;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;

@Route(path = "/third/NewProductDetailActivity")
@AndroidEntryPoint
public class NewProductDetailActivity extends Hilt_NewProductDetailActivity implements OnBannerListener {

    /**
     * Taken from the intent extras and passed unchanged to both getProductDetail and getGoodToUrl.
     */
    private String goodsId;
    /**
     * Banner image URLs, read both by the detail observer and by the page-change listener's
     * counter.
     */
    private List<String> list_path=new ArrayList<>();
    private String shopType;
    private GoodsAdapter mGoodsAdapter;
    private GoodsImgAdapter mGoodsImgAdapter;
    /**
     * Rule text from the latest detail; it is null until the first detail arrives and is passed
     * as-is to the rule screen.
     */
    private String mRules;
    private GoodsRuleDialog.Builder mGoodsRuleDialog;

    @Override
    public NewProductViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewProductViewModel.class);
    }

    @Override
    public void initView() {
        setBaseTitle("商品详情");

        mBindView.setVm(mViewModel);

        goodsId = getIntent().getStringExtra("goodsId");
        shopType = getIntent().getStringExtra("shopType");
        L.i("wwb_shoptype", shopType);
        // The result arrives through goodDetailBean, which is observed in initLiveData.
        mViewModel.getProductDetail(goodsId, shopType);
        mBindView.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        initAdapter();
        initBanner();
        // onLook asks the view model for the product's link with the same id and type; onRule
        // starts SeckillRuleActivity with mRules as rule_content and a fixed title.
        mGoodsRuleDialog = new GoodsRuleDialog.Builder(this).setListener(new GoodsRuleDialog.Builder.OnListener() {
            @Override
            public void onLook() {
                mViewModel.getGoodToUrl(goodsId, shopType, mContext);
            }

            @Override
            public void onRule() {
                ActivityUtil.startActivity(
                        mContext,
                        SeckillRuleActivity.class,
                        "rule_content",
                        mRules,
                        "title",
                        "活动规则");
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_new_product_detail;
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initLiveData() {
        // true hides the loading dialog and false shows it.
        mViewModel.dismissDialog.observe(this, aBoolean -> {
            if (aBoolean){
                dismissDialog();
            }else {
                showDialog();
            }
        });
        mViewModel.goodDetailBean.observe(this, bean -> {
            mRules = bean.getRule();
            // The detail-picture section is shown only when at least one picture exists; a null
            // list and an empty list both hide it.
            if (bean.getDetail().getDetailPics() != null && bean.getDetail().getDetailPics().size()>0){
                mGoodsImgAdapter.setList(bean.getDetail().getDetailPics());
                mBindView.llImg.setVisibility(View.VISIBLE);
            }else {
                mBindView.llImg.setVisibility(View.GONE);
            }
            mGoodsAdapter.setList(bean.getRelatedGoods());

            // A null image list keeps whatever list_path held before, which is the initial empty
            // list on first load.
            if (bean.getDetail().getImgs() != null){
                list_path = bean.getDetail().getImgs();
            }

            mGoodsRuleDialog.setContent(bean.getDetail().getCommission_amount());
            // The size checks reduce to exactly one entry; when that single URL is empty, it is
            // replaced by the main picture, and the counter then reads 1/1.
            if (list_path.size()>0 && list_path.size()<=1 && StringUtils.isEmpty(list_path.get(0))){
                list_path.clear();
                list_path.add(bean.getDetail().getMainPic());
            }
            mBindView.banner.setImages(list_path).start();

            mBindView.tvPage.setText(1+"/"+list_path.size());
            mBindView.tvPage.setVisibility(View.VISIBLE);

            // The coupon row is hidden when couponPrice is 0; the price row and the zero-price row
            // are mutually exclusive on whether current_price is exactly "0".
            mBindView.rlTicket.setVisibility(bean.getDetail().getCouponPrice()==0?View.GONE:View.VISIBLE);
            mBindView.rlPrice.setVisibility("0".equals(bean.getDetail().getCurrent_price())?View.GONE:View.VISIBLE);
            mBindView.rlZeroPrice.setVisibility("0".equals(bean.getDetail().getCurrent_price())?View.VISIBLE:View.GONE);

            // shopType 1 picks one shop icon and every other value picks the other.
            mBindView.ivShopIcon.setBackgroundResource(bean.getDetail().getShopType()==1? R.drawable.img_first_ic_tb: R.drawable.img_first_ic_jd);
        });
        // Switches between two star drawables as the collect state changes.
        mViewModel.isCollect.observe(this, isCollect-> mBindView.tvStar.setImageDrawable(AppCompatResources.getDrawable(mContext, (isCollect)? R.drawable.img_first_star_p:R.drawable.img_first_star_f)));
        mViewModel.showRule.observe(this, isShow -> {
            // Only true opens the rule dialog; false leaves it as it is.
            if (isShow){
                mGoodsRuleDialog.show();
            }
        });
    }


    private void initAdapter(){
        mBindView.rvGoodsImg.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsImgAdapter = new GoodsImgAdapter(R.layout.item_first_goods_img, this);
        mBindView.rvGoodsImg.setAdapter(mGoodsImgAdapter);
        mBindView.rvGoodsImg.setNestedScrollingEnabled(false);

        // Related goods sit in a two-column grid, and nested scrolling is turned off on both
        // lists.
        mBindView.rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        mGoodsAdapter = new GoodsAdapter(R.layout.item_first_goods, this);
        mBindView.rvGoods.setAdapter(mGoodsAdapter);
        mBindView.rvGoods.setNestedScrollingEnabled(false);
        mGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // A tapped related product opens another instance of this screen; user_type is
                // turned into a string because shopType is read back with getStringExtra.
                ActivityUtil.startActivity(mContext, NewProductDetailActivity.class, "goodsId", mGoodsAdapter.getItem(position).getItem_id(),  "shopType", mGoodsAdapter.getItem(position).getUser_type()+"");
            }
        });
    }

    private void initBanner(){
        mBindView.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setImageLoader(new MyLoader())//加载器。
                .setBannerAnimation(Transformer.Default)//动画效果
                .setDelayTime(10000)//轮播时间
                .setBannerStyle(BannerConfig.NOT_INDICATOR).setOnBannerListener(this);

        mBindView.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The selected index is zero-based, so the second image of four shows 2/4.
                mBindView.tvPage.setText((i+1) + "/" + list_path.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
