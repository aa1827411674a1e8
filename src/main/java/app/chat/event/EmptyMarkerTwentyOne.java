/*
 * Empty class with no fields or methods; an instance is distinguishable only by type.
 */
package app.chat.event;

public class EmptyMarkerTwentyOne {
}
