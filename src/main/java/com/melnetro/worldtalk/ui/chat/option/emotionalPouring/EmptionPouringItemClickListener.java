package com.melnetro.worldtalk.ui.chat.option.emotionalPouring;

import android.view.View;

import e.e.a.a.a.l_2;

class EmptionPouringItemClickListener implements l_2.OnItemClickListener {
    final EmptionPouringOptionActivity activity;

    EmptionPouringItemClickListener(EmptionPouringOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(l_2 adapter, View view, int position) {
        activity.beans.get(activity.selectIndex).selected = false;
        activity.beans.get(position).selected = true;
        activity.adapter.notifyDataSetChanged();
        activity.selectIndex = position;
    }
}
