package app.core.user.event;

/**
 * Posted when an order's status changed ("2" cancelled, "3" deleted), so every order list showing
 * that order updates its row.
 */
public class OrderStatusEvent {
    public final String orderId;
    public final String status;

    public OrderStatusEvent(String orderId, String status) {
        this.orderId = orderId;
        this.status = status;
    }
}
