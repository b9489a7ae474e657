/*
 * Debounced click handler that calls a(0) on the RecyclerView given at construction. It also
 * stores the User_BankManagerActivity reference.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.utils.czc_version10.DebouncedClickListener;

class ScrollToTopClickListener extends DebouncedClickListener {
    final User_BankManagerActivity activity;
    /**
     * Fixed at construction, so every click acts on this one RecyclerView instance.
     */
    final RecyclerView recyclerView;
    ScrollToTopClickListener(User_BankManagerActivity User_BankManagerActivity,RecyclerView recyclerView) {
        activity=User_BankManagerActivity;
        this.recyclerView=recyclerView;
    }
    @Override
    protected void onDebouncedClick(View v) {
        recyclerView.a(0);
    }
};
