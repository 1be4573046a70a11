/*
 * Finds FindItemDetailActivity's progress panel by id and stores it in the activity. unbind()
 * nulls the panel and the target, so a second call throws.
 */
package com.android.paipaiguoji.activity.mine;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.paipaiguoji.R;

/**
 * Binds FindItemDetailActivity's views by id; unbind() clears them again.
 */
public class FindItemDetailActivity_ViewBinding<T extends FindItemDetailActivity> implements Unbinder {
  protected T target;

  public FindItemDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // This lookup is required: the binding fails with an error naming 'progress' unless the layout
    // has a RelativeLayout with that id.
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;

    this.target = null;
  }
}
