package melnetro.basecode.data;

/**
 * A Xiaomi account sign-in result: the account's uid.
 */
public class XiaoMiEventData {
    private String uid;

    public XiaoMiEventData() {
    }

    public XiaoMiEventData(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
