/*
 * Has a single method, so a lambda can stand in for it.
 */
package app.bid.adapter;

import android.view.View;

/** Receives a tap on a row of the add-bid suggestion popup: the view and its position. */
public interface OnItemActionListener {
    void onItemClick(View view, int position);
}
