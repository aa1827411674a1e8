// Stand-in for jolyglot (io.victoralbertos.jolyglot, not served): the JSON mapper RxCache stores its records with.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
