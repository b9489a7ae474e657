/*
 * Gives most rows of the bank list a negative bottom offset, so that the following row is laid out
 * overlapping them.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BankManagerItemDecoration extends RecyclerView.ItemDecoration{
    final User_BankManagerActivity activity;
    BankManagerItemDecoration(User_BankManagerActivity User_BankManagerActivity) {
        activity=User_BankManagerActivity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call resets outRect to zero, so rows that fail the check below keep no offset
        // at all.
        super.getItemOffsets(outRect, view, parent, state);
        // Overlap every item except the first and the last one
        if (parent.d(view) != 0 && parent.d(view) != activity.items.size() + activity.adapter.f() - 1) {
            // Take items.size() of 5 and adapter.f() returning 1: rows for which d() reports 0 or
            // 5 keep zero, and every other row pulls the next one up by 80 pixels.
            outRect.bottom = -80;
        }
    }
}
