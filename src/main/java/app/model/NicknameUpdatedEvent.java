/*
 * Declares no fields or methods; an instance serves only as a signal.
 */
package app.model;

public class NicknameUpdatedEvent {

}
