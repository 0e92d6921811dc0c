/*
 * Butter Knife binding that first runs the BaseH5Activity binding, then finds ll_content as a
 * FrameLayout and stores it in llContent. unbind lets the parent unbind first, then nulls
 * llContent.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseH5Activity_ViewBinding;

public class JS2AndroidWebViewActivity_ViewBinding<T extends JS2AndroidWebViewActivity>
		extends BaseH5Activity_ViewBinding<T> {
	@UiThread
	public JS2AndroidWebViewActivity_ViewBinding(T target, View source) {
		super(target, source);

		target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content,
				"field 'llContent'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		// Kept in a local before super.unbind() so the target is still reachable if the parent
		// clears its own reference.
		T target = this.target;

		super.unbind();

		target.llContent = null;
	}
}
