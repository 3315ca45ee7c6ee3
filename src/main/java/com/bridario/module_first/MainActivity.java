package com.bridario.module_first;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.bridario.lib_common.UserInfoManager;
import com.bridario.lib_common.base.BaseActivity;
import com.bridario.lib_common.bean.InitInfo;
import com.bridario.module_first.home.fragment.CashFragment;
import com.bridario.module_first.home.fragment.FirstHomeFragment;
import com.bridario.module_first.mine.fragment.FirstMineFragment;
import com.bridario.module_first.shop.FirstShopFragment;
import com.zendaren.rights.ThirdMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen of the first flavour: four bottom tabs, home (0), cash (1), shop (2) and mine (3),
 * added into fl_container and switched by hide/show. The "tab" extra picks the tab by index and a
 * "convert" extra of "666" opens the cash tab's red-bag dialog, as in ThirdMainActivity.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final View[] mTabs = new View[4];
    private CashFragment cashFragment;
    private int mCurrentIndex;
    private long clickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_main);
        // The tab pages draw under a transparent status bar and pad their own title bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mTabs[0] = findViewById(R.id.tv_main_tab_home);
        mTabs[1] = findViewById(R.id.tv_main_tab_cash);
        mTabs[2] = findViewById(R.id.tv_main_tab_shop);
        mTabs[3] = findViewById(R.id.tv_main_tab_mine);
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }
        // FirstHomeFragment takes its tabs from a sticky type list; an empty one makes it load the
        // types from the server itself.
        EventBus.getDefault().postSticky(new ArrayList<InitInfo.TypeBean>());
        ThirdMainActivity.removeRestoredPages(getSupportFragmentManager());
        cashFragment = CashFragment.newInstance();
        mFragments.add(FirstHomeFragment.newInstance());
        mFragments.add(cashFragment);
        mFragments.add(FirstShopFragment.newInstance());
        mFragments.add(FirstMineFragment.newInstance());
        handleExtras(getIntent());
        ThirdMainActivity.getSignData(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleExtras(intent);
    }

    /**
     * "tab" is a decimal index into the four tabs (empty means home); "convert" equal to "666"
     * shows the cash tab's red-bag dialog (at once, or when the cash page is first made).
     */
    private void handleExtras(Intent intent) {
        String tab = intent.getStringExtra("tab");
        switchFragments(StringUtils.isEmpty(tab) ? 0 : Integer.parseInt(tab));
        if ("666".equals(intent.getStringExtra("convert"))) {
            cashFragment.setShowObtain();
        }
    }

    /**
     * Shows the page at index and hides the current one. The index is stored in UserInfoManager,
     * where FirstMineFragment reads it (3 is mine).
     */
    public void switchFragments(int index) {
        UserInfoManager.setCurTabIndex(index);
        Fragment to = mFragments.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (index != mCurrentIndex && mFragments.get(mCurrentIndex).isAdded()) {
            transaction.hide(mFragments.get(mCurrentIndex));
        }
        if (!to.isAdded()) {
            transaction.add(R.id.fl_container, to, to.getClass().getSimpleName());
        }
        transaction.show(to);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            if (view == mTabs[i]) {
                switchFragments(i);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2 s closes the app.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - clickTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                clickTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
