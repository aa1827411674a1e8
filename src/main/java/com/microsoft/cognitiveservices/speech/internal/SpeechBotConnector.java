/*
 * Wraps a native bot connector held as a raw address. Static FromConfig calls create the native
 * object and return null when it cannot be made. Instance methods pass swigCPtr to native calls.
 * Connect, disconnect, listen, send and keyword start or stop return futures that own their native
 * results. The event getters wrap signals without owning them. delete frees the native object once
 * when owned and zeroes the address. After that, any method passes 0 to native code. finalize
 * calls delete, so an object dropped without delete is freed at collection time.
 */
package com.microsoft.cognitiveservices.speech.internal;

public class SpeechBotConnector {
  /**
   * The native object's address; 0 means none was created or it has already been deleted.
   */
  private transient long swigCPtr;
  /**
   * True only when this wrapper must free the native object; delete clears it before freeing.
   */
  private transient boolean swigCMemOwn;

  protected SpeechBotConnector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps a null wrapper to address 0, so callers can pass null straight through to native code.
   */
  protected static long getCPtr(SpeechBotConnector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Each argument is passed as its address plus its Java object. The object reference keeps it
   * reachable during the native call, so its finalizer cannot free it mid-call.
   */
  public static SpeechBotConnector FromConfig(BotConnectorConfig bot_connector_config, AudioConfig audio_config) {
    long cPtr = carbon_javaJNI.SpeechBotConnector_FromConfig__SWIG_0(BotConnectorConfig.getCPtr(bot_connector_config), bot_connector_config, AudioConfig.getCPtr(audio_config), audio_config);
    // A 0 address means native creation failed, so null is returned. A non-null result owns its
    // object, because true is passed.
    return (cPtr == 0) ? null : new SpeechBotConnector(cPtr, true);
  }

  public VoidFuture ConnectAsync() {
    // The true flag makes the future the owner of the native result, which is freed with the
    // future.
    return new VoidFuture(carbon_javaJNI.SpeechBotConnector_ConnectAsync(swigCPtr, this), true);
  }

  public VoidFuture DisconnectAsync() {
    return new VoidFuture(carbon_javaJNI.SpeechBotConnector_DisconnectAsync(swigCPtr, this), true);
  }

  public VoidFuture ListenOnceAsync() {
    return new VoidFuture(carbon_javaJNI.SpeechBotConnector_ListenOnceAsync(swigCPtr, this), true);
  }

  /**
   * This is the only operation here that returns a StringFuture, so its result carries text rather
   * than just completion.
   */
  public StringFuture SendActivityAsync(BotConnectorActivity activity) {
    return new StringFuture(carbon_javaJNI.SpeechBotConnector_SendActivityAsync(swigCPtr, this, BotConnectorActivity.getCPtr(activity), activity), true);
  }

  public VoidFuture StartKeywordRecognitionAsync(KeywordRecognitionModel model) {
    return new VoidFuture(carbon_javaJNI.SpeechBotConnector_StartKeywordRecognitionAsync(swigCPtr, this, KeywordRecognitionModel.getCPtr(model), model), true);
  }

  public VoidFuture StopKeywordRecognitionAsync() {
    return new VoidFuture(carbon_javaJNI.SpeechBotConnector_StopKeywordRecognitionAsync(swigCPtr, this), true);
  }

  /**
   * synchronized so that an explicit delete and finalize cannot both pass the checks and free the
   * object twice.
   */
  public synchronized void delete() {
    // Owned objects are freed exactly once: the flag is cleared before the native delete. The
    // address is zeroed even when not owned, so later calls see 0.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        carbon_javaJNI.delete_SpeechBotConnector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Runs delete when the wrapper is collected. An owned object that was never deleted is freed
   * here.
   */
  protected void finalize() {
    delete();
  }

  public ActivityReceivedEventSignal getActivityReceived() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_ActivityReceived_get(swigCPtr, this);
    // false means the returned wrapper does not own the signal, so dropping it frees nothing. A 0
    // address yields null.
    return (cPtr == 0) ? null : new ActivityReceivedEventSignal(cPtr, false);
  }

  public SpeechRecognitionCanceledEventSignal getCanceled() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_Canceled_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechRecognitionCanceledEventSignal(cPtr, false);
  }

  public SpeechRecognitionEventSignal getRecognized() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_Recognized_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechRecognitionEventSignal(cPtr, false);
  }

  public SpeechRecognitionEventSignal getRecognizing() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_Recognizing_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SpeechRecognitionEventSignal(cPtr, false);
  }

  public SessionEventSignal getSessionStarted() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_SessionStarted_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SessionEventSignal(cPtr, false);
  }

  public SessionEventSignal getSessionStopped() {
    long cPtr = carbon_javaJNI.SpeechBotConnector_SessionStopped_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SessionEventSignal(cPtr, false);
  }

  /**
   * Same as the two-argument overload but with no audio config, through a separate native entry
   * point. It returns null on a 0 address.
   */
  public static SpeechBotConnector FromConfig(BotConnectorConfig bot_connector_config) {
    long cPtr = carbon_javaJNI.SpeechBotConnector_FromConfig__SWIG_1(BotConnectorConfig.getCPtr(bot_connector_config), bot_connector_config);
    return (cPtr == 0) ? null : new SpeechBotConnector(cPtr, true);
  }

}
