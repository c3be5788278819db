/*
 * Serializable holder for the id of a deleted event, exposed as a public field.
 */
package com.prinonia.dynamic.eventbus;

import java.io.Serializable;

public class EventDeleteEvent implements Serializable {
    public String eventId;
    public EventDeleteEvent(String eventId) {
        this.eventId = eventId;
    }
}
