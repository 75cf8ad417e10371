/*
 * Shows a menu as a popup anchored to a view, with item icons forced visible. The constructor
 * registers the object as the menu's callback and as the popup's presenter callback, so item
 * selections reach the OnMenuItemClickListener and closing the popup reaches the
 * OnDismissListener. Callers add items through inflate or getMenu, set the listeners and then call
 * show.
 */
package com.fenrito.etrack.util;

import android.content.Context;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public class IconizedMenu implements MenuBuilder.Callback, MenuPresenter.Callback {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(MenuItem item);
	}

	public interface OnDismissListener {
		void onDismiss(IconizedMenu menu);
	}

	private Context mContext;
	private MenuBuilder mMenu;
	private View mAnchor;
	private MenuPopupHelper mPopup;

	private OnMenuItemClickListener mMenuItemClickListener;
	private OnDismissListener mDismissListener;

	public IconizedMenu(Context context, View anchor) {
		mContext = context;
		mMenu = new MenuBuilder(mContext);
		mMenu.setCallback(this);
		mAnchor = anchor;
		mPopup = new MenuPopupHelper(mContext, mMenu, mAnchor);
		mPopup.setPresenterCallback(this);
		// Makes the popup draw item icons, which this helper does not do unless told to.
		mPopup.setForceShowIcon(true);
	}

	public Menu getMenu() {
		return mMenu;
	}

	public MenuInflater getMenuInflater() {
		return new SupportMenuInflater(mContext);
	}

	public void inflate(int menuRes) {
		getMenuInflater().inflate(menuRes, mMenu);
	}

	public void show() {
		mPopup.show();
	}

	public void dismiss() {
		mPopup.dismiss();
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mMenuItemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		mDismissListener = listener;
	}

	@Override
	public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		// Without a listener, the selection is reported as not handled.
		if (mMenuItemClickListener != null)
			return mMenuItemClickListener.onMenuItemClick(item);
		else
			return false;
	}

	@Override
	public void onMenuModeChange(MenuBuilder menu) {
	}

	@Override
	public boolean onOpenSubMenu(MenuBuilder subMenu) {
		// A null submenu returns false; a submenu with no visible items returns true without
		// opening anything.
		if (subMenu == null)
			return false;
		if (!subMenu.hasVisibleItems())
			return true;
		// The submenu opens in its own popup on the same anchor, without forced icons or a
		// presenter callback.
		MenuPopupHelper subPopup = new MenuPopupHelper(mContext, subMenu, mAnchor);
		subPopup.show();
		return true;
	}

	@Override
	public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
		// Passes the whole IconizedMenu to the listener, whatever the value of allMenusAreClosing.
		if (mDismissListener != null)
			mDismissListener.onDismiss(this);
	}

	public void onCloseSubMenu(SubMenuBuilder subMenu) {
	}

}
