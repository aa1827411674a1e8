/*
 * Wraps the prices list and finds one PayDrillProductInfo in it by code. Each named getter passes
 * a fixed code string to getProductWithCode, which does the lookup.
 */
package com.melnetro.worldtalk.data;

import java.util.List;

public class PayDrillProductInfoWrapInfo {

    public List<PayDrillProductInfo> prices;

    public PayDrillProductInfo getExposureProduct(){
        return getProductWithCode("EXPOSUCE");
    }
    public PayDrillProductInfo getChatExposureProduct(){
        return getProductWithCode("CHAT_EXPOSUCE");
    }
    public PayDrillProductInfo getFreeChatProduct(){
        return getProductWithCode("CHAT_FREELY");
    }
    public PayDrillProductInfo getSayHiProduct(){
        return getProductWithCode("CHAT_DIA");
    }
    public PayDrillProductInfo getPhotoProduct(){
        return getProductWithCode("PRIVATE_PHOTO");
    }
    public PayDrillProductInfo getTranslateProduct(){
        return getProductWithCode("TRANSLATE");
    }
    /**
     * Scans the list in order and returns the first entry whose code matches, so with duplicate
     * codes the earlier one wins. A null prices list or no match gives null. code must be non-null
     * because equals is called on it.
     */
    public PayDrillProductInfo getProductWithCode(String code){
        if(prices == null) return null;
        for(PayDrillProductInfo product: prices){
            if(code.equals(product.code))
                return product;
        }
        return null;
    }
}
