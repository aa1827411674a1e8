// Stand-in for the Azure Speech SDK internal SWIG layer (com.microsoft.cognitiveservices.speech.internal, native, not served): handle wrapper; no native object exists here, so the handle is 0.
package com.microsoft.cognitiveservices.speech.internal;

public class KeywordRecognitionModel {
  private transient long swigCPtr;

  protected KeywordRecognitionModel(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }

  protected static long getCPtr(KeywordRecognitionModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
