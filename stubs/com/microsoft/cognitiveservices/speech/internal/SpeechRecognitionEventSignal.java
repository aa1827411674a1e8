// Stand-in for the Azure Speech SDK internal SWIG layer (com.microsoft.cognitiveservices.speech.internal, native, not served): handle wrapper; no native object exists here.
package com.microsoft.cognitiveservices.speech.internal;

public class SpeechRecognitionEventSignal {
  private transient long swigCPtr;

  protected SpeechRecognitionEventSignal(long cPtr, boolean cMemoryOwn) {
    swigCPtr = cPtr;
  }
}
