/*
 * Consumer that LoadingTransformer passes to its second doOnSubscribe; it keeps the owning
 * transformer in owner.
 */
package app.net;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class LoadingConsumer implements Consumer<Disposable> {
    final LoadingTransformer owner;

    LoadingConsumer(LoadingTransformer loadingTransformer) {
        this.owner = loadingTransformer;

    }

        @Override
        public void accept(Disposable disposable) throws Exception {
        }
    }
