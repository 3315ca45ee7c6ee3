/*
 * A platform DialogFragment that inflates its own layout in onCreateView, fills three text views
 * from the argument Bundle, and routes both clickable views to one onClick. The activity stored in
 * onAttach is the inflation context, so onCreateView depends on onAttach having run first, which
 * the fragment lifecycle ensures. Every click ends in dismissAllowingStateLoss, and only the
 * convert button opens the withdrawal page before that. show is overridden to swallow the
 * state-loss exception.
 */
package com.bridario.lib_common.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridario.lib_common.R;
import com.bridario.lib_common.http.PageConfig;
import com.bridario.lib_common.util.ActivityUtil;

/**
 * New-user cash dialog. Arguments: title, coins (the amount text) and content (the button text).
 * The button opens the red-bag withdrawal page; the close icon only closes.
 */
public class ConvertDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used as the inflater context. It stays null until the fragment is
     * attached.
     */
    private Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_dialog_convert, container, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCoins = view.findViewById(R.id.tv_coins_num);
        TextView tvConvert = view.findViewById(R.id.tv_convert);
        // Without arguments the texts keep what the layout declares. A missing key yields null,
        // which clears that text view.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tvTitle.setText(bundle.getString("title"));
            tvCoins.setText(bundle.getString("coins"));
            tvConvert.setText(bundle.getString("content"));
        }
        tvConvert.setOnClickListener(this);
        view.findViewById(R.id.iv_dismiss).setOnClickListener(this);
        // A transparent window background replaces the default dialog frame, so only the inflated
        // layout is drawn.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_convert) {
            // The path is PageConfig.RIGHT_MY_WITHDRAW with ?withdrawaltype=redBagAmount appended,
            // which selects the red-bag withdrawal type.
            ActivityUtil.toMyWithdrawalActivity(PageConfig.RIGHT_MY_WITHDRAW + "?withdrawaltype=redBagAmount");
        }
        // Both views reach this line. The state-loss variant avoids an exception when the click
        // lands after the host saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing after the host saved its state throws; the dialog is then simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }
    }
}
