/*
 * Passes every RxJava error on to the ASR listener's onError and drops the Throwable itself. With
 * no listener the error is silently ignored.
 */
package app.picture.style;

import io.reactivex.functions.Consumer;

class AsrErrorConsumer implements Consumer<Throwable> {

    final BaiduSpeechRecognizer owner;
    final BaiduSpeechRecognizer.onAsrLisener listener;

    AsrErrorConsumer(BaiduSpeechRecognizer owner, BaiduSpeechRecognizer.onAsrLisener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (this.listener != null) {
            this.listener.onError();
        }
    }
}
