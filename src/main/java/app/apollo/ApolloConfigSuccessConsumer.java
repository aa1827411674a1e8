package app.apollo;

import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.retrofit.BaseResponse;

import app.util.PrefsUtil;

import e.b.a.e_2;

import io.reactivex.functions.Consumer;

class ApolloConfigSuccessConsumer implements Consumer<BaseResponse<e_2>> {
    final FuncSwitchManager manager;

    ApolloConfigSuccessConsumer(FuncSwitchManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(BaseResponse<e_2> response) throws Exception {
        // Switch data is persisted only when present. handleSwitchList is still called even when
        // the data is null.
        if (response.getData() != null){
            PrefsUtil.put(MyApp.getInstance(), FuncSwitchManager.switchLocalKey, response.getData().b());
        }
        manager.handleSwitchList(response.getData());
    }
}
