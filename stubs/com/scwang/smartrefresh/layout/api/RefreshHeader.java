/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
 * serve. A small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header shown above the content while a refresh runs. */
public interface RefreshHeader {

    View getView();
}
