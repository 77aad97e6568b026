/*
 * Fragment counterpart of BaseVMActivity that reuses its static helpers for binding inflation,
 * type-argument lookup, view model creation, toasts and intents. The binding and model are built
 * in onCreateView, where initParms also runs, and initData runs in onViewCreated once that view
 * has been returned.
 */
package cn.pk.mylibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Fragment base: inflates VB and creates VM from the type arguments in onCreateView, calls
 * initParms(arguments) there and initData() once the view exists. Clicks go to widgetClick. The
 * progress spinner is the hosting BaseVMActivity's.
 */
public abstract class BaseVMFragment<VM extends ViewModel, VB extends ViewBinding> extends SupportFragment
        implements View.OnClickListener {

    public VB viewBinding;
    public VM viewModel;
    public Context mContext;

    public abstract void initParms(Bundle parms);

    public abstract void initData();

    public abstract void widgetClick(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until attach, and the start and toast helpers below read it, so they
        // need an attached fragment.
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null container picks the binding's inflate(inflater, parent, false); a null one
        // picks the one-argument form.
        viewBinding = (VB) BaseVMActivity.inflate(BaseVMActivity.typeArgument(getClass(), ViewBinding.class), inflater, container);
        // The fragment is the store owner, so the model belongs to this fragment and is not shared
        // with the host activity's.
        viewModel = (VM) BaseVMActivity.newViewModel(this, requireActivity().getApplication(),
                BaseVMActivity.typeArgument(getClass(), ViewModel.class));
        // Unlike in the activity, parms is passed as is and is null when no arguments were set.
        initParms(getArguments());
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned the binding's root, so the views are ready.
        initData();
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

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(BaseVMActivity.intent(mContext, cls, bundle));
    }

    public void _startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showProgress() {
        Activity activity = getActivity();
        // A host that is not a BaseVMActivity, or no host while detached, makes this a no-op.
        if (activity instanceof BaseVMActivity) {
            ((BaseVMActivity<?, ?>) activity).showProgress();
        }
    }

    public void dismissProgress() {
        Activity activity = getActivity();
        if (activity instanceof BaseVMActivity) {
            ((BaseVMActivity<?, ?>) activity).dismissProgress();
        }
    }

    public void toast(String msg) {
        BaseVMActivity.toast(mContext, msg);
    }

    public void toasterr(String msg) {
        BaseVMActivity.toast(mContext, msg);
    }

    /** type 0: a notice, otherwise an error message. */
    public void showToast(int type, String msg) {
        if (type == 0) {
            toast(msg);
        } else {
            toasterr(msg);
        }
    }

    public void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    /** "" for null or empty, else s. */
    public String getEmptyString(String s) {
        return BaseVMActivity.emptyString(s);
    }

    /** Display text: "暂无" (none) for null or empty, else s. */
    public String getEmptyString1(String s) {
        return BaseVMActivity.emptyString1(s);
    }
}
