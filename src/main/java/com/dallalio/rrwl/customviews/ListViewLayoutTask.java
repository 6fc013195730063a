/*
 * Runnable that, when run, asks the HorizontalListView given to its constructor to redo its
 * layout.
 */
package com.dallalio.rrwl.customviews;

class ListViewLayoutTask implements Runnable {

    ListViewLayoutTask(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        this.listView.requestLayout();
    }

    final HorizontalListView listView;
}
