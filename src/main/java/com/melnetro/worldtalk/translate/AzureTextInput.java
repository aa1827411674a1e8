/*
 * Holds one text item of the JSON request body built by AzureTranslateUtils.createRequestBody.
 */
package com.melnetro.worldtalk.translate;

public class AzureTextInput {

    private String Text;

    public AzureTextInput(String text) {
        Text = text;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }
}
