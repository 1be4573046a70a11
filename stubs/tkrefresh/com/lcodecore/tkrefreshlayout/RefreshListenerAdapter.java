/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): what a TwinklingRefreshLayout
 * calls on a pull; override the ones wanted.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
