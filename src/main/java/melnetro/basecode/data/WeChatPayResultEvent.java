package melnetro.basecode.data;

/**
 * Result of a WeChat Pay request, posted on the EventBus: 0 paid, -1 failed, -2 cancelled (the
 * WeChat SDK's errCode).
 */
public class WeChatPayResultEvent {
    public int resultCode;

    public WeChatPayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }
}
