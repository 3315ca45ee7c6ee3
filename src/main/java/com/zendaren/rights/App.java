/*
 * Sets up the app process once at start. The utilcode helpers get the Application, and every
 * SmartRefreshLayout gets a default spinner header and footer. Six route groups are then added to
 * ARouter's LogisticsCenter before ARouter.init runs. Five are the generated ARouter$$Group
 * classes, and the sixth is loadSharedScreens, which maps extra paths onto existing activities by
 * hand through share. spinner builds the indicator view that both refresh creators wrap.
 */
package com.zendaren.rights;

import android.app.Application;
import android.content.Context;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$common;
import com.alibaba.android.arouter.routes.ARouter$$Group$$first;
import com.alibaba.android.arouter.routes.ARouter$$Group$$main;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Group$$third;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.bridario.module_first.mine.activity.MySignInActivity;
import com.zendaren.rights.home.activity.CallCouponActivity;
import com.zendaren.rights.home.detail.NewProductDetailActivity;
import com.zendaren.rights.login.ThirdLoginActivity;
import com.zendaren.rights.mine.activity.MyCollectionListActivity;
import com.zendaren.rights.mine.activity.MyIncomeActivity;

import java.util.Map;

/**
 * Starts what the screens need: the preference store behind UserInfoManager and ARouter with the
 * route groups that arouter-compiler generates from the @Route screens (no dex scan finds them here).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Hands the Application to the utilcode library so its helpers can reach a Context later.
        Utils.init(this);
        // The refresh kernel brings no header or footer; without them no pull refreshes or loads more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(spinner(context)));
        // Each refreshing layout gets its own new spinner, because an Android view can have only
        // one parent and a single shared instance could not sit in two layouts.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(spinner(context)));
        // App::loadSharedScreens fits IRouteGroup because its single method takes the route map.
        // The names array below runs parallel to this one, so both must keep the same length and
        // order, or the loop reads past the end of names or files a group under the wrong name.
        IRouteGroup[] groups = {new ARouter$$Group$$arouter(), new ARouter$$Group$$common(), new ARouter$$Group$$first(),
                new ARouter$$Group$$main(), new ARouter$$Group$$third(), App::loadSharedScreens};
        String[] names = {"arouter", "common", "first", "main", "third", "shared"};
        try {
            for (int i = 0; i < groups.length; i++) {
                LogisticsCenter.addRouteGroupDynamic(names[i], groups[i]);
            }
        } catch (Exception e) {
            // The dynamic add declares checked reflection exceptions, and wrapping them stops
            // startup rather than letting it continue with route groups missing.
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    private static ProgressBar spinner(Context context) {
        ProgressBar spinner = new ProgressBar(context);
        // Converts 8 dp to pixels, truncating the result: at density 2.75 that is 22 px of padding
        // above and below.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        spinner.setPadding(0, pad, 0, pad);
        return spinner;
    }

    /** Paths whose one screen already carries the other flavour's @Route (a class takes one). */
    private static void loadSharedScreens(Map<String, RouteMeta> atlas) {
        share(atlas, "/rights/NewProductDetailActivity", NewProductDetailActivity.class);
        share(atlas, "/first/LoginActivity", ThirdLoginActivity.class);
        share(atlas, "/first/CallCouponActivity", CallCouponActivity.class);
        share(atlas, "/first/MyIncomeActivity", MyIncomeActivity.class);
        share(atlas, "/first/MyCollectionListActivity", MyCollectionListActivity.class);
        share(atlas, "/third/MySignInActivity", MySignInActivity.class);
    }

    private static void share(Map<String, RouteMeta> atlas, String path, Class<?> screen) {
        // The group is the path's first segment: "/first/LoginActivity".split("/") gives ["",
        // "first", "LoginActivity"], so index 1 is "first". A path without a leading slash would
        // yield its second segment instead, such as "LoginActivity" for "first/LoginActivity".
        atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }
}
