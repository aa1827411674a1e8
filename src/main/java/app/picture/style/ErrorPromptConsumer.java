package app.picture.style;

import com.melnetro.worldtalk.retrofit.BaseResponse;

import e.b.a.e_2;
import io.reactivex.functions.Consumer;

class ErrorPromptConsumer implements Consumer<BaseResponse<e_2>> {
    final CallErrorManager owner;

    ErrorPromptConsumer(CallErrorManager manager) {
        owner = manager;
    }

    @Override
    public void accept(BaseResponse<e_2> jsonNodeBaseResponse) throws Exception {

        if(jsonNodeBaseResponse.getData()!=null){
            e_2 node = jsonNodeBaseResponse.getData().t("errorPrint");
            owner.showErrorDialog(node.z("title"),node.z("content"),node.z("prompt"));
        }
    }
}
