package app.chat.event;

public class EmptyMarkerThirtySeven {
}
