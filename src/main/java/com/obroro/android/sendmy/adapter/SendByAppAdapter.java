/*
 * Concrete AppsAdapter with the same item_share_app layout and ball_app_share pixel size, read
 * once in the constructor. Its setupShareAppItem override leaves each freshly inflated item
 * unchanged.
 */
package com.obroro.android.sendmy.adapter;

import android.content.Context;

import com.obroro.android.sendmy.App;
import com.obroro.android.sendmy.R;
import com.obroro.android.sendmy.ui.ShareAppItem;

import java.util.List;

public class SendByAppAdapter extends AppsAdapter {


    private int sizeBallPx;

    public SendByAppAdapter(Context context, List<App> apps) {
        super(context, apps);
        sizeBallPx = context.getResources().getDimensionPixelSize(R.dimen.ball_app_share);

    }

    @Override
    int getBallSize(){
        return sizeBallPx;
    }

    @Override
    int getBallLayout() {
        return R.layout.item_share_app;
    }

    @Override
    void setupShareAppItem(ShareAppItem v) {


    }





}
