/*
 * Connects AccountManagerActivity's list and load indicator fields to views in its window and
 * clears them on unbind. ButterKnife.bind(this) in initView creates this binding after
 * setContentView, so both ids already exist when the lookups run.
 */
package com.dravoro.partner.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravoro.partner.R;
import com.dravoro.partner.view.LoadIndicatorView;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  private AccountManagerActivity target;

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagerActivity_ViewBinding(AccountManagerActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadIndicator = Utils.findRequiredViewAsType(source, R.id.load_indicator, "field 'mLoadIndicator'", LoadIndicatorView.class);
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    // Clearing target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadIndicator = null;
  }
}
