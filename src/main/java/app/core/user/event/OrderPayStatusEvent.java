package app.core.user.event;

/**
 * Posted when an order's payment is confirmed, so every order list showing that order updates
 * its row.
 */
public class OrderPayStatusEvent {
    public final String orderId;
    public final String payStatus;

    public OrderPayStatusEvent(String orderId, String payStatus) {
        this.orderId = orderId;
        this.payStatus = payStatus;
    }
}
