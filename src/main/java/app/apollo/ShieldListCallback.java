/*
 * Handles the block-list reply: reads the "blackLists" array as ShieldInfo rows and replaces the
 * whole local ShieldInfo table with them.
 */
package app.apollo;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.greendao.gen.data.ShieldInfo;
import com.melnetro.worldtalk.retrofit.ResponseUtil;

import app.net.ApiCallback;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class ShieldListCallback extends ApiCallback<JSONObject> {
    @Override
    public void onFailed(int state, String message) {
        super.onFailed(state, message);
    }

    @Override
    public void onSucceed(JSONObject jsonNode) {
        super.onSucceed(jsonNode);
        ResponseUtil.getNextPage(jsonNode);
        // The table is always cleared before the insert, so the stored rows mirror exactly the
        // entries in this reply.
        List<ShieldInfo> shieldItems = ResponseUtil.getList(jsonNode, "blackLists", ShieldInfo.class);
        // 删除原有数据
        MyApp.getInstance().getDaoSession().getShieldInfoDao().deleteAll();
        // 添加新数据
        MyApp.getInstance().getDaoSession().getShieldInfoDao().insertInTx(shieldItems);
    }
}
