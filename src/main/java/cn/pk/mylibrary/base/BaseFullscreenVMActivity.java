/*
 * Overrides the window set-up hook that BaseVMActivity runs before setting content, so the layout
 * extends under a transparent status bar.
 */
package cn.pk.mylibrary.base;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

/**
 * BaseVMActivity drawn full screen: the content lies under a transparent status bar.
 */
public abstract class BaseFullscreenVMActivity<VM extends ViewModel, VB extends ViewBinding> extends BaseVMActivity<VM, VB> {

    @Override
    protected void initWindow() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all system UI flags, so flags added later, such as by
        // changeStatusBarTextImgColor, must come after this; onCreate runs it first.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
