package app.chat.event;

public class EmptyMarkerThirtyTwo extends RegisterAccountExistEvent {
}
