package com.zendaren.rights;

import com.bridario.lib_common.base.BaseActivity;

/**
 * Base of ThirdMainActivity: the plain lib_common screen base (AlertAdUtil takes it as a BaseActivity).
 */
public abstract class Hilt_ThirdMainActivity extends BaseActivity {
}
