package app.picture.style.event;

/**
 * Asks the footprint view to render its share image.
 */
public class MakeFootPrintImageEvent {
}
