/*
 * Binds Fragment_Mine_Invitation's five view fields and sends clicks on three views, retry,
 * my-invitation and share, to the fragment's single onClick(View). Each listener passes the
 * clicked view along as p0. unbind nulls the fields, detaches the three listeners and clears
 * target, after which a further unbind throws.
 */
package com.android.paipaiguoji.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class Fragment_Mine_Invitation_ViewBinding<T extends Fragment_Mine_Invitation> implements Unbinder {

    protected T target;

    /**
     * The three clicked views are kept only so that unbind can detach their listeners.
     */
    private View clickResetnetworkRefresh;
    private View tvMyInvitation;
    private View tvShare;

    public Fragment_Mine_Invitation_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        target.content = finder.findRequiredViewAsType(source, R.id.invitation_content, "field 'content'", TextView.class);
        // view is reused for each clickable lookup, and the matching field keeps the reference
        // once view moves on.
        view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
        clickResetnetworkRefresh = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_invitation, "method 'onClick'");
        tvMyInvitation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        tvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on
        // listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clickResetnetwork = null;
        target.progress = null;
        target.noDataTv = null;
        target.noData = null;
        target.content = null;

        clickResetnetworkRefresh.setOnClickListener(null);
        clickResetnetworkRefresh = null;
        tvMyInvitation.setOnClickListener(null);
        tvMyInvitation = null;
        tvShare.setOnClickListener(null);
        tvShare = null;
        this.target = null;
    }
}
