/*
 * Caches a row's two text views so that recycled list rows skip repeated findViewById lookups.
 */
package com.dallalio;

import android.widget.TextView;

final class ArrayItemHolder {
    TextView nameView;
    TextView headerView;
}
