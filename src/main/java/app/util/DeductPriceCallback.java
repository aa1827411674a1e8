/*
 * Callback for a price-deduction request. When the request succeeds, it sends the greeting through
 * the owning manager and then lowers the locally cached wallet total by one unit price.
 */
package app.util;

import com.melnetro.worldtalk.data.SayHiHistoryInfo;

import app.net.ApiCallback;

class DeductPriceCallback extends ApiCallback<String> {

  final String targetId;
  final String content;
  final String extra;
  final SayHiHistoryInfo historyInfo;
  final SayHiManager owner;

  DeductPriceCallback(SayHiManager owner, String targetId, String content, String extra, SayHiHistoryInfo historyInfo) {
    this.owner = owner;
    this.targetId = targetId;
    this.content = content;
    this.extra = extra;
    this.historyInfo = historyInfo;
  }

  @Override
  public void onSucceed(String s) {
    super.onSucceed(s);
    owner.sendByConfig(targetId, content, extra, historyInfo);
    // This adjusts only the local balance, without re-reading the wallet, and runs after
    // sendByConfig has returned.
    owner.walletInfo.totalPrice = owner.walletInfo.totalPrice - owner.productInfo.unitPrice;
  }

}
