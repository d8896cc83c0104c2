/*
 * Builds every fragment's view as one shared frame that holds the loading, error and empty panels,
 * with the subclass page slotted in, and then binds ButterKnife over the whole root. setPageState
 * switches between those panels and the page. A LoadingDialog created on first use backs the
 * progress calls of BaseView, and the retry button forwards to whatever ReloadInterface is set at
 * click time. onDestroyView dismisses the dialog, unbinds and drops the view references, so the
 * next onCreateView starts fresh.
 */
package com.evvalio.jincai_plus.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.LoadingDialog;
import com.evvalio.jincai_plus.utils.ToastUtil;

/**
 * Base of the fragments. The view is the layout of setContentViewLayoutID() inside the base state
 * frame (loading, error with the retry button base_btn, empty); it is bound and then initView() is
 * called. Subclasses create the component, inject and register with EventBus themselves.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * 重新加载 button of the error state.
     */
    protected TextView base_btn;

    /**
     * Stays null when setContentViewLayoutID returns 0, so only the state panels exist;
     * setPageState checks for that.
     */
    private View contentView;
    private View ll_base_loading;
    private View ll_base_error;
    private View ll_base_empty;

    /**
     * Set in onCreateView and released in onDestroyView, so it is null outside that span.
     */
    private Unbinder unbinder;
    /**
     * Created by the first showProgressDialog and reused by later calls on this fragment.
     */
    private LoadingDialog dialog;
    /**
     * May be set before or after the view exists, because the click listener reads the field only
     * when the button is tapped.
     */
    private ReloadInterface reloadInterface;

    protected abstract int setContentViewLayoutID();

    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base, container, false);
        FrameLayout fl_base_content = root.findViewById(R.id.fl_base_content);
        ll_base_loading = root.findViewById(R.id.ll_base_loading);
        ll_base_error = root.findViewById(R.id.ll_base_error);
        ll_base_empty = root.findViewById(R.id.ll_base_empty);
        base_btn = root.findViewById(R.id.base_btn);
        // Returning 0 here means the fragment has no page of its own.
        int layoutId = setContentViewLayoutID();
        if (layoutId != 0) {
            contentView = inflater.inflate(layoutId, fl_base_content, false);
            // Index 0 puts the page before any children fl_base_content already has, so in a
            // FrameLayout those children draw over it.
            fl_base_content.addView(contentView, 0);
        }
        base_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadInterface != null) {
                    reloadInterface.reloadClickListener();
                }
            }
        });
        // Binding comes after the page is added, so the subclass's ButterKnife fields can resolve
        // to views in its own layout; initView runs after that and can use them.
        unbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void showMessage(String tc) {
        // Null or empty text shows no toast, and neither does a call while detached.
        if (getActivity() != null && !TextUtils.isEmpty(tc)) {
            ToastUtil.getInstance(getActivity(), tc).show();
        }
    }

    @Override
    public void showProgressDialog() {
        // Skips showing while detached or while the activity is finishing, when a dialog would
        // have no usable window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(getActivity());
        }
        // Repeated calls while the dialog is up keep a single dialog on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * LOADING, ERROR and EMPTY cover the page with their view; NORMAL shows the page again. Does
     * nothing while the fragment has no view.
     */
    @Override
    public void setPageState(PageState pageState) {
        if (ll_base_loading == null || pageState == null) {
            return;
        }
        if (contentView != null) {
            // For example, ERROR hides the page and shows only ll_base_error, while NORMAL shows
            // the page and hides all three panels.
            contentView.setVisibility(pageState == PageState.NORMAL ? View.VISIBLE : View.GONE);
        }
        ll_base_loading.setVisibility(pageState == PageState.LOADING ? View.VISIBLE : View.GONE);
        ll_base_error.setVisibility(pageState == PageState.ERROR ? View.VISIBLE : View.GONE);
        ll_base_empty.setVisibility(pageState == PageState.EMPTY ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the retry button of the error state.
     */
    public void setReloadInterface(ReloadInterface reloadInterface) {
        this.reloadInterface = reloadInterface;
    }

    public interface ReloadInterface {
        void reloadClickListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog from outliving this fragment's view.
        hideProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // With these cleared, setPageState returns at its null check until onCreateView runs
        // again.
        contentView = null;
        ll_base_loading = null;
        ll_base_error = null;
        ll_base_empty = null;
    }
}
