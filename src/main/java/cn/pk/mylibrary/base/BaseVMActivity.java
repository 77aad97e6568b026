/*
 * Base activity that builds its view binding and view model by reflection from the subclass's type
 * arguments, and runs a fixed start-up order in onCreate. Its static helpers at the end are shared
 * with BaseVMFragment for the same jobs. It also owns one reusable progress dialog, which hosted
 * fragments reach through showProgress and dismissProgress, and dismisses that dialog on destroy.
 */
package cn.pk.mylibrary.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.pk.mylibrary.R;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Screen base: inflates VB (its static inflate) and creates VM (through AndroidViewModelFactory) from
 * the type arguments, then runs initParms(extras, never null) → setContentView → doBusiness(this).
 * Clicks of views given setOnClickListener(this) go to widgetClick.
 */
public abstract class BaseVMActivity<VM extends ViewModel, VB extends ViewBinding> extends SupportActivity
        implements View.OnClickListener {

    public VB viewBinding;
    public VM viewModel;
    public Context mContext;
    private Dialog progress;

    public abstract void initParms(Bundle parms);

    public abstract void widgetClick(View v);

    public abstract void doBusiness(Context mContext);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the binding is inflated and the content set, so the window flags are in
        // place ahead of layout.
        initWindow();
        // A null parent picks the binding's one-argument static inflate. For a subclass declared
        // with ActivityMainBinding, typeArgument returns ActivityMainBinding.class.
        viewBinding = (VB) inflate(typeArgument(getClass(), ViewBinding.class), getLayoutInflater(), null);
        // ViewModelProvider keeps the model in this activity's ViewModelStore, so a recreated
        // activity gets the same instance back.
        viewModel = (VM) newViewModel(this, getApplication(), typeArgument(getClass(), ViewModel.class));
        Bundle extras = getIntent().getExtras();
        // Subclasses may read parms without a null check. It runs before setContentView, so the
        // binding's views exist but are not yet attached to the window.
        initParms(extras != null ? extras : new Bundle());
        setContentView(viewBinding.getRoot());
        doBusiness(this);
    }

    /** Window set-up before the content is set; the full-screen base draws under the status bar. */
    protected void initWindow() {
    }

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    public VB getViewBinding() {
        return viewBinding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public Context getMContext() {
        return mContext;
    }

    /** Status bar colour (a colour resource). */
    public void initStatusBar(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /** true: dark status-bar text and icons (for light backgrounds); false: light ones. */
    public void changeStatusBarTextImgColor(boolean dark) {
        View decor = getWindow().getDecorView();
        // Reads the current flags so the others, such as those set by the full-screen base, are
        // kept and only the light-status-bar bit changes.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(this, cls, bundle));
    }

    public void _startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void _startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(this, cls, bundle), requestCode);
    }

    public void _startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** A modal spinner; one at a time. */
    public void showProgress() {
        // Built once and reused, so repeated calls never stack dialogs.
        if (progress == null) {
            progress = new Dialog(this);
            progress.setContentView(R.layout.mylib_dialog_progress);
            progress.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Touches outside don't close it; the back key can still cancel it, because
            // setCancelable keeps its default.
            progress.setCanceledOnTouchOutside(false);
        }
        // A finishing activity is skipped, since showing a dialog on it can fail with a
        // window-token error.
        if (!progress.isShowing() && !isFinishing()) {
            progress.show();
        }
    }

    public void dismissProgress() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super so the dialog's window is not left attached to a destroyed
        // activity.
        dismissProgress();
        super.onDestroy();
    }

    public void toast(String msg) {
        toast(this, msg);
    }

    public void toasterr(String msg) {
        toast(this, msg);
    }

    /** type 0: a notice, otherwise an error message. */
    public void showToast(int type, String msg) {
        if (type == 0) {
            toast(msg);
        } else {
            toasterr(msg);
        }
    }

    /** Hides the soft keyboard of the focused view. */
    public void Hidekeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** true for a reply with code 0; otherwise its message is shown. */
    public boolean checkHttpCode(int code, String msg) {
        // For example, code 401 shows msg and returns false, while code 0 shows nothing and
        // returns true.
        if (code != 0) {
            toasterr(msg);
        }
        return code == 0;
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** "" for null or empty, else s. */
    public String getEmptyString(String s) {
        return emptyString(s);
    }

    /** Display text: "暂无" (none) for null or empty, else s. */
    public String getEmptyString1(String s) {
        return emptyString1(s);
    }

    static String emptyString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    static String emptyString1(String s) {
        return TextUtils.isEmpty(s) ? "暂无" : s;
    }

    static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /** The first type argument, up the class's generic superclasses, that is a subclass of bound. */
    static Class<?> typeArgument(Class<?> cls, Class<?> bound) {
        // Walks from the runtime class up the superclass chain, checking each class's generic
        // superclass. For MainActivity extends BaseVMActivity<MainVM, ActivityMainBinding>, the
        // bound ViewBinding skips MainVM and returns ActivityMainBinding.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                    // A type variable, as in a still-generic intermediate class, is not a Class,
                    // so the search moves on to the next superclass up.
                    if (a instanceof Class && bound.isAssignableFrom((Class<?>) a)) {
                        return (Class<?>) a;
                    }
                }
            }
        }
        // Reached when no level names a concrete class of the bound, for example a subclass
        // declared with raw types.
        throw new IllegalStateException(cls.getName() + " gives no " + bound.getSimpleName() + " type argument");
    }

    /** The binding's static inflate(LayoutInflater), or inflate(LayoutInflater, parent, false) for a parent. */
    static ViewBinding inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            // The static method is invoked with a null receiver. With a parent, attachToParent is
            // false, since the fragment manager adds the returned root itself.
            return (ViewBinding) (parent == null
                    ? bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater)
                    : bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false));
        } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so an error thrown inside the binding's inflate
            // surfaces as itself.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible inflate method is a set-up error and is reported as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static ViewModel newViewModel(androidx.lifecycle.ViewModelStoreOwner owner, android.app.Application app, Class<?> vmClass) {
        // The Android factory creates AndroidViewModel subclasses, such as BaseViewModel, through
        // their (Application) constructor, and plain ViewModels through their no-argument one.
        return new ViewModelProvider(owner, ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get((Class<? extends ViewModel>) vmClass);
    }
}
