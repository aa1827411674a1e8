/*
 * Holds the outcome of a login request: a result code and message, operator type, access and auth
 * codes, trace id, mobile number, an expiry value and a timestamp. Each field has a getter and
 * setter, and toString prints all of them.
 */
package cc.quicklogin.sdk.open;

public class LoginInfo {
    /**
     * A fresh instance has 0 for the numeric fields and null for the strings until the setters
     * run.
     */
    private int resultCode;

    private String msg;

    private String operatorType;

    private String accessCode;

    private String traceId;

    private String mobile;

    private String authCode;

    private int expiredTime;

    private long timestamp;

    public String getAccessCode() {
        return accessCode;
    }

    /**
     * None of the setters validate input, so null, empty or negative values are stored exactly as
     * given.
     */
    public void setExpiredTime(int expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public int getExpiredTime() {
        return expiredTime;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getOperatorType() {
        return this.operatorType;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTraceId() {
        return this.traceId;
    }

    /**
     * The output is labelled LoginInfo, the class name, so search logs for that name.
     */
    @Override
    public String toString() {
        // Every field appears in the output, including mobile and both codes. A null string prints
        // inside its quotes, for example msg='null'.
        return "LoginInfo{" +
                "resultCode=" + resultCode +
                ", msg='" + msg + '\'' +
                ", operatorType='" + operatorType + '\'' +
                ", accessCode='" + accessCode + '\'' +
                ", traceId='" + traceId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", authCode='" + authCode + '\'' +
                ", expiredTime=" + expiredTime +
                ", timestamp=" + timestamp +
                '}';
    }
}
