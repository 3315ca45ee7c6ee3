package com.zendaren.rights.mine.activity;

import com.bridario.lib_common.base.BaseLoadViewModelActivity;
import com.zendaren.rights.databinding.ActivityNewScrapeCardBinding;
import com.zendaren.rights.mine.vm.ScrapeCardViewModel;

/**
 * Base of NewScrapeCardActivity: the MVVM activity base with its view model and binding types.
 */
public abstract class Hilt_NewScrapeCardActivity extends BaseLoadViewModelActivity<ScrapeCardViewModel, ActivityNewScrapeCardBinding> {
}
