/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
 * serve. A small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.layout.api;

/** The layout handed to the refresh and load-more listeners (implemented by SmartRefreshLayout). */
public interface RefreshLayout {
}
