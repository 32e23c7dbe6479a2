/*
 * Names ten request states; this type enforces no order or transitions between them.
 */
package unnamed;

public enum RequestState
{
    IDLE, SENDING, SENDING_WITH_CONTENT, EXPECTING, EXPECTING_WITH_CONTENT, WAITING, PROCEEDING, PROCEEDING_WITH_CONTENT, COMPLETED, FAILED;
}
