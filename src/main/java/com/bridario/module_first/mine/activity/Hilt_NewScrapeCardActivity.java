package com.bridario.module_first.mine.activity;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.bridario.module_first.databinding.ActivityNewScrapeCardBinding;
import com.bridario.module_first.mine.vm.ScrapeCardViewModel;

/**
 * Base of NewScrapeCardActivity (the class Hilt's Gradle plugin would put in its place).
 */
public abstract class Hilt_NewScrapeCardActivity extends BaseLoadViewModelActivity<ScrapeCardViewModel, ActivityNewScrapeCardBinding> {
}
