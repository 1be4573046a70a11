/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout): called when the content is pulled up far enough. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
