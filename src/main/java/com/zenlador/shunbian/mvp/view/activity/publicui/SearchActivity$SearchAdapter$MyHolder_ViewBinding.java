/*
 * Binds the tag-name and parent-name TextViews of a search result row holder from the row view,
 * and clears them on unbind. It is a one-shot binding: unbind nulls the target, so a second call
 * throws IllegalStateException.
 */
package com.zenlador.shunbian.mvp.view.activity.publicui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlador.shunbian.R;

public class SearchActivity$SearchAdapter$MyHolder_ViewBinding<T extends SearchActivity.SearchAdapter.MyHolder> implements Unbinder {
    protected T target;

    public SearchActivity$SearchAdapter$MyHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tvTagName'", TextView.class);
        target.tvParentName = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'tvParentName'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, because the constructor always sets it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTagName = null;
        target.tvParentName = null;

        // Nulling the target here is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
