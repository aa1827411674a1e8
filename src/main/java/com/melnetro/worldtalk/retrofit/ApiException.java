/*
 * Checked exception that carries a numeric code and error text, both of which the setters can
 * change; the implicit Exception() call leaves getMessage null, so the text is only in
 * getErrorMessage.
 */
package com.melnetro.worldtalk.retrofit;

public class ApiException extends Exception {

    private int code;
    private String errorMessage;


    public ApiException(int code,String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
