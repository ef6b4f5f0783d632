/*
 * Base screen that inflates getLayoutResource() and, once the view exists, runs initPresenter,
 * initViewsKotlin and requestData in that order. That order lets the views use the presenter and
 * lets data requests find the views ready. It also holds the presenter and the toolbar title that
 * MainActivity reads on back-stack changes, and it detaches a BasePresenter's view in
 * onDestroyView.
 */
package bramerex.ru.fitnesskit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bramerex.ru.fitnesskit.app.FragmentNavigator;

/**
 * A screen of MainActivity: inflates its layout, then gets its presenter, its views and its data.
 */
public abstract class BaseFragment<P> extends BaseUiFragment {
    private P presenter;
    /**
     * Starts empty rather than null, so MainActivity shows an empty title unless a subclass sets
     * one; setting null makes it fall back to app_name.
     */
    private String toolbarTitle = "";

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        // Before attach, getActivity() is null, so only the field is set, and MainActivity picks
        // it up on the next back-stack change.
        if (getActivity() != null) {
            getActivity().setTitle(toolbarTitle);
        }
    }

    public FragmentNavigator getFragmentNavigator() {
        // Gives null before attach, and the cast fails if the host does not implement
        // FragmentNavigator.
        return (FragmentNavigator) getActivity();
    }

    protected abstract int getLayoutResource();

    protected abstract void initPresenter();

    protected void requestData() {
    }

    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    protected void initViewsKotlin(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initViewsKotlin(view, savedInstanceState);
        requestData();
    }

    /**
     * Answers that arrive after the screen is left find no view; the next onViewCreated assembles a
     * new presenter with it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a BasePresenter is detached; any other presenter type keeps its view reference.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?, ?>) presenter).setView(null);
        }
    }
}
