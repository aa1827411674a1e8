// Stand-in for the Rong Cloud IM SDK (not served): names a message content type on the wire and how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted as unread. */
    int NONE = 0;
    /** Stored in the conversation history. */
    int ISPERSISTED = 1;
    /** Counted as unread (and stored). */
    int ISCOUNTED = 2;

    String value();

    int flag() default ISCOUNTED | ISPERSISTED;
}
