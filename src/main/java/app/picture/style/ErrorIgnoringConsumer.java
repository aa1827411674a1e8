package app.picture.style;

import io.reactivex.functions.Consumer;

/**
 * Swallows errors, so a failed call leaves owner state unchanged.
 */
class ErrorIgnoringConsumer implements Consumer<Throwable> {

    final SpeechRecognizer2 owner;

    ErrorIgnoringConsumer(SpeechRecognizer2 owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // NO-OP
    }
}
