/*
 * Hosts one tab's stack of screens inside a full-size FrameLayout. The caller must call setViewId
 * and setInfo before the view is created. When the view exists, onViewCreated asks the
 * FragmentController to push the first screen. Only the id field is read while building the
 * layout; the other fields are read only when the first screen is pushed.
 */
package com.evradex.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evradex.app.FragmentController;
import com.evradex.app.ScreenParams;

public class BaseStackFragment extends Fragment {

    /**
     * The id given to the root FrameLayout; TabManager passes the same tab id here and to the
     * FragmentController, so the layout and the controller share one id. It stays 0 if setViewId
     * is never called.
     */
    protected int id;

    FragmentController controller;

    private Class<?> screenClass;

    private ScreenParams screenParams;

    /**
     * Pushes nothing unless setInfo supplied both a controller and a screen class. Fields are not
     * saved in a Bundle, so a copy re-created by the fragment manager with the default constructor
     * has null here and shows no screen.
     */
    public void initializeContent() {
        if (controller != null && screenClass != null) {
            controller
                    .pushScreen(screenClass, screenParams, null, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        FrameLayout fl = new FrameLayout(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        fl.setLayoutParams(params);
        fl.setId(id);

        return fl;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned the FrameLayout carrying the id, so the screen is
        // pushed only once that layout exists.
        initializeContent();
    }

    public BaseStackFragment setInfo(FragmentController controller,
            Class<?> screenClass, ScreenParams screenParams) {
        this.controller = controller;
        this.screenClass = screenClass;
        this.screenParams = screenParams;
        return this;
    }

    public BaseStackFragment setViewId(int id) {
        this.id = id;
        return this;
    }

}
