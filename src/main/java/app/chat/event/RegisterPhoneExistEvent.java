/*
 * Adds no fields to RegisterAccountExistEvent; only its narrower type differs.
 */
package app.chat.event;

public class RegisterPhoneExistEvent extends RegisterAccountExistEvent {
}
