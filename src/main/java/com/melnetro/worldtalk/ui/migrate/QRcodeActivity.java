/*
 * Shows the sending side's pairing screen. With intent extra "type" equal to 1, it logs out of the
 * IM session, shows a QR code holding a JSON WifiData built from the device's Wi-Fi state, and
 * starts a FileSenderThread for the file named by the "path" extra. Any other type, including the
 * default of 2, only sets the layout.
 */
package com.melnetro.worldtalk.ui.migrate;

import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;
import com.melnetro.worldtalk.app.MyApp;
import com.melnetro.worldtalk.data.WifiData;
import com.melnetro.worldtalk.huawei.R;
import com.melnetro.worldtalk.service.FileSenderThread;
import com.melnetro.worldtalk.ui.BaseActivity;

import app.util.ContextUtils;
import app.util.ImManager;

import java.io.File;

public class QRcodeActivity extends BaseActivity{
    private ImageView qrImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // A missing extra falls back to 2, which skips the QR code and the sender thread.
        int type=getIntent().getIntExtra("type",2);
        if (type==1){
            ImManager.logout();
            qrImage= findViewById(R.id.zxingImage);
            // 600 is the size passed to the QR generator.
            qrImage.setImageBitmap(CodeUtils.createQRCode(buildWifiJson(),600));
            FileSenderThread fileSenderThread=new FileSenderThread(new File(getIntent().getStringExtra("path")));
            fileSenderThread.start();
        }

    }

    private String buildWifiJson(){
        WifiData wifiData =new WifiData();
        wifiData.setVersion("118");
        WifiInfo wifiInfo =ContextUtils.getWifiInfo(this);
        // getIpAddress packs the first octet into the lowest byte, so 0x0101A8C0 becomes
        // 192.168.1.1. A value of 0 means no address and gives an empty string.
        int ip=wifiInfo.getIpAddress();
        String localIP="";
        if(ip==0){
            localIP="";
        }else{
            localIP=(ip & 0xFF)+"."+
                    ((ip >> 8 ) & 0xFF)+"."+
                    ((ip >> 16 ) & 0xFF)+"."+
                    ( ip >> 24 & 0xFF) ;
        }
        wifiData.setIp(localIP);
        // The wifiName field receives the name of the supplicant state enum.
        wifiData.setWifiName(wifiInfo.getSupplicantState().name());
        wifiData.setSdkVersion(getIntent().getStringExtra("sdk_version"));
        return MyApp.getInstance().getGson().toJson(wifiData);
    }

}
