/*
 * Holds the settings for a speech recognition request. SpeechRecognizer serializes it with
 * fastjson, which reads the getters, so each property name becomes a JSON key. The string
 * constants are the values meant for the encoding field.
 */
package com.melnetro.worldtalk.speech.google;

/**
 * 录音文件相关信息
 *
 */

public class RecognitionConfig {

    /**
     * SpeechRecognizer uses this value together with a fixed 16000 sample rate.
     */
    public static final String ENCODING_UNSPECIFIED = "ENCODING_UNSPECIFIED";
    public static final String ENCODING_LINEAR16 = "LINEAR16";
    public static final String ENCODING_FLAC = "FLAC";
    public static final String ENCODING_MULAW = "MULAW";
    public static final String ENCODING_AMR = "AMR";  // narrowband
    public static final String ENCODING_AMR_WB = "AMR_WB"; // wideband
    public static final String ENCODING_OGG_OPUS = "OGG_OPUS";
    public static final String ENCODING_SPEEX_WITH_HEADER_BYTE = "SPEEX_WITH_HEADER_BYTE";

    /**
     * 编码
     **/
    private String encoding;
    /**
     * 一般设置为8000（电话），16000常用值,或44100 HZ
     **/
    private int sampleRateHertz;
    /**
     * 语言
     **/
    private String languageCode;
    /**
     * 识别的最大个数
     **/
    private int maxAlternatives;
    /**
     * 不雅言语过滤
     **/
    private boolean profanityFilter;

    /**
     * 指示服务器将单词偏移量（时间戳）包含在其中，则设置此值为true
     **/
    private boolean enableWordTimeOffsets;

    /**
     * Null until set; fastjson omits a null value from the JSON.
     */
    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    /**
     * Stays 0 if never set; SpeechRecognizer always sets 16000.
     */
    public int getSampleRateHertz() {
        return sampleRateHertz;
    }

    public void setSampleRateHertz(int sampleRateHertz) {
        this.sampleRateHertz = sampleRateHertz;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Not set by SpeechRecognizer, so it is sent as 0.
     */
    public int getMaxAlternatives() {
        return maxAlternatives;
    }

    public void setMaxAlternatives(int maxAlternatives) {
        this.maxAlternatives = maxAlternatives;
    }

    /**
     * Serialized under the key profanityFilter because the is prefix is dropped; false unless set.
     */
    public boolean isProfanityFilter() {
        return profanityFilter;
    }

    public void setProfanityFilter(boolean profanityFilter) {
        this.profanityFilter = profanityFilter;
    }

    /**
     * Also sent as false by SpeechRecognizer, which never sets it.
     */
    public boolean isEnableWordTimeOffsets() {
        return enableWordTimeOffsets;
    }

    public void setEnableWordTimeOffsets(boolean enableWordTimeOffsets) {
        this.enableWordTimeOffsets = enableWordTimeOffsets;
    }
}
