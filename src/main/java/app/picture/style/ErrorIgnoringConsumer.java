/*
 * Error handler that swallows every Throwable, so a failing stream it is attached to ends with no
 * callback.
 */
package app.picture.style;

import io.reactivex.functions.Consumer;

class ErrorIgnoringConsumer implements Consumer<Throwable> {

    final BaiduSpeechRecognizer owner;

    ErrorIgnoringConsumer(BaiduSpeechRecognizer owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // NO-OP
    }
}
