/*
 * Consumer that LoadingTransformer passes to its first doOnSubscribe; it keeps the owning
 * transformer in owner.
 */
package app.net;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class DisposeConsumer implements Consumer<Disposable> {
    final LoadingTransformer owner;

    DisposeConsumer(LoadingTransformer loadingTransformer) {
        this.owner = loadingTransformer;
    }

        @Override
        public void accept(Disposable disposable) throws Exception {

        }
    }
