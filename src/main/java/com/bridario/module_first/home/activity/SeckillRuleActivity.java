/*
 * Shows a rules page whose body text and title come from the "rule_content" and "title" intent
 * extras that SeckillActivity fills; initData has nothing to load.
 */
package com.bridario.module_first.home.activity;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bridario.lib_common.base.MyActivity;
import com.bridario.module_first.R;
import com.bridario.module_first.R2;

public class SeckillRuleActivity extends MyActivity {
    @BindView(R2.id.tv_rules)
    AppCompatTextView tvRules;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seckill_rule;
    }

    @Override
    protected void initView() {
        tvRules.setText(getIntent().getStringExtra("rule_content"));
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {

    }
}
