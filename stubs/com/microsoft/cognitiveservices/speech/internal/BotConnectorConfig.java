// Stand-in for the Azure Speech SDK internal SWIG layer (com.microsoft.cognitiveservices.speech.internal, native, not served): handle wrapper; no native object exists here, so the handle is 0.
package com.microsoft.cognitiveservices.speech.internal;

public class BotConnectorConfig {
  private transient long swigCPtr;

  protected BotConnectorConfig(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(BotConnectorConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
