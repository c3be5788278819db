package app.core.common.event;

/**
 * EventBus message posted once a post (text, pictures or video) is published; the feed and the
 * timeline reload on it.
 */
public class DynamicPublishedEvent {
}
