/*
 * Event carrying a new portrait URL; UserFragment subscribes to it on the main thread.
 */
package com.prinonia.user.eventbus;

import java.io.Serializable;

public class UserInfoUpdateEvent implements Serializable {
    public String userLogo;

    public UserInfoUpdateEvent(String userLogo) {
        this.userLogo = userLogo;
    }
}
