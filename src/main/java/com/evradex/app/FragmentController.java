/*
 * Keeps a stack of screen fragments inside a container fragment and drives that container's child
 * FragmentManager to push, pop, replace and reset screens. Each new ScreenFragment gets a Bundle
 * holding the screen class name and, when params are given, an id under which the params are
 * stored in the shared controller. The stack's top is the visible screen; the one below it is
 * paused and hidden rather than removed. Back navigation first closes an open dialog, then pops
 * the child back stack, and hands off to the parent controller once that back stack is empty.
 * Dialogs and UI-thread work go to the shared controller.
 */
package com.evradex.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.evradex.app.fragment.FragmentWrap;
import com.evradex.ui.dialog.Dialog;

import java.util.Stack;

public class FragmentController extends Controller implements FragmentWrap {

	// variable
	protected Stack<ScreenFragment> fragments = new Stack<ScreenFragment>();
	protected FragmentActivity fragmentActivity;
	protected int fragmentContainerId;
	protected Fragment containerFragment;

	/**
	 * Self reference handed to every ScreenFragment this controller creates.
	 */
	private FragmentController fragmentController = this;
	/**
	 * Captures the shared controller at construction; popScreen forwards to it when the child back
	 * stack has no entries left.
	 */
	private Controller parentController = sharedInstance;

	// static
	private static Bundle createArguments(String screenClassName,
			ScreenParams params) {
		// -1 means no params, and then the "params.id" key is left out; with null params the
		// Bundle holds only screenName and isUseFragment.
		int idParams = -1;

		if (params != null) {
			// The params object stays in the shared controller, and only its integer id travels in
			// the Bundle.
			idParams = sharedInstance.insertScreenParams(params);
		}

		// Bundle
		Bundle fragmentArgs = new Bundle();
		fragmentArgs.putString("screenName", screenClassName);
		if (idParams != -1) {
			fragmentArgs.putInt("params.id", idParams);
		}
		fragmentArgs.putBoolean("isUseFragment", true);
		return fragmentArgs;
	}

	public FragmentController(FragmentActivity fragmentActivity,
			int fragmentContainerId, Fragment containerFragment) {
		super();
		this.fragmentActivity = fragmentActivity;
		this.fragmentContainerId = fragmentContainerId;
		this.containerFragment = containerFragment;
	}

	@Override
	public Screen getCurrent() {
		return fragments.size() > 0 ? fragments.peek().getScreen() : null;
	}

	@Override
	public Activity getCurrentActivity() {
		return fragmentActivity;
	}

	@Override
	public Fragment getFragment() {
		return !fragments.isEmpty() ? fragments.peek() : null;
	}

	@Override
	public void hideDialog() {
		sharedInstance.hideDialog();
	}

	@Override
	public boolean isFragmentController() {
		return true;
	}

	@Override
	public void popScreen() {
		// dialog
		if (sharedInstance.currentDialog != null) {
			sharedInstance.hideDialog();
			return;
		}

		// fragment
		FragmentManager fragmentManager = containerFragment
				.getChildFragmentManager();
		int size = fragmentManager.getBackStackEntryCount();

		if (size > 0) {
			// The immediate pop removes the top fragment synchronously, before the previous one is
			// shown again, and the pop below keeps this stack in step.
			fragmentManager.popBackStackImmediate();
			ScreenFragment fragment = fragments.pop();

			if (!fragments.isEmpty()) {
				fragment = fragments.peek();
				// The new top was paused and hidden when the popped screen was pushed, so here it
				// is resumed and shown in a fresh transaction.
				fragment.onResume();
				FragmentTransaction transaction = fragmentManager
						.beginTransaction();
				transaction.show(fragment);
				transaction.commit();
			}
		} else {
			parentController.popScreen();
		}
	}

	@Override
	public void pushScreen(Class<?> screenClass, ScreenParams params,
			ScreenResultListener screenResultListener) {
		// By default the push records a back stack entry, so a later popScreen can undo it.
		pushScreen(screenClass, params, screenResultListener, false);
	}

	public void pushScreen(final Class<?> screenClass,
			final ScreenParams params,
			final ScreenResultListener screenResultListener,
			boolean isNoEntryBack) {
		// FragmentManager
		FragmentManager fragmentManager = containerFragment
				.getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Argument
		ScreenFragment fragment = new ScreenFragment();
		Bundle fragmentArgs = createArguments(screenClass.getName(), params);
		fragment.setArguments(fragmentArgs);
		fragment.setFragmentController(fragmentController);
		fragment.setScreenResultListener(screenResultListener);

		// Push!!
		transaction.add(fragmentContainerId, fragment);
		// With isNoEntryBack set, no back stack entry is recorded, so a back pop cannot take this
		// fragment off the child manager.
		if (!isNoEntryBack) {
			transaction.addToBackStack(null);
		}

		// The previous top is paused and hidden in the same transaction as the add, so only the
		// new screen is visible afterwards.
		if (!fragments.isEmpty()) {
			ScreenFragment prevFragment = fragments.peek();
			prevFragment.onPause();
			transaction.hide(prevFragment);
		}

		// commit is asynchronous, but the stack is updated at once, so getCurrent already returns
		// the new screen before the transaction has run.
		transaction.commit();
		fragments.push(fragment);
	}

	@Override
	public void replaceCurrentScreen(final Class<?> screenClass,
			ScreenParams params) {
		// FragmentManager
		FragmentManager fragmentManager = containerFragment
				.getChildFragmentManager();
		// With a single screen there is nothing below it to keep, so a full reset replaces it.
		if (fragments.size() == 1) {
			resetScreenStack(screenClass, params);
		} else {
			// The replaced screen's entry and stack slot are removed first, so the two-argument
			// push that follows sees the screen beneath it as the top.
			fragmentManager.popBackStack();
			fragments.pop();
			pushScreen(screenClass, params);
		}
	}

	@Override
	public void resetScreenStack(Class<?> screenClass, ScreenParams params) {
		FragmentManager fragmentManager = containerFragment
				.getChildFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// Argument
		ScreenFragment fragment = new ScreenFragment();
		// Unlike pushScreen, no result listener is attached to the reset screen.
		fragment.setFragmentController(fragmentController);
		Bundle fragmentArgs = createArguments(screenClass.getName(), params);
		fragment.setArguments(fragmentArgs);

		// Hide the previous screen
		if (!fragments.isEmpty()) {
			ScreenFragment prevFragment = fragments.peek();
			prevFragment.onPause();
			transaction.hide(prevFragment);
		}

		// Replace!!
		fragmentManager.popBackStack(null,
				FragmentManager.POP_BACK_STACK_INCLUSIVE);
		transaction.replace(fragmentContainerId, fragment);
		transaction.commit();

		// Reset the stack
		fragments.clear();
		fragments.push(fragment);
	}

	@Override
	public void runOnUiThread(Runnable r) {
		sharedInstance.runOnUiThread(r);
	}

	@Override
	public void showDialog(final Dialog dialog) {
		sharedInstance.showDialog(dialog);
	}
}
