package cn.pk.mylibrary.viewmodel;

import android.app.Application;

import cn.pk.mylibrary.base.BaseViewModel;

/**
 * Type argument for screens that have no view model of their own.
 */
public class NoViewModel extends BaseViewModel {

    public NoViewModel(Application application) {
        super(application);
    }
}
