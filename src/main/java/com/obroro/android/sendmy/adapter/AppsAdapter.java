/*
 * Adapts a list of App entries to ShareAppItem views for list widgets, while subclasses choose the
 * item layout and a ball size. getView inflates only when it gets no recycled view, and it runs
 * the setupShareAppItem hook once per new view. It then binds the icon and label on every call.
 */
package com.obroro.android.sendmy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ui.ShareAppItem;

import java.util.List;

public abstract class AppsAdapter extends BaseAdapter {

    private Context context;
    private List<App> items;

    public AppsAdapter(Context context, List<App> apps) {
        this.context = context;
        this.items = apps;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public App getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    abstract int getBallLayout();
    abstract int getBallSize();


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // The layout's root must be a ShareAppItem, since the view is cast to it below.
            view = LayoutInflater.from(context).inflate(getBallLayout(), null, false);
            view.setBackgroundResource(R.drawable.selector_share_app);

            setupShareAppItem((ShareAppItem) view);
        }

        App app = getItem(i);


        ((ShareAppItem) view).setAppImage(app.icon);
        ((ShareAppItem) view).setAppName(app.label);


        return view;
    }

    void setupShareAppItem(ShareAppItem v){

    }

    Context getContext() {
        return context;
    }

}
