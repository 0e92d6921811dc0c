package com.zenlador.shunbian.mvp.view.activity.publicui.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.zenlador.shunbian.R;
import com.zenlador.shunbian.mvp.view.activity.BaseActivity_ViewBinding;
import com.zenlador.shunbian.view.XRecyclerView;

public class ExhibitionListActivity_ViewBinding<T extends ExhibitionListActivity> extends BaseActivity_ViewBinding<T> {
    public ExhibitionListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // The "Required" lookup takes a description of the field, which is used in its error
        // message if the id is not in the layout.
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
        target.llDataNothing = Utils.findRequiredViewAsType(source, R.id.ll_data_nothing, "field 'llDataNothing'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local so its fields can still be cleared after super.unbind()
        // has run.
        T target = this.target;
        super.unbind();

        target.recyclerViewList = null;
        target.llDataNothing = null;
    }
}
