/*
 * Butter Knife binding for RyanScanActivity. It finds errorHint and scannerView, and routes clicks
 * on left_layout and tv_right to the activity's onClick through DebouncingOnClickListener. Both
 * clicked views are kept in fields so unbind can remove their listeners.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui.normal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.mylhyl.zxing.scanner.ScannerView;

public class RyanScanActivity_ViewBinding<T extends RyanScanActivity> implements Unbinder {
	protected T target;

	private View leftLayoutView;

	private View tvRightView;

	@UiThread
	public RyanScanActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.errorHint = Utils.findRequiredViewAsType(source, R.id.error_hint, "field 'errorHint'", TextView.class);
		target.scannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'scannerView'", ScannerView.class);
		view = Utils.findRequiredView(source, R.id.left_layout, "method 'onClick'");
		leftLayoutView = view;
		// DebouncingOnClickListener ignores a click that arrives before the previous click has
		// been handled. A quick double tap therefore cannot, for example, open the image picker
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
		tvRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.errorHint = null;
		target.scannerView = null;

		// Listeners are removed before the view references are dropped, so the views no longer
		// call into the activity.
		leftLayoutView.setOnClickListener(null);
		leftLayoutView = null;
		tvRightView.setOnClickListener(null);
		tvRightView = null;

		this.target = null;
	}
}
