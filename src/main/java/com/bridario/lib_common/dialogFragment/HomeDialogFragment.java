/*
 * A platform DialogFragment that reads its Bundle arguments in onCreateView, keeps the link, title
 * and open type in fields for the click handler, and loads the picture right away. onAttach stores
 * the activity used as the inflation context. Every click dismisses with state loss allowed. A
 * picture tap then also starts the link, provided a link was given and the fragment still has an
 * activity. show swallows the exception thrown once the host state is saved.
 */
package com.bridario.lib_common.dialogFragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.util.ActivityUtil;
import com.bridario.lib_common.util.ImageloaderUtil;

/**
 * Popup ad picture. Arguments: picUrl, linkUrl, title (String) and openType (int). A tap on the
 * picture closes the popup and opens linkUrl through ActivityUtil.startAppActivity; the close
 * icon only closes it.
 */
public class HomeDialogFragment extends DialogFragment implements View.OnClickListener {

    private Activity mContext;
    /**
     * linkUrl, title and openType are filled only when arguments exist. Otherwise linkUrl stays
     * null and a picture tap just closes the popup.
     */
    private String linkUrl;
    private String title;
    private int openType;

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_dialog_home, container, false);
        ImageView ivPic = view.findViewById(R.id.iv_home_pic);
        Bundle bundle = getArguments();
        if (bundle != null) {
            linkUrl = bundle.getString("linkUrl");
            title = bundle.getString("title");
            // getInt gives 0 when openType is absent.
            openType = bundle.getInt("openType");
            ImageloaderUtil.load(ivPic, bundle.getString("picUrl"));
        }
        ivPic.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Read first and null-checked, so a click that arrives after the fragment is detached only
        // closes the popup.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        // An empty or missing link means the tap only closes the popup; for example, linkUrl ""
        // starts nothing.
        if (v.getId() == R.id.iv_home_pic && activity != null && linkUrl != null && !linkUrl.isEmpty()) {
            ActivityUtil.startAppActivity(activity, openType, linkUrl, title);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host saved its state throws; the popup is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }
}
