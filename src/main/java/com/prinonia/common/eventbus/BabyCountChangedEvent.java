package com.prinonia.common.eventbus;

import java.io.Serializable;

/**
 * 宝宝数量发生变化的消息事件
 */
public class BabyCountChangedEvent implements Serializable {
}
