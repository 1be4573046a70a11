/*
 * Binds FindPwActivity's views: it finds each required view in source, stores it in the matching
 * target field, and for the back, send-code and submit views installs a debounced listener that
 * calls target.onClick. unbind clears the fields and those listeners; a second call throws because
 * target has been cleared.
 */
package com.android.paipaiguoji.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

public class FindPwActivity_ViewBinding<T extends FindPwActivity> implements Unbinder {
    protected T target;

    /**
     * Clickable views kept so unbind can remove their listeners after the target fields are
     * cleared.
     */
    private View backView;
    private View sendCodeView;
    private View registerView;

    public FindPwActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails when the layout lacks the id; the description text names the
        // field and method for that error.
        view = finder.findRequiredView(source, R.id.main_top_back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.main_top_back, "field 'back'", ImageView.class);
        backView = view;
        // The debounced listener passes the tapped view on, so target.onClick can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
        target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);

        view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
        target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
        target.ll_sign_pd_confirm = finder.findRequiredViewAsType(source, R.id.ll_sign_pd_confirm, "field 'll_sign_pd_confirm'", EditText.class);

        view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = finder.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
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
        // The target is cleared at the end of unbind, so reaching here means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.llSignPhone = null;
        target.llSignCode = null;
        target.llSignCodeSend = null;

        target.llSignPd = null;
        target.ll_sign_pd_confirm = null;
        target.register = null;

        // Removing the listeners means these views no longer hold anonymous listeners that refer
        // to the activity.
        backView.setOnClickListener(null);
        backView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;

        this.target = null;
    }
}
