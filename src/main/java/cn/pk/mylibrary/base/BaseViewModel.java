package cn.pk.mylibrary.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * Base of the screens' view models; the screen bases create them with the (Application) constructor.
 */
public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(Application application) {
        super(application);
    }
}
