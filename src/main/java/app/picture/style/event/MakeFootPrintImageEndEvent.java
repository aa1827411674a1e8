package app.picture.style.event;

/**
 * The footprint share image is written; sharing can start.
 */
public class MakeFootPrintImageEndEvent {
}
