package com.bridario.lib_common.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bridario.lib_common.util.ActivityUtil;

/**
 * Base of the plain tab fragments; they inflate and bind their own views in onCreateView. The
 * host screen is a BaseActivity.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    /**
     * Starts target from the hosting activity with the given extras as key, value pairs.
     */
    public void startActivity(Class<? extends Activity> target, String... extraKeyValue) {
        ActivityUtil.startActivity(getActivity(), target, extraKeyValue);
    }
}
