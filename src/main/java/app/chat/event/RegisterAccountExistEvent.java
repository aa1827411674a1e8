package app.chat.event;

/**
 * Posted when registering finds the account already exists, so the login screens can take over. Has no fields; only the type matters.
 */
public class RegisterAccountExistEvent {
}
