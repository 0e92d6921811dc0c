/*
 * Finds each child view of a MyHolder row by resource id inside the given root view and stores it
 * in the matching holder field; unbind later nulls those same fields. The constructor must run
 * before any field is read. unbind may be called only once, because it nulls target and a second
 * call throws.
 */
package com.zenlador.shunbian.mvp.view.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class FacetofaceLogsAdapter$MyHolder_ViewBinding<T extends FacetofaceLogsAdapter.MyHolder>
	implements Unbinder
{
	/**
	 * The holder whose fields were filled; it is set to null on unbind so that a repeated unbind
	 * can be detected.
	 */
	protected T target;

	/**
	 * Each lookup is required: findRequiredViewAsType throws if the id is missing under view or
	 * the view has a different class, and the quoted field name is used in that error.
	 */
	public FacetofaceLogsAdapter$MyHolder_ViewBinding(T t, View view)
	{
		this.target = t;
		t.ivHeadimg = Utils.findRequiredViewAsType(view, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
		t.tvUsername = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
		t.auth = Utils.findRequiredViewAsType(view, R.id.auth, "field 'auth'", ImageView.class);
		t.tvCategory = Utils.findRequiredViewAsType(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
		t.itype = Utils.findRequiredViewAsType(view, R.id.itype, "field 'itype'", TextView.class);
		t.ivMore = Utils.findRequiredViewAsType(view, R.id.iv_more, "field 'ivMore'", FrameLayout.class);
		t.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
		t.llFaceBtn = Utils.findRequiredViewAsType(view, R.id.ll_face_btn, "field 'llFaceBtn'", LinearLayout.class);
		t.ivItemTop = Utils.findRequiredViewAsType(view, R.id.iv_item_top, "field 'ivItemTop'", ImageView.class);
		t.view = Utils.findRequiredViewAsType(view, R.id.view, "field 'view'", FrameLayout.class);
		t.tvWhenLong = Utils.findRequiredViewAsType(view, R.id.tv_when_long, "field 'tvWhenLong'", TextView.class);
		t.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
		t.energy = Utils.findRequiredViewAsType(view, R.id.energy, "field 'energy'", TextView.class);
		t.tvCtype = Utils.findRequiredViewAsType(view, R.id.tv_ctype, "field 'tvCtype'", TextView.class);
		t.tvHasread = Utils.findRequiredViewAsType(view, R.id.tv_hasread, "field 'tvHasread'", TextView.class);
	}

	@Override
	public void unbind()
	{
		T t = this.target;
		// Guards against a second unbind, since target is cleared below.
		if (t == null)
			throw new IllegalStateException("Bindings already cleared.");
		t.ivHeadimg = null;
		t.tvUsername = null;
		t.auth = null;
		t.tvCategory = null;
		t.itype = null;
		t.ivMore = null;
		t.tvContent = null;
		t.llFaceBtn = null;
		t.ivItemTop = null;
		t.view = null;
		t.tvWhenLong = null;
		t.tvTime = null;
		t.energy = null;
		t.tvCtype = null;
		t.tvHasread = null;
		// Cleared last, after every field, so that a later unbind call fails instead of running
		// again.
		this.target = null;
	}
}
