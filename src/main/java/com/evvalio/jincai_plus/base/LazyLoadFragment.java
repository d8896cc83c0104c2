package com.evvalio.jincai_plus.base;

/**
 * Fragment that loads its data late: lazyLoad() runs once per view, the first time the fragment
 * is resumed and visible to the user (a pager page is visible once it is the current page).
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isLoaded;

    protected abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!isLoaded && isResumed() && getUserVisibleHint() && getView() != null) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
