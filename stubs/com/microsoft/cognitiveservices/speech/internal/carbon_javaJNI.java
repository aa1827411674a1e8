// Stand-in for the Azure Speech SDK internal SWIG layer (com.microsoft.cognitiveservices.speech.internal, native, not served): the native calls; no native library here, every call answers a null (0) handle.
package com.microsoft.cognitiveservices.speech.internal;

/**
 * Every method here returns 0 or does nothing, unlike the Azure SDK, where these are native JNI
 * calls returning live handles.
 */
public class carbon_javaJNI {

  public static long SpeechBotConnector_FromConfig__SWIG_0(long config, BotConnectorConfig jconfig, long audio, AudioConfig jaudio) {
    return 0;
  }

  public static long SpeechBotConnector_FromConfig__SWIG_1(long config, BotConnectorConfig jconfig) {
    return 0;
  }

  public static long SpeechBotConnector_ConnectAsync(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_DisconnectAsync(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_ListenOnceAsync(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_SendActivityAsync(long self, SpeechBotConnector jself, long activity, BotConnectorActivity jactivity) {
    return 0;
  }

  public static long SpeechBotConnector_StartKeywordRecognitionAsync(long self, SpeechBotConnector jself, long model, KeywordRecognitionModel jmodel) {
    return 0;
  }

  public static long SpeechBotConnector_StopKeywordRecognitionAsync(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static void delete_SpeechBotConnector(long self) {
  }

  public static long SpeechBotConnector_ActivityReceived_get(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_Canceled_get(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_Recognized_get(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_Recognizing_get(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_SessionStarted_get(long self, SpeechBotConnector jself) {
    return 0;
  }

  public static long SpeechBotConnector_SessionStopped_get(long self, SpeechBotConnector jself) {
    return 0;
  }
}
